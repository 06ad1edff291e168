/*
 * Touch listener whose behavior is chosen by mode. Mode 0 arms a PopupHost's delayed task 250 ms
 * after a press that lands inside the showing popup's size, disarms it on release, and never
 * consumes the event. Any other mode forwards events to a GestureDetector only while the touched
 * view is checked.
 */
package unnamed;

import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.PopupWindow;

public final class PopupTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public PopupTouchListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled = false;
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                PopupHost host = (PopupHost) target;
                PopupDelayedTask delayedTask = host.delayedTask;
                Handler handler = host.handler;
                PopupWindow popupWindow = host.popup;
                int action = motionEvent.getAction();
                // Coordinates are relative to the touched view but are compared with the popup's
                // width and height: with a 200 by 100 popup, a press at (50, 120) fails because
                // 120 ≥ 100.
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                // a press inside the showing popup schedules the delayed task, a release cancels it
                if (action == 0 && popupWindow != null && popupWindow.isShowing() && x >= 0 && x < popupWindow.getWidth() && y >= 0 && y < popupWindow.getHeight()) {
                    handler.postDelayed(delayedTask, 250L);
                    break;
                } else if (action == 1) {
                    handler.removeCallbacks(delayedTask);
                    break;
                }
                break;
            default:
                // The view must implement Checkable or this cast throws; unchecked views return
                // false.
                if (((Checkable) view).isChecked()) {
                    handled = ((GestureDetector) target).onTouchEvent(motionEvent);
                    break;
                }
                break;
        }
        return handled;
    }
}
