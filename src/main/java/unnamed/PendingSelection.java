/*
 * Holds one slot's position in a broadcast flow. allocate claims the flow's next index only while
 * the slot is free (negative offset), lowering the flow's lowest index when needed. free resets
 * the slot to -1 and hands its old index to releaseIndex.
 */
package unnamed;

public final class PendingSelection extends FlowSlot {
    public Waiter anchor;
    public long offset;

    @Override
    public final boolean allocate(SlotOwner owner) {
        BroadcastFlow flow = (BroadcastFlow) owner;
        if (this.offset >= 0L) {
            return false;
        }
        long index = flow.nextIndex;
        if (index < flow.lowestIndex) {
            flow.lowestIndex = index;
        }
        this.offset = index;
        return true;
    }

    @Override
    public final Resumption[] free(SlotOwner owner) {
        BroadcastFlow flow = (BroadcastFlow) owner;
        long index = this.offset;
        this.offset = -1L;
        this.anchor = null;
        return flow.releaseIndex(index);
    }
}
