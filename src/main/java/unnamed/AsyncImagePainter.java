/*
 * Draws whichever painter the current load state holds, applying the alpha and color filter it was
 * given. onRemembered creates a coroutine scope once. It then either publishes a loading state
 * directly (preview mode) or launches a LoadTask in that scope. onAbandoned and onForgotten cancel
 * and clear the scope. Each new state passes through updateState, which transforms it, stores it
 * in both state and stateFlow, publishes its painter, and moves remember callbacks from the old
 * painter to the new one.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Trace;

import kotlin.jvm.functions.Function1;

public final class AsyncImagePainter extends BasePainter implements RememberListener {
    /**
     * Initial value of transform; updateState passes every state through whatever transform holds
     * and casts the result back to PainterState.
     */
    public static final CallbackDispatcher DEFAULT_TRANSFORM = new CallbackDispatcher(5);
    /**
     * Starts as PackedSize(0L) and receives the canvas size on every onDraw call.
     */
    public final MutableValueStream sizeState;
    public final StateHolder stateFlow;
    public final StateHolder request;
    /**
     * Holds the latest state's painter; while it is null, intrinsicSize returns the unspecified
     * size and onDraw draws nothing.
     */
    public final StateHolder currentPainter;
    public final FloatStateHolder alpha;
    public final StateHolder colorFilter;
    /**
     * Non-null only from onRemembered until onAbandoned or onForgotten; it also gates the painter
     * callback forwarding in updateState.
     */
    public TaskScope scope;
    public Function1 transform;
    public boolean previewMode;
    /**
     * Plain copy of the painter in currentPainter, used to forward remember callbacks to the inner
     * painter.
     */
    public BasePainter painter;
    public QualityLevel filterQuality;
    public int sampling;
    public final StateHolder requestInfo;
    /**
     * The previous state that updateState compares painters against; it starts as the same
     * EmptyState instance as stateFlow.
     */
    public PainterState state;

    public AsyncImagePainter(LoadRequest initialRequest, RequestInfo initialRequestInfo) {
        // Create a state holder for size
        this.sizeState = ValueStreams.create(new PackedSize(0L));
        this.currentPainter = androidx.compose.runtime.c.h(null);
        this.alpha = androidx.compose.runtime.c.d(1.0f);
        this.colorFilter = androidx.compose.runtime.c.h(null);

        EmptyState initialSnapshot = EmptyState.INSTANCE;
        this.state = initialSnapshot;
        this.transform = DEFAULT_TRANSFORM;
        this.filterQuality = QualityLevels.DEFAULT;
        this.sampling = 1;

        this.stateFlow = androidx.compose.runtime.c.h(initialSnapshot);
        this.request = androidx.compose.runtime.c.h(initialRequest);
        this.requestInfo = androidx.compose.runtime.c.h(initialRequestInfo);
    }

    @Override
    public final boolean applyAlpha(float alpha) {
        this.alpha.setFloatValue(alpha);
        return true;
    }

    @Override
    public final boolean applyColorFilter(ColorFilterSpec cf) {
        this.colorFilter.setValue(cf);
        return true;
    }

    @Override
    public final void onRemembered() {
        Trace.beginSection("AsyncImagePainter.onRemembered");
        try {
            // The null check makes repeated calls a no-op until a teardown clears scope.
            if (this.scope == null) {
                JobHandle parentJob = Jobs.newJob();
                CoroutineDispatcherRef mainDispatcher = DispatcherHolder.dispatcher;
                // Pairs a fresh job with the immediate UI dispatcher; the teardown methods cancel
                // through this handle.
                TaskScope newScope = this.scope = Scopes.create(CoroutineContexts.combine(parentJob, UiDispatcherProvider.INSTANCE.immediate));

                BasePainter p = this.painter;
                RememberListener onRem = null;
                if (p instanceof RememberListener) {
                    onRem = (RememberListener) p;
                }
                // The inner painter, if it listens, is told before any loading begins.
                if (onRem != null) {
                    onRem.onRemembered();
                }

                // Preview mode launches nothing: it builds a request from the current one with
                // requestInfo's defaults and no callback, then synchronously publishes a
                // LoadingState holding no painter.
                if (this.previewMode) {
                    LoadRequest req = (LoadRequest) this.request.getValue();
                    LoadRequestBuilder bld = LoadRequest.newBuilder(req);

                    RequestInfo meta = (RequestInfo) this.requestInfo.getValue();
                    bld.defaults = meta.defaults;

                    bld.callback = null;

                    bld.build();

                    WorkDispatcher workDispatcher = WorkDispatchers.dispatcher;
                    updateState(new LoadingState(null));
                } else {
                    // Runs the load inside the new scope, so cancelling the scope stops it.
                    Launcher.launch(newScope, null, null, new LoadTask(this, null, 2), 3);
                }
            }
        } finally {
            Trace.endSection();
        }
    }

    @Override
    public final void onAbandoned() {
        // Cancelling and nulling the scope lets a later onRemembered build a fresh one.
        TaskScope oldUnder = this.scope;
        if (oldUnder != null) {
            Scopes.cancel(oldUnder, null);
        }
        this.scope = null;

        BasePainter host = this.painter;
        RememberListener remeasured = null;
        if (host instanceof RememberListener) {
            remeasured = (RememberListener) host;
        }
        if (remeasured != null) {
            remeasured.onAbandoned();
        }
    }

    @Override
    public final void onForgotten() {
        // Same teardown as onAbandoned, except that the inner painter receives onForgotten.
        TaskScope alpha = this.scope;
        if (alpha != null) {
            Scopes.cancel(alpha, null);
        }
        this.scope = null;

        BasePainter opacity = this.painter;
        RememberListener elevation = null;
        if (opacity instanceof RememberListener) {
            elevation = (RememberListener) opacity;
        }
        if (elevation != null) {
            elevation.onForgotten();
        }
    }

    @Override
    public final long intrinsicSize() {
        StateHolder paintState = this.currentPainter;
        BasePainter curPainter = (BasePainter) paintState.getValue();
        if (curPainter != null) {
            return curPainter.intrinsicSize();
        }
        // Packed size whose width and height are both NaN, i.e. no size given.
        return 9205357640488583168L;
    }

    @Override
    public final void onDraw(DrawingScope bg) {
        // The size is stored before the painter check, so sizeState updates even while no painter
        // exists yet.
        long sz = bg.getSize();
        PackedSize snapshot = new PackedSize(sz);

        MutableValueStream sizing = this.sizeState;
        sizing.update(null, snapshot);

        StateHolder stateRef = this.currentPainter;
        BasePainter current = (BasePainter) stateRef.getValue();
        if (current != null) {
            float alpha = this.alpha.getFloatValue();
            ColorFilterSpec filter = (ColorFilterSpec) this.colorFilter.getValue();
            long s = bg.getSize();
            current.draw(bg, s, alpha, filter);
        }
    }

    /**
     * Bitmap drawables become a bitmap painter using the current sampling. Other drawables are
     * mutated first, so per Drawable.mutate they stop sharing state with other drawables.
     */
    public final BasePainter toPainter(Drawable topLevel) {
        if (topLevel instanceof BitmapDrawable) {
            Bitmap bmp = ((BitmapDrawable) topLevel).getBitmap();
            BitmapHolder wr = new BitmapHolder(bmp);
            int lim = this.sampling;
            return BitmapPainterFactory.create(wr, lim);
        } else {
            Drawable cloned = topLevel.mutate();
            return new DrawableBackedPainter(cloned);
        }
    }

    public final void updateState(PainterState alpha) {
        // The transform runs first, so state, stateFlow and currentPainter all see the transformed
        // value rather than the argument.
        PainterState resultAlpha = (PainterState) this.transform.invoke(alpha);
        // Captured before being overwritten, so the comparison below still sees the old painter.
        PainterState prevState = this.state;
        this.state = resultAlpha;
        StateHolder stateStorage = this.stateFlow;
        stateStorage.setValue(resultAlpha);

        // Finished loads: read the request behind the result.
        if (resultAlpha instanceof SuccessState) {
            SuccessState wrapper = (SuccessState) resultAlpha;
            LoadResult req = wrapper.result;
            req.getRequest();
        } else if (resultAlpha instanceof ErrorState) {
            ErrorState errWrap = (ErrorState) resultAlpha;
            LoadResult errReq = errWrap.result;
            errReq.getRequest();
        }

        BasePainter drawable = resultAlpha.getPainter();
        this.painter = drawable;
        StateHolder painterBox = this.currentPainter;
        painterBox.setValue(drawable);

        // Callbacks are forwarded only while remembered. The old painter is forgotten before the
        // new one is remembered, and a painter that is the same reference gets neither call.
        TaskScope hostScope = this.scope;
        if (hostScope != null) {
            BasePainter oldPainter = prevState.getPainter();
            BasePainter nextPainter = resultAlpha.getPainter();
            if (oldPainter != nextPainter) {
                RememberListener oldRem = null;
                if (oldPainter instanceof RememberListener) {
                    oldRem = (RememberListener) oldPainter;
                }
                if (oldRem != null) {
                    oldRem.onForgotten();
                }
                RememberListener newRem = null;
                if (nextPainter instanceof RememberListener) {
                    newRem = (RememberListener) nextPainter;
                }
                if (newRem != null) {
                    newRem.onRemembered();
                }
            }
        }
    }
}
