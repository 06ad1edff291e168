/*
 * Forwards a selection change to its callback only while the holder's current notifier equals this
 * instance.
 */
package unnamed;

public final class ConditionalNotifier {
    public final NotifierHolder holder;
    public final ChangeCallback callback;

    public ConditionalNotifier(NotifierHolder holder, ChangeCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    public final void notifyIfCurrent(SelectionParams previous, SelectionParams next) {
        // Once the holder points at another notifier, this one stops forwarding changes.
        if (Equality.areEqual((ConditionalNotifier) this.holder.current.get(), this)) {
            this.callback.onChanged(previous, next);
        }
    }
}
