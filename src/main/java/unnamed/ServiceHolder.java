/*
 * Bundles a new pending-request queue with a helper built from a config source.
 */
package unnamed;

public final class ServiceHolder {
  public final PendingQueue pendingRequests = new PendingQueue();
  public final HelperImpl helper;

  public ServiceHolder(ConfigSource configSource) {
    this.helper = new HelperImpl(configSource);
  }
}
