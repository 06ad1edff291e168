/*
 * Scroll state that holds the current value, two bounds and a max-scroll limit as observable int
 * states. Scrolling is delegated to a DeltaScrollState built around a callback bound to this
 * instance. scroll and dispatchRawDelta forward to it. The two can-scroll flags are derived states
 * computed by lambdas over this object, and one static StateSaver is shared by all instances.
 */
package unnamed;

public final class ScrollableStateImpl implements ScrollController {

    public static final StateSaver SpringSpec;
    public float scrollDelta;
    public final IntStateValue scrollValue;
    public final IntStateValue maxValue;
    public final IntStateValue minValue;
    public final SimpleMutex mutex;
    public final IntStateValue maxScroll;
    public final DeltaScrollState scrollMutex;
    public final DerivedValue canScrollForwardState;
    public final DerivedValue canScrollBackwardState;

    static {
        SaveLambda saveLambda;
        saveLambda = new SaveLambda(6);
        RestoreLambda restoreLambda;
        restoreLambda = new RestoreLambda(18);
        SpringSpec = new StateSaver(2, saveLambda, restoreLambda);
    }
    
    public ScrollableStateImpl(int initialScrollValue) {
        this.scrollValue = androidx.compose.runtime.c.e(initialScrollValue);
        this.maxValue = androidx.compose.runtime.c.e(0);
        this.minValue = androidx.compose.runtime.c.e(0);
        this.mutex = new SimpleMutex();
        // Starts at Integer.MAX_VALUE, while maxValue and minValue start at 0.
        this.maxScroll = androidx.compose.runtime.c.e(Integer.MAX_VALUE);
        this.scrollMutex = new DeltaScrollState(new CallbackLambda(17, this));
        this.canScrollForwardState = androidx.compose.runtime.c.c(new CanScrollLambda(this, 0));
        this.canScrollBackwardState = androidx.compose.runtime.c.c(new CanScrollLambda(this, 1));
    }

    @Override
    public final boolean isScrollInProgress() {
        return this.scrollMutex.isScrollInProgress();
    }

    @Override
    public final boolean getCanScrollForward() {
        // The derived value is cast and unboxed, so its lambda must produce a non-null Boolean.
        return ((Boolean)(this.canScrollForwardState.getValue())).booleanValue();
    }

    @Override
    public final boolean getCanScrollBackward() {
        return ((Boolean)(this.canScrollBackwardState.getValue())).booleanValue();
    }

    @Override
    public final Object scroll(ScrollPriority scrollPriority, ComposeFunction2 block, Continuation transparent) {
        Object object;
        object = this.scrollMutex.scroll(scrollPriority, block, transparent);
        // A suspension marker is passed straight up so the caller's coroutine can resume later.
        // Any completed result is replaced by Unit.
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final float dispatchRawDelta(float delta) {
        return this.scrollMutex.dispatchRawDelta(delta);
    }
}
