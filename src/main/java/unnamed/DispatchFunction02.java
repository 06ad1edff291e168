/*
 * Packs many unrelated zero-argument actions into one Function0. The selector picked at
 * construction chooses a case in invoke, which casts the three stored arguments to that case's
 * types and then either does the work inline or forwards to a static helper. Depending on the
 * branch, a case returns Unit, a computed object, null or true. Any throwable raised by a case,
 * checked or not, leaves invoke unwrapped through rethrowUnchecked.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.DropUnlessLifecycleKt;

import com.ralbenex.accountservices.logic.viewCtl.mem.GetMemView;
import com.ralbenex.accountservices.logic.viewCtl.mem.MemViewController;
import com.ralbenex.accountservices.moudle.v2.ProductDataV2;
import com.ralbenex.accountservices.ui.PermissionActivity;
import com.ralbenex.accountservices.ui.bean.PermissionDescription;
import com.ralbenex.analytics.buriedpoint.BuriedPoint;
import com.ralbenex.permissions.PermissionActivity1;
import com.ralbenex.permissions.PermissionDescription1;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class DispatchFunction02 implements Function0 {
    /**
     * Chooses the branch in invoke: values 0 to 14 have their own case, and any other value runs
     * the default branch.
     */
    public final int selector;
    /**
     * These three untyped arguments get their real types from the selector; a mismatch surfaces as
     * a ClassCastException when invoke casts them.
     */
    public final Object receiverArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Read only by case 8, and set only by the four-argument composer constructor.
     */
    private ContentLambda content;

    public DispatchFunction02(int selector, Object receiverArg, Object secondArg, Object thirdArg) {
        this.selector = selector;
        this.receiverArg = receiverArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Fixes the selector to 8, so this instance runs content against the given slot reader and
     * scope context.
     */
    public DispatchFunction02(ComposerState composerState, ScopeContext scopeContext, SlotReader slotReader, ContentLambda content) {
        selector = 8;
        receiverArg = composerState;
        this.secondArg = scopeContext;
        this.thirdArg = slotReader;
        this.content = content;
    }

    @Override
    public Object invoke() {
        try {
            UnitValue unit = UnitValue.INSTANCE;
            switch (selector) {
            case 0: {
                SlotTask slotTask = (SlotTask) receiverArg;

                SlotQueue slotQueue = (SlotQueue) secondArg;

                SlotToken slotToken = (SlotToken) thirdArg;


                slotTask.begin();
                PackedState packedState = (PackedState) slotQueue.state;

                // Compare-and-set loop: it reads the packed int and decrements it only if its four
                // tag bits (bits 27 to 30) equal the token's tag, retrying when another thread
                // changed the value in between. For example, current = (3 << 27) | 5 with tag 3
                // gives (3 << 27) | 4. With tag 2 the same value is written back unchanged, and
                // the loop still exits after one successful swap.
                do {
                    int current = packedState.get();

                    int tagBits = current >>> 27 & 15;

                    int updated = tagBits == slotToken.tag ? current - 1 : current;
                    if (packedState.compareAndSet(current, updated)) {
                        return unit;
                    }
                } while (true);
            }
            case 1: {
                ComposeParams composeParams = (ComposeParams) receiverArg;
                CoroutineScope2 coroutineScope2 = (CoroutineScope2) secondArg;
                MutableOffsetState offsetState = (MutableOffsetState) thirdArg;
                // Only a pending params object starts the task in the scope and resets the flag to
                // false; otherwise nothing happens.
                if (composeParams.isPending()) {
                    CoroutineLaunchers.launch(coroutineScope2, null, null, new ComposeParamsTask(composeParams, null, 0), 3);
                    offsetState.setValue(Boolean.FALSE);
                }
                return unit;
            }
            case 2: {
                Object function0 = null;
                ViewRequesterNode requesterNode = (ViewRequesterNode) receiverArg;
                androidx.compose.ui.node.j coordinates = (androidx.compose.ui.node.j) secondArg;
                Function0 boundsProvider = (Function0) thirdArg;

                // A null rectangle skips the translation, and the case returns null.
                BoundsRect bounds = ViewRequesterNode.localRectOf(requesterNode, coordinates, boundsProvider);
                if (bounds != null) {
                    ScrollResponderNode responderNode = requesterNode.responder;
                    // A packed viewport size of -1 means the responder has not been sized yet, so
                    // the request is rejected before any offset is computed.
                    if (PackedSize.equalsPacked(responderNode.viewportSize, -1L)) {
                        Assertions.throwIllegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // Flipping both packed sign bits negates the offset
                    function0 = bounds.translate(responderNode.computeDestinationOffset(bounds, responderNode.containerSize(), 0L) ^ -9223372034707292160L);
                }
                return function0;
            }
            case 3: {
                AnalyticsEvent analyticsEvent = (AnalyticsEvent) receiverArg;

                String[] strings = (String[]) secondArg;

                String s = (String) thirdArg;
                // Reuses the event's buffer. A null buffer or a null params map turns this case
                // into a no-op that still returns Unit.
                StringBuilder stringBuilder = analyticsEvent.buffer;
                if (stringBuilder != null) {
                    Map map = analyticsEvent.params;
                    if (map != null) {
                        // Clears what earlier calls left in the shared buffer before joining.
                        stringBuilder.setLength(0);
                        // Each part is followed by '&', so ["a", "b"] builds "a&b&".
                        for (String string : strings) {
                            stringBuilder.append(string).append("&");
                        }

                        // Only one '&' is stripped at each end: ["", "x"] gives "&x&" and then
                        // "x", while ["", "", "x"] leaves "&x".
                        if (StringHelpers.startsWith(stringBuilder, "&")) {
                            stringBuilder.deleteCharAt(0);
                        }
                        if (StringHelpers.endsWith(stringBuilder, "&")) {
                            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                        }
                        String string = stringBuilder.toString();
                        String string1 = StringHelpers.trimLeading(new char[0], string.toString());
                        string1 = StringHelpers.trimTrailing(new char[0], string1);
                        // The joined value is stored under the key s and replaces any earlier
                        // value for that key.
                        map.put(s, string1);
                    }
                }
                return unit;
            }
            case 4: {
                BuriedPoint buriedPoint = (BuriedPoint) receiverArg;
                String[] strings = (String[]) secondArg;
                String s = (String) thirdArg;

                return BuriedPoint.putJoinedMessage(buriedPoint, strings, s);
            }
            case 5: {
                ResultSource resultSource = (ResultSource) receiverArg;
                ItemListProvider listProvider = (ItemListProvider) secondArg;
                ItemRequest itemRequest = (ItemRequest) thirdArg;
                // Resolves the request target's key against the provider's current item list.
                return resultSource.resolver.resolve(itemRequest.target.key, listProvider.items());
            }
            case 6: {
                ScrollResponderNode responderNode = (ScrollResponderNode) receiverArg;
                ObjectHolder holder = (ObjectHolder) secondArg;
                ScrollSpec spec = (ScrollSpec) thirdArg;
                // Runs in three steps: it releases visible queued requests, stops focus tracking
                // once the focused bounds are visible, then stores the scroll delta in holder for
                // the caller.
                RequestQueue requestQueue = responderNode.requestQueue;

                // Resume every pending request whose bounds are already visible
                while (true) {
                    ItemVector requests = (ItemVector) requestQueue.requests;
                    // Requests are taken from the end of the vector. The loop stops at the first
                    // one whose bounds are not visible, which leaves that request and all earlier
                    // ones queued.
                    int k = requests.size;
                    if (k == 0) break;
                    if (k == 0) {
                        VectorErrors.throwEmpty("MutableVector is empty.");
                        return null;
                    }
                    BoundsRect rect = (BoundsRect) ((BringRequest) requests.content[k - 1]).bounds.invoke();
                    // A request with null bounds counts as visible and is resumed.
                    boolean visible = rect == null || ScrollResponderNode.isMaxVisible(responderNode, rect, 0L, 0L, 3);
                    if (!visible) break;
                    // Re-reads the vector and removes its last element, which is the request just
                    // checked, then resumes its continuation with Unit.
                    ItemVector remaining = (ItemVector) requestQueue.requests;
                    ((BringRequest) remaining.removeAt(remaining.size - 1)).continuation.resumeWith(unit);
                }

                if (responderNode.focusTracking) {
                    BoundsRect focused = (BoundsRect) responderNode.focusedBoundsProvider.invoke();
                    // Null focused bounds keep focus tracking on.
                    boolean visible = focused != null && ScrollResponderNode.isMaxVisible(responderNode, focused, 0L, 0L, 3);
                    if (visible) {
                        responderNode.focusTracking = false;
                    }
                }

                // The delta is written into holder.element rather than returned; the case itself
                // returns Unit.
                holder.element = ScrollResponderNode.calculateScrollDelta(responderNode, spec, 0L);

                return unit;
            }
            case 7: {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) receiverArg;
                Lifecycle.State state = (Lifecycle.State) secondArg;

                Function0 function03 = (Function0) thirdArg;
                return DropUnlessLifecycleKt.a(lifecycleOwner, state, function03);
            }
            case 8: {
                ComposerState composerState = (ComposerState) receiverArg;
                ScopeContext scopeContext = (ScopeContext) secondArg;
                SlotReader slotReader = (SlotReader) thirdArg;


                // Temporarily installs the given scope context and slot reader, with the group
                // indices and pending map cleared, then runs content with tracking disabled.
                // Nested finally blocks restore each saved value, so the composer state is put
                // back even when content throws.
                ScopeTracker tracker = composerState.scopeTracker;

                ScopeContext previousContext = tracker.current;
                try {
                    tracker.current = scopeContext;

                    SlotReader previousReader = composerState.slotReader;

                    int[] ints = composerState.groupIndices;

                    PendingMap previousPending = composerState.pendingMap;

                    composerState.groupIndices = null;
                    composerState.pendingMap = null;
                    try {
                        composerState.slotReader = slotReader;

                        boolean wasEnabled = tracker.enabled;

                        try {
                            tracker.enabled = false;
                            content.invoke();
                            return unit;
                        } finally {
                            // Restored first, the innermost value; the slot reader and maps come
                            // back next, and the scope context last.
                            tracker.enabled = wasEnabled;
                        }
                    } finally {
                        composerState.slotReader = previousReader;
                        composerState.groupIndices = ints;
                        composerState.pendingMap = previousPending;
                    }
                } finally {
                    tracker.current = previousContext;
                }
            }
            case 9: {
                ContentStateHolder stateHolder = (ContentStateHolder) receiverArg;

                LazyListController controller = (LazyListController) secondArg;
                ListItemScope itemScope = (ListItemScope) thirdArg;

                // Snapshots the current content set and the nearest index range, then builds a new
                // provider from them on every call.
                ItemContentSet contentSet = (ItemContentSet) stateHolder.getValue();

                IndexRange indexRange = (IndexRange) controller.state.nearestRange.getValue();

                androidx.compose.foundation.lazy.layout.b bVar
                        = new androidx.compose.foundation.lazy.layout.b(indexRange, contentSet);

                return new ListItemProvider(controller, contentSet, itemScope, bVar);
            }
            case 10: {
                GetMemView viewModel = (GetMemView) receiverArg;
                MemViewController memViewController = (MemViewController) secondArg;
                ProductDataV2 productDataV2 = (ProductDataV2) thirdArg;
                return MemViewController.agreeAndPay(viewModel,memViewController, productDataV2);
            }
            case 11: {
                SheetController budgetTaskRepository = (SheetController) receiverArg;
                CoroutineScope2 scope2 = (CoroutineScope2) secondArg;
                SheetController budgetAlertRepository = (SheetController) thirdArg;
                // The launch happens only if the sheet's confirmation callback accepts the
                // Expanded target; either way the case returns true.
                if ((Boolean) budgetTaskRepository.anchoredState.confirmValueChange.invoke(ReceiverState.Expanded)) {
                    CoroutineLaunchers.launch(scope2, null, null, new SheetTask(budgetAlertRepository, null, 6), 3);
                }
                return true;
            }
            case 12:
            {
                LineAnchor anchor = (LineAnchor) receiverArg;
                TextLayoutModel layoutModel = (TextLayoutModel) secondArg;
                ChunkSource chunkSource = (ChunkSource) thirdArg;


                // A non-null anchor first scrolls the layout by the distance from the current
                // scroll offset to the anchor's offset. A null anchor keeps the current position.
                if (anchor != null) {
                    layoutModel.scrollBy(layoutModel.offsetOf(anchor) - layoutModel.scrollOffset);
                }

                List list = Log2.collectItems(layoutModel, null, layoutModel.scrollOffset, null);
                TextChunk lastChunk = (TextChunk) CollectionHelpers.lastOrNull(list);
                // Line index of the last chunk collected so far, or null when none were collected.
                Integer integer = lastChunk != null ? lastChunk.lineIndex : null;
                List listF = chunkSource.chunksAfter(integer);

                if (!(integer == null || listF.isEmpty())) {
                    TextChunk firstChunk = (TextChunk) CollectionHelpers.first(listF);
                    List list2 = CollectionHelpers.drop(listF, 1);

                    TextChunk merged = new TextChunk(firstChunk.offset, null, integer);


                    List listM = EventLogger.listOf(merged);
                    listF = CollectionHelpers.plus(listM, list2);
                }

                // The page holds the collected chunks followed by the adjusted next batch, plus
                // whether the source has more.
                List listF2 = CollectionHelpers.plus(list, listF);
                return new ChunkPage(listF2, chunkSource.hasMore());
            }
            case 13: {
                PermissionDescription exampleAction = (PermissionDescription) receiverArg;
                PermissionActivity exampleHostActivity = (PermissionActivity) secondArg;
                Context context = (Context) thirdArg;

                return PermissionActivity.openPermissionOrSettings(exampleAction, exampleHostActivity, context);
            }
            case 14: {
                PermissionDescription1 permissions = (PermissionDescription1) receiverArg;
                PermissionActivity1 permissionActivity = (PermissionActivity1) secondArg;
                Context context = (Context) thirdArg;
                return PermissionActivity1.onItemClick(permissions, permissionActivity, context);
            }
            default: {
                ModeStateHolder modeHolder = (ModeStateHolder) receiverArg;
                ModeRenderer renderer = (ModeRenderer) secondArg;

                RenderCallback callback = (RenderCallback) thirdArg;


                // When availability is disabled the selection is ignored, so config stays null and
                // mode stays 0.
                boolean enabled = ((AvailabilityState) modeHolder.availability.getValue()).isEnabled();

                OperatingConfig config = null;

                if (enabled)
                    config = (OperatingConfig) modeHolder.selection.getValue();

                int mode = 0;

                // Modes 1 and 0 are kept as they are, and any other operating mode passes through
                // unchanged; for example, operatingMode 5 renders with mode 5.
                if (config != null) {

                    int opMode = config.operatingMode;

                    if (opMode == 1) {
                        mode = 1;
                    } else if (opMode == 0) {
                        mode = 0;
                    } else if (opMode == 0 || opMode == 1) {

                        Log.e("", "Custom operating mode " + opMode + " conflicts with standard modes");


                        String typeName = "kotlin.Unit";

                        RuntimeHelper.throwIllegalArgument(typeName);

                        return null;
                    } else {
                        mode = opMode;
                    }
                }

                // The renderer gets false and null in fixed positions, plus the primary and
                // secondary maps as read at call time.
                return renderer.render(
                        mode,
                        config,
                        false,
                        callback,
                        null, (Map) modeHolder.primaryMap.getValue(),
                        (Map) modeHolder.secondaryMap.getValue());

            }
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }


    /**
     * Generic rethrow: the cast to T is erased, so the original throwable, checked or not, is
     * thrown unchanged. The RuntimeException return type only lets callers write throw, and the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
