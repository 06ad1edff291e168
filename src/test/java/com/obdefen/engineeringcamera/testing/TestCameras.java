/*
 * Fakes the camera hardware and a video encoder for Robolectric and starts the app through its
 * launcher. install registers two cameras and an AVC encoder and resets the shared state. The
 * Session shadow turns each capture into a one-colour JPEG kept in FRAMES and pushed into the
 * target ImageReader, whose images Planes fills from FRAMES, while a repeating request runs a
 * frame thread that feeds Encoder input surfaces and reports a result every period. Display hands
 * the preview its surface once a size is set, and waitUntil advances the main looper while those
 * threads work. install must precede startFromLauncher.
 */
package com.obdefen.engineeringcamera.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfiguration;
import android.hardware.camera2.params.StreamConfigurationDuration;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.util.Range;
import android.util.Rational;
import android.view.Surface;

import com.obdefen.engineeringcamera.R;
import com.obdefen.engineeringcamera.activity.CameraActivity;
import com.obdefen.engineeringcamera.activity.WelcomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.TotalCaptureResultBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;
import java.time.Duration;

/**
 * The device's cameras for tests (Robolectric, the host here, has none): a back camera "0" and a
 * front camera "1" with the characteristics CameraX reads, and a capture session that answers
 * like a camera: each capture writes a frame into the ImageReader that CameraX gave as target (a
 * JPEG of one plain colour per lens, computed here) and reports the capture result with that
 * frame's timestamp; a repeating request gets a result every frame period. Run the test with
 * {@code @Config(shadows = {TestCameras.Session.class, TestCameras.Planes.class, TestCameras.Display.class})}
 * (ShadowImageReader comes from robolectric.properties) and call {@link #install} before the
 * screen starts. Display gives a SurfaceView (the preview's) its surface once a size is asked
 * for, as the window system does.
 */
public final class TestCameras {
    /**
     * Per-lens colours that fill every frame, so a photo or video sample shows which camera made
     * it.
     */
    public static final int BACK_COLOR = 0xff2e6fd8;
    public static final int FRONT_COLOR = 0xff2ea84a;

    /** The last still capture (one that writes a frame) and repeating requests the camera received. */
    public static volatile CaptureRequest lastStill;
    /**
     * Written from camera threads and read by tests and startFromLauncher, hence volatile; install
     * clears both.
     */
    public static volatile CaptureRequest lastRepeating;

    /**
     * The JPEG last written for each reader, read by Planes when that reader's image is asked for
     * its planes; a new capture replaces the reader's entry.
     */
    private static final Map<ImageReader, byte[]> FRAMES = new ConcurrentHashMap<>();
    /**
     * Frame numbers shared by all sessions, starting at 1; install does not reset it.
     */
    private static final AtomicLong FRAME_NUMBER = new AtomicLong();

    private TestCameras() {
    }

    public static void install(Context context) {
        CameraManager manager = context.getSystemService(CameraManager.class);
        // Ids "0" and "1" are what Session.color tells apart.
        shadowOf(manager).addCamera("0", characteristics(CameraMetadata.LENS_FACING_BACK));
        shadowOf(manager).addCamera("1", characteristics(CameraMetadata.LENS_FACING_FRONT));
        // Cleared so that a value left from an earlier test cannot end startFromLauncher's wait
        // before this screen's preview runs.
        lastStill = null;
        lastRepeating = null;
        Encoder.frames = 0;
        MediaFormat avc = new MediaFormat();
        avc.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC);
        MediaCodecInfo.CodecProfileLevel level = new MediaCodecInfo.CodecProfileLevel();
        level.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
        level.level = MediaCodecInfo.CodecProfileLevel.AVCLevel41;
        // An AVC encoder advertising High profile at level 4.1 with surface input, so a lookup for
        // such an encoder finds one.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.avc.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(avc).setIsEncoder(true)
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[]{level})
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface}).build())
                .build());
    }

    /**
     * Starts the app as a first-time user does: the launcher shows the privacy dialog, its agree
     * button opens the camera screen, which is returned once its preview runs.
     */
    public static ActivityController<CameraActivity> startFromLauncher(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The manifest's launcher must be WelcomeActivity, or the test fails at once.
        if (!WelcomeActivity.class.getName().equals(launch.getComponent().getClassName())) {
            throw new AssertionError("launcher: " + launch.getComponent());
        }
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        // The privacy dialog is the latest one shown; its agree button is what starts the camera
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        // Robolectric records the started intent instead of launching it, so the camera activity
        // is built from that intent here.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        if (!CameraActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("agreeing opens " + next.getComponent());
        }
        ActivityController<CameraActivity> camera = Robolectric.buildActivity(CameraActivity.class, next).setup();
        // Returns only once the session has a repeating request, that is, once the preview runs.
        waitUntil("the preview runs", () -> lastRepeating != null);
        return camera;
    }

    /** Runs the main looper, and the clock with it, until the condition holds: CameraX works on its own threads. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // A 20-second wall-clock limit; the condition is checked before each step, so one that
        // already holds returns at once.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting until " + what);
            // Each round moves the main looper's clock 20 ms, running what falls due, then sleeps
            // 10 ms of real time so CameraX's threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static CameraCharacteristics characteristics(int lensFacing) {
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(c).set(CameraCharacteristics.LENS_FACING, lensFacing);
        // Both sensors sit at 90 degrees; a flash exists only on the back lens, which also lists
        // four auto-exposure modes to the front's two.
        shadowOf(c).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadowOf(c).set(CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE, CameraMetadata.SENSOR_INFO_TIMESTAMP_SOURCE_REALTIME);
        boolean back = lensFacing == CameraMetadata.LENS_FACING_BACK;
        shadowOf(c).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, back);
        shadowOf(c).set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, back ? new int[]{0, 1, 2, 3} : new int[]{0, 1});
        shadowOf(c).set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, new int[]{0, 1, 4});
        shadowOf(c).set(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES, new int[]{0, 1});
        // A range of -6 to 6 in steps of 1/3 gives exposure compensation from -2 to +2 EV.
        shadowOf(c).set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, new Range<>(-6, 6));
        shadowOf(c).set(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, new Rational(1, 3));
        shadowOf(c).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        // Both lenses share the same output table.
        shadowOf(c).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, streams());
        return c;
    }

    /** Outputs of 4:3, 16:9 and 1:1 (each also small enough for a preview) in the JPEG (BLOB), PRIVATE and YUV formats, 30 fps. */
    private static StreamConfigurationMap streams() {
        int[][] sizes = {{640, 480}, {640, 360}, {480, 480}, {320, 240}, {320, 180}, {240, 240}};
        // Each of the three formats gets all six sizes, making 18 configurations.
        int[] halFormats = {0x21, 0x22, 0x23};
        List<StreamConfiguration> configurations = new ArrayList<>();
        List<StreamConfigurationDuration> durations = new ArrayList<>();
        for (int format : halFormats) {
            for (int[] size : sizes) {
                configurations.add(new StreamConfiguration(format, size[0], size[1], false));
                // A minimum frame duration of 33,333,333 ns, one thirtieth of a second.
                durations.add(new StreamConfigurationDuration(format, size[0], size[1], 33_333_333L));
            }
        }
        // No stall durations are given; the remaining arguments are null or false.
        return new StreamConfigurationMap(configurations.toArray(new StreamConfiguration[0]),
                durations.toArray(new StreamConfigurationDuration[0]), new StreamConfigurationDuration[0],
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, false);
    }

    /** The capture session of a camera opened through CameraManager. */
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl", isInAndroidSdk = false)
    public static class Session extends ShadowCameraCaptureSessionImpl {
        /**
         * The camera2 session this shadow stands beside: its device's id picks the colour, and it
         * is the session handed to callbacks.
         */
        @RealObject Object session;
        /**
         * Read by the frame thread on each pass; null ends the loop.
         */
        private volatile CaptureRequest repeating;
        /**
         * The running frame thread, if any, guarded by this shadow's lock.
         */
        private Thread repeater;

        @Implementation
        protected int captureBurstRequests(List<CaptureRequest> requests, Executor executor,
                CameraCaptureSession.CaptureCallback callback) {
            // Requests run one by one in list order, each with its own result; every call returns
            // 1 as its sequence id.
            for (CaptureRequest request : requests) {
                capture(request, executor, callback);
            }
            return 1;
        }

        @Implementation
        protected int captureSingleRequest(CaptureRequest request, Executor executor,
                CameraCaptureSession.CaptureCallback callback) {
            capture(request, executor, callback);
            return 1;
        }

        @Implementation
        protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            // The Handler variants post callbacks to the handler's thread by passing handler::post
            // as the executor.
            capture(request, handler::post, callback);
            return 1;
        }

        @Implementation
        protected int captureBurst(List<CaptureRequest> requests, CameraCaptureSession.CaptureCallback callback,
                Handler handler) {
            return captureBurstRequests(requests, handler::post, callback);
        }

        @Implementation
        protected synchronized int setSingleRepeatingRequest(CaptureRequest request, Executor executor,
                CameraCaptureSession.CaptureCallback callback) {
            repeating = request;
            lastRepeating = request;
            // Only the first call starts a thread; later calls just swap the request, which the
            // loop reads on its next pass.
            if (repeater == null) {
                repeater = new Thread(() -> {
                    for (CaptureRequest r; (r = repeating) != null; ) {
                        // One time base per frame: encoder samples get it in microseconds, the
                        // reported result in nanoseconds.
                        long now = System.nanoTime();
                        Collection<Surface> targets = ReflectionHelpers.callInstanceMethod(r, "getTargets");
                        for (Surface target : targets) {
                            Encoder encoder = Encoder.INPUTS.get(target);
                            // Targets that are encoder input surfaces get a sample; other targets,
                            // such as the preview, are left alone.
                            if (encoder != null) encoder.frame(color(), now / 1000);
                        }
                        report(r, executor, callback, now);
                        try {
                            // About 30 frames a second; an interrupt ends the thread.
                            Thread.sleep(33);
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }, "test camera frames");
                repeater.setDaemon(true);
                repeater.start();
            }
            return 1;
        }

        @Implementation
        protected synchronized void stopRepeating() {
            // The thread stops after its current sleep, on finding null; a later repeating request
            // starts a new one.
            repeating = null;
            repeater = null;
        }

        /**
         * Captures complete at once, so nothing is in flight to abort.
         */
        @Implementation
        protected void abortCaptures() {
        }

        @Override
        @Implementation
        protected void close() {
            // The frame thread is stopped before the superclass closes the session.
            stopRepeating();
            super.close();
        }

        private int color() {
            CameraDevice device = ReflectionHelpers.getField(session, "mDeviceImpl");
            // Device "1" is the front lens; any other id gets the back colour.
            return "1".equals(device.getId()) ? FRONT_COLOR : BACK_COLOR;
        }

        private void capture(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            int color = color();
            long timestamp = System.nanoTime();
            Collection<Surface> targets = ReflectionHelpers.callInstanceMethod(request, "getTargets");
            for (Surface surface : targets) {
                // Only ImageReader surfaces are written: the class name match picks
                // ShadowImageReader's fake surface, and other targets are skipped.
                if (!surface.getClass().getName().endsWith("ShadowImageReader$FakeSurface")) {
                    continue;
                }
                lastStill = request;
                // The surface's enclosing shadow is reached through its outer-instance field, and
                // from it the real reader, whose size sets the frame's size.
                Object readerShadow = ReflectionHelpers.getField(surface, "this$0");
                ImageReader reader = ReflectionHelpers.getField(readerShadow, "imageReader");
                Bitmap frame = Bitmap.createBitmap(reader.getWidth(), reader.getHeight(), Bitmap.Config.ARGB_8888);
                new Canvas(frame).drawColor(color);
                ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                frame.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
                FRAMES.put(reader, jpeg.toByteArray());
                // Locking and posting an empty canvas makes the reader queue a new image, whose
                // planes Planes fills from FRAMES.
                surface.unlockCanvasAndPost(surface.lockCanvas(null));
                // The reader stamps its images with its frame count: the result must match it.
                timestamp = ((AtomicLong) ReflectionHelpers.getField(readerShadow, "imageCount")).get();
            }
            // A request with no reader target still reports a result, stamped with
            // System.nanoTime.
            report(request, executor, callback, timestamp);
        }

        private void report(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback,
                long timestamp) {
            // Frame numbers rise across all sessions: the third result reported anywhere is frame
            // 3.
            long number = FRAME_NUMBER.incrementAndGet();
            // Every result reports converged exposure and white balance, locked focus and a ready
            // flash.
            TotalCaptureResult result = TotalCaptureResultBuilder.newBuilder()
                    .set(CaptureResult.SENSOR_TIMESTAMP, timestamp)
                    .set(CaptureResult.CONTROL_AE_STATE, CaptureResult.CONTROL_AE_STATE_CONVERGED)
                    .set(CaptureResult.CONTROL_AF_STATE, CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED)
                    .set(CaptureResult.CONTROL_AWB_STATE, CaptureResult.CONTROL_AWB_STATE_CONVERGED)
                    .set(CaptureResult.FLASH_STATE, CaptureResult.FLASH_STATE_READY)
                    .build();
            // The request and frame number are written into the result's private fields so that
            // getRequest and getFrameNumber match this capture.
            ReflectionHelpers.setField(CaptureResult.class, result, "mRequest", request);
            ReflectionHelpers.setField(CaptureResult.class, result, "mFrameNumber", number);
            CameraCaptureSession s = (CameraCaptureSession) session;
            executor.execute(() -> {
                // Callbacks run on the caller's executor in camera order: started, completed, then
                // sequence completed, whose sequence id is the frame number cut to int.
                callback.onCaptureStarted(s, request, timestamp, number);
                callback.onCaptureCompleted(s, request, result);
                callback.onCaptureSequenceCompleted(s, (int) number, number);
            });
        }
    }

    /** An image of the reader holds the JPEG bytes of the frame written for it. */
    @Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false)
    public static class Planes extends ShadowImageReader.ShadowSurfaceImage {
        /**
         * The real image; its outer instance is the reader that owns it.
         */
        @RealObject Object image;

        @Implementation
        protected Image.Plane[] getPlanes() throws ReflectiveOperationException {
            ImageReader reader = ReflectionHelpers.getField(image, "this$0");
            // A capture must have written a frame for this reader first; otherwise jpeg is null
            // and jpeg.length throws NullPointerException.
            byte[] jpeg = FRAMES.get(reader);
            Class<?> type = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane");
            for (Constructor<?> constructor : type.getDeclaredConstructors()) {
                // The plane class's constructor is picked by its four parameters: the enclosing
                // image, two ints and the buffer.
                if (constructor.getParameterCount() == 4) {
                    constructor.setAccessible(true);
                    Image.Plane[] planes = (Image.Plane[]) Array.newInstance(type, 1);
                    // One plane holds the whole JPEG, with the JPEG length and 1 as its two ints;
                    // the SurfacePlane array can be used as Image.Plane[] because SurfacePlane is
                    // a Plane.
                    planes[0] = (Image.Plane) constructor.newInstance(image, jpeg.length, 1, ByteBuffer.wrap(jpeg));
                    return planes;
                }
            }
            throw new NoSuchMethodException("SurfacePlane(SurfaceImage, int, int, ByteBuffer)");
        }
    }

    /** A SurfaceView whose surface is made, and reported to its callbacks, at the size asked for. */
    @Implements(SurfaceView.class)
    public static class Display extends ShadowSurfaceView {
        /**
         * One holder per shadowed SurfaceView, returned by every getHolder call.
         */
        private final Holder holder = new Holder();

        @Override
        @Implementation
        protected SurfaceHolder getHolder() {
            return holder;
        }

        private static final class Holder extends ShadowSurfaceView.FakeSurfaceHolder {
            private final Handler main = new Handler(Looper.getMainLooper());
            private Surface surface;

            @Override
            public void setFixedSize(int width, int height) {
                // Callbacks run later on the main looper, each getting surfaceCreated then
                // surfaceChanged at the requested size; the list is copied so a callback may add
                // or remove callbacks.
                main.post(() -> {
                    for (Callback callback : new ArrayList<>(getCallbacks())) {
                        callback.surfaceCreated(this);
                        callback.surfaceChanged(this, PixelFormat.RGBA_8888, width, height);
                    }
                });
            }

            @Override
            public Surface getSurface() {
                // Made once and kept, so every caller sees the same surface.
                if (surface == null) surface = new ValidSurface();
                return surface;
            }
        }
    }

    /**
     * The device's video encoder: its input surface takes the camera's frames, and each frame comes
     * out as one encoded sample (here the frame's colour, as bytes), the first one a key frame.
     */
    @Implements(MediaCodec.class)
    public static class Encoder extends ShadowMediaCodec {
        /**
         * Maps each input surface to its encoder; the frame thread looks up every repeating target
         * here.
         */
        static final Map<Surface, Encoder> INPUTS = new ConcurrentHashMap<>();
        /** Frames encoded since the test camera was installed. */
        public static volatile int frames;
        /**
         * Set once the first sample is queued, so only that sample is a key frame.
         */
        private boolean keyFrameSent;

        @Implementation
        protected static Surface createPersistentInputSurface() {
            // Not yet in INPUTS; it gets there when passed to setInputSurface.
            return new ValidSurface();
        }

        @Implementation
        protected void setInputSurface(Surface surface) {
            INPUTS.put(surface, this);
        }

        @Implementation
        protected Surface createInputSurface() {
            Surface surface = new ValidSurface();
            INPUTS.put(surface, this);
            return surface;
        }

        @Implementation
        protected void signalEndOfInputStream() {
            // An empty sample flagged end of stream, timed in microseconds.
            queue(new byte[0], System.nanoTime() / 1000, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        }

        synchronized void frame(int color, long presentationTimeUs) {
            // A colour 0xAARRGGBB gives the three bytes RR, GG and BB; alpha is dropped.
            byte[] sample = {(byte) (color >> 16), (byte) (color >> 8), (byte) color};
            // frames counts only samples that found a buffer; a dropped frame neither counts nor
            // uses up the key-frame flag.
            if (queue(sample, presentationTimeUs, keyFrameSent ? 0 : MediaCodec.BUFFER_FLAG_KEY_FRAME)) {
                keyFrameSent = true;
                frames++;
            }
        }

        /** Queues the sample in a free input buffer; a frame that finds none (codec not started) is dropped. */
        private synchronized boolean queue(byte[] sample, long presentationTimeUs, int flags) {
            // The input buffers ShadowMediaCodec holds as free, read through its field; the first
            // index is used.
            List<Integer> free = ReflectionHelpers.getField(this, "inputBuffersPendingQueuing");
            if (free.isEmpty()) return false;
            int index = free.get(0);
            ByteBuffer buffer = getBuffer(true, index);
            // Clearing puts the sample at position 0, so the queued size is its length.
            buffer.clear();
            buffer.put(sample);
            try {
                native_queueInputBuffer(index, 0, sample.length, presentationTimeUs, flags);
                return true;
            } catch (IllegalStateException e) {
                return false;
            }
        }
    }

    /** A surface the host makes no native buffer for; it stands for a window's or an encoder's. */
    static final class ValidSurface extends Surface {
        /**
         * Backed by a new SurfaceTexture, with isValid always true so code that checks the surface
         * before use accepts it.
         */
        ValidSurface() {
            super(new SurfaceTexture(false));
        }

        @Override
        public boolean isValid() {
            return true;
        }
    }
}
