/*
 * Opens a constrained high-speed capture session. The Surface values of the stream map go to the
 * device wrapper. On success the map becomes a surface mapping against the stored stream graph,
 * returned inside a CreatedSession. On failure the listener is told and SessionResults.FAILED
 * comes back.
 */
package unnamed;

import android.util.Log;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class ConstrainedSessionCreator implements SessionCreator {
    public final StreamGraph streamGraph;

    public ConstrainedSessionCreator(StreamGraph streamGraphImpl, CameraThreads threads) {
        threads.getClass();
        this.streamGraph = streamGraphImpl;
    }

    @Override
    public SessionCreationResult create(CameraDeviceWrapper captureSession, Map streamMap, SessionStateListener sessionListener) {
        // The getClass calls throw NullPointerException on a null argument before any session work
        // starts.
        captureSession.getClass();
        streamMap.getClass();
        sessionListener.getClass();

        ArrayList surfaceList1 = new ArrayList(streamMap.size());
        for (Map.Entry entry : ((Set<Map.Entry>) streamMap.entrySet())) {
            surfaceList1.add((Surface) entry.getValue());
        }

        ArrayList surfaceList = surfaceList1;
        if (!captureSession.createHighSpeedSession(surfaceList, sessionListener)) {
            Log.w("CXCP", "Failed to create ConstrainedHighSpeedCaptureSession from " + captureSession + " for " + sessionListener + "!");
            sessionListener.onConfigureFailed();
            return SessionResults.FAILED;
        } else {
            SurfaceMapping set = RequestStartGuard.mapSurfaces(streamMap, streamGraph);

            NoContext context = NoContext.INSTANCE;
            return new CreatedSession(context, set);
        }
    }

}
