package unnamed;

import android.app.Activity;
import android.view.View;

/** R8-merged click listeners chosen by kind. Kind 23: the close icon over an ad closes its screen. */
public final class ClickAdapter implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public ClickAdapter(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
