/*
 * Runnable that replays one fragment lifecycle callback with a saved bundle. The callback is
 * chosen by an op code fixed at construction: 0 restores view state, 1 saves state, 2 creates, and
 * any other value signals activity-created.
 */
package unnamed;

import android.os.Bundle;

public final class FragmentStateRunnable implements Runnable {

    public final int opCode;
    public final androidx.fragment.app.Fragment fragment;
    public final Bundle savedState;

    public FragmentStateRunnable(androidx.fragment.app.Fragment fragment, Bundle savedState, int i) {
        this.opCode = i;
        this.fragment = fragment;
        this.savedState = savedState;
    }

    @Override
    public final void run() {
        switch (this.opCode) {
        // Listed first but matches only codes other than 0, 1 and 2, such as 3 or -1.
        default:
            this.fragment.onActivityCreated(this.savedState);
            
            return;
            
        case 2:
            this.fragment.onCreate(this.savedState);
            
            return;
            
        case 1:
            this.fragment.onSaveInstanceState(this.savedState);
            
            return;
            
        case 0:
            this.fragment.onViewStateRestored(this.savedState);
            
            return;
        }
    }
}
