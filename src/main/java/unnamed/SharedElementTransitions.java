/*
 * Abstract adapter over a transition system whose transitions pass through as plain Objects, so a
 * subclass implements every operation for its own transition type. A few hooks have defaults:
 * prepareTransition returns null, three setters do nothing, and runAfterSignal runs the end action
 * at once. Two static helpers support shared-element work: one gathers the views that carry
 * transition names from a subtree, and the other computes a view's rectangle in screen coordinates
 * for use as an epicenter.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

public abstract class SharedElementTransitions {

  public abstract boolean canHandle(Object o);

  public abstract Object cloneTransition(Object o);

  public abstract Object wrapWithSet(Object o, Object o2);

  public abstract Object mergeTransitions(Object o, Object o2, Object o3);

  public abstract void setEpicenterRect(Object o, Rect rect);

  public abstract void beginDelayedTransition(Object o, ViewGroup viewGroup);

  public abstract boolean supportsTransitions();

  public abstract void runWithFragment(final androidx.fragment.app.o fragment, Object transition, final CancellationSignal signal, final Runnable transitionComplete);

  public abstract void addTarget(View view, Object obj);

  public abstract Object copyTransition(Object obj);

  public abstract void excludeTargets(Object obj, View targetRoot, ArrayList excludeTargets);

  public abstract boolean hasTransition(Object o);

  public abstract void removeTarget(View view, Object obj);

  public abstract void setTargets(Object obj, ArrayList targets);

  public abstract void replaceTargets(Object obj, View view, ArrayList views);

  /**
   * Default yields null; subclasses that support this step override it.
   */
  public Object prepareTransition(Object inner, ViewGroup view) {
    return null;
  }

  public abstract void mergeWithTargets(Object mergedTransitions, Object entering, ArrayList enterTransitions, Object exiting,
      ArrayList exitTransitions);

  public abstract void setNamedTargets(Object inner, ArrayList views, ArrayList enterNames);

  public void clearTargets(Object inner) {
  }

  public void setEpicenterFraction(Object transition, float fraction) {
  }

  public void setListener(Object inner, final TransitionListener listener) {
  }

  /**
   * Runs the end action at once and ignores the transition, signal and callback; endAction is cast
   * to RunnableWrapper, so a Runnable of another class throws ClassCastException.
   */
  public void runAfterSignal(Object transition, CancellationSignal cancellationSignal, Callback transitionComplete, Runnable endAction) {
    ((RunnableWrapper) endAction).run();
  }

  /**
   * Null and empty lists are treated alike.
   */
  public static boolean isNullOrEmpty(List list) {
    return list == null || list.isEmpty();
  }

  public static void collectNamedViews(final List views, View view) {
    // size marks where the views already in the list end; if the start view is already among them,
    // the list is left unchanged.
    final int size = views.size();
    for (int i = 0; i < size; i++) {
      if (views.get(i) == view) {
        return;
      }
    }

    // If the start view has no transition name nothing is appended, the walk below never runs, and
    // none of its descendants are collected.
    if (view.getTransitionName() != null) {
      views.add(view);
    }

    // Breadth-first walk over the views appended by this call; children already
    // present before the call are skipped.
    for (int i = size; i < views.size(); i++) {
      View accepted = (View) views.get(i);
      if (accepted instanceof ViewGroup) {
        ViewGroup vg = (ViewGroup) accepted;
        int count = vg.getChildCount();
        for (int j = 0; j < count; j++) {
          View child = vg.getChildAt(j);
          boolean alreadyAccepted = false;
          // Duplicates are checked only against views that were in the list before the call, not
          // against views appended during it.
          for (int k = 0; k < size; k++) {
            if (views.get(k) == child) {
              alreadyAccepted = true;
              break;
            }
          }

          // A child without a transition name is not added, so its own subtree is never visited.
          if (!alreadyAccepted && child.getTransitionName() != null) {
            views.add(child);
          }
        }
      }
    }
  }

  public static void getBoundsOnScreen(Rect epicenter, View sharedElement) {
    // A detached view leaves epicenter unchanged.
    if (!sharedElement.isAttachedToWindow()) {
      return;
    }

    RectF bounds = new RectF();
    // The view's own matrix is applied to its local rectangle, which is then shifted by left/top
    // into parent coordinates.
    bounds.set(0, 0, sharedElement.getWidth(), sharedElement.getHeight());

    Matrix matrix = sharedElement.getMatrix();
    matrix.mapRect(bounds);
    bounds.offset(sharedElement.getLeft(),
        sharedElement.getTop());

    ViewParent parent = sharedElement.getParent();
    while (parent instanceof View) {
      View parentView = (View) parent;
      // Each ancestor removes its scroll, applies its matrix and adds its position: a view at x 10
      // inside a parent scrolled 4 ends at x 6 before the parent's own offset.
      bounds.offset(-parentView.getScrollX(),
          -parentView.getScrollY());
      matrix = parentView.getMatrix();
      matrix.mapRect(bounds);
      bounds.offset(parentView.getLeft(), parentView.getTop());
      parent = parentView.getParent();
    }

    int[] screenLoc = new int[2];
    sharedElement.getRootView().getLocationOnScreen(screenLoc);
    // The root view's screen location turns window-relative bounds into screen bounds; each edge
    // is then rounded, so 10.5 becomes 11.
    bounds.offset(screenLoc[0], screenLoc[1]);

    epicenter.set(Math.round(bounds.left), Math.round(bounds.top),
        Math.round(bounds.right), Math.round(bounds.bottom));
  }
}
