/*
 * Publishes the shared a_2.a instance as an interface constant for implementers.
 */
package unnamed;

public interface BuiltInsProvider {

    public static final kotlin.reflect.jvm.internal.impl.builtins.a_2 builtIns = kotlin.reflect.jvm.internal.impl.builtins.a_2.a;
}
