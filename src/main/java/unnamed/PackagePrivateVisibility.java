/*
 * Package-level visibility, compared against other visibility kinds, with its own display text and
 * a mapping to a normalized visibility.
 */
package unnamed;

public final class PackagePrivateVisibility extends VisibilityKind {
    public static final PackagePrivateVisibility PACKAGE_PRIVATE = new PackagePrivateVisibility("package", false);

    /**
     * Returns 0 for itself, 1 against RestrictedVisibility or InstanceVisibility, and -1 against
     * any other kind. A null argument throws at the getClass call.
     */
    @Override
    public final Integer compareWith(VisibilityKind other) {
        other.getClass();
        if (this == other) {
            return 0;
        }
        VisibilityOrder order = Visibilities.ORDER;
        if (other != RestrictedVisibility.INSTANCE && other != InstanceVisibility.INSTANCE) {
            return -1;
        }
        return 1;
    }

    @Override
    public final String displayName() {
        return "public/*package*/";
    }

    /**
     * Always maps to the single NormalizedVisibility instance.
     */
    @Override
    public final VisibilityKind normalize() {
        return NormalizedVisibility.INSTANCE;
    }

    public PackagePrivateVisibility(String name, boolean isPublicApi) {
        super(name, isPublicApi);
    }
}
