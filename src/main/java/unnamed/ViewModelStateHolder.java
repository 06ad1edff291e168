/*
 * Mutable holder for a ViewModelStore and an untyped state object.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;

public final class ViewModelStateHolder {

    public ViewModelStore viewModelStore;

    public Object saveableStateHolder;

}
