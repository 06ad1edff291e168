package unnamed;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.blankj.utilcode.util.LogUtils;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.ReturnCode;
import com.obdefen.engineeringcamera.App;
import com.obdefen.engineeringcamera.activity.CameraActivity;

public final class VideoSaveCallback implements FFmpegSessionCompleteCallback{

    public final String tempPath;
    public final String outputPath;
    public final int mode;

    /**
     * Only mode and the two paths are kept.
     */
    public VideoSaveCallback(cl1 helper, String outputPath, CameraActivity context, String tempPath, int mode) {
        this.mode = mode;
        this.outputPath = outputPath;
        this.tempPath = tempPath;
    }

    @Override
    public void apply(FFmpegSession session1) {
        int mode = this.mode;
        String temp = tempPath;
        String output = outputPath;
        // Mode 0 and the other modes differ only in the failure label given to cl1.v and the
        // arguments given to LogUtils.d.
        switch (mode) {
            case 0: {
                // On failure neither path is passed to x75.F.
                if (!ReturnCode.isSuccess(session1.getReturnCode())) {
                    cl1.v("overlay", session1);
                } else {
                    LogUtils.d("onVideoSaved", output, "4");
                    x75.F(output);
                    // The temp path is handed to x75.F only when App.sdkReady is set.
                    if (App.sdkReady) {
                        x75.F(temp);
                    }
                }

                return;
            }

            default: {
                if (!ReturnCode.isSuccess(session1.getReturnCode())) {
                    cl1.v("overlayAfterCrop", session1);
                } else {
                    LogUtils.d("onVideoSaved", "5");
                    x75.F(output);
                    if (App.sdkReady) {
                        x75.F(temp);
                    }
                }

                return;
            }
        }
    }
}
