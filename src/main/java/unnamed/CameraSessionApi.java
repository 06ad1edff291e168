/*
 * Declares a closeable camera capture session. It offers single, burst and repeating request
 * submission, each taking a CaptureCallbackHandler and returning an Integer, and queries for the
 * input surface, session configuration, closed and reprocessing state, and output support.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

public interface CameraSessionApi extends Unwrappable, AutoCloseable {

    /**
     * Takes a raw ArrayList, so element types are not checked at compile time.
     */
    Integer captureBurst(ArrayList requests, CaptureCallbackHandler callback) throws CameraAccessException;

    Surface getInputSurface();

    CaptureSessionConfig getSessionConfig();

    boolean isClosed();

    boolean isReprocessing();

    Integer setRepeatingBurst(ArrayList requests, CaptureCallbackHandler callback) throws CameraAccessException;

    Integer setRepeatingRequest(CaptureRequest captureRequest, CaptureCallbackHandler callback) throws CameraAccessException;

    boolean supportsOutputs(List outputs);

    Integer captureRequest(CaptureRequest captureRequest, CaptureCallbackHandler callback) throws CameraAccessException;
}
