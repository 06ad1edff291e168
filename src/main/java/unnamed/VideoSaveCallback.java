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
    public VideoSaveCallback(FFmpegFailureLogger helper, String outputPath, CameraActivity context, String tempPath, int mode) {
        this.mode = mode;
        this.outputPath = outputPath;
        this.tempPath = tempPath;
    }

    @Override
    public void apply(FFmpegSession session1) {
        int mode = this.mode;
        String temp = tempPath;
        String output = outputPath;
        // Mode 0 and the other modes differ only in the failure label given to FFmpegFailureLogger.log and the
        // arguments given to LogUtils.d.
        switch (mode) {
            case 0: {
                // On failure neither path is passed to VideoAlbumSaver.save.
                if (!ReturnCode.isSuccess(session1.getReturnCode())) {
                    FFmpegFailureLogger.log("overlay", session1);
                } else {
                    LogUtils.d("onVideoSaved", output, "4");
                    VideoAlbumSaver.save(output);
                    // The temp path is handed to VideoAlbumSaver.save only when App.sdkReady is set.
                    if (App.sdkReady) {
                        VideoAlbumSaver.save(temp);
                    }
                }

                return;
            }

            default: {
                if (!ReturnCode.isSuccess(session1.getReturnCode())) {
                    FFmpegFailureLogger.log("overlayAfterCrop", session1);
                } else {
                    LogUtils.d("onVideoSaved", "5");
                    VideoAlbumSaver.save(output);
                    if (App.sdkReady) {
                        VideoAlbumSaver.save(temp);
                    }
                }

                return;
            }
        }
    }
}
