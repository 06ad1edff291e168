/*
 * Supplies a duration in milliseconds, a float progress and an androidx Easing.
 */
package unnamed;

import androidx.compose.animation.core.Easing;

public interface FrameSource {
    public long getDurationMillis();

    public float getProgress();

    public Easing getEasing();
}
