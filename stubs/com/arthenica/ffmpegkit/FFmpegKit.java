// Stand-in for ffmpeg-kit (com.arthenica.ffmpegkit), a native video engine that cannot run here.
// Plain: it runs no filter; the first input is copied to the output (the last argument) and the
// session completes with success, or with failure when the copy fails.
package com.arthenica.ffmpegkit;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class FFmpegKit {
    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback completeCallback) {
        FFmpegSession session = new FFmpegSession(command);
        new Thread(() -> {
            String[] args = command.trim().split("\\s+");
            String input = null;
            for (int i = 0; i + 1 < args.length; i++) {
                if (args[i].equals("-i")) {
                    input = args[i + 1];
                    break;
                }
            }
            int code = 1;
            if (input != null) {
                try {
                    Files.copy(new File(input).toPath(), new File(args[args.length - 1]).toPath(), StandardCopyOption.REPLACE_EXISTING);
                    code = 0;
                } catch (Exception ignored) {
                }
            }
            session.returnCode = new ReturnCode(code);
            if (completeCallback != null) {
                completeCallback.apply(session);
            }
        }, "ffmpeg-kit").start();
        return session;
    }
}
