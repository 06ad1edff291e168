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
        // Forwards only when the fragment has a dialog. The received dialog argument is
        // not used.
        if (this.fragment.getDialog() != null) {
            this.fragment.onCancel(this.fragment.getDialog());
        }
    }
}
