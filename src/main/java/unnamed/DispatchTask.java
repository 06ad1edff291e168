/*
 * Runs one of many small deferred actions, chosen by an integer type and given two untyped
 * operands that each case casts to the types it needs. An action is built as new
 * DispatchTask(type, a, b) and handed to an executor, as case 9 does with type 10. The branches
 * cover GL surface setup, video encoder bookkeeping and callbacks, observer updates, resource
 * release, a button layout fix and image capture results. Any Throwable from a branch leaves run()
 * unchanged through rethrowUnchecked, so checked exceptions escape despite Runnable's signature.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Size;
import android.view.Surface;
import android.widget.LinearLayout;

import androidx.camera.view.PreviewView;
import androidx.lifecycle.MutableLiveData;

import com.ralbenex.commonbase.base.dialog.LoadDialogHelper;
import com.ralbenex.commonbase.base.interfaces.ILoadDialog;
import com.google.android.material.button.MaterialButton;

import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(): 0 to 28 each have a case, and every other value, negatives
     * included, takes the default branch.
     */
    public final int type;
    /**
     * Must match the types the chosen case casts to; a mismatch shows up only when run() executes,
     * as a ClassCastException.
     */
    public final Object first;
    public final Object second;

    public DispatchTask(int i, Object obj, Object obj2)
    {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable obj) throws T {
        // The cast to T is unchecked, so the object is thrown as is whatever its class; the
        // RuntimeException return type only lets callers write throw rethrowUnchecked(...).
        throw (T) obj;
    }

    @Override
    public final void run()
    {
        try {
            switch (this.type) {
            // Creates an input surface for a surface request and bumps the processor's request
            // count. The renderer checks run first, so the SurfaceTexture is only made after they
            // pass. The flag read into primary picks the primary or secondary texture id, and the
            // buffer takes the requested size. The Surface, the GL executor and a release callback
            // go to the request.
            case 0: {
                RunnableSwitch processor = (RunnableSwitch) this.first;
                qm5 request = (qm5) this.second;
                processor.requestCount++;
                GlRenderer renderer = processor.renderer;
                boolean primary = request.f;
                Size size = request.b;
                GlChecks.checkFlag((AtomicBoolean) renderer.initialized, true);
                GlChecks.checkThread((Thread) renderer.glThread);
                int textureId = primary ? renderer.primaryTextureId : renderer.secondaryTextureId;
                SurfaceTexture surfaceTexture = new SurfaceTexture(textureId);
                surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(surfaceTexture);
                request.a(surface, processor.glExecutor, new SurfaceReleaseCallback(processor, surfaceTexture, surface));
                // The texture is kept in the matching processor field, and only the secondary
                // texture gets the processor as frame listener here, posted on processor.handler.
                if (primary) {
                    processor.primaryTexture = surfaceTexture;
                } else {
                    processor.secondaryTexture = surfaceTexture;
                    surfaceTexture.setOnFrameAvailableListener(processor, processor.handler);
                }
                return;
            }
            // Gets the target's surface with a type 2 OutputReleaseTask as its release action,
            // registers that surface with the renderer and records it under the target in
            // outputSurfaces.
            case 1: {
                RunnableSwitch processor = (RunnableSwitch) this.first;
                OutputTarget target = (OutputTarget) this.second;
                Surface surface = target.getSurface(processor.glExecutor, new OutputReleaseTask(2, processor, target));
                processor.renderer.registerOutputSurface(surface);
                processor.outputSurfaces.put(target, surface);
                return;
            }
            // requireNonNull makes a null request fail here, on this thread, instead of inside the
            // type 26 DispatchRunnable posted to the executor.
            case 2: {
                Executor executor = (Executor) this.first;
                EncoderRequest request = (EncoderRequest) this.second;
                Objects.requireNonNull(request);
                executor.execute(new DispatchRunnable(26, request));
                return;
            }
            // Cases 3 and 4 each remove one item from a VideoEncoder collection: the acquisition
            // future and the input buffer.
            case 3: {
                VideoEncoder encoder = (VideoEncoder) this.first;
                FutureBuilder future = (FutureBuilder) this.second;
                encoder.acquisitionCompleters.remove(future);
                return;
            }
            case 4: {
                VideoEncoder encoder = (VideoEncoder) this.first;
                InputBuffer buffer = (InputBuffer) this.second;
                encoder.inputBuffers.remove(buffer);
                return;
            }
            // Cases 5 and 7 push an ExecutorEntry to a KeyHolder; case 5 takes the holder from a
            // map entry's key, case 7 gets it directly.
            case 5: {
                Map.Entry entry = (Map.Entry) this.first;
                ExecutorEntry executorEntry = (ExecutorEntry) this.second;
                ((KeyHolder) entry.getKey()).update(executorEntry);
                return;
            }
            case 6: {
                ExecutorRegistry registry = (ExecutorRegistry) this.first;
                KeyHolder observer = (KeyHolder) this.second;
                Map observers = registry.observers;
                // getClass() serves as a null check: a null observer throws NullPointerException
                // before the map is touched.
                observer.getClass();
                observers.remove(observer);
                return;
            }
            case 7:
                ((KeyHolder) this.first).update((ExecutorEntry) this.second);
                return;
            // Reports the codec error only while the encoder's state ordinal is 1 to 6; ordinals
            // 0, 7 and 8 ignore it. For example, ordinal 3 calls reportError with code 1, the
            // exception message and the exception itself. Any other ordinal passes an Unknown
            // state message to RuntimeHelper.throwIllegalStateMessage.
            case 8: {
                EncoderRequest request = (EncoderRequest) this.first;
                Throwable throwable = (MediaCodec.CodecException) this.second;
                VideoEncoder encoder = request.encoder;
                switch (LongHashUtil.ordinalOf(encoder.state)) {
                case 0:
                case 7:
                case 8:
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    encoder.reportError(1, throwable.getMessage(), throwable);
                    break;
                default:
                    RuntimeHelper.throwIllegalStateMessage("Unknown state: ".concat(HashCodeUtil.nameOf(encoder.state)));
                    break;
                }
                return;
            }
            // A format change that arrives after a reset is only logged. Otherwise it follows the
            // same ordinal rules as case 8, with the format forwarded instead of an error
            // reported.
            case 9: {
                EncoderRequest request = (EncoderRequest) this.first;
                MediaFormat mediaFormat = (MediaFormat) this.second;
                boolean reset = request.reset;
                VideoEncoder encoder = request.encoder;
                if (reset) {
                    Log2.warn(encoder.logTag, "Receives onOutputFormatChanged after codec is reset.");
                } else {
                    switch (LongHashUtil.ordinalOf(encoder.state)) {
                    case 0:
                    case 7:
                    case 8:
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6: {
                        ErrorCallbackHolder callback;
                        Executor callbackExecutor;
                        // The callback and its executor are read together under the encoder lock,
                        // so the pair used below comes from one consistent moment.
                        synchronized (request.encoder.lock) {
                            VideoEncoder current = request.encoder;
                            callback = current.callback;
                            callbackExecutor = current.callbackExecutor;
                        }
                        try {
                            // A type 10 task carries the format to the callback on its own
                            // executor; a rejected post is logged, not thrown, so run() still
                            // returns normally.
                            callbackExecutor.execute(new DispatchTask(10, callback, mediaFormat));
                            break;
                        } catch (RejectedExecutionException rejectedExecutionException) {
                            Log2.error(request.encoder.logTag, "Unable to post to the supplied executor.", rejectedExecutionException);
                            break;
                        }
                    }
                    default:
                        RuntimeHelper.throwIllegalStateMessage("Unknown state: ".concat(HashCodeUtil.nameOf(request.encoder.state)));
                        break;
                    }
                }
                return;
            }
            // When posted by case 9, this runs on the callback executor and hands the callback the
            // new format wrapped in a type 7 TaskDispatcher.
            case 10: {
                ErrorCallbackHolder callback = (ErrorCallbackHolder) this.first;
                MediaFormat mediaFormat = (MediaFormat) this.second;
                callback.onOutputConfigChanged(new TaskDispatcher(7, mediaFormat));
                return;
            }
            // Cases 11 and 12 forward the second operand to the first: encoded data to the
            // callback, a state event to its handler.
            case 11:
                ((ErrorCallbackHolder) this.first).onEncodedData((EncodedData) this.second);
                return;
            case 12:
                ((StateHandler) this.first).handle((StateEvent) this.second);
                return;
            // The first resource must be non-null, while the second is optional; if the first
            // release throws, the second is never released.
            case 13: {
                ReleasableResource resource = (ReleasableResource) this.first;
                ReleasableResource otherResource = (ReleasableResource) this.second;
                resource.release();
                if (otherResource != null) {
                    otherResource.release();
                }
                return;
            }
            case 14: {
                ConfigSnapshot snapshot = (ConfigSnapshot) this.first;
                ConfigObserver observer = (ConfigObserver) this.second;
                Set set = new HashSet<>();
                if (snapshot != null) {
                    set.addAll(snapshot.items);
                }
                observer.listener.getClass();
                return;
            }
            // Gives an observer the holder's current LiveData value at once; if the LiveData holds
            // no ObservedValue yet, the observer gets no call.
            case 15: {
                MultiTypeHolder dataHolder = (MultiTypeHolder) this.first;
                KeyHolder observer = (KeyHolder) this.second;
                ObservedValue value = (ObservedValue) ((MutableLiveData) dataHolder.tertiary).getValue();
                if (value != null) {
                    observer.update(value.value);
                }
                return;
            }
            // Completes the future with the current value, or fails it when the LiveData holds no
            // ObservedValue yet, so a waiter is never left hanging.
            case 16: {
                MultiTypeHolder dataHolder = (MultiTypeHolder) this.first;
                FutureBuilder future = (FutureBuilder) this.second;
                ObservedValue value = (ObservedValue) ((MutableLiveData) dataHolder.tertiary).getValue();
                if (value != null) {
                    future.complete(value.value);
                    return;
                }

                future.fail(new IllegalStateException("Observable has not yet been initialized with a value."));
                return;
            }
            case 17: {
                Map.Entry entry = (Map.Entry) this.first;
                ObservedValue value = (ObservedValue) this.second;
                KeyHolder observer = (KeyHolder) entry.getKey();
                // getClass() makes a null value throw NullPointerException before the observer is
                // called.
                value.getClass();
                observer.update(value.value);
                return;
            }
            case 18: {
                ILoadDialog dialog = (ILoadDialog) this.first;
                Activity activity = (Activity) this.second;
                LoadDialogHelper.hideLoadNow(dialog, activity);
                return;
            }
            // Runs the action first. Then, only if materialButton.C is set, applies it as the
            // layout params, clears C and resets z; requestLayout runs in either case.
            case 19: {
                MaterialButton materialButton = (MaterialButton) this.first;
                Runnable action = (Runnable) this.second;
                int[] materialButtonState = MaterialButton.N;
                action.run();
                LinearLayout.LayoutParams cloneLayoutParams = materialButton.C;
                if (cloneLayoutParams != null) {
                    materialButton.setLayoutParams(cloneLayoutParams);
                    materialButton.C = null;
                    materialButton.z = -2.14748365E9f;
                }
                materialButton.requestLayout();
                return;
            }
            case 20: {
                ResultPayload payload = (ResultPayload) this.first;
                ((ResultSink) this.second).deliver(payload);
                return;
            }
            // The Surface is released before the SurfaceTexture it was made from.
            case 21: {
                Surface surface = (Surface) this.first;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.second;
                surface.release();
                surfaceTexture.release();
                return;
            }
            case 22:
                ((SurfaceRequestHandler) this.first).onRequest((qm5) this.second);
                return;
            case 23: {
                PreviewBinding binding = (PreviewBinding) this.first;
                qm5 request = (qm5) this.second;
                ((PreviewView) binding.view).o.a(request);
                return;
            }
            // Cases 24 to 27 share one pattern: log with the request ID, require the main thread,
            // return early once the tracker is aborted, then post the result on the app executor.
            // Unlike the final-result cases, a postview bitmap skips the ordering check and does
            // not mark the tracker complete.
            case 24: {
                CaptureProcessingJob job = (CaptureProcessingJob) this.first;
                Bitmap bitmap = (Bitmap) this.second;
                Log2.debug("ProcessingRequest", "onPostviewBitmapAvailable: request ID = " + job.requestId);
                CaptureCallbackTracker tracker = job.tracker;
                Threads.checkMainThread();
                if (tracker.aborted) {
                    return;
                }

                TakePictureTask task = tracker.request;
                task.appExecutor.execute(new CaptureResultTask(5, task, bitmap));
                return;
            }
            case 25: {
                CaptureProcessingJob job = (CaptureProcessingJob) this.first;
                AutoCloseable image = (ImageHandle) this.second;
                Log2.debug("ProcessingRequest", "onFinalResult(ImageProxy): request ID = " + job.requestId);
                CaptureCallbackTracker tracker = job.tracker;
                Threads.checkMainThread();
                if (tracker.aborted) {
                    // An aborted request still closes the image, because it is not handed on
                    // anywhere else.
                    image.close();
                    return;
                }

                // A final result is accepted only after the capture future is done. The tracker is
                // marked complete before the result is posted, so a later abort check sees the
                // finished state.
                BuildVersion.checkState("onImageCaptured() must be called before onFinalResult()", tracker.captureState.captureFuture.isDone());
                tracker.markComplete();
                TakePictureTask task = tracker.request;
                task.appExecutor.execute(new ImageResultTask(4, task, image));
                return;
            }
            case 26: {
                CaptureProcessingJob job = (CaptureProcessingJob) this.first;
                SavedOutput output = (SavedOutput) this.second;
                Log2.debug("ProcessingRequest", "onFinalResult(OutputFileResults): request ID = " + job.requestId);
                CaptureCallbackTracker tracker = job.tracker;
                Threads.checkMainThread();
                if (tracker.aborted) {
                    return;
                }

                // Same ordering rule as case 25, but the saved output is posted as a type 6
                // CaptureResultTask and nothing needs closing on abort.
                BuildVersion.checkState("onImageCaptured() must be called before onFinalResult()", tracker.captureState.captureFuture.isDone());
                tracker.markComplete();
                TakePictureTask task = tracker.request;
                task.appExecutor.execute(new CaptureResultTask(6, task, output));
                return;
            }
            case 27: {
                CaptureProcessingJob job = (CaptureProcessingJob) this.first;
                CaptureFailure failure = (CaptureFailure) this.second;
                // Failures are logged at warning level with their cause. If the request is not
                // aborted, they pass the same ordering check and go out as a type 4
                // CaptureResultTask.
                Log2.warnWithCause("ProcessingRequest", "onProcessFailure: request ID = " + job.requestId, failure);
                CaptureCallbackTracker tracker = job.tracker;
                Threads.checkMainThread();
                if (tracker.aborted) {
                    return;
                }

                BuildVersion.checkState("onImageCaptured() must be called before onFinalResult()", tracker.captureState.captureFuture.isDone());
                tracker.markComplete();
                Threads.checkMainThread();
                TakePictureTask task = tracker.request;
                task.appExecutor.execute(new CaptureResultTask(4, task, failure));
                return;
            }
            // A RejectedExecutionException from the executor is unchecked, so it leaves run()
            // through the rethrow below.
            case 28:
                ((Executor) this.first).execute((Runnable) this.second);
                return;
            // Every type outside 0 to 28 lands here and passes the payload to the source's
            // consumer.
            default: {
                EventSource source = (EventSource) this.first;
                EventPayload payload = (EventPayload) this.second;
                source.consumer.accept(payload);
                return;
            }
            }
        } catch (Throwable throwable) {
            // The original throwable is rethrown unchanged, including a ClassCastException caused
            // by operands that do not fit the type.
            throw rethrowUnchecked(throwable);
        }
    }
}
