/*
 * A Runnable with an action code fixed at construction, applied to one fragment when run. Code 0
 * calls manager.a(fragment), and every other code calls remove(fragment) on both manager.b and
 * manager.c.
 */
package unnamed;

public final class FragmentTransitionTask implements Runnable {

    public final int action;
    public final androidx.fragment.app.g manager;
    public final androidx.fragment.app.e0 fragment;

    public FragmentTransitionTask(final androidx.fragment.app.g fragmentManagerImpl, final androidx.fragment.app.e0 fragment, final int action) {
        this.action = action;
        this.manager = fragmentManagerImpl;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                manager.a(fragment);
                break;
            default:
                manager.b.remove(fragment);
                manager.c.remove(fragment);
                break;
        }

    }
}
