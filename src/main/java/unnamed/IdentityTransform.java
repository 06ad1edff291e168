/*
 * Type transform that returns its input unchanged, shared through one singleton instance.
 */
package unnamed;

public final class IdentityTransform extends TypeTransform {

    public static final IdentityTransform INSTANCE = new IdentityTransform();

    @Override
    public TypeValue transform(TypeValue type) {
        return type;
    }
}
