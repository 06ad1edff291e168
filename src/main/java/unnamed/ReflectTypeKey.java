/*
 * Base for keys wrapping a reflected Java type. Equality, hash and text all come from getJavaType,
 * and annotation lookup scans the owner's annotations by qualified name.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Iterator;

public abstract class ReflectTypeKey implements AnnotationOwner {
    @Override
    public ReflectAnnotation findAnnotation(QualifiedName name) {
        name.getClass();
        Iterator iterator = ((Iterable) getAnnotations()).iterator();
        while (true) {
            Object candidate;
            if (iterator.hasNext()) {
                candidate = iterator.next();
                if (!Equality.areEqual(ReflectClassFactory.create(JvmClasses.javaClass(JvmClasses.annotationClass(((ReflectAnnotation) candidate).annotation))).fqName(), name)) {
                    continue;
                }
            } else {
                candidate = null;
            }
            return (ReflectAnnotation) candidate;
        }
    }

    /**
     * Two keys are equal when they wrap equal Java types, even if they are different subclasses.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof ReflectTypeKey && Equality.areEqual(getJavaType(), ((ReflectTypeKey) other).getJavaType());
    }

    @Override
    public final int hashCode() {
        return getJavaType().hashCode();
    }

    @Override
    public final String toString() {
        return getClass().getName() + ": " + getJavaType();
    }

    public abstract Type getJavaType();
}
