/*
 * Turns direct pointer, indirect pointer and key input into calls to the click callback. Direct
 * and indirect pointers each keep their own state: the recorded down change, a long-press job, a
 * pending job, three flags and the last release time. A first down starts a press. A later event
 * in which every change is up ends it through a release handler. Consumption by others, leaving
 * the padded bounds, or moving past touch slop abandons the press instead. resetPointerState and
 * resetKeyState are shared by the cancel and reset paths, so no state outlives an interrupted
 * gesture.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ClickableGestureNode extends BaseClickableNode {
    /**
     * Change that began the current direct press, or null when no direct press is tracked; while
     * it is null, events are only checked for a new first down.
     */
    public PointerChange pointerDown;
    public GestureJob pointerLongPressJob;
    /**
     * If this job is still active when a new down arrives, the down either marks its own release
     * to be ignored or cancels the job and sets pointerJobCancelled. handleRelease leaves it
     * running; only resetPointerState or a new down cancels it.
     */
    public GestureJob pointerPendingJob;
    /**
     * Set when a new down cancelled the pending job; it suppresses the click on the following
     * release, which then clears it.
     */
    public boolean pointerJobCancelled;
    /**
     * While true, the Main pass swallows every non-up event and the release skips the click; every
     * down, release and reset clears it.
     */
    public boolean pointerLongPressed;
    /**
     * Set when a down lands too soon after the last release; that press then starts nothing, and
     * its release only clears state.
     */
    public boolean pointerIgnoreRelease;
    /**
     * Indirect-pointer counterparts of the fields above, kept apart so the two input kinds never
     * share press state.
     */
    public IndirectPointerChange indirectDown;
    public GestureJob indirectLongPressJob;
    public GestureJob indirectPendingJob;
    public boolean indirectJobCancelled;
    public boolean indirectLongPressed;
    public boolean indirectIgnoreRelease;
    /**
     * Keyed by InputEvents.keyOf of the key event; values are read back as KeyPressTask.
     */
    public final LongObjectMap keyPressJobs;
    public final LongObjectMap doubleKeyClickStates;
    /**
     * Uptime of the last release that reached the click check, or -1 after a reset; the next
     * down's uptime is measured against it.
     */
    public long pointerReleaseTime;
    public long indirectReleaseTime;

    /**
     * Only the press source and click callback vary per instance; the other base arguments are
     * fixed. Both release times start at -1, the same value a reset restores.
     */
    public ClickableGestureNode(PressSource source, Function0 onClick) {
        super(source, null, false, true, null, null, onClick);
        LongObjectMap emptyMap = LongObjectMaps.EMPTY;
        keyPressJobs = new LongObjectMap();
        doubleKeyClickStates = new LongObjectMap();
        pointerReleaseTime = -1L;
        indirectReleaseTime = -1L;
    }

    /**
     * Clears only key state; pointer state is left as it is.
     */
    @Override
    public final void onReset() {
        resetKeyState();
    }

    @Override
    public final void applyAdditionalSemantics(SemanticsReceiver receiver) {}

    @Override
    public final PointerInputNode createPointerInputNode() {
        return null;
    }

    @Override
    public final void onCancelKeyInput() {
        resetKeyState();
    }

    @Override
    public final boolean onClickKeyDownEvent(KeyEvent event) {
        long key = InputEvents.keyOf(event);
        DoubleKeyClickState state = (DoubleKeyClickState) doubleKeyClickStates.get(key);
        return false;
    }

    /**
     * Runs the base cancel first, then clears direct-pointer state only; indirect state is
     * untouched.
     */
    @Override
    public final void onCancelPointerInput() {
        super.onCancelPointerInput();
        resetPointerState(false);
    }

    /**
     * With no entry for this key the click always fires. With an entry, an active job is cancelled
     * and the click still fires, while a finished job suppresses the click. Either way the entry
     * is removed, so the next key-up starts clean.
     */
    @Override
    public final void onClickKeyUpEvent(KeyEvent event) {
        long key = InputEvents.keyOf(event);
        LongObjectMap jobs = keyPressJobs;
        Object existing = jobs.get(key);
        // 0 means the click should fire; it becomes 1 only for a finished job.
        int handled = 0;
        if (existing != null) {
            KeyPressTask job = (KeyPressTask) jobs.get(key);
            if (job != null) {
                if (job.isActive()) {
                    job.cancel(null);
                } else {
                    handled = 1;
                }
            }
            jobs.remove(key);
        }
        if (handled == 0) {
            onClick.invoke();
        }
    }

    /**
     * Unlike the release handlers, this also cancels the pending job, sets the release time back
     * to -1 and clears the ignore flag. It then resets the press interaction for the chosen input
     * kind. It is used by cancellation and whenever a press is abandoned mid-gesture.
     */
    public final void resetPointerState(boolean indirect) {
        if (indirect) {
            indirectDown = null;
            CancellableTask longPressJob = indirectLongPressJob;
            if (longPressJob != null) {
                longPressJob.cancel(null);
            }
            indirectLongPressJob = null;
            CancellableTask pendingJob = indirectPendingJob;
            if (pendingJob != null) {
                pendingJob.cancel(null);
            }
            indirectPendingJob = null;
            indirectJobCancelled = false;
            indirectLongPressed = false;
            indirectReleaseTime = -1L;
            indirectIgnoreRelease = false;
        } else {
            pointerDown = null;
            CancellableTask longPressJob = pointerLongPressJob;
            if (longPressJob != null) {
                longPressJob.cancel(null);
            }
            pointerLongPressJob = null;
            CancellableTask pendingJob = pointerPendingJob;
            if (pendingJob != null) {
                pendingJob.cancel(null);
            }
            pointerPendingJob = null;
            pointerJobCancelled = false;
            pointerLongPressed = false;
            pointerReleaseTime = -1L;
            pointerIgnoreRelease = false;
        }
        // Runs after the fields are cleared, so the interaction reset sees no press in progress.
        resetPressInteraction(indirect);
    }

    /**
     * The click fires only when the node is enabled, the release is not flagged to be ignored, and
     * neither a long press nor a pending-job cancel happened. For example, a down that cancelled a
     * pending job sets indirectJobCancelled, so this release calls releasePress but does not
     * click. The cleanup below always runs, but it keeps the pending job and release time so the
     * next down can still check them.
     */
    public final void handleIndirectRelease(long releaseTime, IndirectPointerChange down) {
        if (enabled && !indirectIgnoreRelease) {
            releasePress(down.position, true);
            // The time is recorded only on the enabled, non-ignored path, so an ignored release
            // does not move the window forward.
            this.indirectReleaseTime = releaseTime;
            if (!indirectLongPressed && !indirectJobCancelled) {
                onClick.invoke();
            }
        }
        indirectDown = null;
        indirectIgnoreRelease = false;
        indirectJobCancelled = false;
        CancellableTask longPressJob = indirectLongPressJob;
        if (longPressJob != null) {
            longPressJob.cancel(null);
        }
        indirectLongPressJob = null;
        indirectLongPressed = false;
    }

    /**
     * Direct-pointer version of handleIndirectRelease, following the same rules on the pointer
     * fields.
     */
    public final void handleRelease(long releaseTime, PointerChange down) {
        if (enabled && !pointerIgnoreRelease) {
            releasePress(down.position, false);
            pointerReleaseTime = releaseTime;
            if (!pointerLongPressed && !pointerJobCancelled) {
                onClick.invoke();
            }
        }
        pointerDown = null;
        pointerIgnoreRelease = false;
        pointerJobCancelled = false;
        CancellableTask longPressJob = pointerLongPressJob;
        if (longPressJob != null) {
            longPressJob.cancel(null);
        }
        pointerLongPressJob = null;
        pointerLongPressed = false;
    }

    /**
     * Cancels every stored key job, then empties both maps. Each map is walked through its
     * metadata words: every long covers eight slots, one byte each. A byte with its high bit clear
     * marks a filled slot, whose value sits at index group * 8 + slot.
     */
    public final void resetKeyState() {
        LongObjectMap jobs = keyPressJobs;
        Object[] values = jobs.values;
        long[] metadata = jobs.metadata;
        // A metadata array shorter than two words leaves nothing to walk.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                // skips groups without any occupied slot
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // Words before the last give 8 slots, and the last gives 7. For example, with
                    // lastGroup 2 and group 1, ~(-1) is 0, so 0 is subtracted; with group 2, ~0
                    // >>> 31 is 1.
                    int slots = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slots; slot++) {
                        if ((word & 0xffL) < 128L) {
                            ((KeyPressTask) values[(group << 3) + slot]).cancel(null);
                        }
                        // Moves the next slot's byte into the low eight bits for the check above.
                        word >>= 8;
                    }
                    // Only the last word yields fewer than eight slots, so this ends the walk.
                    if (slots != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        // Cleared only after every job is cancelled, so no running job is left untracked.
        jobs.clear();
        LongObjectMap states = doubleKeyClickStates;
        Object[] stateValues = states.values;
        long[] stateMetadata = states.metadata;
        int lastStateGroup = stateMetadata.length - 2;
        if (lastStateGroup >= 0) {
            int group = 0;
            while (true) {
                long word = stateMetadata[group];
                // skips groups without any occupied slot
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int slots = 8 - (~(group - lastStateGroup) >>> 31);
                    for (int slot = 0; slot < slots; slot++) {
                        if ((word & 0xffL) < 128L) {
                            ((DoubleKeyClickState) stateValues[(group << 3) + slot]).getClass();
                            throw null;
                        }
                        word >>= 8;
                    }
                    if (slots != 8) {
                        break;
                    }
                }
                if (group == lastStateGroup) {
                    break;
                }
                group++;
            }
        }
        // Emptied like the job map, so no per-key double-click state survives a reset or cancel.
        states.clear();
    }

    /**
     * Resets only indirect state and makes no base call, unlike the direct cancel.
     */
    @Override
    public final void onCancelIndirectPointerInput() {
        resetPointerState(true);
    }

    /**
     * The Main pass drives the press. With a press in progress, it either ends the press when
     * every change is up or abandons it; with none, it looks for a first down. The Final pass only
     * abandons a press that is not long-pressed when some change other than the recorded down has
     * been consumed by then.
     */
    @Override
    public final void onPointerEvent(PointerEventData event, PointerPass pass, long size) {
        super.onPointerEvent(event, pass, size);
        PointerPass mainPass = PointerPass.Main;
        int index = 0;
        if (pass == mainPass) {
            if (pointerDown != null) {
                int type = event.type;
                List changes = event.changes;
                // During a long press, moves are swallowed rather than checked against bounds.
                if (pointerLongPressed) {
                    int count = ((Collection) changes).size();
                    for (int i = 0; i < count; i++) {
                        // Any change still down means the gesture continues, so every change is
                        // consumed to keep others from acting on it.
                        if (!InputEvents.changedToUpIgnoringConsumed((PointerChange) changes.get(i))) {
                            int total = ((Collection) changes).size();
                            for (; index < total; index++) {
                                ((PointerChange) changes.get(index)).consume();
                            }
                            return;
                        }
                    }
                    // All changes are up: the first one is consumed and its uptime becomes the
                    // release time.
                    PointerChange first = (PointerChange) changes.get(0);
                    first.consume();
                    long uptime = first.uptimeMillis;
                    PointerChange down = pointerDown;
                    down.getClass();
                    handleRelease(uptime, down);
                    return;
                }
                int count = ((Collection) changes).size();
                // Any change that is not up means no release yet; the press survives only if every
                // change is unconsumed and in bounds.
                for (int i = 0; i < count; i++) {
                    if (!InputEvents.changedToUp((PointerChange) changes.get(i))) {
                        // Padding derived from the node size widens the area a change may move in
                        // before the press is dropped.
                        long padding = extendedTouchPadding(size);
                        int total = ((Collection) changes).size();
                        for (int j = 0; j < total; j++) {
                            PointerChange change = (PointerChange) changes.get(j);
                            // One consumed or out-of-bounds change abandons the whole press, so no
                            // click follows.
                            if (change.isConsumed() || InputEvents.isOutOfBounds(change, size, padding)) {
                                resetPointerState(false);
                                return;
                            }
                        }
                        return;
                    }
                }
                // Every change is up with no consumption, so the press ends as a release.
                PointerChange first = (PointerChange) changes.get(0);
                first.consume();
                long uptime = first.uptimeMillis;
                PointerChange down = pointerDown;
                down.getClass();
                handleRelease(uptime, down);
                return;
            }
            // Only reached when no press is tracked, so a second finger cannot restart an active
            // press.
            if (PointerEventChecks.isFirstDown(event, true, false)) {
                PointerChange change = (PointerChange) event.changes.get(0);
                change.consume();
                // Recorded even when disabled; such a press starts nothing, and its release skips
                // the click because handleRelease checks enabled.
                pointerDown = change;
                if (enabled) {
                    CancellableTask pending = pointerPendingJob;
                    if (pending != null && pending.isActive()) {
                        ((ViewConfig) NodeUtils.currentValueOf(this, androidx.compose.ui.platform.j.t)).getClass();
                        // a press this soon after the last release is ignored
                        if (change.uptimeMillis - pointerReleaseTime < 40L) {
                            pointerIgnoreRelease = true;
                            return;
                        }
                        // Outside that window the down cancels the pending job and sets the flag,
                        // so this press's release will not click.
                        pointerJobCancelled = true;
                        CancellableTask pendingJob = pointerPendingJob;
                        if (pendingJob != null) {
                            pendingJob.cancel(null);
                        }
                        pointerPendingJob = null;
                    }
                    // A fresh down clears any long press left from before.
                    pointerLongPressed = false;
                    startPress(change);
                    return;
                }
            }
        } else if (pass == PointerPass.Final && pointerDown != null && !pointerLongPressed) {
            List changes;
            List list = changes = event.changes;
            int count = ((Collection) changes).size();
            for (int i = 0; i < count; i++) {
                PointerChange change = (PointerChange) list.get(i);
                // Compared by identity, so only consumption of a change other than the recorded
                // down counts.
                if (change.isConsumed() && change != pointerDown) {
                    resetPointerState(false);
                    return;
                }
            }
        }
    }

    /**
     * Mirrors onPointerEvent for indirect input, with two differences. A change counts as up when
     * it was pressed before and is not now. A press is abandoned by moving farther than touch slop
     * from the down position, not by leaving bounds.
     */
    @Override
    public void onIndirectPointerEvent(IndirectPointerEvent event, PointerPass pass) {
        super.onIndirectPointerEvent(event, pass);
        PointerPass mainPass = PointerPass.Main;
        int index = 0;
        if (pass == mainPass) {
            if (indirectDown == null) {
                ArrayList changes = (ArrayList) ((IndirectPointerEventImpl) event).changes;
                int count = changes.size();
                for (int i = 0; i < count; i++) {
                    // Any change going down starts the press, but the change recorded is always
                    // the first in the list.
                    if (NodeUtils.changedToDown((IndirectPointerChange) changes.get(i))) {
                        IndirectPointerChange first = (IndirectPointerChange) ((ArrayList) ((IndirectPointerEventImpl) event).changes).get(0);
                        first.consumed = true;
                        indirectDown = first;
                        if (enabled) {
                            CancellableTask pending = indirectPendingJob;
                            if (pending != null && pending.isActive()) {
                                ((ViewConfig) NodeUtils.currentValueOf(this, androidx.compose.ui.platform.j.t)).getClass();
                                // a press this soon after the last release is ignored
                                if (first.uptimeMillis - indirectReleaseTime < 40L) {
                                    indirectIgnoreRelease = true;
                                    return;
                                }
                                indirectJobCancelled = true;
                                CancellableTask pendingJob = indirectPendingJob;
                                if (pendingJob != null) {
                                    pendingJob.cancel(null);
                                }
                                indirectPendingJob = null;
                            }
                            indirectLongPressed = false;
                            startIndirectPress(first);
                            return;
                        }
                        // Disabled: the down stays recorded, but no press starts, and the release
                        // will not click.
                        return;
                    }
                }
                return;
            }
            if (indirectLongPressed) {
                ArrayList changes = (ArrayList) ((IndirectPointerEventImpl) event).changes;
                int count = changes.size();
                int i = 0;
                while (i < count) {
                    IndirectPointerChange change = (IndirectPointerChange) changes.get(i);
                    // Changes that just went up are skipped; any other change makes the event a
                    // continuation, so it is swallowed.
                    if (change.previousPressed && !change.pressed) {
                        i++;
                        continue;
                    }
                    ArrayList allChanges = (ArrayList) ((IndirectPointerEventImpl) event).changes;
                    int total = allChanges.size();
                    for (; index < total; index++) {
                        ((IndirectPointerChange) allChanges.get(index)).consumed = true;
                    }
                    return;
                }
                IndirectPointerChange first = (IndirectPointerChange) ((ArrayList) ((IndirectPointerEventImpl) event).changes).get(0);
                first.consumed = true;
                long uptime = first.uptimeMillis;
                IndirectPointerChange down = indirectDown;
                down.getClass();
                handleIndirectRelease(uptime, down);
                return;
            }
            ArrayList changes = (ArrayList) ((IndirectPointerEventImpl) event).changes;
            int count = changes.size();
            int i = 0;
            while (i < count) {
                IndirectPointerChange change = (IndirectPointerChange) changes.get(i);
                // A consumed up does not count as a release; it falls into the check below, where
                // its consumption resets the press.
                if (!change.consumed && change.previousPressed && !change.pressed) {
                    i++;
                    continue;
                }
                // Touch slop is read fresh on every event rather than cached.
                float touchSlop = ((ViewConfig) NodeUtils.currentValueOf(this, androidx.compose.ui.platform.j.t)).touchSlop();
                ArrayList allChanges = (ArrayList) ((IndirectPointerEventImpl) event).changes;
                int total = allChanges.size();
                for (int j = 0; j < total; j++) {
                    IndirectPointerChange other = (IndirectPointerChange) allChanges.get(j);
                    long position = other.position;
                    IndirectPointerChange down = indirectDown;
                    down.getClass();
                    // For example, a down at (10, 10) and a change now at (10, 30) are 20 apart
                    // along one axis; with a touch slop of 8, that exceeds the slop and the press
                    // resets.
                    int moved = Math.abs(Offsets.distance(Offsets.minus(position, down.position))) > touchSlop ? 1 : 0;
                    if (other.consumed || moved != 0) {
                        resetPointerState(true);
                        return;
                    }
                }
                return;
            }
            // Every change is an unconsumed up, so the first one supplies the release time.
            IndirectPointerChange first = (IndirectPointerChange) ((ArrayList) ((IndirectPointerEventImpl) event).changes).get(0);
            first.consumed = true;
            long uptime = first.uptimeMillis;
            IndirectPointerChange down = indirectDown;
            down.getClass();
            handleIndirectRelease(uptime, down);
            return;
        }
        // Indirect Final pass, with the same consumed-by-others rule as the direct one.
        if (pass == PointerPass.Final && indirectDown != null && !indirectLongPressed) {
            ArrayList changes = (ArrayList) ((IndirectPointerEventImpl) event).changes;
            int count = changes.size();
            for (; index < count; index++) {
                IndirectPointerChange change = (IndirectPointerChange) changes.get(index);
                if (change.consumed && change != indirectDown) {
                    resetPointerState(true);
                    return;
                }
            }
        }
    }
}
