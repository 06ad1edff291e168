/*
 * Shares one SentinelValue built with 0 and creates default ones on demand.
 */
package unnamed;

public abstract class SentinelFactory {
    public static final SentinelValue DEFAULT = new SentinelValue(0);

    public static final SentinelValue createDefault() {
        return new SentinelValue();
    }
}
