/*
 * Builds the ordered list of type adapter factories used for JSON conversion, starting from the
 * settings held in the fields. createTypeAdapters puts fixed factories first, then registered
 * factories newest first, then optional date factories, primitive and library-type adapters,
 * optional java.time support, collections and maps, and finally a reflective factory. Gson
 * consults factories in list order, so that order decides which adapter wins for a type. Static
 * fields depend on declaration order: INSTANCE and DEFAULT_FACTORIES are built from the constants
 * declared above them.
 */
package unnamed;

import com.ralbenex.accountservices.moudle.StringDataModel;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.ArrayTypeAdapter;
import com.google.gson.internal.bind.CollectionTypeAdapterFactory;
import com.google.gson.internal.bind.DateTypeAdapter;
import com.google.gson.internal.bind.JavaTimeTypeAdapters;
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory;
import com.google.gson.internal.bind.MapTypeAdapterFactory;
import com.google.gson.internal.bind.NumberTypeAdapter;
import com.google.gson.internal.bind.ObjectTypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;

import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class Gson {

    /**
     * Read by the constructor, so it must stay declared before INSTANCE; otherwise INSTANCE would
     * get a null naming policy.
     */
    public static final MethodName DEFAULT_NAMING_POLICY = MethodName.DEFAULT;
    public static final int DEFAULT_FORMAT_MODE = 1;
    public static final int DEFAULT_NUMBER_POLICY = 1;
    public static final int DEFAULT_LONG_POLICY = 2;
    public static final ConstraintMetadata EMPTY_CONSTRAINTS = new ConstraintMetadata(Collections.emptyList(), Collections.emptyMap(), true);
    public static final JsonAdapterAnnotationTypeAdapterFactory ANNOTATION_FACTORY = new JsonAdapterAnnotationTypeAdapterFactory(EMPTY_CONSTRAINTS);


    public static final Gson INSTANCE = new Gson();


    /**
     * Built once during class initialization, so factories registered on INSTANCE later do not
     * appear here; only a fresh createTypeAdapters call reflects them.
     */
    public static final List DEFAULT_FACTORIES = INSTANCE.createTypeAdapters(EMPTY_CONSTRAINTS, ANNOTATION_FACTORY);

    public final Excluder excluder = Excluder.c;
    public final ArrayDeque reflectionFilters;
    public final int numberPolicy;
    public final int dateStyle;
    public final int longSerializationPolicy;
    public final int jsonFormatMode;
    public final int dateStyleCode;
    public final int timeStyleCode;
    public boolean htmlSafe;
    public boolean prettyPrinting;
    public MethodName fieldNamingPolicy;

    public final ArrayList hierarchyFactories;
    public final boolean serializeNulls;
    public final ArrayList typeAdapterFactories;
    public final HashMap instanceCreators;
    /**
     * The constructor fixes the defaults: both style codes 2, which skips the date block in
     * createTypeAdapters, and a long policy of 2, which picks NumberTypeAdapter.b.
     */
    public int depth;


    public Gson() {
        this.dateStyle = 2 - 1;
        this.jsonFormatMode = DEFAULT_FORMAT_MODE;
        this.instanceCreators = new HashMap();
        this.typeAdapterFactories = new ArrayList();
        this.hierarchyFactories = new ArrayList();
        this.prettyPrinting = false;
        this.dateStyleCode = 2;
        this.timeStyleCode = 2;
        this.htmlSafe = true;
        this.fieldNamingPolicy = DEFAULT_NAMING_POLICY;
        this.depth = 0;
        this.serializeNulls = true;
        this.numberPolicy = DEFAULT_NUMBER_POLICY;
        this.longSerializationPolicy = DEFAULT_LONG_POLICY;
        this.reflectionFilters = new ArrayDeque();
    }


    /**
     * Returns an unmodifiable list holding the elements of the given collection.
     *
     * @param collection the collection to copy
     * @return an empty list, a singleton list or an unmodifiable copy of the collection
     */
    public static List toUnmodifiableList(AbstractCollection collection) {
        // Example: an empty deque gives emptyList, one element gives singletonList, and three
        // elements are copied through toArray into a fixed-size list behind an unmodifiable
        // wrapper.
        if (collection.isEmpty()) {
            return Collections.emptyList();
        } else {
            // Lists are read by index, while any other collection takes the first element its
            // iterator yields.
            Object wrappedAdapter = collection instanceof List ? ((List) collection).get(0) : collection.iterator().next();
            return collection.size() == 1 ? Collections.singletonList(wrappedAdapter) : Collections.unmodifiableList(Arrays.asList(collection.toArray()));
        }
    }

    public final List createTypeAdapters(ConstraintMetadata constraints, JsonAdapterAnnotationTypeAdapterFactory annotationFactory) {
        ArrayList typeAdapterFactories = new ArrayList();

        // built-in type adapters that cannot be overridden
        typeAdapterFactories.add(TypeAdapters.B);

        // Passes numberPolicy, which the constructor sets to 1; the separate
        // longSerializationPolicy is used further down.
        typeAdapterFactories.add(ObjectTypeAdapter.d(this.numberPolicy));

        typeAdapterFactories.add(this.excluder);

        // registered factories, most recently added first
        ArrayList userFactories = this.typeAdapterFactories;
        // The list is copied before reversing, so the registered order in the field is left
        // unchanged; the last factory registered ends up being consulted first.
        if (!userFactories.isEmpty()) {
            ArrayList reversedFactories = new ArrayList(userFactories);
            Collections.reverse(reversedFactories);
            typeAdapterFactories.addAll(reversedFactories);
        }

        ArrayList hierarchyFactories = this.hierarchyFactories;
        if (!hierarchyFactories.isEmpty()) {
            ArrayList reversedFactories = new ArrayList(hierarchyFactories);
            Collections.reverse(reversedFactories);
            typeAdapterFactories.addAll(reversedFactories);
        }

        // dateTypesSupported decides whether the two extra date factories are added; when it is
        // false they stay null and are never put in the list.
        boolean dateTypesSupported = DateSupport.SUPPORTED;
        AdapterFactory javaTimeFactory = null;

        int dateStyle = this.dateStyleCode;
        int timeStyle = this.timeStyleCode;

        //对数据做时间类型处理
        if (dateStyle != 2 || timeStyle != 2) {
            // 创建适配器
            AdapterFactory dateAOdapter = com.google.gson.internal.bind.b.b.a(dateStyle, timeStyle);
            AdapterFactory arrayTypeAdapter;
            AdapterFactory mapTypeAdapter;
            // The block runs only when either style code is not 2. For example, a date style of 1
            // with a time style of 2 still adds the base date factory.
            if (dateTypesSupported) {
                arrayTypeAdapter = DateSupport.TIMESTAMP_TYPE.a(dateStyle, timeStyle);
                mapTypeAdapter = DateSupport.DATE_TYPE.a(dateStyle, timeStyle);
            } else {
                mapTypeAdapter = null;
                arrayTypeAdapter = null;
            }

            typeAdapterFactories.add(dateAOdapter);
            if (dateTypesSupported) {
                typeAdapterFactories.add(arrayTypeAdapter);
                typeAdapterFactories.add(mapTypeAdapter);
            }
        }


        // 添加各种适配器添加到列表
        typeAdapterFactories.add(TypeAdapters.r);
        typeAdapterFactories.add(TypeAdapters.g);
        typeAdapterFactories.add(TypeAdapters.d_3);
        typeAdapterFactories.add(TypeAdapters.e);
        typeAdapterFactories.add(TypeAdapters.f);
        // a missing policy is rejected
        if (this.dateStyle == 0) {
            throw null;
        }
        // The same long adapter is reused below for the atomic wrappers, so replacing it changes
        // both.
        LongTypeAdapter longAdapters = TypeAdapters.k;
        typeAdapterFactories.add(TypeAdapters.e(Long.TYPE, Long.class, longAdapters));

        FloatingTypeAdapter floatAdapters = TypeAdapters.m;

        typeAdapterFactories.add(TypeAdapters.e(Double.TYPE, Double.class, floatAdapters));
        typeAdapterFactories.add(TypeAdapters.e(Float.TYPE, Float.class, TypeAdapters.l));

        // The local name differs from the field it reads. The default value 2 selects the shared
        // NumberTypeAdapter.b, and any other value builds a new factory for that policy.
        int numberPolicy = this.longSerializationPolicy;

        typeAdapterFactories.add(numberPolicy == 2 ? NumberTypeAdapter.b : NumberTypeAdapter.d(numberPolicy));

        typeAdapterFactories.add(TypeAdapters.h);
        typeAdapterFactories.add(TypeAdapters.i);
        // Fails fast with a NullPointerException if the long adapter is missing, before it is
        // wrapped twice.
        Objects.requireNonNull(longAdapters);
        // Both atomic adapters wrap the long adapter, told apart by the second argument, and
        // nullSafe is applied before registration.
        typeAdapterFactories.add(TypeAdapters.d(AtomicLong.class, new AtomicAdapter(longAdapters, 1).nullSafe()));
        typeAdapterFactories.add(TypeAdapters.d(AtomicLongArray.class, new AtomicAdapter(longAdapters, 0).nullSafe()));
        typeAdapterFactories.add(TypeAdapters.j);
        typeAdapterFactories.add(TypeAdapters.n);
        typeAdapterFactories.add(TypeAdapters.s);
        typeAdapterFactories.add(TypeAdapters.t);
        typeAdapterFactories.add(TypeAdapters.o);
        typeAdapterFactories.add(TypeAdapters.p);
        typeAdapterFactories.add(TypeAdapters.q);
        typeAdapterFactories.add(TypeAdapters.u);
        typeAdapterFactories.add(TypeAdapters.v);
        typeAdapterFactories.add(TypeAdapters.x);
        typeAdapterFactories.add(TypeAdapters.y);
        typeAdapterFactories.add(TypeAdapters.A);
        typeAdapterFactories.add(TypeAdapters.w);
        typeAdapterFactories.add(TypeAdapters.b);
        typeAdapterFactories.add(DateTypeAdapter.c);
        typeAdapterFactories.add(TypeAdapters.z);

        // java.time adapters are optional and skipped when they cannot be loaded
        try {
            // If JavaTimeTypeAdapters cannot be loaded or instantiated, the
            // ReflectiveOperationException or LinkageError is swallowed and javaTimeFactory stays
            // null, so the factory is left out.
            TimeAdapter timeAdapter = JavaTimeTypeAdapters.a;
            ((FactoryProvider) JavaTimeTypeAdapters.class.getDeclaredConstructor().newInstance()).getClass();
            javaTimeFactory = JavaTimeTypeAdapters.j;
        } catch (ReflectiveOperationException | LinkageError ignored) {
        }
        if (javaTimeFactory != null) {
            typeAdapterFactories.add(javaTimeFactory);
        }

        typeAdapterFactories.addAll(DateSupport.FACTORIES);

        // Array, collection and map factories come after all the single-value adapters, so those
        // adapters take priority for their own types.
        typeAdapterFactories.add(ArrayTypeAdapter.c);
        typeAdapterFactories.add(TypeAdapters.a);
        typeAdapterFactories.add(new CollectionTypeAdapterFactory(constraints));
        typeAdapterFactories.add(new MapTypeAdapterFactory(constraints));
        typeAdapterFactories.add(annotationFactory);
        typeAdapterFactories.add(TypeAdapters.C);

        // The filter deque is snapshotted, so filters added afterwards do not reach this
        // reflective factory.
        List reflectionFilters = toUnmodifiableList(this.reflectionFilters);
        // The reflective factory is added last, so any type not handled earlier falls through to
        // field-by-field binding.
        ReflectiveTypeAdapterFactory bindValuesToEntity = new ReflectiveTypeAdapterFactory(constraints, this.jsonFormatMode, this.excluder, annotationFactory, reflectionFilters);
        // 整体数据通过reflect 创建 这种数据的读取
        typeAdapterFactories.add(bindValuesToEntity);
        // The list is trimmed and wrapped so callers get a read-only view.
        typeAdapterFactories.trimToSize();
        return Collections.unmodifiableList(typeAdapterFactories);
    }

    /**
     * Registers the given adapter for {@link StringDataModel}.
     *
     * @param adapter the adapter to register
     */
    public final void registerTypeAdapter(TypeAdapterSource adapter) {

        // The key is always StringDataModel, whatever adapter is passed in. The factories go into
        // typeAdapterFactories, so they only take effect in a later createTypeAdapters call, where
        // they come before the built-in adapters.
        final AdapterFactory craete = TreeTypeAdapter.e(TypeKey.get((Type) StringDataModel.class), adapter);

        typeAdapterFactories.add(craete);
        // An adapter that is also a ValueAdapter gets a second factory for the same type.
        if (adapter instanceof ValueAdapter) {
            typeAdapterFactories.add(TypeAdapters.c(TypeKey.get((Type) StringDataModel.class), (ValueAdapter) adapter));
        }

    }


}
