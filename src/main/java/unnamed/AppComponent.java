/*
 * Builds the app's dependency graph. The constructor stores the module and a tagged holder, then
 * creates one provider per dependency. Each provider gets this component and its own index; the
 * indices 0 through 23 are each used once. Most providers come from HashCodeUtil.create. Indices 7
 * and 18 are instead wrapped in a CachedProvider, and index 4 is kept as a bare IndexedProvider.
 */
package unnamed;

import android.content.Context;

public final class AppComponent {
    public final AppModule module;
    public final TaggedWrapper holder;
    public final ValueProvider authProvider;
    public final ValueProvider cacheProvider;
    public final ValueProvider clockProvider;
    public final ValueProvider configProvider;
    public final ValueProvider contextProvider;
    public final ValueProvider dispatcherProvider;
    public final ValueProvider userProvider;
    public final ValueProvider deviceProvider;
    public final ValueProvider loggerProvider;
    public final ValueProvider mediaProvider;
    public final ValueProvider analyticsProvider;
    public final ValueProvider networkProvider;
    public final ValueProvider preferencesProvider;
    public final ValueProvider resolverProvider;
    public final ValueProvider schedulerProvider;
    public final ValueProvider storageProvider;
    public final ValueProvider viewModelProvider;
    public final ValueProvider factoryProvider;
    public final ValueProvider mediatorProvider;
    public final ValueProvider repositoryProvider;
    public final ValueProvider eventProvider;
    public final ValueProvider imageProvider;
    public final ValueProvider sessionProvider;

    /**
     * Index 4, kept as a plain IndexedProvider with neither HashCodeUtil nor a cache around it.
     */
    public final IndexedProvider lifecycleHelper;
    /**
     * A field initializer, so it runs before the constructor body and already refers to this
     * instance.
     */
    public final AppComponent root = this;

    public AppComponent(TaggedWrapper holder, AppModule module) {
        // Sentinel put in each CachedProvider's instance field so it starts out not yet computed,
        // with an IndexedProvider as its delegate.
        Object uninitialized = CachedProvider.UNINITIALIZED;
        this.holder = holder;
        this.module = module;
        this.contextProvider = HashCodeUtil.create(this, 1);
        this.repositoryProvider = HashCodeUtil.create(this, 0);
        this.networkProvider = HashCodeUtil.create(this, 5);
        IndexedProvider sessionSource = new IndexedProvider(7, this);
        // Index 7 is built by hand as a CachedProvider instead of through HashCodeUtil.create, the
        // same pattern used for index 18 below.
        CachedProvider sessionCache = new CachedProvider();
        sessionCache.instance = uninitialized;
        sessionCache.delegate = sessionSource;
        this.sessionProvider = sessionCache;
        this.cacheProvider = HashCodeUtil.create(this, 8);
        this.storageProvider = HashCodeUtil.create(this, 9);
        this.authProvider = HashCodeUtil.create(this, 10);
        this.dispatcherProvider = HashCodeUtil.create(this, 6);
        this.configProvider = HashCodeUtil.create(this, 12);
        this.loggerProvider = HashCodeUtil.create(this, 13);
        this.analyticsProvider = HashCodeUtil.create(this, 11);
        this.clockProvider = HashCodeUtil.create(this, 17);
        this.preferencesProvider = HashCodeUtil.create(this, 16);
        IndexedProvider mediatorSource = new IndexedProvider(18, this);
        CachedProvider mediatorCache = new CachedProvider();
        mediatorCache.instance = uninitialized;
        mediatorCache.delegate = mediatorSource;
        this.mediatorProvider = mediatorCache;
        this.viewModelProvider = HashCodeUtil.create(this, 19);
        this.schedulerProvider = HashCodeUtil.create(this, 15);
        this.factoryProvider = HashCodeUtil.create(this, 20);
        this.resolverProvider = HashCodeUtil.create(this, 14);
        this.lifecycleHelper = new IndexedProvider(4, this);
        this.eventProvider = HashCodeUtil.create(this, 3);
        this.imageProvider = HashCodeUtil.create(this, 2);
        this.mediaProvider = HashCodeUtil.create(this, 21);
        this.userProvider = HashCodeUtil.create(this, 22);
        this.deviceProvider = HashCodeUtil.create(this, 23);
    }

    public final Context getContext() {
        // The holder's target must be a ContextModule; any other object makes this cast throw
        // ClassCastException.
        Context context = ((ContextModule) holder.target).context;
        NullChecks.checkProvided(context);
        return context;
    }
}
