/*
 * Mutable lists of items, typed mappings, extra items, factories and wrapped entries. They are
 * filled from a source or a snapshot and can be extended through the add methods.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CallbackRegistry {
    public final ArrayList items;
    public final ArrayList typedMappings;
    public final ArrayList extraItems;
    public final ArrayList factories;
    public final ArrayList wrappedEntries;

    /**
     * Builds mutable lists from the source's plain lists. It then resolves both lazy lists through
     * getValue and wraps each element: factory entries in FactoryAdapter, entry sources in
     * LazyEntry.
     */
    public CallbackRegistry(ComponentSource source) {
        items = CollectionUtils.toMutableList((Collection) source.items);
        typedMappings = CollectionUtils.toMutableList((Collection) source.typedMappings);
        extraItems = CollectionUtils.toMutableList((Collection) source.extraItems);
        Iterable factoryPairs = (Iterable) (List) source.lazyFactories.getValue();
        ArrayList factoryList = new ArrayList<>();
        for (TypedEntry entry : (Iterable<TypedEntry>) factoryPairs) {
            factoryList.add(new FactoryAdapter(22, entry));
        }
        factories = factoryList;
        Iterable entrySources = (Iterable) (List) source.lazyEntries.getValue();
        ArrayList entryList = new ArrayList<>();
        for (EntrySource entrySource : (Iterable<EntrySource>) entrySources) {
            entryList.add(new LazyEntry(entrySource, 0));
        }
        wrappedEntries = entryList;
    }

    public void addMapping(MappingSource mapping, TypeToken type) {
        TypedEntry entry = new TypedEntry(mapping, type);
        typedMappings.add(entry);
    }

    public void addTypedMapping(ClassMapper mapper, Class type) {
        TypedEntry entry = new TypedEntry(mapper, type);
        typedMappings.add(entry);
    }

    /**
     * Wraps the provider in a FactoryBinding; the factories list therefore holds more than one
     * element type.
     */
    public void addFactory(FactoryProvider provider, TypeToken type) {
        FactoryBinding binding = new FactoryBinding(12, provider, type);
        factories.add(binding);
    }

    /**
     * Unlike addFactory, this adds a bare TypedEntry to the same factories list.
     */
    public void addTypedFactory(ClassFactoryProvider provider, Class type) {
        TypedEntry entry = new TypedEntry(provider, type);
        factories.add(entry);
    }

    /**
     * Builds mutable lists straight from the snapshot's five lists, with no wrapping, since they
     * are already in their stored form.
     */
    public CallbackRegistry(ComponentSnapshot snapshot) {
        items = CollectionUtils.toMutableList((Collection) snapshot.items);
        typedMappings = CollectionUtils.toMutableList((Collection) snapshot.typedMappings);
        extraItems = CollectionUtils.toMutableList((Collection) snapshot.extraItems);
        factories = CollectionUtils.toMutableList((Collection) snapshot.factories);
        wrappedEntries = CollectionUtils.toMutableList((Collection) snapshot.wrappedEntries);
    }
}
