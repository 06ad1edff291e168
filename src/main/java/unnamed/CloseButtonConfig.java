package unnamed;

import android.util.Size;

/** The close button drawn over an ad: its size in dp and its drawable. */
public final class CloseButtonConfig {
    public Size closeSize;
    public int closeDrawable;
}
