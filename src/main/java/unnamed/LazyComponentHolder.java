/*
 * Builds cached providers for one owner from an app component. Each provider is a SwitchingFactory
 * with an integer id from 0 to 17, this holder and the constant 5. Fifteen are stored directly in
 * fields. Three more fill DeferredProviders that are created unbound and bound later in the
 * constructor. Each factory receives this holder while its fields are still being assigned, so the
 * order of construction decides which fields are already set when a factory is made.
 */
package unnamed;

public final class LazyComponentHolder {

    public final DeferredProvider secondFlow;
    public final ComponentProvider tertiary;
    public final ComponentProvider quaternary;
    public final ComponentProvider quinary;
    public final ComponentProvider senary;
    public final ComponentProvider septenary;
    public final ComponentProvider octonary;
    public final ComponentProvider nonary;
    public final ComponentProvider denary;
    public final ComponentProvider undenary;
    public final ComponentProvider duodenary;
    public final ComponentProvider tredenary;
    public final ComponentProvider quattuordenary;
    public final ComponentProvider quindenary;
    public final ComponentProvider secondary;
    public final ComponentProvider primary;
    public final DeferredProvider thirdFlow;
    public final OwnerContext owner;
    public final DeferredProvider firstFlow;

    public LazyComponentHolder(AppComponent component, OwnerContext owner) {
        // Assigned first, so owner is already set before any factory receives this holder.
        this.owner = owner;
        this.primary = CachedProviders.wrap(new SwitchingFactory(component, 2, this, 5));
        this.secondary = CachedProviders.wrap(new SwitchingFactory(component, 1, this, 5));
        this.tertiary = CachedProviders.wrap(new SwitchingFactory(component, 4, this, 5));
        // The three flows start unbound, built with 7 and false. bind fills them later in the
        // order third, second, first.
        this.firstFlow = new DeferredProvider(7, false);
        this.secondFlow = new DeferredProvider(7, false);
        this.thirdFlow = new DeferredProvider(7, false);
        this.quaternary = CachedProviders.wrap(new SwitchingFactory(component, 9, this, 5));
        // thirdFlow and secondFlow are bound to ids 8 and 7 here. firstFlow gets id 3 only after
        // septenary and octonary exist.
        DeferredProvider.bind(this.thirdFlow, CachedProviders.wrap(new SwitchingFactory(component, 8, this, 5)));
        DeferredProvider.bind(this.secondFlow, CachedProviders.wrap(new SwitchingFactory(component, 7, this, 5)));
        this.quinary = CachedProviders.wrap(new SwitchingFactory(component, 10, this, 5));
        this.senary = CachedProviders.wrap(new SwitchingFactory(component, 11, this, 5));
        this.septenary = CachedProviders.wrap(new SwitchingFactory(component, 6, this, 5));
        this.octonary = CachedProviders.wrap(new SwitchingFactory(component, 5, this, 5));
        DeferredProvider.bind(this.firstFlow, CachedProviders.wrap(new SwitchingFactory(component, 3, this, 5)));
        this.nonary = CachedProviders.wrap(new SwitchingFactory(component, 13, this, 5));
        this.denary = CachedProviders.wrap(new SwitchingFactory(component, 14, this, 5));
        this.undenary = CachedProviders.wrap(new SwitchingFactory(component, 12, this, 5));
        this.duodenary = CachedProviders.wrap(new SwitchingFactory(component, 15, this, 5));
        this.tredenary = CachedProviders.wrap(new SwitchingFactory(component, 17, this, 5));
        this.quattuordenary = CachedProviders.wrap(new SwitchingFactory(component, 16, this, 5));
        // Id 0 is built last: when each factory is created follows from these statements, not from
        // its id.
        this.quindenary = CachedProviders.wrap(new SwitchingFactory(component, 0, this, 5));
    }
}
