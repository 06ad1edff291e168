/*
 * Pairs a kind code with two untyped operands so that one Runnable class can carry many small
 * actions. run switches on the kind, casts both operands to the types that branch expects, and
 * performs one action. The actions include tearing down a camera pipe backend, updating or
 * stopping an audio source, forwarding results and UI work to activities, pruning a camera config
 * cache, adding or removing LiveData observers, providing GL input and output surfaces, checking
 * how a surface terminated, and showing a date format error. Operands that don't match their kind
 * fail with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.DispatchQueue;
import androidx.lifecycle.Observer;

import com.ralbenex.commonbase.base.act.BaseActivity;
import com.google.android.material.R$string;
import com.google.android.material.textfield.TextInputLayout;
import com.obdefen.engineeringcamera.activity.CameraActivity;
import com.obdefen.engineeringcamera.activity.CameraActivity$takePicture$1$1;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskRunnable implements Runnable {

    /**
     * Kinds 0 to 28 have their own branches; any other value reaches default, which passes both
     * operands to DispatchQueue.a.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 23 and keeps the view and rect; the transitions argument isn't stored.
     */
    public TaskRunnable(SharedElementTransitions transitions, View view, Rect rect) {
        this.kind = 23;
        this.first = view;
        this.second = rect;
    }

    /**
     * Kind 18: shuts a camera pipe backend down, then completes the given future with null. The
     * shutdown flag's getAndSet lets only the first call deactivate the request tracker, stop the
     * presence source and close the device manager. A repeat call skips to the executor and thread
     * step and still completes the future. If any step throws, the future is not completed.
     */
    private final void releaseResources() {
        CameraPipeBackend backend = (CameraPipeBackend) this.first;
        FutureBuilder futureBuilder = (FutureBuilder) this.second;
        PipeComponents components = backend.components;
        if (!((AtomicBoolean) components.shutdownFlag).getAndSet(true)) {
            RequestTracker requestTracker = (RequestTracker) components.requestTracker;
            requestTracker.getClass();
            // The tracker is marked inactive before its pending state is cleared under the lock.
            requestTracker.active = false;
            synchronized (requestTracker.lock) {
                requestTracker.pending = null;
                requestTracker.count = 0;
                requestTracker.entries.clear();
            }
            PipePresenceSource presenceSource = (PipePresenceSource) components.presenceSource;
            presenceSource.getClass();
            Log.i("PipePresenceSrc", "Stopping camera ID flow collection.");
            // compareAndSet cancels and drops the collection job at most once, even if another
            // thread races here.
            if (presenceSource.collecting.compareAndSet(true, false)) {
                CancellableJob collectionJob = presenceSource.collectionJob;
                if (collectionJob != null) {
                    collectionJob.cancel(null);
                }
                presenceSource.collectionJob = null;
            }
            // Checking isInitialized first means shutdown never creates the device manager just to
            // close it.
            if (((Lazy2) components.lazyDevices).isInitialized()) {
                DeviceManager deviceManager = (DeviceManager) ((Lazy2) components.lazyDevices).getValue();
                synchronized (deviceManager.lock) {
                    // A second close of the same manager fails this check with
                    // IllegalStateException.
                    if (deviceManager.closed) {
                        throw new IllegalStateException("Check failed.");
                    }
                    ((DeviceCloser) deviceManager.registry.current.get()).shutdown();
                    deviceManager.closed = true;
                }
            }
        }
        if (backend.handlerThread != null) {
            Executor executor = backend.executor;
            if (executor instanceof ShutdownableExecutor) {
                ShutdownableExecutor shutdownableExecutor = (ShutdownableExecutor) executor;
                // The isShutdown check under the lock keeps shutdown from being issued twice.
                synchronized (shutdownableExecutor.lock) {
                    if (!shutdownableExecutor.delegate.isShutdown()) {
                        shutdownableExecutor.delegate.shutdown();
                    }
                }
            }
            backend.handlerThread.quit();
        }
        // Completed last, so anything waiting on the future sees the thread quit and the executor
        // shut down.
        futureBuilder.complete(null);
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CompatHelpers.dispatchSparseArray((ViewHost) this.first, (LongSparseArray) this.second);
                break;
            case 1:
                ((ResultConsumer) this.second).deliver((ResultValue) this.first);
                break;
            case 2:
                TaskTracker taskTracker = (TaskTracker) this.first;
                Runnable runnable = (Runnable) this.second;
                // finally reports the task finished even when the runnable throws; the exception
                // still propagates.
                try {
                    runnable.run();
                    break;
                } finally {
                    taskTracker.onTaskFinished();
                }
            case 3:
                AudioRecordHolder audioSource = (AudioRecordHolder) this.first;
                ExecutorRegistry executorRegistry = (ExecutorRegistry) this.second;
                // States 0 and 1 accept the new registry only when it differs from the current
                // one; state 2 calls throwAssertion; other states do nothing.
                int stateIndex = LongHashUtil.stateIndex(audioSource.state);
                if (stateIndex == 0 || stateIndex == 1) {
                    if (audioSource.registry != executorRegistry) {
                        audioSource.setRegistry(executorRegistry);
                        break;
                    }
                } else if (stateIndex == 2) {
                    RuntimeHelper.throwAssertion("AudioSource is released");
                    break;
                }
                break;
            case 4:
                AudioRecordHolder stoppingSource = (AudioRecordHolder) this.first;
                FutureBuilder futureBuilder = (FutureBuilder) this.second;
                stoppingSource.getClass();
                // In states 0 and 1 this clears the registry, marks the record thread released,
                // submits the record task's release at most once through getAndSet, stops
                // recording and moves to state 3. The future completes with null in every state.
                // Any throwable caught here fails the future instead of escaping run.
                try {
                    int currentState = LongHashUtil.stateIndex(stoppingSource.state);
                    if (currentState == 0 || currentState == 1) {
                        stoppingSource.setRegistry(null);
                        AudioRecordThread audioRecordThread = stoppingSource.recordThread;
                        audioRecordThread.released.getAndSet(true);
                        AudioRecordTask audioRecordTask = stoppingSource.recordTask;
                        if (!audioRecordTask.released.getAndSet(true)) {
                            audioRecordTask.executor.execute(new AudioTaskRunnable(audioRecordTask, 3));
                        }
                        stoppingSource.stopRecording();
                        stoppingSource.setState(3);
                    }
                    futureBuilder.complete(null);
                    break;
                } catch (Throwable error) {
                    futureBuilder.fail(error);
                    break;
                }
            case 5:
                AudioRecordHolder levelSource = (AudioRecordHolder) this.first;
                CompletionTask completionTask = (CompletionTask) this.second;
                // Copies the source's latest amplitude into the recorder state.
                double amplitude = levelSource.audioAmplitude;
                RecorderState recorderState = (RecorderState) completionTask.recorderState;
                recorderState.audioAmplitude = amplitude;
                break;
            case 6:
                CompletionTask failedTask = (CompletionTask) this.first;
                Throwable throwable = (Throwable) this.second;
                failedTask.getClass();
                // Every throwable is logged, but only an AudioSourceException reaches the error
                // consumer.
                Log2.logThrowable("Recorder", "Error occurred after audio source started.", throwable);
                if (throwable instanceof AudioSourceException) {
                    ((IndexedConsumer) failedTask.errorConsumer).accept(throwable);
                    break;
                }
                break;
            case 7:
                BaseActivity.showToastText((BaseActivity) this.first, (String) this.second);
                break;
            case 8:
                BaseActivity.applyStatusBarPadding((BaseActivity) this.first, (ViewGroup) this.second);
                break;
            case 9:
                CameraActivity$takePicture$1$1.invokeOnImageSaved((SavedImageResult) this.first, (CameraActivity) this.second);
                break;
            case 10:
                CameraActivity$takePicture$1$1.invokeOnError((CaptureFailure) this.first, (CameraActivity) this.second);
                break;
            case 11:
                CaptureCallbackWrapper wrapper = (CaptureCallbackWrapper) this.first;
                CameraCaptureSession session = (CameraCaptureSession) this.second;
                // Passes -1 as the sequence id to the wrapped callback's onCaptureSequenceAborted.
                wrapper.callback.onCaptureSequenceAborted(session, -1);
                break;
            case 12:
                ((CameraStateHolder) this.first).current = (CameraStateSnapshot) this.second;
                break;
            case 13:
                SessionCleaner cleaner = (SessionCleaner) this.first;
                Set<CacheKey> keys = (Set) this.second;
                ConfigCache cache = cleaner.cache;
                // The thread check runs before the cache lock is taken.
                ThreadChecks.verifyThread();
                synchronized (cache.lock) {
                    // drop every cached entry whose id matches one of the given keys
                    for (CacheKey key : keys) {
                        Iterable iterable = (Iterable) ((HashMap) cache.entries).keySet();
                        // Matches are collected first and removed afterwards, because removing
                        // from a HashMap while iterating its keySet throws
                        // ConcurrentModificationException. Matching uses id only: for a key with
                        // id "0", every cached key whose id is "0" is removed, whatever its other
                        // fields.
                        ArrayList matches = new ArrayList();
                        for (Object entry : iterable) {
                            if (((CacheKey) entry).id.equals(key.id)) {
                                matches.add(entry);
                            }
                        }
                        Iterator it = matches.iterator();
                        while (it.hasNext()) {
                            ((HashMap) cache.entries).remove((CacheKey) it.next());
                        }
                    }
                }
                break;
            case 14:
                ((CameraInfoHolder) this.first).stateSource().getLiveData().removeObserver((Observer) this.second);
                break;
            case 15:
                // observeForever keeps the observer receiving updates until it is removed, as kind
                // 14 does.
                LiveDataSource source = (ObserverEntry) this.first;
                StateObserver observer = (StateObserver) this.second;
                source.getLiveData().observeForever(observer);
                break;
            case 16:
                CameraUseRegistry useRegistry = (CameraUseRegistry) this.first;
                CameraInfoHolder removedUser = (CameraInfoHolder) this.second;
                synchronized (useRegistry.lock) {
                    // When the last user leaves, the release completer is completed with null, and
                    // both it and its future are cleared. getClass throws NullPointerException if
                    // the completer is already null.
                    useRegistry.users.remove(removedUser);
                    if (useRegistry.users.isEmpty()) {
                        useRegistry.releaseCompleter.getClass();
                        useRegistry.releaseCompleter.complete(null);
                        useRegistry.releaseCompleter = null;
                        useRegistry.releaseFuture = null;
                    }
                }
                break;
            case 17:
                ((OutputConsumer) this.first).accept((OutputResult) this.second);
                break;
            case 18:
                releaseResources();
                break;
            case 19:
                ((StateMachine) this.first).handle((StateEvent) this.second);
                break;
            case 20:
                ComponentActivity componentActivity = (ComponentActivity) this.first;
                BackPressedDispatcher backPressedDispatcher = (BackPressedDispatcher) this.second;
                int activityFlag = ComponentActivity.a;
                // Adds a LifecycleBridgeObserver, built from the dispatcher and the activity, to
                // the activity's lifecycle.
                componentActivity.getLifecycle().addObserver(new LifecycleBridgeObserver(0, backPressedDispatcher, componentActivity));
                break;
            case 21:
                FutureValueTask valueTask = (FutureValueTask) this.first;
                KeyHolder keyHolder = (KeyHolder) this.second;
                try {
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    // Hands the source's value to onSuccess; onError receives any
                    // InterruptedException or ExecutionException caught here.
                    keyHolder.onSuccess(valueTask.source.value);
                    break;
                } catch (InterruptedException | ExecutionException e) {
                    keyHolder.onError(e);
                    break;
                }
            case 22:
                com.google.android.material.datepicker.e watcher = (com.google.android.material.datepicker.e) this.first;
                String formatPattern = (String) this.second;
                TextInputLayout textInputLayout = watcher.a;
                DateFormat dateFormat = watcher.c;
                // Builds a three-line error: the invalid-format message, the expected pattern, and
                // the date from UtcCalendars.today() in that format. Spaces become U+00A0 no-break
                // spaces, which text layout does not wrap at, so "MM dd yyyy" stays on one line.
                Context context = textInputLayout.getContext();
                String invalidFormat = context.getString(R$string.mtrl_picker_invalid_format);
                String formatUse = context.getString(R$string.mtrl_picker_invalid_format_use);
                Object[] useArgs = new Object[1];
                useArgs[0] = formatPattern.replace(' ', (char) 160);
                String useText = String.format(formatUse, useArgs);
                String formatExample = context.getString(R$string.mtrl_picker_invalid_format_example);
                Object[] exampleArgs = new Object[1];
                long timeInMillis = UtcCalendars.today().getTimeInMillis();
                exampleArgs[0] = dateFormat.format(new Date(timeInMillis)).replace(' ', (char) 160);
                textInputLayout.setError(invalidFormat + "\n" + useText + "\n" + String.format(formatExample, exampleArgs));
                watcher.a();
                break;
            case 23:
                // The view and rect stored by the three-argument constructor are passed in rect,
                // view order.
                SharedElementTransitions.getBoundsOnScreen((Rect) this.second, (View) this.first);
                break;
            case 24:
                androidx.fragment.app.f controller = (androidx.fragment.app.f) this.first;
                ViewGroup container = (ViewGroup) this.second;
                // Entries whose view is null are skipped; each other view is passed with the
                // container to operation.a.a.
                Iterator operations = controller.c.iterator();
                while (operations.hasNext()) {
                    androidx.fragment.app.e0 operation = ((FragmentOperationInfo) operations.next()).operation;
                    View fragmentView = operation.c.getView();
                    if (fragmentView != null) {
                        operation.a.a(fragmentView, container);
                    }
                }
                break;
            case 25:
                RunnableSwitchState switchState = (RunnableSwitchState) this.first;
                StateListener listener = (StateListener) this.second;
                switchState.listeners.add(listener);
                break;
            case 26:
                RunnableSwitchState surfaceState = (RunnableSwitchState) this.first;
                OutputSurfaceRequest outputRequest = (OutputSurfaceRequest) this.second;
                // The output surface is obtained from the request on the GL executor, registered
                // with the renderer and recorded per request in outputSurfaces.
                Surface outputSurface = outputRequest.obtainSurface(surfaceState.glExecutor, new IndexedConsumer(1, surfaceState, outputRequest));
                surfaceState.renderer.registerOutputSurface(outputSurface);
                surfaceState.outputSurfaces.put(outputRequest, outputSurface);
                break;
            case 27:
                RunnableSwitchState renderState = (RunnableSwitchState) this.first;
                SurfaceProvisionRequest provisionRequest = (SurfaceProvisionRequest) this.second;
                // Counts the new input. The checks below require an initialized renderer and the
                // renderer's GL thread, so this kind must run on that thread.
                renderState.inputCount++;
                GlRenderer renderer = renderState.renderer;
                GlPreconditions.checkState((AtomicBoolean) renderer.initialized, true);
                GlPreconditions.checkThread((Thread) renderer.glThread);
                // The SurfaceTexture is bound to the renderer's texture and sized to the requested
                // resolution, for example 1920 by 1080; the release callback receives both the
                // texture and the surface.
                SurfaceTexture surfaceTexture = new SurfaceTexture(renderer.textureId);
                Size size = provisionRequest.resolution;
                surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(surfaceTexture);
                GlExecutor glExecutor = renderState.glExecutor;
                provisionRequest.setStateListener(glExecutor, new IndexedListener(1, renderState, provisionRequest));
                provisionRequest.provideSurface(surface, glExecutor, new SurfaceReleaseCallback(renderState, provisionRequest, surfaceTexture, surface));
                // Frame callbacks go to renderState on glHandler's thread.
                surfaceTexture.setOnFrameAvailableListener(renderState, renderState.glHandler);
                break;
            case 28:
                ManagedSurface managedSurface = (ManagedSurface) this.first;
                String stackTrace = (String) this.second;
                try {
                    // get blocks until the termination future finishes; on success the active
                    // count drops by one and is reported with the total.
                    managedSurface.terminationFuture.get();
                    managedSurface.reportCounts(ManagedSurface.activeCount.decrementAndGet(), ManagedSurface.totalCount.get(), "Surface terminated");
                    break;
                } catch (Exception failure) {
                    Log2.logMessage("DeferrableSurface", "Unexpected surface termination for " + managedSurface + "\nStack Trace:\n" + stackTrace);
                    // On failure the stack trace is logged, then closed and useCount are read
                    // under the lock for the thrown IllegalArgumentException.
                    synchronized (managedSurface.lock) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", managedSurface, managedSurface.closed, Integer.valueOf(managedSurface.useCount)), failure);
                    }
                }
            default:
                DispatchQueue.a((DispatchQueue) this.first, (Runnable) this.second);
                break;
        }
    }
}
