/*
 * When the class is initialized, stores an IndexedFactory wrapping a DefaultFactory in the plugin
 * registry under a CoroutineSupport key.
 */
package unnamed;

public abstract class DefaultInstanceHolder {
    public static volatile InstanceProvider instance;

    static {
        PluginRegistry pluginRegistry = PluginRegistry.INSTANCE;
        RegistryKey key = CoroutineSupport.obtainRegistryKey();
        DefaultFactory factory = new DefaultFactory(1);
        pluginRegistry.store.put(key, new IndexedFactory(1, factory));
    }
}
