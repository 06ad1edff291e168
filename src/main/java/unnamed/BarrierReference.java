/*
 * Reference for a barrier helper that creates its BarrierWidget lazily and pushes its settings
 * into it only when apply runs. Because the setMargin variants just store the margin, a change
 * reaches the widget at the next apply.
 */
package unnamed;

public final class BarrierReference extends HelperReference {
    public BarrierWidget barrierWidget;
    public int margin;
    public int direction;

    public BarrierReference(LayoutState state) {
        super(state, HelperType.BARRIER);
    }

    @Override
    public final void apply() {
        // Called first so that barrierWidget is non-null before its fields are written.
        getHelperWidget();
        // Ordinals 0 and 2 and any unmatched value give barrierType 0, ordinals 1 and 3 give 1, 4
        // gives 2, and 5 gives 3.
        switch (LongHashUtil.ordinalOf(this.direction)) {
            case 0:
                this.barrierWidget.barrierType = 0;
                break;
            case 1:
            case 3:
                this.barrierWidget.barrierType = 1;
                break;
            case 2:
                this.barrierWidget.barrierType = 0;
                break;
            case 4:
                this.barrierWidget.barrierType = 2;
                break;
            case 5:
                this.barrierWidget.barrierType = 3;
                break;
            default:
                this.barrierWidget.barrierType = 0;
                break;
        }

        this.barrierWidget.margin = this.margin;
    }

    @Override
    public final ConstraintReference setMarginValue(Float value) {
        this.margin = DEFAULT_INSTANCE.convert(value);
        return this;
    }

    @Override
    public final ConstraintReference setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    @Override
    public final HelperWidget getHelperWidget() {
        BarrierWidget widget = this.barrierWidget;
        if (widget == null) {
            widget = new BarrierWidget();
            this.barrierWidget = widget;
        }

        return widget;
    }
}
