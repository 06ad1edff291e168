/*
 * Singleton property reference for outerClassId: get casts its argument to ClassIdOwner and
 * returns its outer class id, while the getter's JVM signature is given as a string.
 */
package unnamed;

public final class OuterClassIdProperty extends PropertyReferenceBase {
    public static final OuterClassIdProperty INSTANCE = new OuterClassIdProperty(ClassIdOwner.class, "outerClassId",
            "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;", 0);

    @Override
    public Object get(Object obj) {
        return ((ClassIdOwner) obj).getOuterClassId();
    }

    public OuterClassIdProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
