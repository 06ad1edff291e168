// Stand-in for ffmpeg-kit's session (see FFmpegKit.java).
package com.arthenica.ffmpegkit;

/**
 * Keeps only the command and return code.
 */
public final class FFmpegSession {
    private final String command;
    volatile ReturnCode returnCode;

    FFmpegSession(String command) {
        this.command = command;
    }

    public String getCommand() {
        return command;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }
}
