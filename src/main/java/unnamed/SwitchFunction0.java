/*
 * Packs nine separate zero-argument actions into one Function0 type. The kind value, fixed at
 * construction, selects the branch in invoke, and the four Object slots hold that branch's inputs.
 * Each branch casts the slots to the types it expects, so a mismatch between kind and slot
 * contents shows up as a ClassCastException only when invoke runs. The branches cover timed
 * construction of an adapter component and of a pipe instance, a transition step, bottom-sheet
 * state changes, a registration call and an update-result handler.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentManager;

import com.ralbenex.accountservices.logic.UpdateDelegate;
import com.ralbenex.accountservices.logic.view.dialog.UpdateDialog;
import com.ralbenex.accountservices.logic.viewCtl.login.RegisterController;
import com.ralbenex.accountservices.moudle.CheckAppInfoData;

import java.util.Arrays;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchFunction0 implements Function0 {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Fixes kind to 1 and stores the provider in third, the Context in first, the config in second
     * and the graph config in fourth, which is the slot order case 1 reads back.
     */
    public SwitchFunction0(CameraPipeProvider third, Context first, CameraConfig second, GraphConfig fourth) {
        this.kind = 1;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
    }

    /**
     * The caller picks kind and must put each input in the slot its branch casts from.
     */
    public SwitchFunction0(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Context context = (Context) first;
                CameraConfig cameraConfig = (CameraConfig) second;
                StreamInfoBuilder streamInfoBuilder = (StreamInfoBuilder) third;
                Holder applicationGraph = (Holder) fourth;
                Trace.beginSection("CameraFactoryAdapter#appComponent");
                // Timing appears only in the debug log; for example, a 2,500,000 ns gap prints
                // "Created CameraFactoryAdapter in 2.500 ms".
                long start = SystemClock.elapsedRealtimeNanos();
                PipeInstance cameraPipeComponent = (PipeInstance) ((LazyValue) streamInfoBuilder.pipe).getValue();
                GraphFactory graphFactory = (GraphFactory) streamInfoBuilder.factory;
                MetadataSource cameraMetadata = (MetadataSource) streamInfoBuilder.metadata;

                // The adapter parameters combine the slot inputs with the pipe, factory and
                // metadata taken from the StreamInfoBuilder. The pipe is read through
                // LazyValue.getValue.
                AdapterParams tk1 = new AdapterParams();
                tk1.context = context;
                tk1.config = cameraConfig;

                tk1.pipe = cameraPipeComponent;

                tk1.holder = applicationGraph;
                tk1.factory = graphFactory;

                tk1.metadata = cameraMetadata;

                AdapterComponent result = new AdapterComponent(tk1);

                if (Log2.isDebugEnabled("CXCP")) {
                    long stop = SystemClock.elapsedRealtimeNanos();
                    String format = String.format(null, "%.3f ms",
                        Arrays.copyOf(new Object[]{Double.valueOf((double) (stop - start) / 1e6d)}, 1));
                    Log.d("CXCP", "Created CameraFactoryAdapter in ".concat(format));
                }
                Trace.endSection();
                return result;
            }
            case 1: {
                CameraPipeProvider pipeProvider = (CameraPipeProvider) third;
                Context appContext = (Context) first;
                CameraConfig cameraConfig = (CameraConfig) second;
                GraphConfig graphConfig = (GraphConfig) fourth;
                PipeInstance newGraph;
                // The try/finally ends the trace section even when PipeFactory.create throws, and
                // the exception still reaches the caller.
                try {
                    Trace.beginSection("Create CameraPipe");
                    long start = SystemClock.elapsedRealtimeNanos();

                    Context pipeContext = ContextHelper.resolve(appContext);
                    Executor executor = cameraConfig.executor;
                    ExecutorWrapper executorWrapper = new ExecutorWrapper(executor);
                    ThreadSettings threadSettings = new ThreadSettings(executorWrapper, 119);
                    // The provider's callbacks holder is split: primary becomes the device
                    // listener and secondary the session callbacks. Both go, with the graph
                    // config, into the interop settings.
                    Holder callbacks = pipeProvider.callbacks;
                    DeviceStateListener deviceListener = (DeviceStateListener) callbacks.primary;
                    Holder sessionCallbacks = (Holder) callbacks.secondary;
                    InteropSettings interopSettings = new InteropSettings(deviceListener, sessionCallbacks, graphConfig);
                    newGraph = PipeFactory.create(new PipeSettings(pipeContext, threadSettings, interopSettings));
                    if (Log2.isDebugEnabled("CXCP")) {
                        long stop = SystemClock.elapsedRealtimeNanos();
                        String format = String.format(null, "%.3f ms",
                            Arrays.copyOf(new Object[]{Double.valueOf((double) (stop - start) / 1e6d)}, 1));
                        Log.d("CXCP", "Created CameraPipe in ".concat(format));
                    }
                } finally {
                    Trace.endSection();
                }
                return newGraph;
            }
            case 2: {
                androidx.fragment.app.f fragment = (androidx.fragment.app.f) first;
                ViewGroup container = (ViewGroup) second;
                ValueRef operation = (ValueRef) fourth;
                // Logging level 2 matches Log.VERBOSE, the level these messages are written at.
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Attempting to create TransitionSeekController");
                }
                // The result of fragment.f.i(third, container) is stored in fragment.q and tested
                // in one step. A null result sets fragment.r; otherwise operation.value receives a
                // TransitionStartAction built from the same fragment, third and container.
                if ((fragment.q = fragment.f.i(third, container)) == null) {
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Log.v("FragmentManager", "TransitionSeekController was not created.");
                    }
                    fragment.r = true;
                } else {
                    operation.value = new TransitionStartAction(fragment, third, container);
                    if (FragmentManager.isLoggingEnabled(2)) {
                        androidx.fragment.app.e0 currentState = fragment.d;
                        androidx.fragment.app.e0 finalState = fragment.e;

                        Log.v("FragmentManager", "Started executing operations from " + currentState + " to " + finalState);
                    }
                }
                return UnitResult.INSTANCE;
            }
            case 3: {
                Float collectedY = (Float) first;
                RangeAnimator animator = (RangeAnimator) second;
                Float collectedX = (Float) third;
                TargetSpec targetSpec = (TargetSpec) fourth;
                // Float.equals compares boxed values, so a repeat call with the same pair leaves
                // the running animation alone: start 0.0 and end 1.0, called again with 0.0 and
                // 1.0, changes nothing. A new end of 0.5 builds a fresh TargetAnimation, marks the
                // owner as animating, clears finished and sets started. A null stored start never
                // equals, so the first call restarts.
                if (!collectedY.equals(animator.startValue) || !collectedX.equals(animator.endValue)) {
                    animator.startValue = collectedY;
                    animator.endValue = collectedX;
                    EasingCurve easing = EasingCurves.standard;
                    animator.animation = new TargetAnimation(targetSpec, easing, collectedY, collectedX, null);
                    animator.owner.animating.setValue(Boolean.TRUE);
                    animator.finished = false;
                    animator.started = true;
                }
                return UnitResult.INSTANCE;
            }
            case 4: {
                BottomSheetModel sheet = (BottomSheetModel) first;
                AnchorSet anchors = (AnchorSet) second;
                AnchorSet collectedAnchors = (AnchorSet) third;
                AnchorSet openedAnchors = (AnchorSet) fourth;
                // Replaces the sheet's three anchor sets at once with the values stored at
                // construction.
                sheet.anchors = anchors;
                sheet.collectedAnchors = collectedAnchors;
                sheet.openedAnchors = openedAnchors;
                return UnitResult.INSTANCE;
            }
            case 5: {
                BottomSheetModel sheet = (BottomSheetModel) first;
                TaskScope scope = (TaskScope) second;
                SheetKey key = (SheetKey) third;
                Function0 callback = (Function0) fourth;
                // When fully expanded and a partially expanded anchor exists, settle there instead of hiding
                if ((SheetPosition) sheet.anchoredState.currentValue.getValue() == SheetPosition.Expanded
                    && sheet.anchoredState.anchors().positions.containsKey(SheetPosition.PartiallyExpanded)) {
                    // This branch launches two coroutines, one running the SuspendTask for key and
                    // one running a SheetTask, and attaches nothing for callback.
                    CoroutineLauncher.launch(scope, null, null, new SuspendTask(key, null, 18), 3);
                    CoroutineLauncher.launch(scope, null, null, new SheetTask(sheet, null, 0), 3);
                } else {
                    // Only here is callback passed on, wrapped in a CompletionCallback registered
                    // through onCompletion of the launched job.
                    CoroutineLauncher.launch(scope, null, null, new SheetTask(sheet, null, 1), 3)
                        .onCompletion(new CompletionCallback(0, callback));
                }
                return UnitResult.INSTANCE;
            }
            case 6: {
                // Returns whatever submitRegistration returns for the controller and the three
                // strings, in slot order.
                return RegisterController.submitRegistration((RegisterController) first, (String) second, (String) third, (String) fourth);
            }
            case 7: {
                Function0 firstCallback = (Function0) first;
                Function0 secondCallback = (Function0) second;
                SheetPosition initialPosition = (SheetPosition) third;
                Function1 confirmChange = (Function1) fourth;
                // Builds a new sheet model from the two callbacks, the initial position and the
                // change-confirmation function.
                return new BottomSheetModel(firstCallback, secondCallback, initialPosition, confirmChange);
            }
            default: {
                // Reached for kind 8 and every other value outside 0 to 7. It hands the update
                // result, delegate, activity and dialog to handleUpdateResult.
                CheckAppInfoData result = (CheckAppInfoData) first;
                UpdateDelegate delegate = (UpdateDelegate) second;
                ComponentActivity activity = (ComponentActivity) third;
                UpdateDialog updateDialog = (UpdateDialog) fourth;
                return UpdateDelegate.handleUpdateResult(result, delegate, activity, updateDialog);
            }
        }
    }
}
