/*
 * Contract for a reflectively callable declaration: it is invoked with positional arguments or
 * with a map of arguments, and it describes its name, parameters, return type, type parameters,
 * visibility and modifiers.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

public interface Callable2 extends Annotated {
    Object call(Object... objArr);

    Object callBy(Map map) throws CloneNotSupportedException, InstantiationException, InvocationTargetException, ReflectionCallException;

    String getName();

    List getParameters();

    TypeRef getReturnType();

    List getTypeParameters();

    VisibilityLevel getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
