/*
 * Serves as the type constructor of a type alias, answering descriptor, parameters, built-ins and
 * supertypes from the single wrapped descriptor and always reporting itself as denotable.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class TypeAliasDescriptor implements TypeConstructor {
    public final kotlin.reflect.jvm.internal.impl.descriptors.impl.c classDescriptor;

    public TypeAliasDescriptor(kotlin.reflect.jvm.internal.impl.descriptors.impl.c classDescriptor) {
        this.classDescriptor = classDescriptor;
    }

    @Override
    public ClassifierDescriptor getDescriptor() {
        return this.classDescriptor;
    }

    @Override
    public List getParameters() {
        List parameters = ((DeserializedTypeAlias) this.classDescriptor).typeConstructorParameters;
        // The parameters are a late-initialised property of the deserialized alias; reading them
        // before they are set throws an uninitialized-property error instead of returning null.
        if (parameters == null) {
            Intrinsics.throwUninitializedProperty("typeConstructorParameters");
            throw null;
        }
        return parameters;
    }

    public String toString() {
        // Produces text like [typealias X], where X is what the name's b() returns.
        return "[typealias " + ((Object) this.classDescriptor.getName().b()) + ']';
    }

    @Override
    public kotlin.reflect.jvm.internal.impl.builtins.c getBuiltIns() {
        return DescriptorHelper.getBuiltIns(this.classDescriptor);
    }

    @Override
    public Collection getSupertypes() {
        Collection supertypes = this.classDescriptor.y0().S().getSupertypes();
        return supertypes;
    }

    @Override
    public boolean isDenotable() {
        return true;
    }
}
