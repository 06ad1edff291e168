/*
 * Turns the serialized bytes stored per name in a scope's maps into loaded descriptors, as a
 * Function1 whose kind picks both the map and the result. Kind 0 reads map a into a list of
 * functions, kind 1 reads map b into a list of properties, and any other kind reads map c into a
 * single type alias. For functions and properties the bytes hold a run of messages, parsed lazily
 * and collected at once, and the built list goes to the member scope's j or k before it is
 * compacted and returned. A type alias is created first and then given its types through a child
 * scope.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope$OptimizedImplementation$computeDescriptors$1$1;

public final class DescriptorLoader implements Function1 {

    /**
     * Selects the branch in invoke: 0 loads functions, 1 loads properties, and every other value
     * loads a type alias.
     */
    public final int kind;

    /**
     * Supplies the byte maps a, b and c, each keyed by name, and the member scope i that all three
     * branches use.
     */
    public final kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.f scope;

    public DescriptorLoader(kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.f scope, int kind) {
        this.kind = kind;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // Stays as the collection of protos when the name has no stored bytes, so the function and
        // property branches then loop over this shared constant instead of parsed messages.
        Collection protos = BooleanFlag.EMPTY;
        // Returned as is by the type alias branch when the name has no bytes or the parsed message
        // is null.
        LoadedTypeAlias typeAlias = null;
        kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.f scope = this.scope;
        switch (kind) {
            case 0: {
                ProtoName name = (ProtoName) obj;
                LinkedHashMap functionBytes = scope.a;
                ProtoParser parser = FunctionProto.PARSER;
                kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.g memberScope = scope.i;
                // A null entry means nothing of this kind was stored under the name.
                byte[] bytes = (byte[]) functionBytes.get(name);
                if (bytes != null) {
                    ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
                    // The generator reads consecutive messages from the stream with the function
                    // parser, and toList drains it at once, so the stream is fully read before any
                    // function is built.
                    protos = (Collection) SequenceHelpers.toList(SequenceHelpers.fromGenerator(new DeserializedMemberScope$OptimizedImplementation$computeDescriptors$1$1(parser,
                            stream, memberScope)));
                }
                Iterable iterable = (Iterable) protos;
                // Sized to the proto count, which is an upper bound because rejected functions are
                // left out.
                ArrayList list = new ArrayList<>(protos.size());
                for (FunctionProto proto : (Iterable<FunctionProto>) iterable) {
                    kotlin.reflect.jvm.internal.impl.serialization.deserialization.b deserializer = (kotlin.reflect.jvm.internal.impl.serialization.deserialization.b) memberScope.b.memberDeserializer;
                    LoadedFunction function = deserializer.f(proto);
                    // A function that memberScope.r rejects becomes null and is skipped, so the
                    // result can be shorter than the protos.
                    if (!memberScope.r(function)) {
                        function = null;
                    }
                    if (function != null) {
                        list.add(function);
                    }
                }
                // j is given the mutable list before compaction, so the returned collection holds
                // whatever the list contains after that call.
                memberScope.j(name, list);
                return (Collection) SharedHelpers.compactList(list);
            }
            case 1: {
                ProtoName name = (ProtoName) obj;
                LinkedHashMap propertyBytes = scope.b;
                ProtoParser parser = PropertyProto.PARSER;
                kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.g memberScope = scope.i;
                byte[] bytes = (byte[]) propertyBytes.get(name);
                if (bytes != null) {
                    ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
                    // Same lazy read as for functions, but with the property parser over map b.
                    protos = (Collection) SequenceHelpers.toList(SequenceHelpers.fromGenerator(new DeserializedMemberScope$OptimizedImplementation$computeDescriptors$1$1(parser,
                            stream, memberScope)));
                }
                Iterable iterable = (Iterable) protos;
                ArrayList list = new ArrayList<>(protos.size());
                for (PropertyProto proto : (Iterable<PropertyProto>) iterable) {
                    kotlin.reflect.jvm.internal.impl.serialization.deserialization.b deserializer = (kotlin.reflect.jvm.internal.impl.serialization.deserialization.b) memberScope.b.memberDeserializer;
                    // Unlike functions, every property proto is kept, and false is passed to g for
                    // each one.
                    list.add(deserializer.g(proto, false));
                }
                // k also sees the list before it is compacted, matching the function branch.
                memberScope.k(name, list);
                return (Collection) SharedHelpers.compactList(list);
            }
            default: {
                ProtoName name = (ProtoName) obj;
                // The type alias branch takes its context straight from the member scope and reads
                // a single message, not a run of them.
                DeserializationScope context = scope.i.b;
                byte[] bytes = (byte[]) scope.c.get(name);
                if (bytes != null) {
                    ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
                    ProtoExtensions extensions = ((ComponentRegistry) context.components).extensions;
                    // Parsed with the extension registry held by the context's components.
                    TypeAliasProto proto = (TypeAliasProto) TypeAliasProto.PARSER.parse(stream, extensions);
                    if (proto != null) {
                        kotlin.reflect.jvm.internal.impl.serialization.deserialization.b deserializer = (kotlin.reflect.jvm.internal.impl.serialization.deserialization.b) context.memberDeserializer;
                        // Names, types, storage, owner, version requirements and container source
                        // for the alias all come from the deserializer's own context.
                        DeserializationScope ownerContext = deserializer.a;
                        NameTable names = (NameTable) ownerContext.names;
                        TypeLookup types = (TypeLookup) ownerContext.types;
                        List annotationProtos = proto.annotations;
                        Iterable iterable = (Iterable) annotationProtos;
                        // Capacity is the annotation count when sizeOrDefault can tell it, else
                        // 10.
                        ArrayList list = new ArrayList<>(CollectionHelpers.sizeOrDefault(iterable, 10));
                        for (AnnotationProto annotation : (Iterable<AnnotationProto>) iterable) {
                            AnnotationDeserializer annotationDeserializer = deserializer.b;
                            list.add(annotationDeserializer.deserialize(annotation, names));
                        }
                        // An alias without annotations shares the EMPTY group instead of wrapping
                        // an empty list.
                        AnnotationGroup annotations = list.isEmpty() ? AnnotationGroups.EMPTY : new AnnotationList(0, list);
                        VisibilityProto visibilityProto = (VisibilityProto) FlagFields.visibility.get(proto.flags);
                        VisibilityKind visibility;
                        // A null visibility becomes -1, and each ordinal goes through a lookup
                        // table; -1 or any table value outside 1 to 6 lands on PRIVATE, the same
                        // result as case 2.
                        switch (visibilityProto == null ? -1 : ak4.$SwitchMap$unnamed$vj4[visibilityProto.ordinal()]) {
                            case 1:
                                visibility = VisibilityKinds.INTERNAL;
                                break;
                            case 2:
                                visibility = VisibilityKinds.PRIVATE;
                                break;
                            case 3:
                                visibility = VisibilityKinds.PUBLIC;
                                break;
                            case 4:
                                visibility = VisibilityKinds.PROTECTED;
                                break;
                            case 5:
                                visibility = VisibilityKinds.PRIVATE_TO_THIS;
                                break;
                            case 6:
                                visibility = VisibilityKinds.LOCAL;
                                break;
                            default:
                                visibility = VisibilityKinds.PRIVATE;
                                break;
                        }
                        // The alias is created before its types are deserialized because the child
                        // scope below is built with it as owner.
                        typeAlias = new LoadedTypeAlias(((ComponentRegistry) ownerContext.components).storage, (DeclarationOwner) ownerContext.owner,
                                annotations, NameLookup.resolve(names, proto.nameIndex), visibility, proto, (NameTable) ownerContext.names, types,
                                (VersionRequirements) ownerContext.versionRequirements, (ContainerSource) ownerContext.containerSource);
                        List typeParameters = proto.typeParameters;
                        // The child scope is built from the alias and its type parameters, and its
                        // type deserializer decodes all three values passed to initialize.
                        kotlin.reflect.jvm.internal.impl.serialization.deserialization.c typeDeserializer = (kotlin.reflect.jvm.internal.impl.serialization.deserialization.c) DeserializationScope.childScope(ownerContext,
                                typeAlias, typeParameters).typeDeserializer;
                        // Initialization takes the type parameters, then the underlying type, then
                        // the expanded type, each type read from the proto through the type table.
                        typeAlias.initialize(typeDeserializer.b(), typeDeserializer.d(TypeHelpers.underlyingType(proto, types), false),
                                typeDeserializer.d(TypeHelpers.expandedType(proto, types), false));
                    }
                }
                return typeAlias;
            }
        }
    }
}
