/*
 * Acts as the placement callback of a layout: when invoked with a measure scope it walks elements
 * in array order and places each one together with the entry at the same index of measurePolicies.
 * The layout direction, the two bounds and the alignment are read from their holders on every call
 * rather than captured at construction, so updates made to them before placement are used.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Places every child element with its measured entry, the current layout direction, the
 * two bounds and the alignment.
 */
public final class LayoutApplier implements Function1 {
    public final Scope[] elements;
    public final List measurePolicies;
    public final LayoutDirectionProvider layoutProvider;
    public final IntHolder leftBound;
    public final IntHolder rightBound;
    public final AlignmentHolder config;

    public LayoutApplier(Scope[] elements, List measurePolicies, LayoutDirectionProvider layoutProvider, IntHolder leftBound, IntHolder rightBound, AlignmentHolder config) {
        this.elements = elements;
        this.measurePolicies = measurePolicies;
        this.layoutProvider = layoutProvider;
        this.leftBound = leftBound;
        this.rightBound = rightBound;
        this.config = config;
    }

    @Override
    public final Object invoke(Object scope) {
        MeasureScope measureScope = (MeasureScope) scope;
        Scope[] elements = this.elements;
        int index = 0;
        for(Scope element: elements) {
            // Requires measurePolicies to hold at least as many entries as elements; a shorter
            // list throws IndexOutOfBoundsException at the first missing index.
            ModifierUtils.placeChild(measureScope, element, (ChildMeasurable) this.measurePolicies.get(index), this.layoutProvider.getLayoutDirection(), this.leftBound.value, this.rightBound.value, this.config.value);
            ++index;
        }

        return Unit.INSTANCE;
    }
}
