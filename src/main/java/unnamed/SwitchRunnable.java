/*
 * Packs many unrelated deferred actions into one Runnable. The kind field picks a branch in run,
 * and first, second and third hold that branch's arguments, cast back to the types it expects. The
 * general constructor sets all four fields directly. The other constructors either fix kind 9 or
 * 15 or take a task and a source, and they place their arguments in the slots those branches read.
 * Branches deliver results or errors to listeners, change audio and video encoder state, wire
 * LiveData observers, finish fragment transitions, serve camera surface requests and load a banner
 * ad. Any kind outside 0 to 23 falls to the default branch, which cancels a pending surface
 * update.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.Range;
import android.util.Size;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk;
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.belroro.ads.R;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.obdefen.engineeringcamera.activity.CameraActivity;

import java.io.IOException;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SwitchRunnable implements Runnable {

    /**
     * Selects the branch taken by run. It is final, so one instance always performs the same
     * action.
     */
    public final int kind;
    /**
     * The slots are untyped. If a kind is paired with objects of the wrong types, run fails with a
     * ClassCastException at that branch's casts.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes kind 9 and puts the throwable in first, because case 9 reads it from there, leaving
     * the holder and the sink in second and third.
     */
    public SwitchRunnable(TypedHolder holder, CallbackSink sink, Throwable error) {
        this.kind = 9;
        this.second = holder;
        this.third = sink;
        this.first = error;
    }


    @Override
    public final void run() {
        int kind = this.kind;
        // Stays null unless case 7 finds a matching entry. Case 23 appends it as the height text
        // when there is no container.
        Object nullObject = null;
        switch (kind) {
            // Exactly one listener method is called. A non-null error wins even when a list is
            // also present.
            case 0: {
                Throwable error = (Throwable) this.first;
                ListenerHolder holder = (ListenerHolder) this.second;
                List list = (List) this.third;
                if (error != null) {
                    holder.listener.onError(error);
                } else {
                    holder.listener.onResult(list);
                }
                return;
            }
            case 1: {
                ActionModeHost actionModeHost = (ActionModeHost) this.first;
                SessionHolder sessionHolder = (SessionHolder) this.second;
                ClosableSession closableSession = (ClosableSession) this.third;
                // Starts an action mode of type 1 on the host activity, with the session holder
                // wrapped in a callback adapter.
                ActionMode actionMode = actionModeHost.activity.startActionMode(new ActionModeCallbackAdapter(sessionHolder), 1);
                so2.i(actionModeHost.callback, actionMode);
                // When the platform starts no action mode, the session is closed here, because no
                // action mode callback will run for it.
                if (actionMode == null) {
                    closableSession.close();
                    break;
                }
                break;
            }
            case 2: {
                AudioRecordHolder audioRecordHolder = (AudioRecordHolder) this.first;
                Executor executor = (Executor) this.second;
                CompletionTask completionTask = (CompletionTask) this.third;
                // Only state index 0 stores the executor and task. Indices 1 and 2 raise an
                // assertion because the source has already started, and any other index is
                // ignored.
                int state = LongHashUtil.stateIndex(audioRecordHolder.state);
                if (state != 0) {
                    if (state == 1 || state == 2) {
                        RuntimeHelper.throwAssertion("The audio recording callback must be registered before the audio source is" +
                                " " +
                                "started.");
                    }
                } else {
                    audioRecordHolder.executor = executor;
                    audioRecordHolder.task = completionTask;
                }
                return;
            }
            case 3: {
                AudioRecordTask streamImpl = (AudioRecordTask) this.first;
                AudioCallback callback = (AudioCallback) this.second;
                ExecutorHolder executorHolder = (ExecutorHolder) this.third;
                AudioStreamState streamState = streamImpl.streamState;
                // Fails when started is already true, so the callback can only be replaced before
                // the stream starts. The not-released check follows.
                BuildVersion.checkState("AudioStream can not be started when setCallback.", !streamState.started.get());
                streamState.checkNotReleased();
                streamState.callback = callback;
                streamState.executor = executorHolder;
                // Below API 29 only the fields change and no platform recording callback is
                // registered. From API 29 the old registration is removed first, and a single
                // callback object is created once and reused, so the same callback is not
                // registered twice.
                if (Build.VERSION.SDK_INT >= 29) {
                    RecordingCallback streamCallback = streamState.streamCallback;
                    if (streamCallback != null) {
                        AudioStreamApi.unregisterCallback(streamState.audioStream, streamCallback);
                    }
                    if (streamState.streamCallback == null) {
                        streamState.streamCallback = new RecordingCallback(streamState);
                    }
                    AudioStreamApi.registerCallback(streamState.audioStream, executorHolder, streamState.streamCallback);
                    break;
                }
                break;
            }
            case 4:
                CameraActivity.applyResult((ActivityResult2) this.first, (ActivityResultData) this.second, (CameraActivity) this.third);
                break;
            case 5: {
                BoundTask task = (BoundTask) this.first;
                SourceHolder source = (SourceHolder) this.second;
                ResultHolder result = (ResultHolder) this.third;
                // A fresh task is created from the source on each run and handed to the bound task
                // together with the result holder. Case 6 does the same with a callback instead.
                task.submitResult(TaskFactory.create(source), result);
                return;
            }
            case 6: {
                BoundTask task = (BoundTask) this.first;
                SourceHolder source = (SourceHolder) this.second;
                CallbackUtils callback = (CallbackUtils) this.third;
                task.submitCallback(TaskFactory.create(source), callback);
                return;
            }
            case 7: {
                Iterable list = (ArrayList) this.first;
                Observer observer = (Observer) this.second;
                String key = (String) this.third;
                try {
                    // Takes the first entry whose key matches. The first slot must be an ArrayList
                    // because of the cast above.
                    for (Object item : list) {
                        Object entryObject = item;
                        if (so2.i(((ObserverEntry) entryObject).getKey(), key)) {
                            nullObject = entryObject;
                            break;
                        }
                    }
                    LiveDataOwner entry = (ObserverEntry) nullObject;
                    // If no entry matches, or the entry has no LiveData, nothing is removed.
                    if (entry != null) {
                        LiveData data = entry.getLiveData();
                        if (data != null) {
                            data.removeObserver(observer);
                        }
                    }
                    return;
                } catch (IllegalArgumentException iae) {
                    return;
                }
            }
            case 8: {
                TypedHolder typedHolder = (TypedHolder) this.first;
                CallbackSink callbackSink = (CallbackSink) this.second;
                Item item = (Item) this.third;
                // The request is taken from the holder's secondary slot and must be a CallRequest.
                CallRequest callRequest = (CallRequest) typedHolder.secondary;
                // Cancellation is checked when this runs, not when it was posted. A call canceled
                // in between gets onFailure with an IOException reading "Canceled" instead of the
                // item.
                if (callRequest.call.isCanceled()) {
                    callbackSink.onFailure(callRequest, new IOException("Canceled"));
                } else {
                    callbackSink.onResponse(callRequest, item);
                }
                return;
            }
            case 9: {
                TypedHolder typedHolder = (TypedHolder) this.second;
                CallbackSink callbackSink = (CallbackSink) this.third;
                Throwable error = (Throwable) this.first;
                // The stored throwable is passed to onFailure unchanged, with the request taken
                // from the holder's secondary slot.
                callbackSink.onFailure((CallRequest) typedHolder.secondary, error);
                return;
            }
            case 10: {
                ViewGroup viewGroup = (ViewGroup) this.first;
                View view = (View) this.second;
                androidx.fragment.app.b effect = (androidx.fragment.app.b) this.third;
                // The view transition is ended before the effect is handed on through
                // effect.c.a.c, so the view is out of the transition by then.
                viewGroup.endViewTransition(view);
                effect.c.a.c(effect);
                break;
            }
            case 11: {
                androidx.fragment.app.e0 lastIn = (androidx.fragment.app.e0) this.first;
                androidx.fragment.app.e0 firstOut = (androidx.fragment.app.e0) this.second;
                androidx.fragment.app.f transitionInfo = (androidx.fragment.app.f) this.third;
                androidx.fragment.app.o inFragment = lastIn.c;
                androidx.fragment.app.o outFragment = firstOut.c;
                // The boolean in transitionInfo.o decides which fragment's enter-transition
                // callback is read: the outgoing fragment when it is true, the incoming one
                // otherwise. The getClass calls throw NullPointerException early if either
                // fragment is null.
                boolean isPop = transitionInfo.o;
                TransitionHolder transitionHolder = TransitionUtils.instance;
                inFragment.getClass();
                outFragment.getClass();
                if (isPop) {
                    outFragment.getEnterTransitionCallback();
                } else {
                    inFragment.getEnterTransitionCallback();
                }
                return;
            }
            case 12: {
                RunnableSwitchState state = (RunnableSwitchState) this.first;
                Object object = this.second;
                Runnable runnable = (Runnable) object;
                Object object2 = this.third;
                Runnable runnable2 = (Runnable) object2;
                // Runs exactly one of the two runnables, based on whether the state is active at
                // the moment this executes, not when it was posted. Case 13 applies the same rule
                // to a RunnableSwitch.
                if (state.active) {
                    runnable.run();
                } else {
                    runnable2.run();
                }
                return;
            }

            case 13: {
                RunnableSwitch stateStruct = (RunnableSwitch) this.first;
                Object o2 = this.second;
                Runnable r2 = (Runnable) o2;
                Object o3 = this.third;
                Runnable r3 = (Runnable) o3;
                if (stateStruct.active) {
                    r2.run();
                } else {
                    r3.run();
                }
                return;
            }

            case 14: {
                EmojiLoader emojiLoader = (EmojiLoader) this.first;
                fg3 thirdFuture = (fg3) this.second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.third;
                try {
                    FontProviderResult fontProviderResult = y72.n(emojiLoader.context);
                    // A missing provider is turned into a RuntimeException so it takes the same
                    // failure path as any other error.
                    if (fontProviderResult == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    EmojiFontState fontState = (EmojiFontState) fontProviderResult.loader;
                    // The executor is stored under the loader's own lock before loading starts,
                    // and the callback is given the same executor.
                    synchronized (fontState.lock) {
                        fontState.executor = executor;
                    }
                    fontProviderResult.loader.load(new EmojiCallback(thirdFuture, executor));
                } catch (Throwable t) {
                    thirdFuture.P(t);
                    executor.shutdown();
                }
                return;
            }

            case 15: {
                ErrorCallbackHolder holder1 = (ErrorCallbackHolder) this.second;
                String name = (String) this.third;
                Throwable thr = (Throwable) this.first;
                // Wraps the name and throwable in an ErrorInfo. The kind-15 constructor puts the
                // throwable in first to match this read.
                holder1.notifyError(new ErrorInfo(name, thr));
                return;
            }
            case 16: {
                VideoEncoder eenc = (VideoEncoder) this.first;
                ArrayList thirdList = (ArrayList) this.second;
                Runnable notify = (Runnable) this.third;
                // State 8 skips every codec call. Otherwise, a surface input without a forced stop
                // and without StopCodecAfterSurfaceRemovalCrashMediaServerQuirk is stopped or
                // flushed, depending on stopInsteadOfFlush, and marked codecHalted. Every other
                // input is stopped and codecHalted is left unchanged.
                if (eenc.state != 8) {
                    if (!thirdList.isEmpty()) {
                        Log2.debug(eenc.tag,
                                "encoded data and input buffers are returned");
                    }
                    if (eenc.input instanceof SurfaceEncoderInput && !eenc.forceStop
                            && DefaultInstanceHolder.instance.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk.class) == null) {
                        if (eenc.stopInsteadOfFlush) {
                            Log2.debug(eenc.tag,
                                    "mMediaCodec.stop()");
                            eenc.mediaCodec.stop();
                        } else {
                            Log2.debug(eenc.tag,
                                    "mMediaCodec.flush()");
                            eenc.mediaCodec.flush();
                        }
                        eenc.codecHalted = true;
                    } else {
                        Log2.debug(eenc.tag,
                                "mMediaCodec.stop()");
                        eenc.mediaCodec.stop();
                    }
                }
                // Runs in every state, including 8, after the codec call and before the state
                // transition below.
                notify.run();
                // The state read after notify decides what follows. State 7 finishes the release.
                // Any other state resets the codec unless it was halted, moves to 1, and restarts
                // for 5 or 6, pausing again for 6. Example: if the state stays 6 with a surface
                // input and no quirk, the codec is flushed, codecHalted becomes true, no reset
                // happens, and the state goes to 1, then start, then pause.
                int enc2 = eenc.state;
                if (enc2 == 7) {
                    eenc.finishRelease();
                } else {
                    if (!eenc.codecHalted) {
                        eenc.resetCodec();
                    }
                    eenc.setState(1);
                    if (enc2 == 5 || enc2 == 6) {
                        eenc.start();
                        if (enc2 == 6) {
                            eenc.pause();
                        }
                    }
                }

                break;
            }

            case 17: {
                ExecutorRegistry registry = (ExecutorRegistry) this.first;
                KeyHolder keyHolder = (KeyHolder) this.second;
                Executor exec = (Executor) this.third;
                Map map = registry.observers;
                // The getClass calls make a null key or executor fail before the map changes. A
                // repeated key replaces its earlier executor, as Map.put does.
                keyHolder.getClass();
                exec.getClass();
                map.put(keyHolder, exec);
                ExecutorEntry savedEntry = registry.currentValue;
                // Right after registering, the current value is posted to the new executor as
                // DispatchTask kind 7 with this key.
                exec.execute(new DispatchTask(7, keyHolder, savedEntry));
                break;
            }

            case 18: {
                EncoderRequest evt = (EncoderRequest) this.first;
                Executor executor2 = (Executor) this.second;
                ErrorCallbackHolder cb = (ErrorCallbackHolder) this.third;
                VideoEncoder gate = evt.encoder;
                // Nothing is posted while the encoder is in state 8. A null callback still throws
                // from requireNonNull, because only rejection is caught.
                if (gate.state != 8) {
                    try {
                        Objects.requireNonNull(cb);
                        Runnable wrapper = new RunnableWrapper(cb, 1);
                        executor2.execute(wrapper);
                    } catch (RejectedExecutionException rex) {
                        Log2.error(gate.tag,
                                "Unable to post to the supplied executor.", rex);
                    }
                }
                return;
            }

            case 19: {
                LiveData liveData = (LiveData) this.first;
                LiveDataBinder binder = (LiveDataBinder) this.second;
                MutableLiveData mutable = (MutableLiveData) this.third;
                // Passes the source, binder and target to LiveDataBinder.bind in slot order.
                LiveDataBinder.bind(liveData, binder, mutable);
                break;
            }

            // Handles a new surface request for the recorder. If the request is not yet serviced
            // and the current encoder session may be replaced, a new session is built and
            // configured with stream info derived from the media settings and the request. That
            // session becomes the recorder's session, and a completion task is attached to the
            // configure result. Otherwise the request is logged and ignored.
            case 20: {
                RecorderTask recorderActor = (RecorderTask) this.first;
                qm5 request = (qm5) this.second;
                SurfaceOwner surface = (SurfaceOwner) this.third;
                RecorderState targetState = recorderActor.recorder;
                if (!request.h.b.isDone()) {
                    ld6 session = targetState.encoderSession;
                    int sessionState = LongHashUtil.stateIndex(session.g);
                    boolean canReplace = true;
                    // State indices 0, 2 and 4 always allow replacement. Indices 1 and 3 depend on
                    // the request check below. Any other index fails through Assertions.fail and
                    // returns without touching the recorder.
                    if (sessionState != 0 && sessionState != 2 && sessionState != 4) {
                        if (sessionState != 1 && sessionState != 3) {
                            String stateStr = HashUtil.stateName(session.g);
                            Assertions.fail(stateStr, "State ", " is not handled");
                            return;
                        }
                        // an already configured session is kept when it serves this same request
                        canReplace = session.f != request;
                    }

                    if (canReplace) {
                        RecorderState currentRecorder = recorderActor.recorder;
                        EncoderFactory surfaceProcessor = currentRecorder.encoderFactory;
                        ExecutorHolder backgroundExecutor = currentRecorder.sequentialExecutor;
                        Executor executor3 = currentRecorder.executor;
                        PendingResult replaceSurface;
                        ld6 newSession = new ld6(surfaceProcessor, backgroundExecutor, executor3);
                        MediaSettings videoProfile = (MediaSettings) RecorderState.currentValue(recorderActor.recorder.mediaSpec);
                        DynamicRangeSpec privacyStatus = request.c;
                        // The profile match picks the builder. With an encoder profile,
                        // RealStreamInfoBuilder receives every field, including the profile and
                        // the mime type. Without one, FallbackStreamInfo is built from the same
                        // inputs minus the profile.
                        EncoderProfileMatch profileMatch = EncoderProfileResolver.resolve(recorderActor.recorder.profilesProvider, privacyStatus, videoProfile);
                        VideoSettings videoSource = videoProfile.videoSettings;
                        Size size = request.b;
                        Range frameRate = request.d;
                        EncoderProfile encoderProfile = profileMatch.profile;
                        ConfigSupplier existingOutputMetadata;
                        if (encoderProfile != null) {
                            String string = profileMatch.mimeType;
                            // These getClass calls throw NullPointerException for a null surface,
                            // video settings, size, profile or dynamic range before the builder is
                            // created.
                            surface.getClass();
                            videoSource.getClass();
                            size.getClass();
                            encoderProfile.getClass();
                            privacyStatus.getClass();
                            RealStreamInfoBuilder sb = new RealStreamInfoBuilder();
                            existingOutputMetadata = sb;
                            sb.name = string;
                            sb.surfaceOwner = surface;
                            sb.videoSettings = videoSource;
                            sb.size = size;
                            sb.profile = encoderProfile;
                            sb.dynamicRange = privacyStatus;
                            sb.frameRateRange = frameRate;
                        } else {
                            Object fallbackStreamInfo = FallbackStreamInfo.DEFAULT;

                            existingOutputMetadata = new FallbackStreamInfo(profileMatch.mimeType, surface, videoSource, size, privacyStatus, frameRate);
                        }
                        dt streamInfo = (dt) existingOutputMetadata.get();
                        boolean flag = recorderActor.recorder.dataSpaceWorkaround;
                        // Only when streamInfo.f equals et.d, the workaround flag is on and
                        // MediaCodecDefaultDataSpaceQuirk is present is the info rebuilt. The copy
                        // builder takes every field across and then overrides only k with et.f.
                        if (so2.i(streamInfo.f, et.d)) {
                            MediaCodecDefaultDataSpaceQuirk quirk = (MediaCodecDefaultDataSpaceQuirk) DefaultInstanceHolder.instance.get(MediaCodecDefaultDataSpaceQuirk.class);
                            if (flag && quirk != null) {
                                et dsV = et.f;
                                ct customBuilder = new ct();
                                customBuilder.b = streamInfo.a;
                                customBuilder.c = streamInfo.b;
                                customBuilder.i = streamInfo.c;
                                customBuilder.j = streamInfo.d;
                                customBuilder.d = streamInfo.e;
                                customBuilder.k = streamInfo.f;
                                customBuilder.e = streamInfo.g;
                                customBuilder.f = streamInfo.h;
                                customBuilder.g = streamInfo.i;
                                customBuilder.h = streamInfo.j;
                                customBuilder.k = dsV;
                                streamInfo = customBuilder.b();
                            }
                        }
                        // The possibly rebuilt info is stored on the recorder before configuration
                        // and stays there even if configure then fails.
                        recorderActor.recorder.encoderConfig = streamInfo;

                        // A new session is expected at state index 0. Any other index yields a
                        // FailedResult carrying an IllegalStateException, and configuration is
                        // skipped.
                        if (LongHashUtil.stateIndex(newSession.g) != 0) {
                            String msg = "configure() shouldn't be called in ".concat(HashUtil.stateName(newSession.g));
                            IllegalStateException ise = new IllegalStateException(msg);
                            replaceSurface = new FailedResult(1, ise);
                        } else {
                            newSession.g = 2;
                            // f records the request this session serves, and the replace check on
                            // a later request compares against it.
                            newSession.f = request;
                            Log2.debug(
                                    "VideoEncoderSession",
                                    "Create VideoEncoderSession: " + newSession
                            );
                            // Two future pairs are built the same way: a FutureBuilder with a
                            // Notifier for cancellation, and a ResultFuture over it. The builder
                            // is kept on the session as i and then k, and the future as h and then
                            // j. A failure while storing fails that future.
                            FutureBuilder fb = new FutureBuilder();
                            fb.cancellation = new Notifier();

                            ResultFuture delegate = new ResultFuture(fb);
                            fb.future = delegate;
                            fb.tag = LongHashUtil.class;
                            try {
                                newSession.i = fb;
                                fb.tag = "ReleasedFuture " + newSession;
                            } catch (Exception e) {
                                delegate.fail(e);
                            }
                            newSession.h = delegate;

                            fb = new FutureBuilder();
                            fb.cancellation = new Notifier();
                            delegate = new ResultFuture(fb);
                            fb.future = delegate;
                            fb.tag = LongHashUtil.class;
                            try {
                                newSession.k = fb;
                                fb.tag = "ReadyToReleaseFuture " + newSession;
                            } catch (Exception e) {
                                delegate.fail(e);
                            }
                            newSession.j = delegate;

                            // Configuration runs as TaskPayload kind 6 turned into a future. fg3.h
                            // attaches sf5 kind 15 with newSession.b, and replaceSurface is
                            // derived from the same future by fg3.N.
                            ResultFuture configured = FutureAdapter.create(
                                    new TaskPayload(6, newSession,
                                            request, streamInfo));

                            fg3.h(
                                    configured,
                                    new sf5(15, newSession),
                                    newSession.b);

                            replaceSurface = fg3.N(configured);
                        }

                        RecorderState finalRecorderState = recorderActor.recorder;
                        // The new session replaces the old one on both paths, even when configure
                        // failed. CompletionTask kind 26 then runs on the recorder's sequential
                        // executor once the result settles.
                        finalRecorderState.encoderSession = newSession;
                        CompletionTask completionTask2 = new CompletionTask(
                                26, recorderActor, newSession, false);

                        fg3.h(replaceSurface, completionTask2, finalRecorderState.sequentialExecutor);
                        return;
                    }
                }
                // Reached when the request was already serviced, or when a session in state index
                // 1 or 3 already serves this same request.
                Log2.warn("Recorder", "Ignore the SurfaceRequest " +
                        request + " isServiced: " + request.h.b.isDone() +
                        " VideoEncoderSession: " + recorderActor.recorder.encoderSession +
                        " has been configured with a persistent in-progress recording.");
                break;
            }

            case 21: {
                MapEntryConsumer mapEntryConsumer = (MapEntryConsumer) this.first;
                MapKey mapKey = (MapKey) this.second;
                Map.Entry entry = (Map.Entry) this.third;
                // Hands the key and entry to the consumer unchanged.
                mapEntryConsumer.accept(mapKey, entry);
                break;
            }

            case 22: {
                SurfaceRequestTask requestTask = (SurfaceRequestTask) this.first;
                qm5 surfaceRequest = (qm5) this.second;
                TaskPayload taskPayload = (TaskPayload) this.third;
                SurfaceViewState viewState = requestTask.viewState;
                // The previous surface is closed before this request is looked at, whichever path
                // follows.
                viewState.closePrevious();
                // A pending skip flag is cleared and consumes this request: surfaceRequest.c() and
                // k.b(null) are called, and the request is never stored.
                if (viewState.skipNextRequest) {
                    viewState.skipNextRequest = false;
                    surfaceRequest.c();
                    surfaceRequest.k.b(null);
                } else {
                    viewState.request = surfaceRequest;
                    viewState.listener = taskPayload;
                    Size surfaceSize = surfaceRequest.b;
                    viewState.targetSize = surfaceSize;
                    viewState.surfaceAttached = false;
                    // When the request cannot be completed now, the surface holder is fixed to the
                    // requested width and height, and completion waits for the new surface.
                    if (!viewState.tryToComplete()) {
                        Log2.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                        viewState.owner.surfaceView.getHolder().setFixedSize(surfaceSize.getWidth(), surfaceSize.getHeight());
                    }
                }
                break;
            }

            case 23: {
                FrameLayout layout = (FrameLayout) this.first;
                BannerState bannerState = (BannerState) this.second;
                CloseButtonSpec model = (CloseButtonSpec) this.third;

                // The layout is emptied first, so an old banner is removed even when no new ad can
                // be requested.
                layout.removeAllViews();

                Context adContext = bannerState.context;
                Reference activityRef = bannerState.activityRef;
                ComponentActivity activity = null;
                if (activityRef != null) {
                    activity = (ComponentActivity) activityRef.get();
                }
                // Nothing more happens when the activity reference is missing, has been cleared,
                // or the activity is finishing.
                if (activity != null && !activity.isFinishing()) {
                    ViewGroup container = bannerState.container;
                    if (container != null) {
                        container.removeAllViews();
                    }

                    String adUnitId = "YOUR_AD_CODE_ID";
                    // The slot asks for two express banner ads with deep link support, using the
                    // load type LOAD.
                    AdSlot.Builder builder = new AdSlot.Builder()
                            .setCodeId(adUnitId)
                            .setSupportDeepLink(true)
                            .setAdLoadType(TTAdLoadType.LOAD)
                            .setAdCount(2);

                    StringBuilder sizeInfo = new StringBuilder();
                    sizeInfo.append("\u5bb9\u5668\u5927\u5c0f\uff1a ");
                    View hostView = bannerState.container;
                    sizeInfo.append(hostView != null ? hostView.getWidth() : null);
                    sizeInfo.append('*');
                    hostView = bannerState.container;
                    sizeInfo.append(hostView != null ? hostView.getHeight() : nullObject);
                    float expressWidth;
                    float expressHeight;
                    boolean useRemoteConfig = RemoteAdConfig.initialized;
                    View widthSource = bannerState.container;
                    // The width in dp comes from the container when it has a non-zero width, using
                    // the activity's density, and is truncated after rounding: 1080 px at 2.75
                    // gives (int)(392.7 + 0.5) = 393. Otherwise the screen width is used, a
                    // density of 0 or less counts as 1, and the fraction is kept: 1080 px at 3
                    // gives 360.5.
                    if (widthSource == null || widthSource.getWidth() == 0) {
                        Resources resources = adContext.getResources();
                        float density = resources.getDisplayMetrics().density;
                        if (density <= 0.0F) {
                            density = 1.0F;
                        }
                        float screenWidth = adContext.getResources().getDisplayMetrics().widthPixels;
                        expressWidth = (screenWidth / density) + 0.5F;
                    } else {
                        widthSource = bannerState.container;
                        widthSource.getClass();
                        int pixelWidth = widthSource.getWidth();
                        Resources activityResources = activity.getResources();
                        float activityDensity = activityResources.getDisplayMetrics().density;
                        expressWidth = (int) ((pixelWidth / activityDensity) + 0.5F);
                    }

                    // The height is always 15% of the width, so 393 dp wide gives 58.95 dp.
                    expressHeight = 0.15F * expressWidth;

                    Object dividerSpec = MultiTypeHolder.instance;


                    ClickHandler clickHandler = new ClickHandler(7, bannerState);


                    ComponentActivity closeContext = activity;
                    // closeHolder carries the close spec, the button and its layout params in
                    // primary, secondary and tertiary, and it is stored on
                    // bannerState.closeHelper.
                    MultiTypeHolder closeHolder = new MultiTypeHolder(4, false);
                    closeHolder.primary = model;

                    ImageView closeButton = new ImageView(closeContext);
                    closeHolder.secondary = closeButton;
                    closeButton.setImageResource(R.drawable.ads_ic_banner_close);

                    // The close button's dp size becomes pixels rounded to the nearest whole
                    // pixel: 24 dp at density 2.75 is (int)(66 + 0.5) = 66 px.
                    CloseButtonSpec adSize = model;
                    Size adRect = adSize.size;
                    Resources activityResources = closeContext.getResources();
                    float baseWidthDp = adRect.getWidth();
                    float screenWidth = activityResources.getDisplayMetrics().density;
                    int pixelWidth = (int) (baseWidthDp * screenWidth + 0.5F);

                    activityResources = closeContext.getResources();
                    baseWidthDp = adRect.getHeight();
                    screenWidth = activityResources.getDisplayMetrics().density;
                    int pixelHeight = (int) (baseWidthDp * screenWidth + 0.5F);

                    FrameLayout.LayoutParams closeLayoutParams = new FrameLayout.LayoutParams(pixelWidth, pixelHeight);
                    closeHolder.tertiary = closeLayoutParams;

                    StringBuilder closeLog = new StringBuilder();
                    closeLog.append("\u5e7f\u544a\u4f4d\uff1aBannerCloseUtil\uff1a\u5173\u95ed\u6309\u94ae\u5927\u5c0f\uff1a ");
                    closeLog.append(pixelWidth);
                    closeLog.append('*');
                    closeLog.append(pixelHeight);

                    // A tap on close runs ClickHandler kind 7 for this banner state, through
                    // ClickAdapter kind 0.
                    closeButton.setOnClickListener(new ClickAdapter(0, clickHandler));
                    bannerState.closeHelper = closeHolder;

                    builder.setExpressViewAcceptedSize(expressWidth, expressHeight);
                    StringBuilder logMsg = new StringBuilder();
                    logMsg.append("\u5e7f\u544a\u4f4d\uff1asetExpressViewAcceptedSize\uff1adp: ");
                    logMsg.append(expressWidth);
                    logMsg.append(' ');
                    logMsg.append(expressHeight);

                    AdSlot bannerSlot = builder.build();
                    TTAdNative defaultNativeLoader;
                    // The ad loader is created on demand. If it is still null afterwards, no ad is
                    // requested and the layout stays empty.
                    if (bannerState.adNative == null) {
                        bannerState.initAdNative(adContext);
                    }

                    AdSlot bannerSlotRef = bannerSlot;

                    defaultNativeLoader = bannerState.adNative;
                    if (defaultNativeLoader != null) {

                        TTAdNative targetNativeLoader =
                                defaultNativeLoader;

                        // Loaded banners are delivered to BannerAdListener with the close spec and
                        // the banner state.
                        targetNativeLoader.loadBannerExpressAd(

                                bannerSlotRef,

                                new BannerAdListener(adSize, bannerState));
                    }
                }
                break;
            }

            default: {
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.first;
                SurfaceUpdateBase surfaceUpdateState = (SurfaceUpdateState) this.second;
                SurfaceChangeCallback surfaceChangeCallback = (SurfaceChangeCallback) this.third;
                // Must run on the main thread. The cancellation flag is raised before the callback
                // is removed from both the parent's listener list, which must be an ArrayList, and
                // the pending callbacks.
                BuildVersion.checkState("Surface update cancellation should only occur on main thread.", MainThreadCheck.isMainThread());
                atomicBoolean.set(true);
                ((ArrayList) surfaceUpdateState.parent.listeners).remove(surfaceChangeCallback);
                surfaceUpdateState.pendingCallbacks.remove(surfaceChangeCallback);
                break;
            }
        }
    }

    /**
     * General constructor: what each slot means depends entirely on the kind, as read by run.
     */
    public SwitchRunnable(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 15. The int argument is ignored, and the throwable goes in first, where case 15
     * reads it.
     */
    public SwitchRunnable(ErrorCallbackHolder holder, int unused, String name, Throwable error) {
        this.kind = 15;
        this.second = holder;
        this.third = name;
        this.first = error;
    }

    /**
     * Places the task, the source and the third argument in the slot order that cases 5 and 6
     * read.
     */
    public SwitchRunnable(BoundTask task, TaskFactory factory, SourceHolder source, Object third, int kind) {
        this.kind = kind;
        this.first = task;
        this.second = source;
        this.third = third;
    }
}
