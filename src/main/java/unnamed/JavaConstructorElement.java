/*
 * Wraps a reflected constructor, exposing it as a Member through b and listing its type variables.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;

public final class JavaConstructorElement extends gr4 implements fr2 {

    public final java.lang.reflect.Constructor constructor;

    public JavaConstructorElement(java.lang.reflect.Constructor constructor) {
        this.constructor = constructor;
    }

    @Override
    public java.lang.reflect.Member b() {
        return (java.lang.reflect.Member)this.constructor;
    }

    /**
     * Wraps each declared type variable in a RequestKey, in declaration order, in a list sized to
     * their count; a non-generic constructor yields an empty list.
     */
    @Override
    public ArrayList getTypeParameters() {
        TypeVariable[] typeParameters = constructor.getTypeParameters();
        ArrayList arrayList= new ArrayList(typeParameters.length);
        for (TypeVariable typeVariable : typeParameters) {
            arrayList.add(new RequestKey(typeVariable));
        }
        return arrayList;
    }
}
