// Stand-in for ffmpeg-kit's return code (see FFmpegKit.java).
package com.arthenica.ffmpegkit;

/**
 * Lacks ffmpeg-kit's getValue and isCancel.
 */
public final class ReturnCode {
    private final int value;

    public ReturnCode(int value) {
        this.value = value;
    }

    public static boolean isSuccess(ReturnCode returnCode) {
        return returnCode != null && returnCode.value == 0;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
