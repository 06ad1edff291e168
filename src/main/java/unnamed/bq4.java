/*
 * Accessibility delegate for a RecyclerView's items. Each callback looks up the view in delegates
 * and forwards to the g2 found there, or else falls back to the inherited field a or the g2
 * superclass. Node-info and action callbacks also use host.d's layout manager, but only while the
 * RecyclerView has no pending adapter updates and has a layout manager.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class bq4 extends g2 {
    public final RecyclerViewHost host;
    /**
     * Views are held as weak keys, so a delegate registered for a view stops being consulted once
     * that view is collected, with no explicit removal.
     */
    public final WeakHashMap delegates = new WeakHashMap();

    public bq4(RecyclerViewHost recyclerViewHost) {
        this.host = recyclerViewHost;
    }

    @Override
    public final boolean a(View view, AccessibilityEvent accessibilityEvent) {
        g2 delegate = (g2) this.delegates.get(view);
        if (delegate != null) {
            return delegate.a(view, accessibilityEvent);
        }
        return this.a.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    @Override
    public final TaggedWrapper b(View view) {
        g2 delegate = (g2) this.delegates.get(view);
        return delegate != null ? delegate.b(view) : super.b(view);
    }

    /**
     * With pending adapter updates or no layout manager, the node gets only the default
     * initialization and any per-view delegate is skipped. Otherwise the layout manager adds item
     * data first, then the per-view delegate or the default fills in the node.
     */
    @Override
    public final void c(View view, z2 info) {
        AccessibilityNodeInfo obj = info.a;
        boolean hasPending;
        RecyclerViewHost host = this.host;
        RecyclerView recyclerView = host.d;
        RecyclerView recyclerView2 = recyclerView;
        hasPending = recyclerView2.hasPendingAdapterUpdates();
        if (hasPending
                || recyclerView2.getLayoutManager() == null) {
            this.a.onInitializeAccessibilityNodeInfo(view, obj);
            return;
        }
        host.d.getLayoutManager().onInitializeAccessibilityNodeInfoForItem(view, info);
        g2 delegate = (g2) this.delegates.get(view);
        if (delegate != null) {
            delegate.c(view, info);
        } else {
            this.a.onInitializeAccessibilityNodeInfo(view, obj);
        }
    }

    /**
     * Unlike the other callbacks, this one looks up the parent viewGroup, not the child that sent
     * the event.
     */
    @Override 
    public final boolean d(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        g2 wrap = (g2) this.delegates.get(viewGroup);
        return wrap != null ? wrap.d(viewGroup, view, accessibilityEvent) : this.a.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
    }

    /**
     * The per-view delegate, or super, handles the action first. The layout manager's
     * performAccessibilityActionForItem runs only when that returns false, and never while updates
     * are pending or no layout manager is set.
     */
    @Override
    public final boolean e(View view, int n, Bundle bundle) {
        RecyclerViewHost host = this.host;
        if (host.d.hasPendingAdapterUpdates() || host.d.getLayoutManager() == null) {
            return super.e(view, n, bundle);
        }
        g2 delegate = (g2) this.delegates.get(view);
        return (delegate != null ? delegate.e(view, n, bundle) : super.e(view, n, bundle)) || host.d.getLayoutManager().performAccessibilityActionForItem(view, n, bundle);
    }

    @Override
    public final void f(View view, int n) {
        g2 delegate = (g2) this.delegates.get(view);
        if (delegate != null) {
            delegate.f(view, n);
        } else {
            super.f(view, n);
        }
    }

    @Override
    public final void g(View view, AccessibilityEvent accessibilityEvent) {
        g2 delegate = (g2) this.delegates.get(view);
        if (delegate != null) {
            delegate.g(view, accessibilityEvent);
            return;
        }
        super.g(view, accessibilityEvent);
    }

    @Override 
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        g2 delegate = (g2) this.delegates.get(view);
        if (delegate != null) {
            delegate.onInitializeAccessibilityEvent(view, accessibilityEvent);
            return;
        }
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
    }

    @Override
    public void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        g2 delegate = (g2) this.delegates.get(view);
        if (delegate != null) {
            delegate.onPopulateAccessibilityEvent(view, accessibilityEvent);
            return;
        }
        super.onPopulateAccessibilityEvent(view, accessibilityEvent);
    }
}
