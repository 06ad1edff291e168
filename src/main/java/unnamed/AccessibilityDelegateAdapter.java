/*
 * Wraps the platform node info and hands each extra-data request for a virtual view, with its key
 * and arguments, straight to the held delegate wrapper.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityDelegateAdapter extends AccessibilityProviderBase {
    
    public AccessibilityDelegateAdapter(AccessibilityDelegateWrapper wrapper) {
        super(wrapper);
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
        wrapper.onCommandReceived(virtualViewId, new NodeInfoWrapper(info), extraDataKey, arguments);
    }
}
