/*
 * Builds a method-style signature for a reflected field from its getter name, empty parentheses
 * and its type's descriptor, in that order.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldSignature extends ValueDecoder {
    public final Field field;

    public FieldSignature(Field field) {
        super(17);
        this.field = field;
    }

    @Override
    public String getSignature() {
        Field field = this.field;
        String name = field.getName();
        String getterName = AccessorNames.getterNameOf(name);
        Class cls = field.getType();

        return getterName + "()" + TypeDescriptors.descriptorOf(cls);
    }
}
