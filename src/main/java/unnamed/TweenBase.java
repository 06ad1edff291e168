/*
 * Holds a tween's start and end values, interpolator, finished flag and a count; subclasses apply
 * a float amount at either end.
 */
package unnamed;

public abstract class TweenBase {
    public TweenValue startValue;
    public TweenValue endValue;
    public TweenInterpolator interpolator;
    public boolean finished;
    public int count;

    public abstract void applyStart(float amount);

    public abstract void applyEnd(float amount);
}
