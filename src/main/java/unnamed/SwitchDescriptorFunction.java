/*
 * Holds thirty shared Function1 instances, and invoke picks a small branch by the index each
 * instance was built with. Each branch casts its argument to the type it expects, and most call
 * getClass first so that a null argument throws NullPointerException before any work. The branches
 * include predicates on callables, names and Java members, and mappings from methods, classes,
 * modules, types and projections to type or declaration models. Others build keys that join a
 * description with a signature, and three are checks that return null when a function qualifies
 * and an error message when it does not.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class SwitchDescriptorFunction implements Function1 {
    /**
     * One static instance per index from 0 to 29. Index 29 has no case label of its own and is
     * served by the default branch.
     */
    public static final SwitchDescriptorFunction INSTANCE_0 = new SwitchDescriptorFunction(0);
    public static final SwitchDescriptorFunction INSTANCE_1 = new SwitchDescriptorFunction(1);
    public static final SwitchDescriptorFunction INSTANCE_2 = new SwitchDescriptorFunction(2);
    public static final SwitchDescriptorFunction INSTANCE_3 = new SwitchDescriptorFunction(3);
    public static final SwitchDescriptorFunction INSTANCE_4 = new SwitchDescriptorFunction(4);
    public static final SwitchDescriptorFunction INSTANCE_5 = new SwitchDescriptorFunction(5);
    public static final SwitchDescriptorFunction INSTANCE_6 = new SwitchDescriptorFunction(6);
    public static final SwitchDescriptorFunction INSTANCE_7 = new SwitchDescriptorFunction(7);
    public static final SwitchDescriptorFunction INSTANCE_8 = new SwitchDescriptorFunction(8);
    public static final SwitchDescriptorFunction INSTANCE_9 = new SwitchDescriptorFunction(9);
    public static final SwitchDescriptorFunction INSTANCE_10 = new SwitchDescriptorFunction(10);
    public static final SwitchDescriptorFunction INSTANCE_11 = new SwitchDescriptorFunction(11);
    public static final SwitchDescriptorFunction INSTANCE_12 = new SwitchDescriptorFunction(12);
    public static final SwitchDescriptorFunction INSTANCE_13 = new SwitchDescriptorFunction(13);
    public static final SwitchDescriptorFunction INSTANCE_14 = new SwitchDescriptorFunction(14);
    public static final SwitchDescriptorFunction INSTANCE_15 = new SwitchDescriptorFunction(15);
    public static final SwitchDescriptorFunction INSTANCE_16 = new SwitchDescriptorFunction(16);
    public static final SwitchDescriptorFunction INSTANCE_17 = new SwitchDescriptorFunction(17);
    public static final SwitchDescriptorFunction INSTANCE_18 = new SwitchDescriptorFunction(18);
    public static final SwitchDescriptorFunction INSTANCE_19 = new SwitchDescriptorFunction(19);
    public static final SwitchDescriptorFunction INSTANCE_20 = new SwitchDescriptorFunction(20);
    public static final SwitchDescriptorFunction INSTANCE_21 = new SwitchDescriptorFunction(21);
    public static final SwitchDescriptorFunction INSTANCE_22 = new SwitchDescriptorFunction(22);
    public static final SwitchDescriptorFunction INSTANCE_23 = new SwitchDescriptorFunction(23);
    public static final SwitchDescriptorFunction INSTANCE_24 = new SwitchDescriptorFunction(24);
    public static final SwitchDescriptorFunction INSTANCE_25 = new SwitchDescriptorFunction(25);
    public static final SwitchDescriptorFunction INSTANCE_26 = new SwitchDescriptorFunction(26);
    public static final SwitchDescriptorFunction INSTANCE_27 = new SwitchDescriptorFunction(27);
    public static final SwitchDescriptorFunction INSTANCE_28 = new SwitchDescriptorFunction(28);
    public static final SwitchDescriptorFunction INSTANCE_29 = new SwitchDescriptorFunction(29);
    /**
     * Fixed at construction and read only by the switch in invoke. Any value other than 0 to 28
     * runs the default branch.
     */
    public final int index;

    public SwitchDescriptorFunction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        // valid is cleared only by case 28. result stays null unless case 27 fills in its message,
        // so branches that return result give null to mean no match or a passed check.
        int valid = 1;
        Unit unit = Unit.INSTANCE;
        Object result = null;
        switch (this.index) {
            case 0: {
                ReflectedCallable callable = (kotlin.reflect.jvm.internal.c) obj;
                ClassCache cache = CallableCaches.CACHE;
                // getClass acts as a null check here, so a null argument throws
                // NullPointerException.
                callable.getClass();
                return Intrinsics.areEqual(callable.getOwnerClass(), KotlinClassFactory.INSTANCE.getKotlinClass(Object.class));
            }
            // Cases 1 and 3 to 7 only check their argument's type and non-null value. Case 1 then
            // returns 0 and the others return Unit. Case 2 returns TRUE for any argument, null
            // included.
            case 1:
                ((ClassIdentifier) obj).getClass();
                return 0;
            case 2:
                return Boolean.TRUE;
            case 3:
                ((Throwable) obj).getClass();
                return unit;
            case 4:
                ((Throwable) obj).getClass();
                return unit;
            case 5:
                ((Throwable) obj).getClass();
                return unit;
            case 6:
                ((Throwable) obj).getClass();
                return unit;
            case 7:
                ((Throwable) obj).getClass();
                return unit;
            case 8: {
                // Cases 8 and 9 behave the same: they return the non-null type's toString.
                TypeModel type = (TypeModel) obj;
                type.getClass();
                return type.toString();
            }
            case 9: {
                TypeModel type = (TypeModel) obj;
                type.getClass();
                return type.toString();
            }
            case 10: {
                // Case 10 looks up, in the module, the built-in class named by
                // KnownNames.ANNOTATION_TARGET and finds its AnnotationParameterNames.TARGET
                // parameter through ParameterLookup.find. It returns that parameter's type when
                // both are present, and otherwise returns an error type of kind
                // UNMAPPED_ANNOTATION_TARGET_TYPE.
                ModuleModel module = (ModuleModel) obj;
                Map targets = TargetMappings.TARGET_MAP;
                module.getClass();
                ParameterModel parameter = ParameterLookup.find(AnnotationParameterNames.TARGET,
                        module.getBuiltIns().lookupClass(KnownNames.ANNOTATION_TARGET));
                TypeModel type;
                if (parameter != null) {
                    type = ((ValueDescriptorBase) parameter).getType();
                    if (type != null) {
                        return type;
                    }
                }

                type = ErrorTypes.createErrorType(ErrorTypeKind.UNMAPPED_ANNOTATION_TARGET_TYPE);
                return type;
            }
            case 11: {
                ModuleModel module = (ModuleModel) obj;
                BuiltInsMode mode = kotlin.reflect.jvm.internal.impl.builtins.jvm.a_2.d;
                module.getClass();
                // Case 11 reads the package's fragments through LazyValues.getValue and keeps only
                // the ClassDeclaration entries, in iteration order. It returns what
                // CollectionUtils.singleOrNull gives for that list, cast to Declaration.
                Iterable descriptors = (Iterable) (List) LazyValues.getValue(
                        module.getPackage(kotlin.reflect.jvm.internal.impl.builtins.jvm.a_2.f).fragments,
                        kotlin.reflect.jvm.internal.impl.descriptors.impl.g.h[0]);
                ArrayList classes = new ArrayList<>();
                for (Object descriptor : descriptors) {
                    if (descriptor instanceof ClassDeclaration) {
                        classes.add(descriptor);
                    }
                }

                return (Declaration) CollectionUtils.singleOrNull(classes);
            }
            case 12: {
                // Cases 12 and 13 both end in ReflectTypes.forClass. Case 12 passes a Method's
                // return type, which is void.class for a void method, and case 13 passes the Class
                // argument itself.
                Class returnType = ((Method) obj).getReturnType();
                returnType.getClass();
                return ReflectTypes.forClass(returnType);
            }
            case 13: {
                Class type = (Class) obj;
                type.getClass();
                return ReflectTypes.forClass(type);
            }
            case 14: {
                PropertyModel property = (PropertyModel) obj;
                RuntimeMapper mapper = kotlin.reflect.jvm.internal.r.a;
                property.getClass();
                // Cases 14 to 16 build keys of the form description | signature. Case 14 joins the
                // string produced for the property with its mapped property signature. Case 15
                // uses the field's name and its signature value. Case 16 joins the function's
                // string with its mapped descriptor.
                return kotlin.reflect.jvm.internal.impl.renderer.a_2.e.w(property) + " | "
                        + SignatureMapper.mapPropertySignature(property).asString();
            }
            case 15: {
                FieldEntry field = (FieldEntry) obj;
                RuntimeMapper mapper = kotlin.reflect.jvm.internal.r.a;
                field.getClass();
                return field.name + " | " + DescriptorMapping.signatureOfField(field).value;
            }
            case 16: {
                FunctionModel function = (FunctionModel) obj;
                RuntimeMapper mapper = kotlin.reflect.jvm.internal.r.a;
                function.getClass();
                return kotlin.reflect.jvm.internal.impl.renderer.a_2.e.w(function) + " | "
                        + SignatureMapper.mapFunctionSignature(function).asDescriptor();
            }
            case 17: {
                MethodEntry method = (MethodEntry) obj;
                RuntimeMapper mapper = kotlin.reflect.jvm.internal.r.a;
                method.getClass();
                // Case 17 returns only the method's signature value, converted with
                // String.valueOf.
                return String.valueOf(DescriptorMapping.signatureOfMethod(method).value);
            }
            case 18: {
                ValuePair pair = (ValuePair) obj;
                pair.getClass();
                // Case 18 renders a pair as first = second. A pair of "size" and a constant gives
                // "size = " followed by that constant's toString.
                return (String) pair.first + " = " + (ConstantValueModel) pair.second;
            }
            case 19: {
                JavaMemberModel member = (JavaMemberModel) obj;
                int flags = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.f.v;
                member.getClass();
                // Cases 19 and 21 are opposite filters on the modifiers of the underlying
                // java.lang.reflect member. Case 19 returns true for instance members and case 21
                // for static ones, so no member passes both.
                return !Modifier.isStatic(((ReflectJavaMember) member).getMember().getModifiers());
            }
            case 20: {
                ScopeItem item = (ScopeItem) obj;
                PropertyReference[] properties = kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.j.m;
                item.getClass();
                // Case 20 returns its argument unchanged after the null check.
                return item;
            }
            case 21: {
                JavaMemberModel member = (JavaMemberModel) obj;
                int flags = JavaScopeConstants.MEMBER_FLAGS;
                member.getClass();
                return Modifier.isStatic(((ReflectJavaMember) member).getMember().getModifiers());
            }
            case 22: {
                SupertypeHolder holder = (SupertypeHolder) obj;
                int flags = JavaScopeConstants.MEMBER_FLAGS;
                holder.getClass();
                // Case 22 returns the holder's supertypes as a Collection.
                return (Collection) holder.getSupertypes();
            }
            case 23: {
                TypeModel type = (TypeModel) obj;
                int flags = JavaScopeConstants.MEMBER_FLAGS;
                // Case 23 returns the type's classifier only when it is a ClassModel, and null
                // otherwise. With no getClass check, a null argument fails at getConstructor
                // instead.
                ClassifierModel classifier = type.getConstructor().getClassifier();
                return classifier instanceof ClassModel ? (ClassModel) classifier : result;
            }
            case 24:
                ((Number) obj).intValue();
                return null;
            case 25: {
                QualifiedName name = (QualifiedName) obj;
                ProjectionMode mode = ProjectionMode.DEFAULT;
                name.getClass();
                // Case 25 returns TRUE for any non-null name.
                return Boolean.TRUE;
            }
            case 26: {
                CallableModel callable = (FunctionModel) obj;
                List checks = OperatorChecks.CHECKS;
                callable.getClass();
                // Case 26 passes, returning null, only when a last value parameter exists,
                // declares no default value and has no vararg element type. An empty parameter
                // list, or a last parameter that fails either test, gets the message.
                List parameters = callable.getValueParameters();
                parameters.getClass();
                ParameterModel last = (ParameterModel) CollectionUtils.lastOrNull(parameters);
                return last == null || DescriptorUtilities.declaresDefaultValue(last) || ((ValueParameterImpl) last).varargElementType != null
                        ? "last parameter should not have a default value or be a vararg" : result;
            }
            case 27: {
                FunctionModel function = (FunctionModel) obj;
                List checks = OperatorChecks.CHECKS;
                function.getClass();
                // Case 27 passes at once when the function's own containing class, or the class of
                // any function it overrides, passes the built-in check against KnownNames.ANY.
                Declaration container = function.getContainingDeclaration();
                container.getClass();
                if (container instanceof ClassModel) {
                    ClassModel containerClass = (ClassModel) container;
                    QualifiedName builtInName = kotlin.reflect.jvm.internal.impl.builtins.c.f;
                    if (kotlin.reflect.jvm.internal.impl.builtins.c.b(containerClass, KnownNames.ANY)) {
                        return result;
                    }
                }

                Collection overridden = function.getOverriddenDescriptors();
                overridden.getClass();
                Iterable overriddenIterable = (Iterable) overridden;
                if (!((Collection) overriddenIterable).isEmpty()) {
                    for (FunctionModel overriddenFunction : (Iterable<FunctionModel>) overriddenIterable) {
                        Declaration overriddenContainer = overriddenFunction.getContainingDeclaration();
                        overriddenContainer.getClass();
                        if (overriddenContainer instanceof ClassModel) {
                            ClassModel overriddenClass = (ClassModel) overriddenContainer;
                            QualifiedName builtInName = kotlin.reflect.jvm.internal.impl.builtins.c.f;
                            if (kotlin.reflect.jvm.internal.impl.builtins.c.b(overriddenClass, KnownNames.ANY)) {
                                return result;
                            }
                        }
                    }
                }

                // Otherwise it passes only for a suitable equals in a value class. The container
                // must be a value class with an underlying type. The function must be named
                // OperatorNames.EQUALS, and its return type must pass either built-in check, one
                // of which is against KnownNames.BOOLEAN. It must take exactly one parameter whose
                // simple type equals the underlying type, with no type parameters and no dispatch
                // receiver.
                Declaration ownContainer = function.getContainingDeclaration();
                ClassModel valueClass;
                if (ownContainer instanceof ClassModel) {
                    valueClass = (ClassModel) ownContainer;
                } else {
                    valueClass = null;
                }

                if (valueClass != null) {
                    if (!ValueClasses.isValueClass(valueClass)) {
                        valueClass = null;
                    }

                    if (valueClass != null) {
                        ValueClassRepresentation representation = valueClass.getValueClassRepresentation();
                        if (representation != null) {
                            SimpleTypeModel underlying = TypeUtilities.underlyingType(representation);
                            if (underlying != null) {
                                TypeModel returnType = function.getReturnType();
                                if (returnType != null && Intrinsics.areEqual(((NamedDeclaration) function).getName(), OperatorNames.EQUALS)) {
                                    QualifiedName builtInName = kotlin.reflect.jvm.internal.impl.builtins.c.f;
                                    if ((kotlin.reflect.jvm.internal.impl.builtins.c.B(returnType, KnownNames.BOOLEAN)
                                            || kotlin.reflect.jvm.internal.impl.builtins.c.E(returnType))
                                            && function.getValueParameters().size() == 1) {
                                        TypeModel parameterType = ((ValueDescriptorBase) (ParameterModel) function.getValueParameters().get(0)).getType();
                                        parameterType.getClass();
                                        if (Intrinsics.areEqual(TypeUtilities.asSimpleType(parameterType), underlying)
                                                && function.getTypeParameters().isEmpty()
                                                && function.getDispatchReceiverParameter() == null) {
                                            return result;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Every function that fails the paths above gets this message. When its container
                // is a value class, the message also names an equals form that takes the
                // underlying type, spelled with the string produced for that type.
                StringBuilder builder = new StringBuilder("must override ''equals()'' in Any");
                Declaration declaringContainer = function.getContainingDeclaration();
                declaringContainer.getClass();
                if (ValueClasses.isValueClass(declaringContainer)) {
                    kotlin.reflect.jvm.internal.impl.renderer.a_2 renderer = kotlin.reflect.jvm.internal.impl.renderer.a_2.d;
                    Declaration classContainer = function.getContainingDeclaration();
                    classContainer.getClass();
                    ValueClassRepresentation representation = ((ClassModel) classContainer).getValueClassRepresentation();
                    representation.getClass();
                    builder.append(" or define ''equals(other: " + renderer.X(TypeUtilities.underlyingType(representation)) + "): Boolean''");
                }

                result = builder.toString();
                return result;
            }
            case 28: {
                CallableModel callable = (FunctionModel) obj;
                List checks = OperatorChecks.CHECKS;
                callable.getClass();
                // Case 28 checks the extension receiver and falls back to the dispatch receiver. A
                // function with neither fails.
                ReceiverParameterModel receiver = callable.getExtensionReceiverParameter();
                if (receiver == null) {
                    receiver = callable.getDispatchReceiverParameter();
                }

                if (receiver != null) {
                    TypeModel returnType = callable.getReturnType();
                    boolean isSubtype;
                    // A return type that is a subtype of the receiver type passes, and a missing
                    // return type does not.
                    if (returnType != null) {
                        TypeModel receiverType = ((AbstractReceiverParameter) receiver).getType();
                        receiverType.getClass();
                        isSubtype = TypeUtilities.isSubtypeOf(returnType, receiverType);
                    } else {
                        isSubtype = false;
                    }

                    if (!isSubtype) {
                        ReceiverValueModel value = receiver.getValue();
                        value.getClass();
                        boolean matchesFoundClass;
                        // Otherwise the function can still pass when the receiver value is a
                        // ClassReceiverValue for an expect class. That class's identifier must
                        // resolve, within its module, to a classifier of the class tested below,
                        // and the return type must be a subtype of the type taken from that
                        // classifier.
                        if (value instanceof ClassReceiverValue) {
                            ClassModel receiverClass = ((ClassReceiverValue) value).classModel;
                            if (receiverClass.isExpect()) {
                                ClassIdentifier classId = DescriptorUtilities.getClassIdentifier(receiverClass);
                                if (classId != null) {
                                    ModuleModel module = ModuleLookup.getModule(receiverClass);
                                    module.getClass();
                                    ClassifierModel classifier = ClassFinder.findClassifier(module, classId);
                                    kotlin.reflect.jvm.internal.impl.descriptors.impl.c foundClass;
                                    if (classifier instanceof kotlin.reflect.jvm.internal.impl.descriptors.impl.c) {
                                        foundClass = (kotlin.reflect.jvm.internal.impl.descriptors.impl.c) classifier;
                                    } else {
                                        foundClass = null;
                                    }

                                    TypeModel functionReturnType;
                                    if (foundClass != null && (functionReturnType = callable.getReturnType()) != null) {
                                        matchesFoundClass = TypeUtilities.isSubtypeOf(functionReturnType, foundClass.x0());
                                    } else {
                                        matchesFoundClass = false;
                                    }
                                } else {
                                    matchesFoundClass = false;
                                }
                            } else {
                                matchesFoundClass = false;
                            }
                        } else {
                            matchesFoundClass = false;
                        }

                        if (!matchesFoundClass) {
                            valid = 0;
                        }
                    }
                } else {
                    valid = 0;
                }

                // A valid value of 0 means every path failed and yields the message. Otherwise the
                // branch returns null to signal a pass.
                return valid == 0 ? "receiver must be a supertype of the return type" : result;
            }
            default: {
                // The default branch, reached by index 29 and any unlisted index, returns the type
                // field of the projection, which must be a ProjectionImpl.
                ProjectionModel projection = (ProjectionModel) obj;
                projection.getClass();
                return ((ProjectionImpl) projection).type;
            }
        }
    }
}
