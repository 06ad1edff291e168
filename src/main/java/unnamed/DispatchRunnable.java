/*
 * Runs one small deferred action chosen by an integer kind against a stored target object, so a
 * single Runnable type can be posted to handlers, executors or frame callbacks for many unrelated
 * jobs. The branches cover layout and semantics checks, content-capture events, spring animation
 * frames, camera, audio and loading-view control, and loading an emoji font. Each branch casts the
 * target to the type its kind expects without checking, so a mismatched kind and target fails with
 * ClassCastException only when run() executes. Kind 4 drives itself frame by frame by posting a
 * Choreographer callback around the handler's own DispatchRunnable while animations remain.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.ActionMode;
import android.view.Choreographer;

import androidx.lifecycle.MutableLiveData;

import com.ralbenex.commonbase.base.act.BaseActivity;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.obdefen.engineeringcamera.view.ExChangeLoadingView;

import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(): kinds 0 to 28 have their own cases, and any other value falls
     * through to the default emoji font branch.
     */
    public final int taskKind;
    /**
     * Object the chosen branch acts on; it is never checked against the kind before the cast in
     * run().
     */
    public final Object target;

    /**
     * The boolean argument is ignored and the kind is fixed at 7, whose branch only calls
     * getClass() on the task: that throws NullPointerException for a null task and otherwise does
     * nothing.
     */
    public DispatchRunnable(CompletionTask completionTask, boolean z) {
        this.taskKind = 7;
        this.target = completionTask;
    }

    /**
     * Resets at most once per false-to-true change of controller.b: while b is false it logs,
     * posts rp5(0) to the live data in c and sets b, so repeated runs do nothing until b becomes
     * false again.
     */
    private final void resetTapToFocus() {
        fb5 controller = (fb5) this.target;
        // Holding the lock in d makes the test of b and the setting of b one step, so two threads
        // cannot both post a reset.
        synchronized (controller.d) {
            if (!controller.b) {
                Log2.m("CameraController", "Tap-to-focus reset.");
                ((MutableLiveData) controller.c).postValue(new rp5(0));
                controller.b = true;
            }
        }
    }

    @Override
    public final void run() {
        switch (this.taskKind) {
            case 0:
                ((androidx.compose.ui.platform.a_2) this.target).b();
                return;
            case 1:
                androidx.compose.ui.platform.d semanticsDelegate = (androidx.compose.ui.platform.d) this.target;
                // Layout runs before the semantics check so the check sees positions from this
                // pass; each Trace section closes in finally because sections must stay balanced
                // on the thread even if a step throws.
                Trace.beginSection("measureAndLayout");
                try {
                    semanticsDelegate.d.t(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    semanticsDelegate.l();
                } finally {
                    Trace.endSection();
                }
                semanticsDelegate.I = false;
                return;
            case 2:
                xa captureManager = (xa) this.target;
                boolean enabled = captureManager.e();
                androidx.compose.ui.platform.b composeView = captureManager.a;
                // When e() is false nothing runs, and m keeps its current value.
                if (enabled) {
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        composeView.t(true);
                        dn2 previousIds = captureManager.k;
                        int[] slots = previousIds.b;
                        long[] metadata = previousIds.a;
                        // Metadata holds one long per group of eight slots, and groups 0 through
                        // metadata.length - 2 are scanned; an array of length 1 gives a negative
                        // bound and the scan is skipped.
                        int length = metadata.length - 2;
                        // Walk the occupied slots of the id set; ids that are gone get a disappear event.
                        if (length >= 0) {
                            int i = 0;
                            while (true) {
                                long j = metadata[i];
                                // A group that passes this mask test is skipped whole; otherwise
                                // each of its eight bytes is examined.
                                if ((((~j) << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                                    // Gives 8 for every group before the last and 7 for the last:
                                    // with i below length, ~(i - length) is non-negative and
                                    // shifts to 0, while at i == length ~0 is -1 and shifts to 1.
                                    int i2 = 8 - ((~(i - length)) >>> 31);
                                    for (int i3 = 0; i3 < i2; i3++) {
                                        // A low byte below 128 marks a slot to check; j then
                                        // shifts right by 8 so the next byte becomes the low byte.
                                        if ((j & 255) < 128) {
                                            // Slot index is group times eight plus byte position,
                                            // so byte 3 of group 2 reads slot 19.
                                            int id = slots[(i << 3) + i3];
                                            // Each previously sent id that d() no longer contains
                                            // gets a VIEW_DISAPPEAR event queued, followed by
                                            // h.i(s66.a).
                                            if (!captureManager.d().a(id)) {
                                                captureManager.d.add(new xx0(id, captureManager.j, yx0.VIEW_DISAPPEAR, null));
                                                captureManager.h.i(s66.a);
                                            }
                                        }
                                        j >>= 8;
                                    }
                                    // Only the last group can give fewer than eight, so this break
                                    // ends the scan after it.
                                    if (i2 != 8) {
                                        break;
                                    }
                                }
                                if (i == length) {
                                    break;
                                }
                                i++;
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            // Disappear events are queued before appear events are worked out from
                            // the current semantics root.
                            captureManager.g(composeView.getSemanticsOwner().a(), captureManager.l);
                        } finally {
                            Trace.endSection();
                        }
                        captureManager.b(captureManager.d());
                        captureManager.k();
                        // m is cleared only when every step above finishes without throwing.
                        captureManager.m = false;
                    } finally {
                        Trace.endSection();
                    }
                }
                return;
            case 3:
                // A null action mode means none is showing, so nothing needs finishing.
                ActionMode actionMode = ((af) this.target).h;
                if (actionMode != null) {
                    actionMode.finish();
                    return;
                }
                return;
            case 4:
                // Advances every running animation by one frame.
                gh animationHandler = (gh) ((gh) this.target).c.b;
                // The first reading becomes each animation's frame time; the second decides
                // whether delayed starts are due.
                long uptimeMillis = SystemClock.uptimeMillis();
                ArrayList animations = animationHandler.b;
                long uptimeMillis2 = SystemClock.uptimeMillis();
                // size() is re-read each pass, and null entries are slots of animations that have
                // already finished.
                for (int index = 0; index < animations.size(); index++) {
                    tf5 animation = (tf5) animations.get(index);
                    if (animation != null) {
                        ja5 delayedStarts = animationHandler.a;
                        Long startTime = (Long) delayedStarts.get(animation);
                        // An animation whose start time is not yet past is skipped this frame;
                        // once it is past, its entry is removed so the check is not repeated.
                        if (startTime != null) {
                            if (startTime >= uptimeMillis2) {
                                continue;
                            }
                            delayedStarts.remove(animation);
                        }
                        long lastFrameTime = animation.i;
                        // A last frame time of 0 marks the first frame: only the time is recorded
                        // and the current value b is published, with no spring step.
                        if (lastFrameTime == 0L) {
                            animation.i = uptimeMillis;
                            animation.d(animation.b);
                        } else {
                            animation.i = uptimeMillis;
                            float f = tf5.b().g;
                            // Elapsed time is divided by the scale g, so 16 ms at a scale of 2.0
                            // gives an 8 ms step; a scale of 0 gives 2147483647 ms instead of
                            // dividing by zero.
                            long deltaTime = f == 0.0f ? 2147483647L : (long) ((uptimeMillis - lastFrameTime) / f);
                            boolean z = animation.o;
                            float pendingPosition = animation.n;
                            boolean finished;
                            // When o is set the animation skips to its end: a pending position n,
                            // with Float.MAX_VALUE meaning none, first becomes the spring's end i,
                            // then b snaps to i and velocity is zeroed.
                            if (z) {
                                if (pendingPosition != Float.MAX_VALUE) {
                                    uf5 spring = animation.m;
                                    spring.i = (double) pendingPosition;
                                    animation.n = Float.MAX_VALUE;
                                }
                                animation.b = (float) animation.m.i;
                                animation.a = 0.0f;
                                animation.o = false;
                                finished = true;
                            } else {
                                uf5 spring2 = animation.m;
                                float value = animation.b;
                                float velocity = animation.a;
                                if (pendingPosition != Float.MAX_VALUE) {
                                    // With a pending end position the step is split: the first
                                    // half runs toward the old end, then i is replaced and the
                                    // second half continues from the midpoint state; a 33 ms step
                                    // runs as two 16 ms halves.
                                    long halfDelta = deltaTime / 2;
                                    ii1 state = spring2.c(halfDelta, value, velocity);
                                    uf5 spring3 = animation.m;
                                    spring3.i = (double) animation.n;
                                    animation.n = Float.MAX_VALUE;
                                    ii1 state2 = spring3.c(halfDelta, state.a, state.b);
                                    animation.b = state2.a;
                                    animation.a = state2.b;
                                } else {
                                    ii1 state3 = spring2.c(deltaTime, value, velocity);
                                    animation.b = state3.a;
                                    animation.a = state3.b;
                                }
                                // Keeps the value between h (lower) and g (upper).
                                float max = Math.max(animation.b, animation.h);
                                animation.b = max;
                                float min = Math.min(max, animation.g);
                                animation.b = min;
                                float currentVelocity = animation.a;
                                uf5 spring4 = animation.m;
                                spring4.getClass();
                                // The animation finishes only when |velocity| is below e and the
                                // distance to the spring end i is below d; it then snaps to i with
                                // zero velocity.
                                if (!(Math.abs(currentVelocity) < spring4.e) || !(Math.abs(min - ((float) spring4.i)) < spring4.d)) {
                                    finished = false;
                                } else {
                                    animation.b = (float) animation.m.i;
                                    animation.a = 0.0f;
                                    finished = true;
                                }
                            }
                            // Clamped again in min-then-max order, which matters only if h exceeds
                            // g, before d() publishes the value.
                            float min2 = Math.min(animation.b, animation.g);
                            animation.b = min2;
                            float max2 = Math.max(min2, animation.h);
                            animation.b = max2;
                            animation.d(max2);
                            // A finished animation's slot is set to null and handler flag f is
                            // raised instead of removing the entry, so indices in the loop above
                            // do not shift mid-iteration.
                            if (finished) {
                                ArrayList listeners = animation.k;
                                animation.f = false;
                                gh currentHandler = tf5.b();
                                currentHandler.a.remove(animation);
                                ArrayList handlerAnimations = currentHandler.b;
                                int indexOf = handlerAnimations.indexOf(animation);
                                if (indexOf >= 0) {
                                    handlerAnimations.set(indexOf, null);
                                    currentHandler.f = true;
                                }
                                // Resetting i to 0 makes the next start take the first-frame path.
                                animation.i = 0L;
                                animation.c = false;
                                // Null listener entries are skipped here and removed after every
                                // listener has been notified.
                                for (int listenerIndex = 0; listenerIndex < listeners.size(); listenerIndex++) {
                                    if (listeners.get(listenerIndex) != null) {
                                        hv listener = (hv) listeners.get(listenerIndex);
                                        float endValue = animation.b;
                                        switch (listener.a) {
                                            case 0: {
                                                com.google.android.material.progressindicator.a_2 indicator = (com.google.android.material.progressindicator.a_2) listener.b;
                                                // Acts only when the drawable's level has reached
                                                // 10000.
                                                if (indicator.getProgressDrawable() != null
                                                        && indicator.getProgressDrawable().getLevel() == 10000) {
                                                    iv pendingHide = indicator.l;
                                                    // A visibility other than 0 means the indicator is
                                                    // not visible: callback k is removed and no hide is
                                                    // scheduled.
                                                    if (indicator.getVisibility() != 0) {
                                                        indicator.removeCallbacks(indicator.k);
                                                        break;
                                                    }
                                                    indicator.removeCallbacks(pendingHide);
                                                    // The hide runs now if at least d ms have passed
                                                    // since time e, otherwise it is posted for the rest:
                                                    // with e 300 ms ago and d 500, it is posted in 200
                                                    // ms.
                                                    long elapsed = SystemClock.uptimeMillis() - indicator.e;
                                                    long delay = indicator.d;
                                                    if (elapsed >= delay) {
                                                        pendingHide.run();
                                                        break;
                                                    }
                                                    indicator.postDelayed(pendingHide, delay - elapsed);
                                                }
                                                break;
                                            }
                                            default: {
                                                qz5 callbackTarget = (qz5) listener.b;
                                                lq3 c = lq3.c;
                                                h06 h = callbackTarget.h;
                                                // Below 1 the head's link s is detached, F is
                                                // applied twice around x, a takes x, any pending
                                                // runnable g runs and u is cleared before y is
                                                // called on the detached entry; at 1 or above only
                                                // h.y runs.
                                                if (endValue < 1.0F) {
                                                    long x = h.x;
                                                    wz5 head = h.P(0);
                                                    wz5 detached = head.s;
                                                    head.s = null;
                                                    h.F(-1L, callbackTarget.a);
                                                    h.F(x, -1L);
                                                    callbackTarget.a = x;
                                                    Runnable pending = callbackTarget.g;
                                                    if (pending != null) {
                                                        pending.run();
                                                    }
                                                    h.u.clear();
                                                    if (detached != null) {
                                                        detached.y(detached, c, true);
                                                    }
                                                    break;
                                                }
                                                h.y(h, c, false);
                                                break;
                                            }
                                        }
                                    }
                                }
                                // Walks backward so removing an entry does not skip the one after
                                // it.
                                for (int listenerIndex = listeners.size() - 1; listenerIndex >= 0; listenerIndex--) {
                                    if (listeners.get(listenerIndex) == null) {
                                        listeners.remove(listenerIndex);
                                    }
                                }
                            }
                        }
                    }
                }
                // Compaction runs only after some animation finished this frame, again backward
                // for the same reason.
                if (animationHandler.f) {
                    for (int size = animations.size() - 1; size >= 0; size--) {
                        if (animations.get(size) == null) {
                            animations.remove(size);
                        }
                    }
                    // The duration-scale listener API exists only from API 33, and it is released
                    // once no animations remain.
                    if (animations.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        am2 durationScaleHolder = animationHandler.h;
                        ValueAnimator.unregisterDurationScaleChangeListener((eh) durationScaleHolder.b);
                        durationScaleHolder.b = null;
                    }
                    animationHandler.f = false;
                }
                // While any animation remains, this same runnable is posted for the next frame; an
                // empty list ends the loop.
                if (animations.size() > 0) {
                    am2 choreographerHolder = animationHandler.e;
                    DispatchRunnable frameRunnable = animationHandler.d;
                    ((Choreographer) choreographerHolder.b).postFrameCallback(new fh(0, frameRunnable));
                    return;
                }
                return;
            case 5:
                sa.o(((oq) this.target).a, null);
                return;
            case 6:
                uq audioSource = (uq) this.target;
                // Only state 1 leads to d(1) and f(); state 2 logs that stop is a no-op, and any
                // other state does nothing.
                int state = LongHashUtil.y(audioSource.g);
                if (state != 1) {
                    if (state == 2) {
                        Log2.n0("AudioSource", "AudioSource is released. Calling stop() is a no-op.");
                        return;
                    }
                    return;
                }
                audioSource.d(1);
                audioSource.f();
                return;
            case 7:
                ((CompletionTask) this.target).getClass();
                return;
            case 8:
                BaseActivity.hideLoadStatic((BaseActivity) this.target);
                return;
            case 9:
                sa.o(((i90) this.target).e, null);
                return;
            case 10:
                ba0 source = (ba0) this.target;
                j4 block = new j4(source, null, 4);
                yd3.M(vk1.a, block);
                return;
            case 11:
                resetTapToFocus();
                return;
            case 12:
                mb0 request = (mb0) this.target;
                // If the removed value is the owner's current g, g is cleared so it no longer
                // refers to a removed entry.
                ob0 owner = request.c;
                to4 removed = (to4) owner.h.remove(request);
                if (removed != null && owner.g == removed) {
                    owner.g = null;
                    return;
                }
                return;
            case 13:
                qg4 processingRequest = (qg4) ((tk) ((la0) this.target).b).a;
                // With no request present, nothing is logged and h.b() is not called.
                if (processingRequest != null) {
                    Log2.m("ProcessingRequest", "onCaptureStarted: request ID = " + processingRequest.a);
                    processingRequest.h.b();
                    return;
                }
                return;
            case 14:
                ((CarouselLayoutManager) this.target).requestLayout();
                return;
            case 15:
                ((xn0) this.target).r(true);
                return;
            case 16:
                ds0 pendingHolder = (ds0) this.target;
                // The pending runnable runs once and is then cleared, so a second run does
                // nothing; if it throws, b stays set.
                Runnable runnable = pendingHolder.b;
                if (runnable != null) {
                    runnable.run();
                    pendingHolder.b = null;
                    return;
                }
                return;
            case 17:
                is0.a((is0) this.target);
                return;
            case 18:
                Function0 function0 = (Function0) ((hq4) this.target).a;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 19:
                androidx.fragment.app.f transitionEffect = (androidx.fragment.app.f) this.target;
                if (androidx.fragment.app.y.L(2)) {
                    Log.v("FragmentManager", "Transition for all operations has completed");
                }
                // Each entry's a is told through c() that this transition has completed.
                Iterator iterator = transitionEffect.c.iterator();
                while (iterator.hasNext()) {
                    ((o61) iterator.next()).a.c(transitionEffect);
                }
                return;
            case 20:
                ((FutureBuilder) this.target).d(new Exception("Failed to snapshot: OpenGLRenderer not ready."));
                return;
            case 21:
                ((km5) this.target).close();
                return;
            case 22:
                RunnableSwitchState runnableSwitchState = (RunnableSwitchState) this.target;
                // The flag is set before c() so c() sees it already true.
                runnableSwitchState.j = true;
                runnableSwitchState.c();
                return;
            case 23:
                th1 popupHelper = (th1) this.target;
                // r() receives the new showing state while m still holds the previous one, and m
                // is updated afterwards.
                boolean isPopupShowing = popupHelper.h.isPopupShowing();
                popupHelper.r(isPopupShowing);
                popupHelper.m = isPopupShowing;
                return;
            case 24:
                RunnableSwitch runnableSwitch = (RunnableSwitch) this.target;
                runnableSwitch.f = true;
                runnableSwitch.c();
                return;
            case 25:
                // A null map means there is nothing to call c() on.
                yh1 entries = (yh1) ((kr) this.target).e;
                if (entries != null) {
                    for (MapKey mapKey : (Collection<MapKey>) entries.values()) {
                        mapKey.c();
                    }
                    return;
                }
                return;
            case 26:
                ((EncoderRequest) this.target).a();
                return;
            case 27:
                ExChangeLoadingView.initAndStart((ExChangeLoadingView) this.target);
                return;
            case 28:
                ((Disposable) this.target).dispose();
                return;
            default:
                EmojiFontState emojiFontState = (EmojiFontState) this.target;
                Object lock = emojiFontState.d;
                // The callback is checked under lock d; with none registered the font is not
                // loaded.
                synchronized (lock) {
                    fg3 callback = emojiFontState.h;
                    if (callback == null) {
                        return;
                    }
                }
                try {
                    b12 fontInfo = emojiFontState.c();
                    int resultCode = fontInfo.f;
                    if (resultCode == 2) {
                        synchronized (emojiFontState.d) {
                        }
                    }
                    // Any nonzero result code is thrown and reaches the outer catch, which reports
                    // it through P().
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    wn3 metadataRepo;
                    try {
                        Method method = ty5.b;
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        zk1 fontProvider = emojiFontState.c;
                        Context context = emojiFontState.a;
                        fontProvider.getClass();
                        b12[] fonts = new b12[]{fontInfo};
                        v31 typefaceCompat = p46.a;
                        Trace.beginSection("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            // The typeface is built from the single fetched font entry.
                            typeface = typefaceCompat.s(context, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        // A missing file mapping or typeface is thrown as a failure, so the
                        // metadata repository is built only when both exist.
                        MappedByteBuffer buffer = w72.J(emojiFontState.a, fontInfo.a);
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new wn3(typeface, sa.L(buffer));
                        } catch (Throwable th) {
                            Method method2 = ty5.b;
                            Trace.endSection();
                            throw th;
                        }
                        Trace.endSection();
                    } catch (Throwable th2) {
                        Method method3 = ty5.b;
                        Trace.endSection();
                        throw th2;
                    }
                    Trace.endSection();
                    // The callback is read again under the lock because it may have changed since
                    // the first check; success goes to Q() and failure to P(), and b() runs after
                    // either.
                    synchronized (emojiFontState.d) {
                        fg3 loadedCallback = emojiFontState.h;
                        if (loadedCallback != null) {
                            loadedCallback.Q(metadataRepo);
                        }
                    }
                    emojiFontState.b();
                    return;
                } catch (Throwable th3) {
                    synchronized (emojiFontState.d) {
                        fg3 failedCallback = emojiFontState.h;
                        if (failedCallback != null) {
                            failedCallback.P(th3);
                        }
                    }
                    emojiFontState.b();
                }
        }
    }

    /**
     * General constructor: any kind and target pair is accepted, and a mismatch shows up only as a
     * cast failure in run().
     */
    public DispatchRunnable(int i, Object obj) {
        this.taskKind = i;
        this.target = obj;
    }
}
