/*
 * Exposes the flags int of a MetadataFlags as a mutable property through the shared flagsProperty
 * instance; get boxes the field, and set stores any Number's intValue, so a Long 4294967301 stores
 * 5.
 */
package unnamed;

public final class FlagsAccessor extends MutablePropertyAccessor {
    public static final FlagsAccessor flagsProperty = new FlagsAccessor(MetadataFlags.class, "flags", "getFlags$kotlin_metadata()I", 0);

    @Override
    public final Object get(Object receiver) {
        return Integer.valueOf(((MetadataFlags) receiver).flags);
    }

    @Override
    public final void set(Object receiver, Object value) {
        ((MetadataFlags) receiver).flags = ((Number) value).intValue();
    }

    public FlagsAccessor(Class c, String name, String signature, int flags) {
        super(c, name, signature, flags);
    }
}
