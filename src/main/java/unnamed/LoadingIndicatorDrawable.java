/*
 * Indicator drawable whose variant number, fixed at construction, selects one of four animators
 * built with AnimatorBuilder and, for variant 2, a square drawing area. Each animator pairs an
 * array of keyframe fractions with value arrays of the same length, one value per fraction, and
 * sets a total duration.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.animation.LinearInterpolator;

public final class LoadingIndicatorDrawable extends BaseIndicatorDrawable {
    public final int variant;

    public LoadingIndicatorDrawable(int i) {
        // set before the superclass constructor runs
        this.variant = i;
        super(1);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // Variant 2 draws into a square clipped from the new bounds; every other variant keeps the
        // superclass handling.
        switch (this.variant) {
            case 2:
                setDrawBounds(clipSquare(bounds));
                break;
            default:
                super.onBoundsChange(bounds);
                break;
        }
    }

    @Override
    public final ValueAnimator onCreateAnimation() {
        switch (this.variant) {
            case 0:
                Float fValueOf = Float.valueOf(1.0f);
                // Scale falls from 1 to 0 by fraction 0.35 and is back at 1 by 0.7, then holds;
                // over 1300 ms that is a dip lasting about 910 ms followed by a 390 ms pause.
                float[] fArr = {0.0f, 0.35f, 0.7f, 1.0f};
                AnimatorBuilder builder = new AnimatorBuilder(this);
                Float[] fArr2 = new Float[4];
                fArr2[0] = fValueOf;
                fArr2[1] = Float.valueOf(0.0f);
                fArr2[2] = fValueOf;
                fArr2[3] = fValueOf;
                builder.animateFloat(fArr, AnimatedProperty.SCALE, fArr2);
                builder.duration = 1300L;
                builder.useKeyframeEasing(fArr);
                return builder.build();
            case 1:
                // Over 2400 ms the X rotation goes from -180 to 0 while alpha rises from 0 to 255
                // between 240 and 600 ms; alpha holds until 1800 ms, then falls back to 0 by 2160
                // ms while the Y rotation goes from 0 to 180.
                float[] fArr3 = {0.0f, 0.1f, 0.25f, 0.75f, 0.9f, 1.0f};
                AnimatorBuilder builder2 = new AnimatorBuilder(this);
                Integer numValueOf = 0;
                Integer numValueOf2 = 255;
                builder2.animateInt(fArr3, AnimatedProperty.ALPHA, new Integer[]{numValueOf, numValueOf, numValueOf2, numValueOf2, numValueOf, numValueOf});
                Integer numValueOf3 = -180;
                builder2.animateInt(fArr3, AnimatedProperty.ROTATE_X, new Integer[]{numValueOf3, numValueOf3, numValueOf, numValueOf, numValueOf, numValueOf});
                Integer numValueOf6 = 180;
                builder2.animateInt(fArr3, AnimatedProperty.ROTATE_Y, new Integer[]{numValueOf, numValueOf, numValueOf, numValueOf, numValueOf6, numValueOf6});
                builder2.duration = 2400L;
                // A linear interpolator leaves the overall time mapping unchanged, so the keyframe
                // times above hold as computed.
                builder2.interpolator = new LinearInterpolator();
                return builder2.build();
            case 2:
                // In 1200 ms the X rotation goes from 0 to -180 during the first 600 ms and the Y
                // rotation follows from 0 to -180 during the last 600 ms.
                float[] fArr4 = {0.0f, 0.5f, 1.0f};
                AnimatorBuilder builder3 = new AnimatorBuilder(this);
                Integer numValueOf4 = 0;
                Integer numValueOf5 = -180;
                builder3.animateInt(fArr4, AnimatedProperty.ROTATE_X, new Integer[]{numValueOf4, numValueOf5, numValueOf5});
                builder3.animateInt(fArr4, AnimatedProperty.ROTATE_Y, new Integer[]{numValueOf4, numValueOf4, numValueOf5});
                builder3.duration = 1200L;
                builder3.useKeyframeEasing(fArr4);
                return builder3.build();
            default:
                // Y scale rises from 0.4 to 1 by 240 ms, falls back to 0.4 by 480 ms and holds for
                // the remaining 720 ms of the 1200 ms.
                float[] fArr5 = {0.0f, 0.2f, 0.4f, 1.0f};
                AnimatorBuilder builder4 = new AnimatorBuilder(this);
                Float fValueOf2 = Float.valueOf(0.4f);
                builder4.animateFloat(fArr5, AnimatedProperty.SCALE_Y, new Float[]{fValueOf2, Float.valueOf(1.0f), fValueOf2, fValueOf2});
                builder4.duration = 1200L;
                builder4.useKeyframeEasing(fArr5);
                return builder4.build();
        }
    }
}
