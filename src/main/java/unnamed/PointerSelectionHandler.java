/*
 * Function called with an Offset. It first settles focus, then acts only when the field is focused
 * and enabled. It reads and updates the shared TextLayoutHolder, which holds focus, layout,
 * current value, value-change callback and handle state. It returns Unit on every path.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Handles a tap at a position: requests focus or clears the input session, then either
 * places the cursor at the tapped offset or starts a selection drag.
 */
public final class PointerSelectionHandler implements Function1 {

    public final TextLayoutHolder state;

    public final FocusRequester focusRequester;

    public final boolean enabled;

    public final TextFieldSelectionState dragHandler;

    public final IntRangeClamp layoutResult;

    public PointerSelectionHandler(TextLayoutHolder state,
                                   FocusRequester focusRequester,
                                   boolean enabled,
                                   TextFieldSelectionState dragHandler,
                                   IntRangeClamp layoutResult) {
        this.state = state;
        this.focusRequester = focusRequester;
        this.enabled = enabled;
        this.dragHandler = dragHandler;
        this.layoutResult = layoutResult;
    }

    @Override
    public final Object invoke(Object o) {
        Offset position = (Offset)o;
        TextLayoutHolder state = this.state;
        // An unfocused field only asks for focus. A focused one clears its input session, if there
        // is one.
        if (!state.hasFocus()) {
            FocusRequester.requestFocus(this.focusRequester);
        } else {
            InputSession session = state.inputSession;
            if (session != null) {
                ((InputSessionImpl) session).clear();
            }
        }

        // hasFocus is read again, so focus granted by the request above, if that request has
        // already taken effect, lets the same tap act.
        if (state.hasFocus() && this.enabled) {
            if (state.getHandleState() != HandleState.Selection) {
                // With no layout yet, the tap affects only focus.
                TextLayoutResult layout = state.getLayoutResult();
                if (layout != null) {
                    long packedPosition = position.packedValue;
                    TypedHolder holder = state.valueHolder;
                    ValueChangeCallback onValueChange = state.onValueChange;
                    // The layout turns the packed position into a text offset, and
                    // layoutResult.map adjusts that offset. The result becomes both ends of the
                    // new range, giving a cursor with no selection.
                    int offset = layout.getOffsetForPosition(packedPosition, true);
                    int cursorOffset = this.layoutResult.map(offset);
                    onValueChange.invoke(SelectionParams.copy((SelectionParams)holder.value, null, TextRanges.of(cursorOffset, cursorOffset), 5));
                    // For empty text, the handle state is left as it was.
                    if (state.textDelegate.text.content.length() > 0) {
                        HandleState cursor = HandleState.Cursor;
                        state.handleStateHolder.setValue(cursor);
                    }
                }
            } else {
                // While the selection handles are shown, the tap starts a drag instead of moving
                // the cursor.
                this.dragHandler.startDrag(position);
            }
        }

        return Unit.INSTANCE;
    }
}
