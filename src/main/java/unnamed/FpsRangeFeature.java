/*
 * Camera feature that reports its type as FPS_RANGE and builds its text from minFps and maxFps,
 * both 60; the static fixedFpsRange of 30 to 30 is shared by every instance and is not read by
 * this class.
 */
package unnamed;

import android.util.Range;

public final class FpsRangeFeature extends CameraFeature {
    public static final Range fixedFpsRange;
    public final FeatureType type = FeatureType.FPS_RANGE;
    public final int minFps = 60;
    public final int maxFps = 60;

    static {
        Range<Integer> range;
        range = new Range<>(30, 30);
        fixedFpsRange = range;
    }

    @Override
    public final FeatureType getFeatureType() {
        return this.type;
    }

    public final String toString() {
        return HashUtil.appendAndClose(new StringBuilder("FpsRangeFeature(minFps=").append(this.minFps).append(", maxFps="), this.maxFps, ')');
    }
}
