/*
 * Drag-handle callbacks for text selection, shared by two targets chosen by kind: kind 0 drives a
 * SelectionState and kind 1 a FieldSelectionState, with isStart choosing the start or end handle.
 * onDragStart computes the handle's starting position and marks the anchor being dragged.
 * onDragDelta accumulates movement and asks the target to update the selection. onDragEnd, onStop
 * and onCancel clear the anchor and drag position. For kind 0, dragStart plus dragDelta give a
 * base point plus pending movement; for kind 1, baseOffset plus dragAccumulated play that role.
 * onCancel and updateHandle act only for kind 0.
 */
package unnamed;

public final class SelectionDragCallback implements DragCallbacks {
    /**
     * 0 for SelectionState, 1 for FieldSelectionState; every method casts target by this value, so
     * target must match the constructor that set it.
     */
    public final int kind;
    public final Object target;
    /**
     * true selects the start anchor or handle, false the end one.
     */
    public final boolean isStart;

    public SelectionDragCallback(FieldSelectionState target, boolean isStart) {
        this.kind = 1;
        this.target = target;
        this.isStart = isStart;
    }

    private final void resetHandles() {
    }

    private final void moveHandle(long offset, OnCompleteCallback adjustment) {
    }

    /**
     * For kind 0 with an active selection, re-anchors dragStart at the handle's current position
     * and zeroes dragDelta; kind 1 does nothing.
     */
    @Override
    public final void updateHandle(long x, OnCompleteCallback callback) {
        Object target = this.target;
        switch(this.kind) {
            case 0: {
                SelectionState selectionState = (SelectionState)target;
                if(selectionState.getSelection() != null) {
                    SelectionInfo selectionInfo = selectionState.getSelectionInfo();
                    selectionInfo.getClass();
                    boolean anchorType = this.isStart;
                    // The same flag picks the anchor here and in getSelectionOffset below, so both
                    // refer to one handle.
                    SelectionAnchor anchor = anchorType ? selectionInfo.start : selectionInfo.end;
                    Object selectable = selectionState.registrar.selectables.get(anchor.selectableId);
                    // The registrar must hold every selectable id of the current selection; if it
                    // does not, Assertions.fail runs and ThrowHelper.throwError ends the call.
                    if(selectable == null) {
                        Assertions.fail("SelectionRegistrar should contain the current selection's selectableIds");
                        ThrowHelper.throwError();
                        return;
                    }
                    SelectableLayout selectableLayout = (SelectableLayout)selectable;
                    NodeCoordinates layoutCoordinates = selectableLayout.getLayoutCoordinates();
                    if(layoutCoordinates == null) {
                        Assertions.fail("Current selectable should have layout coordinates.");
                        ThrowHelper.throwError();
                        return;
                    }
                    // Packed long holding the anchor's offset in the selectable; the test below
                    // masks off the top bit of each 32-bit half before comparing.
                    long selectionOffset = selectableLayout.getSelectionOffset(selectionInfo, anchorType);
                    // skip an unspecified offset
                    if((selectionOffset & 0x7FFFFFFF7FFFFFFFL) != 0x7FC000007FC00000L) {
                        // Reached only for a specified offset. It is clamped, mapped from the
                        // selectable's coordinates into local ones, and becomes the new dragStart
                        // with a zero dragDelta, so onDragDelta measures from the handle's current
                        // spot.
                        long clampedOffset = OffsetUtils.clampOffset(selectionOffset);
                        long localPosition = selectionState.getMapper().localPosition(layoutCoordinates, clampedOffset);
                        MutableValue dragStart = selectionState.dragStart;
                        dragStart.setValue(new PackedOffset(localPosition));
                        selectionState.dragDelta.setValue(new PackedOffset(0L));
                    }
                }
            }
        }
    }

    /**
     * Kind 0 does nothing when the dragged handle has no offset, or when selection info, the
     * selectable, its layout coordinates or a specified offset is missing. Kind 1 always sets
     * anchorType first, then needs a layout result for the rest.
     */
    @Override
    public final void onDragStart() {
        int kind = this.kind;
        SelectionAnchorType endType = SelectionAnchorType.SelectionEnd;
        SelectionAnchorType startType = SelectionAnchorType.SelectionStart;
        boolean anchorType = this.isStart;
        Object target = this.target;
        switch(kind) {
            case 0: {
                SelectionState selectionState = (SelectionState)target;
                // The dragged handle must currently have an offset; null leaves nothing to drag.
                PackedOffset offset = anchorType ? ((PackedOffset)selectionState.startOffset.getValue()) : ((PackedOffset)selectionState.endOffset.getValue());
                if(offset == null) {
                    return;
                }
                SelectionInfo selectionInfo = selectionState.getSelectionInfo();
                if(selectionInfo != null) {
                    SelectableLayout selectableLayout = selectionState.getSelectable(anchorType ? selectionInfo.start : selectionInfo.end);
                    if(selectableLayout != null) {
                        NodeCoordinates layoutCoordinates = selectableLayout.getLayoutCoordinates();
                        if(layoutCoordinates != null) {
                            long selectionOffset = selectableLayout.getSelectionOffset(selectionInfo, anchorType);
                            // skip an unspecified offset
                            if((selectionOffset & 0x7FFFFFFF7FFFFFFFL) != 0x7FC000007FC00000L) {
                                long clampedOffset = OffsetUtils.clampOffset(selectionOffset);
                                long localPosition = selectionState.getMapper().localPosition(layoutCoordinates, clampedOffset);
                                PackedOffset offset1 = new PackedOffset(localPosition);
                                MutableValue dragPosition = selectionState.dragPosition;
                                dragPosition.setValue(offset1);
                                SelectionAnchorType anchorType1 = anchorType ? startType : endType;
                                MutableValue anchorTypeState = selectionState.anchorType;
                                anchorTypeState.setValue(anchorType1);
                                // dragging goes false at drag start and true in onDragEnd,
                                // onCancel and onStop, each change followed by notifyChanged.
                                selectionState.dragging = false;
                                selectionState.notifyChanged();
                            }
                        }
                    }
                }
                return;
            }
            default: {
                FieldSelectionState fieldSelectionState = (FieldSelectionState)target;
                // Set before the layout checks, so it stays set even when no layout result exists
                // and the remaining steps are skipped.
                SelectionAnchorType anchorType2 = anchorType ? startType : endType;
                fieldSelectionState.anchorType.setValue(anchorType2);
                long handleOffset = fieldSelectionState.getHandleOffset(anchorType);
                long clampedOffset1 = OffsetUtils.clampOffset(handleOffset);
                TextLayoutHolder layoutHolder = fieldSelectionState.layoutHolder;
                if(layoutHolder != null) {
                    TextLayoutSnapshot layoutResult = layoutHolder.getLayoutResult();
                    if(layoutResult != null) {
                        // baseOffset becomes the drag origin that onDragDelta adds dragAccumulated
                        // to; that total is reset to 0 here, and lastOffsetIndex to -1.
                        fieldSelectionState.baseOffset = layoutResult.getOffsetForPosition(clampedOffset1);
                        PackedOffset offset2 = new PackedOffset(fieldSelectionState.baseOffset);
                        fieldSelectionState.dragPosition.setValue(offset2);
                        fieldSelectionState.dragAccumulated = 0L;
                        fieldSelectionState.lastOffsetIndex = -1;
                        TextLayoutHolder holder = fieldSelectionState.layoutHolder;
                        if(holder != null) {
                            // Marks the holder's dirty state true whenever a holder is present.
                            holder.dirty.setValue(Boolean.TRUE);
                        }
                        fieldSelectionState.updateDragging(false);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Kind 1 clears anchorType and dragPosition, then calls updateDragging(true). Kind 0 sets
     * dragging and calls notifyChanged before clearing its anchorType and dragPosition, so those
     * still hold the drag's values during that call.
     */
    @Override
    public final void onDragEnd() {
        if(this.kind != 0) {
            FieldSelectionState fieldSelectionState1 = (FieldSelectionState)this.target;
            fieldSelectionState1.anchorType.setValue(null);
            fieldSelectionState1.dragPosition.setValue(null);
            fieldSelectionState1.updateDragging(true);
            return;
        }
        SelectionState selectionState = (SelectionState)this.target;
        selectionState.dragging = true;
        selectionState.notifyChanged();
        MutableValue anchorTypeState = selectionState.anchorType;
        anchorTypeState.setValue(null);
        MutableValue dragPosition = selectionState.dragPosition;
        dragPosition.setValue(null);
    }

    @Override
    public final void onDragDelta(long dragAmount) {
        switch(this.kind) {
            case 0: {
                SelectionState selectionState = (SelectionState)this.target;
                MutableValue dragStart = selectionState.dragStart;
                MutableValue dragDelta = selectionState.dragDelta;
                if(selectionState.getSelection() == null) {
                    return;
                }
                PackedOffset offset = (PackedOffset)dragDelta.getValue();
                // Movement accumulates in dragDelta: with start S, delta D and amount a, D becomes
                // plus(D, a), and the candidate position is plus(S, that new D).
                long totalDelta = PackedOffset.plus(offset.packedValue, dragAmount);
                dragDelta.setValue(new PackedOffset(totalDelta));
                PackedOffset offset1 = (PackedOffset)dragStart.getValue();
                long delta = ((PackedOffset)dragDelta.getValue()).packedValue;
                long newPosition = PackedOffset.plus(offset1.packedValue, delta);
                // Reads the same dragStart state as offset1, so the previous position passed on is
                // the base point.
                PackedOffset offset2 = (PackedOffset)selectionState.dragStart.getValue();
                long previousPosition = offset2.packedValue;
                // Only an accepted update moves dragStart to the candidate and zeroes the delta.
                // After a refused one the delta is kept, so the next amount is added on top and
                // tried against the same dragStart.
                if(selectionState.tryUpdateSelection(newPosition, previousPosition, this.isStart, CallbackUtils.defaultCallback)) {
                    dragStart.setValue(new PackedOffset(newPosition));
                    dragDelta.setValue(new PackedOffset(0L));
                }
                return;
            }
            default: {
                FieldSelectionState fieldSelectionState = (FieldSelectionState)this.target;
                // Kind 1 keeps a running total since onDragStart; dragPosition here is baseOffset
                // plus that total, not the previous position plus the latest amount.
                long dragAccumulated = PackedOffset.plus(fieldSelectionState.dragAccumulated, dragAmount);
                fieldSelectionState.dragAccumulated = dragAccumulated;
                long baseOffset = fieldSelectionState.baseOffset;
                long position = PackedOffset.plus(baseOffset, dragAccumulated);
                PackedOffset offset3 = new PackedOffset(position);
                fieldSelectionState.dragPosition.setValue(offset3);
                SelectionParams selectionParams = fieldSelectionState.getSelectionParams();
                PackedOffset offset4 = fieldSelectionState.getDragBasePosition();
                // getDragBasePosition must be non-null, or getClass throws NullPointerException.
                offset4.getClass();
                long packedValue1 = offset4.packedValue;
                OnCompleteCallback adjustment = CallbackUtils.defaultCallback;
                FieldSelectionState.adjustSelection(fieldSelectionState, selectionParams, packedValue1, false, this.isStart, adjustment, true, new ArityHelper(9));
                fieldSelectionState.updateDragging(false);
                return;
            }
        }
    }

    /**
     * Kind 1 ignores cancellation and leaves its anchorType and dragPosition as they were; kind 0
     * resets exactly as in onDragEnd.
     */
    @Override
    public final void onCancel() {
        if(this.kind != 0) {
            return;
        }
        SelectionState selectionState = (SelectionState)this.target;
        selectionState.dragging = true;
        selectionState.notifyChanged();
        MutableValue anchorTypeState = selectionState.anchorType;
        anchorTypeState.setValue(null);
        MutableValue dragPosition = selectionState.dragPosition;
        dragPosition.setValue(null);
    }

    /**
     * Same steps as onDragEnd for both kinds.
     */
    @Override
    public final void onStop() {
        if(this.kind != 0) {
            FieldSelectionState fieldSelectionState1 = (FieldSelectionState)this.target;
            fieldSelectionState1.anchorType.setValue(null);
            fieldSelectionState1.dragPosition.setValue(null);
            fieldSelectionState1.updateDragging(true);
            return;
        }
        SelectionState selectionState = (SelectionState)this.target;
        selectionState.dragging = true;
        selectionState.notifyChanged();
        MutableValue anchorTypeState = selectionState.anchorType;
        anchorTypeState.setValue(null);
        MutableValue dragPosition = selectionState.dragPosition;
        dragPosition.setValue(null);
    }

    /**
     * Kind 0 constructor; its parameter order is the reverse of the kind 1 constructor's.
     */
    public SelectionDragCallback(boolean isStart, SelectionState target) {
        this.kind = 0;
        this.isStart = isStart;
        this.target = target;
    }
}
