/*
 * Tracks the first visible item index and its scroll offset in observable int states, and mirrors
 * the index into an IndexAnimatable. snapTo jumps to an index with offset 0. onMeasured copies
 * values from a measure result once scrolling has begun.
 */
package unnamed;

public final class ScrollPositionState {
    /**
     * Set by the first measure with a positive pendingDelta and never cleared here, so after that
     * every onMeasured updates the position.
     */
    public boolean isScrolling;
    public Object lastKnownKey;
    public final MutableIntValue indexState;
    public final MutableIntValue scrollOffsetState;
    public final IndexAnimatable indexAnimation;

    public ScrollPositionState(int index, int scrollOffset) {
        this.indexState = androidx.compose.runtime.c.e(index);
        this.scrollOffsetState = androidx.compose.runtime.c.e(scrollOffset);
        this.indexAnimation = new IndexAnimatable(index, 30, 100);
    }

    private final void update(int index, int scrollOffset) {
        // A negative index is passed to Assertions.require before any state is written.
        if(!(((float)index) >= 0.0f)) {
            Assertions.require(("Index should be non-negative (" + index + ')'));
        }
        this.indexState.setIntValue(index);
        this.indexAnimation.update(index);
        this.scrollOffsetState.setIntValue(scrollOffset);
    }

    public final void snapTo(int index) {
        this.update(index, 0);
        this.lastKnownKey = null;
    }

    public final void onMeasured(ScrollDelta listMeasureResult) {
        int index;
        ItemInfo firstItem = listMeasureResult.firstItem;
        Object key = firstItem == null ? null : firstItem.key;
        // The first item's key is recorded on every measure, even when the early return below
        // skips the position update.
        this.lastKnownKey = key;
        // Example: with isScrolling false and pendingDelta 0, index and offset stay untouched;
        // pendingDelta 3 sets isScrolling and stores the measured values.
        if(!this.isScrolling && listMeasureResult.pendingDelta <= 0) {
            return;
        }
        this.isScrolling = true;
        int scrollOffset = listMeasureResult.scrollOffset;
        if(!(((float)scrollOffset) >= 0.0f)) {
            Assertions.requireNonNegative("scrollOffset should be non-negative");
        }
        // A result with no first item resets the index to 0.
        if(firstItem == null) {
            index = 0;
        }
        else {
            index = firstItem.index;
        }
        this.update(index, scrollOffset);
    }
}
