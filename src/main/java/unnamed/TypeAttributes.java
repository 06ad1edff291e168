/*
 * Immutable set of attributes for a type usage. It is built in full, through a masked constructor,
 * or by copy with a mask that picks which fields keep the source's values. Equality and hashing
 * ignore visitedTypeParameters.
 */
package unnamed;

import java.util.Set;

public final class TypeAttributes {

    public final TypeUsage usage;

    public final Flexibility flexibility;

    public final boolean isRaw;

    public final boolean isForAnnotationParameter;

    public final Set visitedTypeParameters;

    public final ra5 defaultType;

    public TypeAttributes(TypeUsage usage, Flexibility flexibility, boolean isRaw, boolean isForAnnotationParameter, Set visitedTypeParameters, ra5 defaultType) {
        this.usage = usage;
        this.flexibility = flexibility;
        this.isRaw = isRaw;
        this.isForAnnotationParameter = isForAnnotationParameter;
        this.visitedTypeParameters = visitedTypeParameters;
        this.defaultType = defaultType;
    }

    /**
     * Each set mask bit overrides one argument: 4 forces isRaw false, 8 forces
     * isForAnnotationParameter false, and 16 sets visitedTypeParameters to null. Flexibility is
     * always INFLEXIBLE and defaultType null. With mask 20, isRaw becomes false and the set null,
     * while isForAnnotationParameter is kept.
     */
    public TypeAttributes(TypeUsage usage, boolean isRaw, boolean isForAnnotationParameter, Set visitedTypeParameters, int mask) {
        this(usage, Flexibility.INFLEXIBLE, (mask & 4) != 0 ? false : isRaw, (mask & 8) != 0 ? false : isForAnnotationParameter, (mask & 16) != 0 ? null : visitedTypeParameters, null);
    }

    /**
     * Here a set bit keeps the source's value instead of the argument: 2 for flexibility, 4 for
     * isRaw, 16 for visitedTypeParameters and 32 for defaultType. Usage and
     * isForAnnotationParameter always come from the source. Mask 36 keeps isRaw and defaultType
     * but takes the new flexibility and set.
     */
    public static TypeAttributes copy(TypeAttributes attributes, Flexibility flexibility, boolean isRaw, Set visitedTypeParameters, ra5 defaultType, int mask) {
        TypeUsage usage = attributes.usage;
        if ((mask & 2) != 0) {
            flexibility = attributes.flexibility;
        }

        if ((mask & 4) != 0) {
            isRaw = attributes.isRaw;
        }

        boolean isForAnnotationParameter = attributes.isForAnnotationParameter;
        if ((mask & 16) != 0) {
            visitedTypeParameters = attributes.visitedTypeParameters;
        }

        if ((mask & 32) != 0) {
            defaultType = attributes.defaultType;
        }

        return new TypeAttributes(usage, flexibility, isRaw, isForAnnotationParameter, visitedTypeParameters, defaultType);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TypeAttributes ? so2.i(((TypeAttributes) other).defaultType, this.defaultType) && ((TypeAttributes) other).usage == this.usage && ((TypeAttributes) other).flexibility == this.flexibility && ((TypeAttributes) other).isRaw == this.isRaw && ((TypeAttributes) other).isForAnnotationParameter == this.isForAnnotationParameter : false;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        m03 defaultType = this.defaultType;
        if (defaultType != null) {
            hash = defaultType.hashCode();
        }

        // Each step computes 31 * r + r plus the next field, that is 32 * r + field. With a null
        // defaultType the first result is just usage.hashCode().
        int result = this.usage.hashCode() + 31 * hash + hash;
        result = this.flexibility.hashCode() + 31 * result + result;
        result = 31 * result + (this.isRaw ? 1 : 0) + result;
        return 31 * result + (this.isForAnnotationParameter ? 1 : 0) + result;
    }

    @Override
    public String toString() {
        return "JavaTypeAttributes(howThisTypeIsUsed=" + this.usage + ", flexibility=" + this.flexibility + ", isRaw=" + this.isRaw + ", isForAnnotationParameter=" + this.isForAnnotationParameter + ", visitedTypeParameters=" + this.visitedTypeParameters + ", defaultType=" + this.defaultType + ')';
    }
}
