/*
 * Two separately created IntValue constants, both from IntValues.of(0).
 */
package unnamed;

public abstract class ZeroValueConstants {
    public static final IntValue zeroFirst = IntValues.of(0);
    public static final IntValue zeroSecond = IntValues.of(0);
}
