/*
 * Defers one of two calls, chosen by kind, so it can run later as a Runnable. Kind 0 tells a
 * holder's callback that a capture sequence on the stored session completed, passing sequence id
 * -1 and value as the last frame number. Any other kind hands the stored event and value to an
 * event dispatcher.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureSequenceTask implements Runnable {

    public final int kind;

    public final Object target;

    public final Object argument;

    public final long value;

    public CaptureSequenceTask(Object target, Object argument, long value, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.value = value;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        long value = this.value;
        Object argument = this.argument;
        Object target = this.target;
        // The casts below hold only if target and argument were given in the types this kind
        // expects; otherwise run throws ClassCastException.
        switch (kind) {
            case 0: {
                CaptureCallbackHolder holder = (CaptureCallbackHolder) target;
                CameraCaptureSession session = (CameraCaptureSession) argument;
                holder.callback.onCaptureSequenceCompleted(session, -1, value);
                return;
            }
            default:
                ((EventDispatcher) target).dispatch((DispatchEvent) argument, value);
                return;
        }
    }
}
