/*
 * Reports a fragment that is reused under an earlier fragment's id. The violation is logged at
 * debug level, then a policy is looked up by walking the fragment's parent chain, which ends in
 * the shared default policy.
 */
package unnamed;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.strictmode.FragmentReuseViolation;
import androidx.fragment.app.strictmode.Violation;

public abstract class FragmentStrictMode {
    public static final SingletonHolder DEFAULT_POLICY = SingletonHolder.INSTANCE;

    public static final void reportReuse(Fragment fragment, String previousFragmentId) {
        // Throws NullPointerException on a null fragment or id before anything is logged.
        fragment.getClass();
        previousFragmentId.getClass();
        logViolation(new FragmentReuseViolation(fragment, previousFragmentId));
        findPolicy(fragment).getClass();
    }

    public static SingletonHolder findPolicy(Fragment fragment) {
        while (fragment != null) {
            if (fragment.isAdded()) {
                fragment.getParentFragmentManager().getClass();
            }
            fragment = fragment.getParentFragment();
        }
        return DEFAULT_POLICY;
    }

    public static void logViolation(Violation violation) {
        // Level 3 is Android's debug level, matching Log.d below.
        if (FragmentManager.isLoggingEnabled(3)) {
            Log.d("FragmentManager", "StrictMode violation in ".concat(violation.getFragment().getClass().getName()), violation);
        }
    }
}
