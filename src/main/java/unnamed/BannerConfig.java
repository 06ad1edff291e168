/*
 * A single mutable flag telling whether the banner placement is enabled.
 */
package unnamed;

public final class BannerConfig {
    public boolean enabled;
}
