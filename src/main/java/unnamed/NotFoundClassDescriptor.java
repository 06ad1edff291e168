/*
 * Describes a class that could not be resolved, as a final, non-companion class with no
 * annotations, members, static scope or sealed subclasses. It builds its own type parameters and a
 * type constructor whose only supertype is the module's Any type, so the missing class still
 * accepts the expected number of type arguments. Most other queries return fixed false or null
 * values, and toString marks the class as not found.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class NotFoundClassDescriptor extends BaseClassDescriptor {
    /**
     * Passed in as reified, but reported by isInner.
     */
    public final boolean reified;
    public final ClassTypeConstructor supertypes;
    /**
     * Holds one type parameter per index in the range from 0 up to, but not including,
     * parameterCount.
     */
    public final ArrayList typeParameters;

    public NotFoundClassDescriptor(kotlin.reflect.jvm.internal.impl.storage.a_2 storageManager, DeclarationContainer container, DeclarationName name, boolean reified, int parameterCount) {
        super(storageManager, container, name, SourceElements.NO_SOURCE);
        this.reified = reified;

        // For parameterCount 2 the range yields 0 and 1, giving parameters named "0" and "1" at
        // indices 0 and 1; parameterCount 0 gives none.
        IntProgressionRange progressionRange = FontProvider.rangeUntil(0, parameterCount);
        int capacity = IterableSizes.collectionSizeOrDefault(progressionRange, 10);

        ArrayList arrayList = new ArrayList(capacity);

        Iterator iterator = progressionRange.iterator();

        while (true) {

            IntRangeIterator progressionIterator = (IntRangeIterator) iterator;
            if (!progressionIterator.hasNext) break;
            int nextInt = progressionIterator.nextInt();

            String str = "" + nextInt;
            DeclarationName methodName = DeclarationName.identifier(str);
            // Each parameter is invariant, has a default bound and belongs to this descriptor.
            arrayList.add(TypeParameterFactory.createWithDefaultBound(this, TypeVariance.INVARIANT, methodName, nextInt, storageManager));
        }
        typeParameters = arrayList;

        // Built after typeParameters is filled, because its parameter list is derived from this
        // descriptor.
        List parameters = DescriptorLists.typeParametersOf(this);
        int defaultFlags = DescriptorDefaults.DEFAULT_FLAGS;
        ModuleInfo module = DescriptorModules.moduleOf(this);
        // The only supertype is the built-in Any type of this descriptor's module.
        this.supertypes = new ClassTypeConstructor(this, parameters, (Collection) SingletonCollections.of(module.builtIns().anyType()), storageManager);
    }

    @Override
    public DescriptorKind getKind() {
        return DescriptorKind.CLASS;
    }

    @Override
    public boolean isCompanion() {
        return false;
    }

    @Override
    public List getDeclaredTypeParameters() {
        return typeParameters;
    }

    @Override
    public DescriptorModality getModality() {
        return DescriptorModality.FINAL;
    }

    @Override
    public DeclarationScope getStaticScope() {
        return EmptyScopes.EMPTY;
    }

    @Override
    public boolean isValue() {
        return false;
    }

    @Override
    public TypeConstructorBase getTypeConstructor() {
        return supertypes;
    }

    @Override
    public AnnotationSet getAnnotations() {
        return AnnotationSets.EMPTY;
    }

    @Override
    public VisibilityKind getVisibility() {
        return VisibilityKinds.DEFAULT;
    }

    @Override
    public boolean isInner() {
        return reified;
    }

    @Override
    public boolean isExternal() {
        return false;
    }

    @Override
    public boolean isInline() {
        return false;
    }

    @Override
    public DeclarationScope getMemberScope(TypeRefiner typeRefiner) {
        return EmptyScopes.EMPTY;
    }

    @Override
    public ClassDescriptorNode getCompanionObjectDescriptor() {
        return null;
    }

    @Override
    public ValueClassLayout getValueClassRepresentation() {
        return null;
    }

    @Override
    public boolean isFun() {
        return false;
    }

    @Override
    public boolean isExpect() {
        return false;
    }

    @Override
    public boolean isActual() {
        return false;
    }

    @Override
    public boolean isFunInterface() {
        return false;
    }

    @Override
    public Collection getSealedSubclasses() {
        return EmptyItems.INSTANCE;
    }

    @Override
    public String toString() {
        // A class named Foo, for example, prints as "class Foo (not found)".
        return "class " + getName() + " (not found)";
    }
}
