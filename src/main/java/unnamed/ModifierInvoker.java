/*
 * Adapts a one-argument function into a placement step. The content layout, scope and the two
 * paddings are fixed at construction, while invoke reads the current layout direction and
 * alignment value and passes them, with the argument cast to cb4, to ModifierUtils.place.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ModifierInvoker implements Function1 {
    public final Scope ownerScope;
    public final LayoutHolder contentLayout;
    public final LayoutDirectionProvider layoutProvider;
    public final int startPadding;
    public final int endPadding;
    public final AlignmentHolder alignment;

    public ModifierInvoker(Scope offsetModel, LayoutHolder contentMeasurable, LayoutDirectionProvider resolver, int paddingPx, int lineHeightPx, AlignmentHolder alignment) {
        this.ownerScope = offsetModel;
        this.contentLayout = contentMeasurable;
        this.layoutProvider = resolver;
        this.startPadding = paddingPx;
        this.endPadding = lineHeightPx;
        this.alignment = alignment;
    }

    @Override
    public final Object invoke(Object p1) {
        cb4 scope = (cb4) p1;
        // Direction and alignment are read on every call rather than stored, so a change made
        // between calls takes effect on the next invoke.
        h13 direction = layoutProvider.getLayoutDirection();
        AlignmentValue alignmentObj = alignment.value;
        ModifierUtils.place(scope, ownerScope, contentLayout, direction,
                startPadding, endPadding, alignmentObj);
        return s66.a;
    }
}
