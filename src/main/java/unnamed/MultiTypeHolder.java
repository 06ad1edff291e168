/*
 * Keeps three untyped slots (primary, secondary, tertiary) whose meaning depends on an integer
 * kind that each constructor sets, and puts a dozen unrelated jobs behind one class by casting
 * those slots to what that kind stored. The jobs include image header checks and bitmap decoding
 * over a byte buffer, a rewindable stream or a file descriptor (kinds 23 to 25), a pooled object
 * factory, startup component discovery with recursive dependency creation, a camera zoom that
 * turns a ratio into a centred crop rectangle, list diff callbacks, node invalidation sets, layout
 * measurement, an observer registry, a locale cache and audio settings resolution. A method only
 * works on an instance built for the matching kind. Called on an instance built for another kind,
 * its casts throw ClassCastException or it reads null slots. The startup path shares one cached
 * instance through getInstance, and registerComponents fills the discovered set and the component
 * cache that initialize then reads and writes.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.ParcelFileDescriptor;
import android.os.Trace;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Rational;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;
import androidx.startup.R;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Most methods ignore kind and assume the slot layout of one constructor. Only getImageType,
 * hasAlpha and decodeBitmap switch on kind, and there kinds 23, 24 and 25 place the parser list,
 * the data source and the byte array pool in different slots.
 */
public final class MultiTypeHolder implements ZoomControl, PooledFactory, ContentInfoSource, ObserverRegistry, ValueSupplier, ResourceTransformer, FlowSource, CompleterResolver, CaptureCheck, SourceHolder {
    /**
     * Fixed at construction. Besides picking the slot layout, it chooses the branch in the
     * switching constructors and in the three image methods.
     */
    public final int kind;
    public Object primary;
    public Object secondary;
    public Object tertiary;
    /**
     * Declared volatile so that a thread reading it outside the lock in getInstance sees a fully
     * built object.
     */
    public static volatile MultiTypeHolder instance;
    /**
     * Set once in the static block and used only as the monitor for creating the singleton.
     */
    public static final Object lock;

    /**
     * Sets only kind and leaves all three slots null. Any method used on such an instance needs
     * its slots assigned through the public fields first.
     */
    public MultiTypeHolder(int ordinal, boolean unused) {
        this.kind = ordinal;
    }

    public MultiTypeHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            // Kind 14 creates the three node sets that assignNode fills and that isRemovable and
            // hasPendingChanges read.
            case 14:
                this.secondary = new NodeSet(8);
                this.tertiary = new NodeSet(8);
                this.primary = new NodeSet(8);
                return;
            // Kind 28 backs addObserver and removeObserver: the map holds observer to executor
            // pairs, and the live data value sits in tertiary.
            case 28:
                this.tertiary = new MutableLiveData<>();
                this.secondary = new HashMap<>();
                return;
            // Kind 29 is the metadata container for addMetadata: orientation in secondary, custom
            // entries in tertiary and the timestamp in primary.
            case 29: {
                this.secondary = new OrientationData(0);
                this.tertiary = new HashSet<>();
                // seconds between 1904-01-01 and 1970-01-01
                long tickTimestamp = System.currentTimeMillis() / 1000L + 2082844800L;
                // Both timestamp values start equal. For example, 1,000,000,000,000 ms gives
                // 1,000,000,000 s, and adding the offset gives 3,082,844,800.
                this.primary = new TimestampData(tickTimestamp, tickTimestamp);
                return;
            }
            // Every other kind gets only a Monitor, which getLocales locks. The cached locale
            // fields stay null, so the first getLocales call builds the wrapper.
            default:
                this.primary = new Monitor(9);
                return;
        }
    }

    /**
     * Kind 13. The callback in tertiary is handed this holder, so it can reach the cache and the
     * pending queue.
     */
    public MultiTypeHolder(TaskScope cache) {
        this.kind = 13;
        this.secondary = cache;
        this.tertiary = new ScopeCallback(1, this);
        this.primary = new PendingQueue();
    }

    /**
     * Kind 2, read by get(). The getClass calls act as null checks and throw NullPointerException
     * at construction for a null spec or profile, while ratio may be null.
     */
    public MultiTypeHolder(AudioSpec spec, AudioProfileInfo profile, Rational ratio) {
        this.kind = 2;
        spec.getClass();
        profile.getClass();
        this.secondary = spec;
        this.tertiary = profile;
        this.primary = ratio;
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    static {
        // Runs at class load, so the lock exists before any call to getInstance.
        lock = new Object();
    }

    /**
     * Kind 7. Converts the pair's input and output once at construction; the casts throw if the
     * pair holds other format types.
     */
    public MultiTypeHolder(FormatPair formats) {
        this.kind = 7;
        this.secondary = formats;
        this.tertiary = Converters.convertInput((InputFormat) formats.input);
        this.primary = Converters.convertOutput((OutputFormat) formats.output);
    }

    /**
     * Stores the three slots exactly as given for any kind, with no checks.
     */
    public MultiTypeHolder(Object primary, Object secondary, Object tertiary, int kind, boolean unused) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Same as the general constructor but with a different slot order: the second argument goes to
     * secondary and the last to primary.
     */
    public MultiTypeHolder(int identity, Object rawValue, Object initialSource, Object initialValue) {
        this.kind = identity;
        this.secondary = rawValue;
        this.tertiary = initialSource;
        this.primary = initialValue;
    }

    /**
     * Double-checked locking: the unlocked read skips the lock once the instance exists, and the
     * second check inside the lock stops two racing threads from both building one. The first
     * caller's context wins and later contexts are ignored. Kind 0 selects the default Context
     * branch, which sets up the sets used by registerComponents and initialize.
     */
    public static MultiTypeHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new MultiTypeHolder(context, 0);
                }
            }
        }
        return instance;
    }

    /**
     * Kind 5 layout helper. secondary is the list refilled by collectChanged, tertiary is the
     * single MeasureResult reused by measureChild, and primary is the root that applyLayoutSize
     * lays out.
     */
    public MultiTypeHolder(WidgetContainer holder) {
        this.kind = 5;
        this.secondary = new ArrayList<>();
        this.tertiary = new MeasureResult();
        this.primary = holder;
    }

    /**
     * Each branch stores the application context instead of the passed context, so the holder does
     * not keep an activity or other short-lived context alive.
     */
    public MultiTypeHolder(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 21:
                this.primary = context.getApplicationContext();
                this.secondary = RegistryDefaults.EMPTY;
                this.tertiary = new ComponentRegistry();
                return;
            case 22:
                this.primary = context.getApplicationContext();
                this.secondary = HandlerDefaults.EMPTY;
                this.tertiary = new HandlerRegistry();
                return;
            // Default branch, used by getInstance with kind 0: tertiary collects discovered
            // component classes and secondary caches created components by class.
            default:
                this.primary = context.getApplicationContext();
                this.tertiary = new HashSet<>();
                this.secondary = new HashMap<>();
                return;
        }
    }

    /**
     * Kind 9. The option getters and setters below read and write the options object of this
     * TaskConfig, so the changes are seen by anything else holding the same config.
     */
    public MultiTypeHolder(TaskConfig holder) {
        this.kind = 9;
        this.primary = holder;
        this.secondary = new TaggedWrapper(15, this);
    }

    /**
     * Every branch returns to the start of its data before parsing: kind 23 rewinds the byte
     * buffer, kind 24 resets the buffered stream, and the default branch passes the descriptor
     * rewinder so each parser can rewind it. Example: after a first read has moved a kind 23
     * buffer to position 100, the next call still parses from 0.
     */
    public ImageHeaderParser.ImageType getImageType() throws IOException {
        switch (this.kind) {
            case 23: {
                ByteBuffer byteBuffer = (ByteBuffer) this.secondary;
                return HeaderParsers.getType(
                        (List) this.tertiary,
                        Buffers.rewind(byteBuffer));
            }
            case 24: {
                List parsers = (List) this.primary;
                StreamRewinder data = (StreamRewinder) this.secondary;
                BufferedStream stream = (BufferedStream) data.stream;
                stream.reset();
                return HeaderParsers.getType(
                        parsers,
                        stream,
                        (ByteArrayPool) this.tertiary);
            }
            default: {
                List list1 = (List) this.tertiary;
                com.bumptech.glide.load.data.ParcelFileDescriptorRewinder imageSource = (com.bumptech.glide.load.data.ParcelFileDescriptorRewinder) this.primary;
                ByteArrayPool byteArrayPool = (ByteArrayPool) this.secondary;
                return HeaderParsers.getType(list1, imageSource, byteArrayPool);
            }
        }
    }

    public void setSavedCallback(SavedCallback savedCallback) {
        ((TaskConfig) this.primary).options.savedCallback = savedCallback;
    }

    public SavedCallback getSavedCallback() {
        return ((TaskConfig) this.primary).options.savedCallback;
    }

    public MultiTypeHolder(CameraState source) {
        this.kind = 10;
        this.secondary = source;
        CameraProperties properties = source.properties;
        CameraCharacteristics.Key<Rect> sensorKey = CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE;
        sensorKey.getClass();
        Object sensorArray = ((CameraPropertiesImpl) properties).get(sensorKey);
        sensorArray.getClass();
        this.primary = (Rect) sensorArray;
    }

    /**
     * Builds the result future through a resolver that is handed this holder.
     */
    @Override
    public ResultFuture getFuture() {
        FutureResolver resolver = new FutureResolver(15, this);
        return FutureUtils.getFuture(resolver);
    }

    /**
     * Orientation and timestamp entries replace whatever was stored. Custom entries build up in a
     * HashSet, so an entry equal to one already added is dropped. Skipped entries are ignored, and
     * any other entry type raises an illegal argument error.
     */
    public void addMetadata(MetadataEntry entry) {
        if (entry instanceof OrientationData) {
            this.secondary = (OrientationData) entry;
            return;
        }
        if (entry instanceof SkippedMetadata) {
            return;
        }
        if (entry instanceof TimestampData) {
            this.primary = (TimestampData) entry;
            return;
        }
        if (entry instanceof CustomMetadata) {
            ((HashSet) this.tertiary).add((CustomMetadata) entry);
            return;
        }
        RuntimeHelper.illegalArgument("Unsupported metadata");
    }

    /**
     * Kind 27 sets only the keyboard controller. The focus manager in primary and the keyboard
     * actions in tertiary must be assigned before handleImeAction, or it throws for most actions.
     */
    public MultiTypeHolder(KeyboardController target) {
        this.kind = 27;
        this.secondary = target;
    }

    /**
     * Reads the old list from secondary and the new list from tertiary. Unlike areContentsSame, a
     * null on both sides also fails the assertion.
     */
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        Object oldItem = ((List) this.secondary).get(oldItemPosition);
        Object newItem = ((List) this.tertiary).get(newItemPosition);
        if (oldItem != null && newItem != null) {
            Object payload = ((ListDiffer) this.primary).config.diffCallback.getChangePayload(oldItem, newItem);
            return payload;
        } else {
            Assertions.fail();
            return null;
        }
    }

    /**
     * Ids 0 to 7 pass validation and any other id reports an illegal state and returns false. Ids
     * 2 to 7 first call getKeyboardActions only to check it is set, so that call throws if
     * tertiary is null, while 0 and 1 skip the check. Then 6 moves focus with direction 1, 5 with
     * direction 2, and 7 hides the keyboard when a controller exists. Example: id 3 passes the
     * check and returns false.
     */
    public boolean handleImeAction(int actionId) {
        if (actionId == 7) {
            getKeyboardActions();
        } else if (actionId == 2) {
            getKeyboardActions();
        } else if (actionId == 6) {
            getKeyboardActions();
        } else if (actionId == 5) {
            getKeyboardActions();
        } else if (actionId == 3) {
            getKeyboardActions();
        } else if (actionId == 4) {
            getKeyboardActions();
        } else if (actionId != 1 && actionId != 0) {
            RuntimeHelper.illegalState("invalid ImeAction");
            return false;
        }
        if (actionId == 6) {
            FocusManager manager = (FocusManager) this.primary;
            if (manager == null) {
                CoreUtils.throwUninitialized("focusManager");
                throw null;
            }
            FocusOwner focusManager = (FocusOwner) manager;
            focusManager.moveFocus(1, true);
            return true;
        }
        if (actionId == 5) {
            FocusManager manager = (FocusManager) this.primary;
            if (manager == null) {
                CoreUtils.throwUninitialized("focusManager");
                throw null;
            }
            FocusOwner focusManager = (FocusOwner) manager;
            focusManager.moveFocus(2, true);
            return true;
        }
        if (actionId == 7) {
            KeyboardController callback = (KeyboardController) this.secondary;
            if (callback != null) {
                KeyboardControllerImpl receiver = (KeyboardControllerImpl) callback;
                receiver.hide();
                return true;
            }
        }
        return false;
    }

    @Override
    public Uri getFallbackUri() {
        Object fallbackUri = this.primary;
        return (Uri) fallbackUri;
    }

    /**
     * Loops over the parsers and returns true at the first parser that handles the data; with no
     * parsers it returns false.
     */
    public boolean hasAlpha() {
        switch (this.kind) {
            case 23: {
                List parsers = (List) this.tertiary;
                // Rewinding first means earlier reads of the shared buffer cannot shift where each
                // check starts.
                ByteBuffer buffer = Buffers.rewind((ByteBuffer) this.secondary);
                ByteArrayPool byteArrayPool = (ByteArrayPool) this.primary;
                if (buffer != null) {
                    int size = parsers.size();
                    for (int index = 0; index < size; index++) {
                        HeaderParser parser = (HeaderParser) parsers.get(index);
                        boolean handled;
                        try {
                            handled = parser.checkBuffer(buffer, byteArrayPool);
                        } finally {
                            ((Buffer) buffer).position(0);
                        }
                        if (handled) {
                            return true;
                        }
                    }
                }
                return false;
            }
            case 24: {
                List parsers = (List) this.primary;
                StreamRewinder data = (StreamRewinder) this.secondary;
                BufferedStream stream = (BufferedStream) data.stream;
                // Resets the stream to the start before marking, so the mark sits at the beginning
                // and each reset in the loop returns there.
                stream.reset();
                ByteArrayPool byteArrayPool = (ByteArrayPool) this.tertiary;
                stream.mark(5242880);
                boolean found = false;
                int size = parsers.size();
                for (int index = 0; index < size; index++) {
                    HeaderParser parser = (HeaderParser) parsers.get(index);
                    boolean handled;
                    try {
                        handled = parser.checkStream(stream, byteArrayPool);
                    } finally {
                        stream.reset();
                    }
                    if (handled) {
                        found = true;
                        break;
                    }
                }
                return found;
            }
            default: {
                // The default branch opens a fresh buffered stream on the descriptor for each
                // parser, because one parser's reads must not change what the next parser sees.
                List list1 = (List) this.tertiary;
                com.bumptech.glide.load.data.ParcelFileDescriptorRewinder imageSource = (com.bumptech.glide.load.data.ParcelFileDescriptorRewinder) this.primary;
                ByteArrayPool byteArrayPool = (ByteArrayPool) this.secondary;
                int size = list1.size();
                int index = 0;
                while (index < size) {
                    HeaderParser parser = (HeaderParser) list1.get(index);
                    BufferedStream parsingInputStream = null;
                    boolean handled;
                    try {
                        parsingInputStream = new BufferedStream(new FileInputStream(imageSource.rewindAndGet().getFileDescriptor()), byteArrayPool);
                        handled = parser.checkStream(parsingInputStream, byteArrayPool);
                    } catch (Throwable cleanup) {
                        // On failure the stream is released and the descriptor rewound before
                        // rethrowing, so pooled buffers go back and the descriptor stays usable.
                        if (parsingInputStream != null) {
                            parsingInputStream.release();
                        }
                        imageSource.rewindAndGet();
                        throw cleanup;
                    }
                    // The success path does the same release and rewind before the result is
                    // checked, so both paths leave the descriptor at the start.
                    parsingInputStream.release();
                    imageSource.rewindAndGet();
                    if (!handled) {
                        index++;
                    } else {
                        return true;
                    }
                }
                return false;
            }
        }
    }

    public void setErrorHandler(ErrorHandler errorHandler) {
        ((TaskConfig) this.primary).options.errorHandler = errorHandler;
    }

    /**
     * Throws through the helper when tertiary is unset, so callers never get a null.
     */
    public KeyboardActions getKeyboardActions() {
        KeyboardActions actions = (KeyboardActions) this.tertiary;
        if (actions == null) {
            CoreUtils.throwUninitialized("keyboardActions");
            throw null;
        }
        return actions;
    }

    public void setListener(TaskListener listener) {
        ((TaskConfig) this.primary).options.listener = listener;
    }

    public long getTimestamp() {
        return ((TaskConfig) this.primary).options.timestamp;
    }

    public void setTimestamp(long timestamp) {
        ((TaskConfig) this.primary).options.timestamp = timestamp;
    }

    /**
     * Two nulls count as the same contents, but a null on only one side fails the assertion.
     */
    public boolean areContentsSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = ((List) this.secondary).get(oldItemPosition);
        Object newItem = ((List) this.tertiary).get(newItemPosition);
        if (oldItem != null && newItem != null) {
            boolean same = ((ListDiffer) this.primary).config.diffCallback.areContentsTheSame(oldItem, newItem);
            return same;
        } else if (oldItem == null && newItem == null) {
            return true;
        } else {
            Assertions.fail();
            return false;
        }
    }

    /**
     * Unlike the other two diff methods, a null on only one side returns false without failing an
     * assertion.
     */
    public boolean areItemsSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = ((List) this.secondary).get(oldItemPosition);
        Object newItem = ((List) this.tertiary).get(newItemPosition);
        if (oldItem != null && newItem != null) {
            return ((ListDiffer) this.primary).config.diffCallback.areItemsTheSame(oldItem, newItem);
        }
        return oldItem == null && newItem == null;
    }

    /**
     * True when any of the three node sets is non-empty; false only when all three are empty.
     */
    public boolean hasPendingChanges() {
        return !(((NodeTree) ((NodeSet) this.secondary).tree).isEmpty()
                && ((NodeTree) ((NodeSet) this.primary).tree).isEmpty()
                && ((NodeTree) ((NodeSet) this.tertiary).tree).isEmpty());
    }

    /**
     * Marks a poolable resource as recycled and resets it before handing it back, so the pool
     * never stores an object still flagged as in use. Returns whatever the pool's own release
     * returns.
     */
    @Override
    public boolean release(Object resource) {
        if (resource instanceof Poolable) {
            Poolable cacheResource = (Poolable) resource;
            cacheResource.getStateVerifier().recycled = true;
        }
        Resetter creator = (Resetter) this.tertiary;
        creator.reset(resource);
        ObjectPool pool = (ObjectPool) this.primary;
        return pool.release(resource);
    }

    /**
     * Reuses a pooled object when there is one and otherwise asks the factory in secondary. Log
     * level 2 is verbose, so the creation message appears only when verbose logging is enabled for
     * that tag.
     */
    @Override
    public Object acquire() {
        Object created = ((ObjectPool) this.primary).acquire();
        if (created == null) {
            created = ((InstanceFactory) this.secondary).create();
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + String.valueOf(created.getClass()));
            }
        }
        // Clears the recycled flag that release set, whether the object was reused or newly made.
        if (created instanceof Poolable) {
            ((Poolable) created).getStateVerifier().recycled = false;
        }
        return created;
    }

    /**
     * Returns false when the node is in neither the secondary nor the tertiary set. Otherwise it
     * returns true only when the node's h field is non-null.
     */
    public boolean isRemovable(androidx.compose.ui.node.f node) {
        boolean detached = node.h == null;
        NodeTree detachQueue = (NodeTree) ((NodeSet) this.secondary).tree;
        if (!detachQueue.contains(node)) {
            NodeTree paddingQueue = (NodeTree) ((NodeSet) this.tertiary).tree;
            if (!paddingQueue.contains(node)) {
                return false;
            }
        }
        return !detached;
    }

    /**
     * When the scope suspends, the suspension marker is passed up so the caller suspends too.
     * Otherwise completion is reported as Unit.
     */
    @Override
    public Object processSuspend(ValueCollector scope, Continuation continuation) {
        Object runResult = Scopes.coroutineScope(
                new CoroutineBlock(this, scope, null, 21),
                continuation);
        if (runResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return runResult;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void cleanup() {
    }

    /**
     * Does nothing when metaData is null. Otherwise it keeps the keys whose value equals the
     * startup string resource, loads each key as a class name, and records only subtypes of
     * StartupInitializer. The discovered set lives in the holder, so classes from earlier calls
     * are initialized again, and initialize then returns them from the cache.
     */
    public void registerComponents(Bundle metaData) {
        HashSet discovered = (HashSet) this.tertiary;
        Context appContext = (Context) this.primary;
        String authority = appContext.getString(R.string.androidx_startup);
        if (metaData != null) {
            try {
                // One visiting set is shared by the whole pass, so cycle detection spans every
                // component started from here.
                HashSet initializing = new HashSet<>();
                for (String key : metaData.keySet()) {
                    String value = metaData.getString(key, null);
                    if (authority.equals(value)) {
                        Class componentClass = Class.forName(key);
                        if (StartupInitializer.class.isAssignableFrom(componentClass)) {
                            discovered.add(componentClass);
                        }
                    }
                }
                for (Class component : (HashSet<Class>) discovered) {
                    this.initialize(component, initializing);
                }
            } catch (ClassNotFoundException thrown) {
                // A key naming a class that cannot be loaded is wrapped in StartupError.
                throw new StartupError(thrown);
            }
        }
    }

    /**
     * Returns the cached object when the class was already created. Otherwise it marks the class
     * as visiting, builds it through its no-argument constructor, creates any uncached
     * dependencies first, then calls create and caches the result. Example: A depends on B and B
     * depends on A. initialize(A) marks A and recurses into B, B finds A still visiting and throws
     * IllegalStateException, and A's catch wraps that in StartupError.
     */
    public Object initialize(Class key, HashSet visiting) {
        HashMap cached = (HashMap) this.secondary;
        boolean trace = EventTracker.isEnabled();
        Object resolved = null;
        try {
            if (trace) {
                // The section name is cut to 127 characters because Trace rejects longer section
                // names.
                Trace.beginSection(key.getSimpleName().length() > 127 ? key.getSimpleName().substring(0, 127) : key.getSimpleName());
            }
            if (!visiting.contains(key)) {
                if (!cached.containsKey(key)) {
                    visiting.add(key);
                    try {
                        StartupInitializer component = (StartupInitializer) key.getDeclaredConstructor((Class[]) null).newInstance((Object[]) null);
                        List dependencies = component.dependencies();
                        if (!dependencies.isEmpty()) {
                            // Dependencies are created before this component's create runs, so
                            // create can rely on them being in the cache.
                            for (Class depType : (List<Class>) dependencies) {
                                if (!cached.containsKey(depType)) {
                                    this.initialize(depType, visiting);
                                }
                            }
                        }
                        resolved = component.create((Context) this.primary);
                        visiting.remove(key);
                        cached.put(key, resolved);
                        return resolved;
                    } catch (Throwable thrown) {
                        throw new StartupError(thrown);
                    }
                } else {
                    resolved = cached.get(key);
                    return resolved;
                }
            } else {
                throw new IllegalStateException("Cannot initialize " + key.getName() + ". Cycle detected.");
            }
        } finally {
            Trace.endSection();
        }
    }

    @Override
    public TaskFactory getController() {
        TaskFactoryImpl controller = (TaskFactoryImpl) this.primary;
        return controller;
    }

    /**
     * The cancellation listener runs on a direct executor, meaning on whichever thread completes
     * the cancel. The completer is stored in the task so the task can finish it later. The
     * returned string only describes the scheduled callable.
     */
    @Override
    public Object schedule(Completer completer) {
        ScheduleTaskCallback callback = new ScheduleTaskCallback(11, this);
        completer.addCancellationListener(CoreUtils.directExecutor(), callback);
        ((ScheduledTask) this.primary).completerRef.set(completer);
        return "HandlerScheduledFuture-" + ((Callable) this.tertiary).toString();
    }

    @Override
    public float getMinZoom() {
        return 1.0F;
    }

    /**
     * Falls back to 1.0 when the camera reports no maximum digital zoom.
     */
    @Override
    public float getMaxZoom() {
        CameraProperties properties = ((CameraState) this.secondary).properties;
        CameraCharacteristics.Key<Float> zoomKey = CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM;
        zoomKey.getClass();
        Object fallback = 1.0F;
        CameraPropertiesImpl characteristics = (CameraPropertiesImpl) properties;
        characteristics.getClass();
        Object zoomValue = characteristics.get(zoomKey);
        Float maxZoom = (Float) (zoomValue != null ? zoomValue : fallback);
        float zoomRatio = maxZoom;
        // The test holds only for zero or the smallest float magnitude, so a reported ratio of 0
        // is replaced by 1.0 instead of being returned.
        if (Math.abs(zoomRatio) < Math.ulp(Math.abs(zoomRatio)) * 2.0) {
            if (Log2.isWarnEnabled()) {
                Log.w("CXCP", "Invalid max zoom ratio of " + maxZoom + " detected, defaulting to 1.0f");
            }
            return 1.0F;
        }
        return maxZoom;
    }

    /**
     * Builds a crop rectangle centred in the full sensor area with each side divided by the zoom
     * ratio. Example: a 4000x3000 area at ratio 2 gives a 2000x1500 crop offset by 1000 and 750,
     * which is Rect(1000, 750, 3000, 2250). Offsets and far edges are truncated to int.
     */
    @Override
    public PendingResult applyZoom(float zoomRatio, RequestParameters context) {
        context.getClass();
        Rect fullFrame = (Rect) this.primary;
        // Uses the same near-zero test as getMaxZoom, so a ratio of 0 becomes 1.0 and the division
        // below never divides by zero.
        if (Math.abs(zoomRatio) < Math.ulp(Math.abs(zoomRatio)) * 2.0) {
            if (Log2.isWarnEnabled()) {
                Log.w("CXCP", "ZoomCompat: Invalid zoom ratio of 0.0f passed in, defaulting to 1.0f");
            }
            zoomRatio = 1.0F;
        }
        float cropWidth = fullFrame.width() / zoomRatio;
        float cropHeight = fullFrame.height() / zoomRatio;
        float horizontalOffset = (fullFrame.width() - cropWidth) / 2.0F;
        float verticalOffset = (fullFrame.height() - cropHeight) / 2.0F;
        Rect crop = new Rect((int) horizontalOffset, (int) verticalOffset,
                (int) (horizontalOffset + cropWidth), (int) (verticalOffset + cropHeight));
        // Keeps the last crop so getActiveRect reports it, then sends it as a single-entry
        // parameter update.
        this.tertiary = crop;
        Map singleton = Collections.singletonMap(CaptureRequest.SCALER_CROP_REGION, crop);
        singleton.getClass();
        PendingResult result = context.update(singleton, UpdatePolicy.DEFAULT);
        return result;
    }

    @Override
    public PendingResult applyCropRegion(RequestParameters context) {
        context.getClass();
        PendingResult cropResult = context.remove(EventLogger.setOf(CaptureRequest.SCALER_CROP_REGION));
        return cropResult;
    }

    @Override
    public Rect getActiveRect() {
        Rect activeRect = (Rect) this.tertiary;
        if (activeRect == null) {
            return (Rect) this.primary;
        }
        return activeRect;
    }

    /**
     * Here secondary is read as camera properties and primary as the device list, a different
     * layout from the zoom kind. Builds a graph configuration for the given surface, then blocks
     * the calling thread until the coroutine block returns its boolean result.
     */
    @Override
    public boolean encodeFrame(SessionSpec surface) {
        RequestDefaults requestDefaults = new RequestDefaults();
        StreamDefaults streamDefaults = new StreamDefaults();
        CameraProperties characteristics = (CameraProperties) this.secondary;
        String cameraId = ((CameraPropertiesImpl) characteristics).cameraId;
        CameraIdentifier requestScope = new CameraIdentifier(cameraId);
        CameraDevices session = (CameraDevices) this.primary;
        SessionOptions enrollment = new SessionOptions();
        DeviceState receptor = session.getDeviceState();
        DeviceStateHolder acceptor = new DeviceStateHolder(receptor);
        EmptyOptions dispatcher = EmptyOptions.INSTANCE;
        GraphConfig request = new GraphConfigBuilder(requestDefaults, streamDefaults, requestScope, session, enrollment, acceptor, characteristics, null, null)
                .build(0, surface, true, null, null, dispatcher, dispatcher);
        CoroutineBlock region = new CoroutineBlock(this, request, null, 23);
        return (Boolean) Coroutines.runBlocking(EmptyContext.INSTANCE, region);
    }

    @Override
    public ContentSource getSource() {
        return (ContentSourceImpl) this.tertiary;
    }

    /**
     * Kind 24. The null checks run before any slot is set, so a null pool or parser list fails at
     * once.
     */
    public MultiTypeHolder(StreamSource source, ArrayList parsers, ByteArrayPool byteArrayPool) {
        this.kind = 24;
        RequestStartGuard.checkNotNull(byteArrayPool, "Argument must not be null");
        this.tertiary = byteArrayPool;
        RequestStartGuard.checkNotNull(parsers, "Argument must not be null");
        this.primary = parsers;
        this.secondary = new StreamRewinder(source, byteArrayPool);
    }

    /**
     * Kind 25. The parser list and pool sit in the opposite slots from kind 24; getImageType,
     * hasAlpha and decodeBitmap read them from there.
     */
    public MultiTypeHolder(ParcelFileDescriptor descriptor, ArrayList parsers, ByteArrayPool byteArrayPool) {
        this.kind = 25;
        RequestStartGuard.checkNotNull(byteArrayPool, "Argument must not be null");
        this.secondary = byteArrayPool;
        RequestStartGuard.checkNotNull(parsers, "Argument must not be null");
        this.tertiary = parsers;
        this.primary = new com.bumptech.glide.load.data.ParcelFileDescriptorRewinder(descriptor);
    }

    public MultiTypeHolder(ModuleState state, ModuleConfig config, ModuleHandler handler) {
        this.kind = 17;
        this.primary = state;
        this.tertiary = config;
        this.secondary = handler;
    }

    /**
     * Bitmap drawables are wrapped in a handle from the bitmap cache and converted by the bitmap
     * converter. Animated drawables go to the converter in primary with the original resource, and
     * any other drawable type gives null.
     */
    @Override
    public ResourceHandle transform(ResourceHandle resource, DecodeOptions options) {
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            BitmapBytesConverter converter = (BitmapBytesConverter) this.tertiary;
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            return converter.transform(BitmapHandle.obtain((BitmapCache) this.secondary, bitmap), options);
        } else if (drawable instanceof AnimatedDrawable) {
            return ((GifBytesConverter) this.primary).transform(resource, options);
        } else {
            return null;
        }
    }

    /**
     * Each kind restores its data to the start before decoding, in the same way as getImageType.
     * Any failure, checked or not, is rethrown unchecked.
     */
    public Bitmap decodeBitmap(BitmapFactory.Options options) {
        try {
            switch (this.kind) {
                case 23: {
                    ByteBuffer buffer = Buffers.rewind((ByteBuffer) this.secondary);
                    return BitmapDecoding.decode(new ByteBufferStream(buffer), options, this);
                }
                case 24: {
                    BufferedStream resettableStream = (BufferedStream) ((StreamRewinder) this.secondary).stream;
                    resettableStream.reset();
                    return BitmapDecoding.decode(resettableStream, options, this);
                }
                default: {
                    FileDescriptor fileDescriptor = ((com.bumptech.glide.load.data.ParcelFileDescriptorRewinder) this.primary).rewindAndGet().getFileDescriptor();
                    Bitmap result = null;
                    // This path applies only on SDK 34 with a hardware config requested and a
                    // software fallback needed. Otherwise the descriptor is decoded directly.
                    if (Build.VERSION.SDK_INT == 34 && Converters.isHardwareConfig(options) && BitmapDecoding.requiresSoftwareFallback(this)) {
                        // Checks that the preferred config really is HARDWARE before it is
                        // overwritten, so setting HARDWARE back afterwards leaves the caller's
                        // options as they were.
                        RequestStartGuard.check("", options.inPreferredConfig == Bitmap.Config.HARDWARE);
                        // Decode in software, then copy into the requested hardware config
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        Bitmap fallbackBitmap = null;
                        try {
                            fallbackBitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
                            if (fallbackBitmap != null) {
                                // When decoding returns null the result stays null, and no copy is
                                // made.
                                result = BitmapDecoding.copyToHardware(fallbackBitmap);
                            }
                        } catch (Throwable decodeFailure) {
                            if (fallbackBitmap != null) {
                                fallbackBitmap.recycle();
                            }
                            // Restored on the failure path as well, so an exception never leaves
                            // the caller's options set to ARGB_8888.
                            options.inPreferredConfig = Bitmap.Config.HARDWARE;
                            throw decodeFailure;
                        }
                        if (fallbackBitmap != null) {
                            // The software bitmap is only an intermediate step, so it is recycled
                            // once its hardware copy exists.
                            fallbackBitmap.recycle();
                        }
                        options.inPreferredConfig = Bitmap.Config.HARDWARE;
                        return result;
                    }
                    result = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
                    return result;
                }
            }
        } catch (Throwable decodeFailure) {
            throw rethrowUnchecked(decodeFailure);
        }
    }

    /**
     * Refills the shared list with the children that have behavior value 3 on either axis; the
     * list is cleared first so earlier results never leak in. It then flags the dependency graph
     * for rebuilding.
     */
    public void collectChanged(WidgetContainer layoutRoot) {
        ArrayList changedWidgets = (ArrayList) this.secondary;
        changedWidgets.clear();
        int childCount = layoutRoot.children.size();
        for (int index = 0; index < childCount; index++) {
            LayoutWidget child = (LayoutWidget) layoutRoot.children.get(index);
            int[] dimensions = child.dimensionBehaviors;
            if (dimensions[0] == 3 || dimensions[1] == 3) {
                changedWidgets.add(child);
            }
        }
        layoutRoot.dependencyGraph.needsRebuild = true;
    }

    /**
     * Caches the wrapped list against the default LocaleList it was built from. The != test
     * compares references, so a new LocaleList object with equal content still rebuilds the
     * wrapper. The lock keeps the check and the update of both fields together for concurrent
     * callers.
     */
    public LocaleListWrapper getLocales() {
        LocaleList locales = LocaleList.getDefault();
        LocaleListWrapper cached;
        synchronized ((Monitor) this.primary) {
            cached = (LocaleListWrapper) this.tertiary;
            if (cached == null || locales != (LocaleList) this.secondary) {
                int size = locales.size();
                ArrayList wrapped = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    wrapped.add(new LocaleWrapper(locales.get(i)));
                }
                LocaleListWrapper created = new LocaleListWrapper(wrapped);
                this.secondary = locales;
                this.tertiary = created;
                return created;
            }
        }
        return cached;
    }

    /**
     * Saves the layout's minimum width and height, zeroes them while the new width and height are
     * set, and then restores them. A negative saved value is restored as 0. The root in primary
     * then gets its pass value and is laid out.
     */
    public void applyLayoutSize(WidgetContainer layout, int hSize, int vSize, int paddingFactor) {
        layout.getClass();
        int previousLeftPadding = layout.minWidth;
        int previousRightPadding = layout.minHeight;
        layout.minWidth = 0;
        layout.minHeight = 0;
        layout.setWidth(vSize);
        layout.setHeight(paddingFactor);
        if (previousLeftPadding < 0) {
            layout.minWidth = 0;
        } else {
            layout.minWidth = previousLeftPadding;
        }
        if (previousRightPadding < 0) {
            layout.minHeight = 0;
        } else {
            layout.minHeight = previousRightPadding;
        }
        WidgetContainer root = (WidgetContainer) this.primary;
        root.pass = hSize;
        root.layout();
    }

    @Override
    public Uri getUri() {
        return (Uri) this.secondary;
    }

    @Override
    public Object getContentInfo() {
        return null;
    }

    @Override
    public ClipDescription getDescription() {
        Object description = this.tertiary;
        return (ClipDescription) description;
    }

    /**
     * Copies the child's behaviors and current size into the shared MeasureResult, clears the
     * solver flag and records the strategy before calling the measurer. It then applies the
     * measured size and baseline to the child and resets the strategy to 0. Reusing one result
     * object means this method must not be re-entered while a measure is running.
     */
    public boolean measureChild(int childIndex, WidgetMeasurer measurer, LayoutWidget child) {
        MeasureResult sizeConstraints = (MeasureResult) this.tertiary;
        int[] behaviors = child.dimensionBehaviors;
        int[] matchDefaults = child.resolvedMatchDefaults;
        sizeConstraints.horizontalBehavior = behaviors[0];
        sizeConstraints.verticalBehavior = behaviors[1];
        sizeConstraints.horizontalDimension = child.getWidth();
        sizeConstraints.verticalDimension = child.getHeight();
        sizeConstraints.measuredNeedsSolverPass = false;
        sizeConstraints.measureStrategy = childIndex;
        boolean horizontalMatch = sizeConstraints.horizontalBehavior == 3;
        boolean verticalMatch = sizeConstraints.verticalBehavior == 3;
        boolean measureWidth = horizontalMatch && child.dimensionRatio > 0.0F;
        boolean measureHeight = verticalMatch && child.dimensionRatio > 0.0F;
        // On an axis with behavior 3, a positive dimension ratio and a match default of 4, the
        // behavior passed to the measurer becomes 1.
        if (measureWidth && matchDefaults[0] == 4) {
            sizeConstraints.horizontalBehavior = 1;
        }
        if (measureHeight && matchDefaults[1] == 4) {
            sizeConstraints.verticalBehavior = 1;
        }
        measurer.measure(child, sizeConstraints);
        child.setWidth(sizeConstraints.measuredWidth);
        child.setHeight(sizeConstraints.measuredHeight);
        child.hasBaseline = sizeConstraints.measuredHasBaseline;
        child.setBaselineDistance(sizeConstraints.measuredBaseline);
        sizeConstraints.measureStrategy = 0;
        return sizeConstraints.measuredNeedsSolverPass;
    }

    private final void noopStop() {
    }

    private final void noopStart() {
    }

    /**
     * Ordinal 0 adds the node to secondary and primary, and ordinal 1 adds it to tertiary and
     * primary. Ordinals 2 and 3 add it only to primary when its h field is non-null, and otherwise
     * only to secondary or tertiary respectively. Any other ordinal reaches the no-match helper.
     */
    public void assignNode(androidx.compose.ui.node.f rootNode, InvalidationKind changeType) {
        NodeSet zSorted = (NodeSet) this.secondary;
        NodeSet layoutInterop = (NodeSet) this.tertiary;
        NodeSet measuredOutput = (NodeSet) this.primary;
        switch (changeType.ordinal()) {
            case 0:
                zSorted.add(rootNode);
                measuredOutput.add(rootNode);
                return;
            case 1:
                layoutInterop.add(rootNode);
                measuredOutput.add(rootNode);
                return;
            case 2:
                if (rootNode.h != null) {
                    measuredOutput.add(rootNode);
                } else {
                    zSorted.add(rootNode);
                }
                return;
            case 3:
                if (rootNode.h != null) {
                    measuredOutput.add(rootNode);
                } else {
                    layoutInterop.add(rootNode);
                }
                return;
            default:
                RuntimeHelper.noWhenBranchMatched();
                return;
        }
    }

    /**
     * The map's own lock covers both the removal and the empty check. When the last observer
     * leaves, a task runs on the main thread.
     */
    @Override
    public void removeObserver(StateObserver observer) {
        synchronized ((HashMap) this.secondary) {
            ((HashMap) this.secondary).remove(observer);
            if (((HashMap) this.secondary).isEmpty()) {
                CoreUtils.mainThreadExecutor().execute(new LiveDataTask(this, 0));
            }
        }
    }

    /**
     * The first observer added to an empty map posts a task to the main thread. Any later
     * observer, including an observer added again, gets a task on its own executor. Adding the
     * same observer again replaces its executor in the map.
     */
    @Override
    public void addObserver(Executor executor, StateObserver observer) {
        synchronized ((HashMap) this.secondary) {
            boolean wasEmpty = ((HashMap) this.secondary).isEmpty();
            ((HashMap) this.secondary).put(observer, executor);
            if (wasEmpty) {
                CoreUtils.mainThreadExecutor().execute(new LiveDataTask(this, 1));
            } else {
                executor.execute(new ObserverTask(15, this, observer));
            }
        }
    }

    /**
     * Source 5 and format 2 are fixed, as the debug lines state, and the channel count comes from
     * the profile. The capture and encode sample rates come from the profile's rate, the channel
     * count and the stored ratio. The builder fields start at -1 and are then overwritten, so
     * every field holds a resolved value when build runs.
     */
    @Override
    public Object get() {
        ((AudioSpec) this.secondary).getClass();
        Log2.debug("AudioConfigUtil", "Using default AUDIO source: 5");
        Log2.debug("AudioConfigUtil", "Using default AUDIO source format: 2");
        AudioProfileInfo profile = (AudioProfileInfo) this.tertiary;
        int channelCount = profile.channelCount;
        Log2.debug("AudioSrcAdPrflRslvr", "Resolved AUDIO channel count from AudioProfile: " + channelCount);
        int profileSampleRate = profile.sampleRate;
        SampleRatePair rates = AudioConfigUtil.resolveSampleRates(profileSampleRate, channelCount, (Rational) this.primary);
        int captureRate = rates.captureRate;
        int encodeRate = rates.encodeRate;
        Log2.debug("AudioSrcAdPrflRslvr",
                "Using resolved AUDIO sample rate or nearest supported from AudioProfile: Capture sample rate: " + captureRate
                + "Hz. Encode sample rate: " + encodeRate + "Hz. [AudioProfile sample rate: " + profileSampleRate + "Hz]");
        List sampleRates = AudioSourceSettings.sampleRates;
        AudioSettingsBuilder builder = new AudioSettingsBuilder(0, false);
        Integer unset = -1;
        builder.source = unset;
        builder.captureSampleRate = unset;
        builder.encodeSampleRate = unset;
        builder.channelCount = unset;
        builder.audioFormat = unset;
        builder.source = 5;
        builder.audioFormat = 2;
        builder.channelCount = channelCount;
        builder.captureSampleRate = captureRate;
        builder.encodeSampleRate = encodeRate;
        return builder.build();
    }

    /**
     * When the style shows a divider, a line one density-independent pixel high is added across
     * the top (gravity 48 is TOP), rounded to the nearest pixel. Example: density 2.75 gives 2.75
     * + 0.5 = 3.25, which is 3 px.
     */
    public void applyLayout(Activity activity, FrameLayout layout, View panel) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.tertiary;
        layout.getClass();
        StyleSettings styleSettings = (StyleSettings) this.primary;
        boolean barVisible = styleSettings.showDivider;
        if (barVisible) {
            int lineColor = styleSettings.dividerColor;
            View accentLine = new View(activity);
            accentLine.setBackgroundColor(lineColor);
            Resources resources = activity.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            float density = metrics.density;
            int lineHeight = (int) ((1.0F * density) + 0.5F);
            FrameLayout.LayoutParams lineParams = new FrameLayout.LayoutParams(-1, lineHeight);
            int gravity = 48;
            lineParams.gravity = gravity;
            layout.addView(accentLine, lineParams);
        }
        // Style margins are given in dp and turned into pixels before they are applied to the
        // image's layout params.
        if (layoutParams != null) {
            int leftMargin = FontProvider.dpToPx(activity, styleSettings.marginLeft);
            int topMargin = FontProvider.dpToPx(activity, styleSettings.marginTop);
            int rightMargin = FontProvider.dpToPx(activity, styleSettings.marginRight);
            int bottomMargin = FontProvider.dpToPx(activity, styleSettings.marginBottom);
            layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        }
        if (layoutParams != null) {
            // 8388613 is Gravity.END, so the image sits at the end edge, which depends on layout
            // direction.
            layoutParams.gravity = 8388613;
        }
        layout.addView((ImageView) this.secondary, layoutParams);
        // Applies only when offsetContent is set and layout params exist. Example: height 120 with
        // margins 16 and 8 gives an offset of 144, which becomes the panel's top margin. The
        // panel's layout params must be FrameLayout.LayoutParams, or the cast below throws.
        int extraOffset = styleSettings.offsetContent ? layoutParams != null ? layoutParams.height + layoutParams.topMargin + layoutParams.bottomMargin : 0 : 0;
        if (extraOffset > 0) {
            ViewGroup.LayoutParams rawParams = panel.getLayoutParams();
            rawParams.getClass();
            ((FrameLayout.LayoutParams) rawParams).setMargins(0, extraOffset, 0, 0);
        }
    }
}
