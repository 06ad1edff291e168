/*
 * Maps an elapsed time and a screen density to a float fraction.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public interface ProgressFraction {
    float fractionAt(long elapsed, Density density);
}
