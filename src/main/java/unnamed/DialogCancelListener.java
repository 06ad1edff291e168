package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final DialogFragment fragment;

    public DialogCancelListener(DialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Forwards only when DialogFragment.f returns non-null. The received dialog argument is
        // not used.
        if (DialogFragment.f(this.fragment) != null) {
            this.fragment.onCancel(DialogFragment.f(this.fragment));
        }
    }
}
