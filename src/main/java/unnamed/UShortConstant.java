/*
 * A constant wrapping a short that prints as source text such as 5.toUShort(). Its type is the
 * module's UShort class type, or a NOT_FOUND_UNSIGNED_TYPE error type when that class or its type
 * is missing.
 */
package unnamed;

public final class UShortConstant extends TypedConstant {

    public UShortConstant(final short value) {
        super(value);
    }

    @Override
    public final String toString() {
        return ((Number) value).intValue() + ".toUShort()";
    }

    @Override
    public TypeRef getType(final ModuleInfo module) {
        final var descriptor = ModuleLookup.findClass(module, BuiltinNames.U_SHORT);
        final var type = descriptor != null ? descriptor.defaultType() : null;
        return type != null ? type : ErrorTypes.createErrorType(ErrorKind.NOT_FOUND_UNSIGNED_TYPE, new String[]{"UShort"});
    }
}
