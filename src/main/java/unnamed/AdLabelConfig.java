/*
 * Plain holder of the ad label's size, its padding on each side, an on/off switch and the
 * corner-cut settings; AdsConfig carries it.
 */
package unnamed;

import android.util.Size;

/** The "ad" label drawn on an ad. */
public final class AdLabelConfig {
    public Size adLabelSize;
    public float adLabelLeftPadding;
    public float adLabelRightPadding;
    public float adLabelTopPadding;
    public float adLabelBottomPadding;
    public boolean cornerCutEnabled;
    public int cornerCutBackgroundColor;
    public boolean adLabelEnabled;
}
