/*
 * A general-purpose holder with two untyped slots, primary and secondary, whose meaning is fixed
 * by the constructor that fills them and is recorded in kind. Each method casts the slots to the
 * types its role expects, so only methods that match the constructor used can run without a
 * ClassCastException. The roles include the following: fragment lifecycle dispatch (a
 * FragmentManager plus a copy-on-write listener list); a grouped LRU map (a sentinel LinkedEntry
 * plus a key index) used by removeLast, addToBucket, pollOldest and toString; reference-counted
 * lock release; a synchronized callback registry; a Kotlin descriptor visitor that builds
 * reflection objects; a lookahead writer for extension fields; and JSON body conversion. onFailure
 * and onSuccess branch on kind 11 and otherwise treat the slots as encoder bookkeeping.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;

import androidx.cardview.widget.CardView;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.DescriptorKFunction;
import kotlin.reflect.jvm.internal.DescriptorKMutableProperty0;
import kotlin.reflect.jvm.internal.DescriptorKProperty0;

public class TypedHolder implements ResponseConverter, CallAdapterContract, CallbackSink, SizeLimits, SpanProcessCallback, StreamPair, ResultCallback, ClassDataLookup, CallbackRegistry, DescriptorVisitor {
    /**
     * First slot, interpreted per kind: for example a FragmentManager, the sentinel head
     * LinkedEntry, the lock map, the callback lock object, the current SelectionParams, or a
     * SpanBuffer that applySpan creates lazily.
     */
    public Object primary;
    /**
     * Second slot, interpreted per kind: for example the lifecycle listener list, the key-to-entry
     * index, the LockPool, the callback list, the EditBuffer, or the pending extension entry that
     * writeUntil advances.
     */
    public Object secondary;
    /**
     * Set once by each constructor; onFailure, onSuccess and toString switch on it to choose their
     * behaviour.
     */
    public final int kind;

    /**
     * Returns the BoundedSink created by the StreamExchange constructor; for any other kind the
     * cast fails.
     */
    @Override
    public StreamSink currentState() {
        BoundedSink sink;
        sink = (BoundedSink) (this.primary);
        return (sink);
    }

    /**
     * Forwards the event to the parent fragment's manager before notifying this manager's own
     * listeners, so ancestor listeners run first. The recursive flag here only causes a null check
     * on each entry, so every registered entry is notified whether or not the call came from a
     * child manager.
     */
    public void dispatchPaused(androidx.fragment.app.Fragment fragment, boolean recursive) {
        // Rejects a null fragment with a NullPointerException before any listener runs.
        fragment.getClass();
        androidx.fragment.app.FragmentManager manager = (androidx.fragment.app.FragmentManager) primary;
        // A non-null z_2 is taken as the parent fragment; the event goes to its parent manager's p
        // holder with recursive set to true.
        androidx.fragment.app.Fragment parent = manager.z_2;
        if (parent != null) {
            parent.getParentFragmentManager().p.dispatchPaused(fragment, true);
        }

        // The copy-on-write list iterates over a snapshot, so listeners added or removed during
        // dispatch do not disturb this loop.
        Iterator iter = ((CopyOnWriteArrayList) (this.secondary)).iterator();
        iter.getClass();
        while (iter.hasNext()) {
            LifecycleCallbackEntry entry = (LifecycleCallbackEntry) iter.next();
            if (recursive) {
                entry.getClass();
            }

            entry.callback.onFragmentPaused(manager, fragment);
        }
    }

    /**
     * Follows the same parent-first pattern as dispatchPaused; the context is read once from
     * manager.x and the same object is passed to every local listener.
     */
    public void dispatchPreAttached(androidx.fragment.app.Fragment fragment, boolean recursive) {
        fragment.getClass();
        androidx.fragment.app.FragmentManager manager = (androidx.fragment.app.FragmentManager) primary;
        // Fetched before forwarding to the parent; the parent's own call reads the context from
        // its own manager.
        Context ctx = manager.x.getContext();
        androidx.fragment.app.Fragment parent = manager.z_2;
        if (parent != null) {
            parent.getParentFragmentManager().p.dispatchPreAttached(fragment, true);
        }

        Iterator iter = ((CopyOnWriteArrayList) (this.secondary)).iterator();
        iter.getClass();
        while (iter.hasNext()) {
            LifecycleCallbackEntry entry = (LifecycleCallbackEntry) iter.next();
            if (recursive) {
                entry.getClass();
            }

            entry.callback.onFragmentPreAttached(manager, fragment, ctx);
        }
    }

    /**
     * Follows the parent-first dispatch pattern; savedState is passed through unchanged and is not
     * dereferenced here, so a null bundle reaches listeners as null.
     */
    public void dispatchPreCreated(androidx.fragment.app.Fragment fragment, Bundle savedState, boolean recursive) {
        fragment.getClass();
        androidx.fragment.app.FragmentManager manager = (androidx.fragment.app.FragmentManager) primary;
        androidx.fragment.app.Fragment parent = manager.z_2;
        if (parent != null) {
            parent.getParentFragmentManager().p.dispatchPreCreated(fragment, savedState, true);
        }

        Iterator iter = ((CopyOnWriteArrayList) (this.secondary)).iterator();
        iter.getClass();
        while (iter.hasNext()) {
            LifecycleCallbackEntry entry = (LifecycleCallbackEntry) iter.next();
            if (recursive) {
                entry.getClass();
            }

            entry.callback.onFragmentPreCreated(manager, fragment, savedState);
        }
    }

    /**
     * For kind 11, a cancelled request for target 2 is logged only at debug level; any other
     * failure is logged as a warning with the target's name. For example, target 2 with a
     * CancellationException is logged at debug level, while target 1 with the same exception is
     * logged as a warning. All other kinds fall through to the encoder path.
     */
    @Override
    public void onFailure(Throwable error) {
        switch (this.kind) {
            case 11: {
                int target = ((SurfaceRequestInfo) (this.primary)).target;
                if (target != 2 || !(error instanceof CancellationException)) {
                    Log2.warn("DualSurfaceProcessorNode", "Downstream node failed to provide Surface. Target: " + Futures.targetName(target), error);
                    return;
                }

                Log2.debug("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                return;
            }
        }

        // Encoder path: the task is removed from activeTasks before the error is reported, so code
        // reacting to notifyError no longer sees it as active.
        VideoEncoder video = ((EncoderRequest) (this.secondary)).encoder;
        video.activeTasks.remove((EncodeTask) (this.primary));
        // MediaCodec.CodecException failures are reported with code 1 and every other throwable
        // with code 0.
        if ((error instanceof MediaCodec.CodecException)) {
            Throwable codecError = (MediaCodec.CodecException) error;
            video.notifyError(1, codecError.getMessage(), codecError);
        } else {
            video.notifyError(0, error.getMessage(), error);
        }
    }

    /**
     * Chooses a property reflection class from mutability and receiver count, using the container
     * stored in secondary and BoundReceiver.NONE for every case.
     */
    @Override
    public Object createKProperty(PropertyDecl descriptor, Object data) {
        int receiverCount;
        Unit unit = (Unit) data;
        kotlin.reflect.jvm.internal.r container = (kotlin.reflect.jvm.internal.r) (this.secondary);
        descriptor.getClass();
        List contextReceivers = descriptor.contextReceivers();
        contextReceivers.getClass();
        // Context receivers make the arity unsupported by the fixed-arity property classes
        if (!((Collection) contextReceivers).isEmpty()) {
            receiverCount = -1;
        } else {
            // The count ranges from 0 to 2. For example, a property with both a dispatch and an
            // extension receiver gives 1 + 1 = 2, which selects class e when mutable and class k
            // when read-only.
            receiverCount = ((descriptor.dispatchReceiver != null ? 1 : 0) + (descriptor.extensionReceiver == null ? 0 : 1));
        }

        // A mutable descriptor selects among f, DescriptorKMutableProperty0, d and e; a read-only
        // one selects among the parallel classes m, DescriptorKProperty0, j and k.
        if (descriptor.mutable) {
            if (receiverCount == -1) {
                return new kotlin.reflect.jvm.internal.f(container, descriptor, BoundReceiver.NONE);
            }

            if (receiverCount == 0) {
                return new DescriptorKMutableProperty0(container, descriptor, BoundReceiver.NONE);
            }

            if (receiverCount == 1) {
                return new kotlin.reflect.jvm.internal.d(container, descriptor, BoundReceiver.NONE);
            }

            if (receiverCount == 2) {
                return new kotlin.reflect.jvm.internal.e(container, descriptor, BoundReceiver.NONE);
            }
        } else if (receiverCount == -1) {
            return new kotlin.reflect.jvm.internal.m(container, descriptor, BoundReceiver.NONE);
        } else if (receiverCount == 0) {
            return new DescriptorKProperty0(container, descriptor, BoundReceiver.NONE);
        } else if (receiverCount == 1) {
            return new kotlin.reflect.jvm.internal.j(container, descriptor, BoundReceiver.NONE);
        } else if (receiverCount == 2) {
            return new kotlin.reflect.jvm.internal.k(container, descriptor, BoundReceiver.NONE);
        }

        // Reached only when no branch above returned.
        ThrowHelper.fail((Object) descriptor, "Unsupported property: ");
        return null;
    }

    public void dispatchResumed(androidx.fragment.app.Fragment fragment, boolean recursive) {
        fragment.getClass();
        androidx.fragment.app.FragmentManager manager = (androidx.fragment.app.FragmentManager) primary;
        androidx.fragment.app.Fragment parent = manager.z_2;
        if (parent != null) {
            parent.getParentFragmentManager().p.dispatchResumed(fragment, true);
        }

        Iterator iter = ((CopyOnWriteArrayList) (this.secondary)).iterator();
        iter.getClass();
        while (iter.hasNext()) {
            LifecycleCallbackEntry entry = (LifecycleCallbackEntry) iter.next();
            if (recursive) {
                entry.getClass();
            }

            entry.callback.onFragmentResumed(manager, fragment);
        }
    }

    /**
     * Looks the id up with the class finder at MetadataVersion.INSTANCE and deserializes a hit
     * through g; returns null when the finder finds nothing.
     */
    @Override
    public ClassDataRecord resolveClass(ClassIdentifier classId) {
        classId.getClass();
        ClassFinder finder = (ClassFinder) primary;
        kotlin.reflect.jvm.internal.impl.load.kotlin.b deserializer = (kotlin.reflect.jvm.internal.impl.load.kotlin.b) (this.secondary);
        // This chain throws a NullPointerException if the deserializer's nested component is
        // missing, before any lookup happens.
        deserializer.c().c.getClass();
        FoundClass found = ClassFinders.find(finder, classId, MetadataVersion.INSTANCE);
        if (found != null) {
            ClassIds.classIdOf(found.binaryClass).equals(classId);
            return deserializer.g(found);
        }

        return null;
    }

    /**
     * Follows the parent-first dispatch pattern; every listener receives the same outState bundle,
     * so they all write into one bundle.
     */
    public void dispatchSaveInstanceState(androidx.fragment.app.Fragment fragment, Bundle outState, boolean recursive) {
        fragment.getClass();
        androidx.fragment.app.FragmentManager manager = (androidx.fragment.app.FragmentManager) primary;
        androidx.fragment.app.Fragment parent = manager.z_2;
        if (parent != null) {
            parent.getParentFragmentManager().p.dispatchSaveInstanceState(fragment, outState, true);
        }

        Iterator iter = ((CopyOnWriteArrayList) (this.secondary)).iterator();
        iter.getClass();
        while (iter.hasNext()) {
            LifecycleCallbackEntry entry = (LifecycleCallbackEntry) iter.next();
            if (recursive) {
                entry.getClass();
            }

            entry.callback.onFragmentSaveInstanceState(manager, fragment, outState);
        }
    }

    /**
     * Follows the parent-first dispatch pattern for the started event.
     */
    public void dispatchStarted(androidx.fragment.app.Fragment fragment, boolean recursive) {
        fragment.getClass();
        androidx.fragment.app.FragmentManager manager = (androidx.fragment.app.FragmentManager) primary;
        androidx.fragment.app.Fragment parent = manager.z_2;
        if (parent != null) {
            parent.getParentFragmentManager().p.dispatchStarted(fragment, true);
        }

        Iterator iter = ((CopyOnWriteArrayList) (this.secondary)).iterator();
        iter.getClass();
        while (iter.hasNext()) {
            LifecycleCallbackEntry entry = (LifecycleCallbackEntry) iter.next();
            if (recursive) {
                entry.getClass();
            }

            entry.callback.onFragmentStarted(manager, fragment);
        }
    }

    /**
     * This visitor builds objects only for functions and properties; type aliases, like the other
     * null-returning visit methods, produce null.
     */
    @Override
    public Object visitTypeAlias(kotlin.reflect.jvm.internal.impl.descriptors.impl.d descriptor, Object data) {
        return null;
    }

    /**
     * Follows the parent-first dispatch pattern for the stopped event.
     */
    public void dispatchStopped(androidx.fragment.app.Fragment fragment, boolean recursive) {
        fragment.getClass();
        androidx.fragment.app.FragmentManager manager = (androidx.fragment.app.FragmentManager) primary;
        androidx.fragment.app.Fragment parent = manager.z_2;
        if (parent != null) {
            parent.getParentFragmentManager().p.dispatchStopped(fragment, true);
        }

        Iterator iter = ((CopyOnWriteArrayList) (this.secondary)).iterator();
        iter.getClass();
        while (iter.hasNext()) {
            LifecycleCallbackEntry entry = (LifecycleCallbackEntry) iter.next();
            if (recursive) {
                entry.getClass();
            }

            entry.callback.onFragmentStopped(manager, fragment);
        }
    }

    /**
     * Member functions are routed through visitFunction, so they become DescriptorKFunction
     * objects on the same container.
     */
    @Override
    public Object visitMember(MemberFunctionDecl descriptor, Object data) {
        return this.visitFunction(descriptor, data);
    }

    /**
     * Follows the parent-first dispatch pattern; both the fragment and the view are null-checked
     * before anything dispatches, while savedState may be null.
     */
    public void dispatchViewCreated(androidx.fragment.app.Fragment fragment, View view, Bundle savedState, boolean recursive) {
        fragment.getClass();
        view.getClass();
        androidx.fragment.app.FragmentManager manager = (androidx.fragment.app.FragmentManager) primary;
        androidx.fragment.app.Fragment parent = manager.z_2;
        if (parent != null) {
            parent.getParentFragmentManager().p.dispatchViewCreated(fragment, view, savedState, true);
        }

        Iterator iter = ((CopyOnWriteArrayList) (this.secondary)).iterator();
        iter.getClass();
        while (iter.hasNext()) {
            LifecycleCallbackEntry entry = (LifecycleCallbackEntry) iter.next();
            if (recursive) {
                entry.getClass();
            }

            entry.callback.onFragmentViewCreated(manager, fragment, view, savedState);
        }
    }

    /**
     * Follows the parent-first dispatch pattern for the view-destroyed event.
     */
    public void dispatchViewDestroyed(androidx.fragment.app.Fragment fragment, boolean recursive) {
        fragment.getClass();
        androidx.fragment.app.FragmentManager manager = (androidx.fragment.app.FragmentManager) primary;
        androidx.fragment.app.Fragment parent = manager.z_2;
        if (parent != null) {
            parent.getParentFragmentManager().p.dispatchViewDestroyed(fragment, true);
        }

        Iterator iter = ((CopyOnWriteArrayList) (this.secondary)).iterator();
        iter.getClass();
        while (iter.hasNext()) {
            LifecycleCallbackEntry entry = (LifecycleCallbackEntry) iter.next();
            if (recursive) {
                entry.getClass();
            }

            entry.callback.onFragmentViewDestroyed(manager, fragment);
        }
    }

    /**
     * A named node is looked up first among the float providers in secondary and then among the
     * integers in primary, so a provider wins when both maps hold the name. A literal node yields
     * its own value. An unknown name or any other node type yields 0.
     */
    public float resolveFloat(ValueNode v) {
        HashMap<String, Integer> map1 = (HashMap) primary;
        HashMap<String, FloatProvider> map2 = (HashMap) secondary;
        if (v instanceof NamedValueNode) {
            String key = ((NamedValueNode) v).name();
            if (map2.containsKey(key)) {
                FloatProvider value = map2.get(key);
                return ((FloatProvider) value).value();
            }
            if (map1.containsKey(key)) {
                return map1.get(key).floatValue();
            }
        } else if (v instanceof LiteralValueNode) {
            return ((LiteralValueNode) v).floatValue();
        }
        return 0;
    }

    /**
     * The get operation of the grouped map. It finds or creates the entry for the key, moves it to
     * the front just after the head sentinel, and pops the last value stored for the key (last-in,
     * first-out). It returns null when the key has no values.
     */
    public Object removeLast(PoolableKey key) {
        HashMap<PoolableKey, LinkedEntry> map1 = (HashMap) secondary;
        LinkedEntry entry = (LinkedEntry) map1.get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            map1.put(key, entry);
        } else {
            // The map already holds an equal key in its entry, so the lookup key is handed back
            // through offer rather than kept.
            key.offer();
        }

        // Unlink the entry and move it right after the head
        LinkedEntry prev = entry.prev;
        prev.next = entry.next;
        entry.next.prev = prev;
        LinkedEntry head = (LinkedEntry) (this.primary);
        entry.prev = head;
        entry.next = head.next;
        entry.next.prev = entry;
        entry.prev.next = entry;
        if (entry.values != null) {
            if (entry.values.size() > 0) {
                int last = entry.values.size() - 1;
                return entry.values.remove(last);
            }

            return null;
        }

        return null;
    }

    /**
     * A concurrent memoizing cache. On a miss the function in primary computes the value, and
     * putIfAbsent decides the winner: if another thread stored a value first, that earlier value
     * is returned, so all callers share one instance even though the function may run more than
     * once.
     */
    public Object getOrCompute(Class type) {
        type.getClass();
        ConcurrentHashMap<Class, Object> map = (ConcurrentHashMap<Class, Object>) secondary;
        Object cached = map.get(type);
        if (cached != null) {
            return cached;
        }
        cached = ((Function1<Class, Object>) primary).invoke(type);
        // ConcurrentHashMap rejects null values, so a function that returns null makes this call
        // throw a NullPointerException.
        Object previous = map.putIfAbsent(type, cached);
        if (previous == null) {
            return cached;
        }
        return previous;
    }

    /**
     * Reads the current value from the state holder created by the kind 27 constructor.
     */
    public OffsetValue getCurrentValue() {
        return (OffsetValue) ((MutableOffsetState) secondary).getValue();
    }

    /**
     * The put operation of the grouped map. A new key is linked at the tail, just before the head,
     * so it is the first candidate for pollOldest until removeLast moves it to the front. The
     * value is appended to the key's list, which is created on first use.
     */
    public void addToBucket(PoolableKey key, Object value) {
        HashMap<PoolableKey, LinkedEntry> map = (HashMap<PoolableKey, LinkedEntry>) secondary;
        LinkedEntry entry = (LinkedEntry) map.get(key);
        if (entry == null) {
            // New entries are linked in just before the head, i.e. at the tail
            entry = new LinkedEntry(key);
            entry.prev = entry;
            entry.prev = ((LinkedEntry) (this.primary)).prev;
            entry.next = ((LinkedEntry) (this.primary));
            ((LinkedEntry) (this.primary)).prev = entry;
            entry.prev.next = entry;
            map.put(key, entry);
        } else {
            // An entry for an equal key already exists, so the lookup key is returned through
            // offer.
            key.offer();
        }

        if (entry.values == null) {
            entry.values = new ArrayList();
        }

        entry.values.add(value);
    }

    /**
     * Releases one holder's interest in the lock for safeKey. The count is changed under this
     * object's monitor; the mutex itself is unlocked after that block exits. For example, with two
     * interested threads the first release leaves the count at 1 and keeps the lock in the map,
     * while the second release drops it to 0, removes it, and recycles it.
     */
    public void releaseLock(String safeKey) {
        WriteLock lock;
        synchronized (this) {
            lock = (WriteLock) ((HashMap) primary).get(safeKey);
            // Throws when no lock is registered for safeKey.
            RequestStartGuard.checkNotNull(lock, "Argument must not be null");
            int interestedThreads = lock.interestedThreads;
            if (interestedThreads < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + lock.interestedThreads);
            }

            lock.interestedThreads = interestedThreads - 1;
            if (lock.interestedThreads == 0) {
                // The removed object must be the same lock that was just decremented, or the map
                // and the count have diverged and an exception is thrown.
                WriteLock removed = (WriteLock) ((HashMap) primary).remove(safeKey);
                if (!removed.equals(lock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lock + ", but actually removed: " + removed + ", safeKey: " + safeKey);
                } else {
                    LockPool pool = (LockPool) secondary;
                    synchronized (pool.pool) {
                        // The pool holds at most 10 recycled locks; once it is full, further locks
                        // are simply dropped.
                        if (pool.pool.size() < 10) {
                            pool.pool.offer(removed);
                        }
                    }
                }
            }
        }

        lock.mutex.unlock();
    }

    /**
     * Evicts from the least recently used end. The loop walks backward from head.prev and pops the
     * last value of the first entry that has one. Entries found empty along the way are unlinked,
     * removed from the index, and their keys returned to the pool. Returns null once the walk
     * reaches the head.
     */
    public Object pollOldest() {
        LinkedEntry head = (LinkedEntry) primary;
        LinkedEntry tmp = head.prev;
        while (!tmp.equals(head)) {

            Object removed = null;
            Object key = tmp.key;
            if (tmp.values != null) {
                if (tmp.values.size() > 0) {
                    int last = tmp.values.size() - 1;
                    removed = tmp.values.remove(last);
                }
            }

            if (removed != null) {
                return removed;
            }

            // Empty bucket: drop it and return its key to the pool
            LinkedEntry leastRecentlyUsed = tmp.prev;
            leastRecentlyUsed.next = tmp.next;
            tmp.next.prev = leastRecentlyUsed;
            ((HashMap) secondary).remove(key);
            ((PoolableKey) key).offer();
            // Only the neighbours were rewired, so tmp.prev still points to the next older entry.
            tmp = tmp.prev;
        }
        return null;
    }

    /**
     * Returns primary as a Type; for any kind that does not store a Type there, the cast fails.
     */
    @Override
    public Type getType() {
        return (Type) primary;
    }

    /**
     * Every call writes a new VersionedValue whose version is one higher, so two calls with the
     * same flag still produce distinct states. Starting from the default Integer.MIN_VALUE, the
     * first call gives version MIN_VALUE + 1. Incrementing past Integer.MAX_VALUE wraps around.
     */
    public void setFlag(Boolean flag) {
        MutableStateHolder holder = (MutableStateHolder) primary;
        VersionedValue next = new VersionedValue(((Number) ((VersionedValue) holder.getValue()).version).intValue() + 1, flag);
        holder.getClass();
        holder.updateState(null, next);
    }

    /**
     * Stores the raw shadow padding in d, then applies it added to the content padding c. For
     * example, left 4 with c.left 8 gives an effective left of 12.
     */
    public void setShadowPadding(int left, int top, int right, int bottom) {
        CardView cardView = (CardView) this.secondary;
        cardView.d.set(left, top, right, bottom);
        Rect padding = cardView.c;
        CardView.a(cardView, left + padding.left, top + padding.top, right + padding.right, bottom + padding.bottom);
    }

    // Writes pending extension fields whose number is below end, advancing the iterator
    public void writeUntil(int end, BufferWriter output) {
        // primary is the iterator over the extension fields; secondary holds the one entry already
        // taken from it but not yet written. For example, with pending fields 3, 7 and 12,
        // writeUntil(10) writes 3 and 7 and leaves 12 pending. Calls should therefore use
        // increasing end values, interleaved with the writing of regular fields.
        Iterator entries = (Iterator) primary;
        while (true) {
            Map.Entry next = (Map.Entry) this.secondary;
            // An entry at or beyond end stays in secondary for a later call; a null entry means
            // the iterator is exhausted.
            if (next == null || ((ExtensionDescriptor) next.getKey()).number >= end) {
                return;
            }
            ExtensionDescriptor descriptor = (ExtensionDescriptor) ((Map.Entry) this.secondary).getKey();
            Object value = ((Map.Entry) this.secondary).getValue();
            FieldSet defaultSet = FieldSet.EMPTY;
            WireFieldType type = descriptor.fieldType;
            int number = descriptor.number;
            // Repeated fields get one tag per element, so the elements are written individually
            // rather than packed together.
            if (descriptor.repeated) {
                for (Object element : (List) value) {
                    // Groups are framed by a start tag with wire type 3 and an end tag with wire
                    // type 4 around the nested message body.
                    if (type == WireFieldType.GROUP) {
                        NestedMessage message = (NestedMessage) element;
                        output.writeTag(number, 3);
                        message.writeTo(output);
                        output.writeTag(number, 4);
                        continue;
                    }
                    output.writeTag(number, type.wireType);
                    FieldSet.writeElement(output, type, element);
                }
            } else if (type == WireFieldType.GROUP) {
                NestedMessage message = (NestedMessage) value;
                output.writeTag(number, 3);
                message.writeTo(output);
                output.writeTag(number, 4);
            } else {
                output.writeTag(number, type.wireType);
                FieldSet.writeElement(output, type, value);
            }
            if (entries.hasNext()) {
                this.secondary = (Map.Entry) entries.next();
                continue;
            }
            // Clearing the lookahead makes every later call return immediately.
            this.secondary = null;
        }
    }

    @Override
    public Object visitNull(EmptyDecl descriptor, Object data) {
        return null;
    }

    /**
     * The result is posted to the CallRequest's callback executor, so the sink runs on that
     * executor rather than on the calling thread.
     */
    @Override
    public void deliverResult(UpstreamCall upstream, CallResponse updateResult) {
        Executor executor = ((CallRequest) secondary).callbackExecutor;
        CallbackSink sink = (CallbackSink) primary;
        executor.execute(new CallbackRunnable(8, this, sink, updateResult));
    }

    @Override
    public Object visitTypeParameter(Object data, kotlin.reflect.jvm.internal.impl.descriptors.impl.h descriptor) {
        return null;
    }

    /**
     * Parses the response body with the adapter in secondary. The reader mode comes from the gson
     * object, with 0 replaced by 2. After the value is read, any token other than 10 is reported
     * as an unconsumed document. The finally block closes the body on both success and failure.
     */
    @Override
    public Object convert(Object input) {
        HttpBody body = (HttpBody) input;
        Gson2 gson = (Gson2) primary;
        Reader jsonReader = body.charStream();
        JsonStreamReader actualReader = new JsonStreamReader(jsonReader);
        int mode = gson.readerMode;
        if (mode == 0) {
            mode = 2;
        }
        if (mode == 0) {
            throw null;
        }
        actualReader.mode = mode;

        try {
            Object object = ((ValueAdapter) secondary).read(actualReader);
            if (actualReader.peekToken() != 10) {
                throw new JsonDocumentException("JSON document was not fully consumed.");
            }

            return object;
        } finally {
            body.close();
        }
    }

    /**
     * Passes the base limit through the dispatcher's transform and unboxes the result; a null
     * result throws a NullPointerException during unboxing.
     */
    @Override
    public long getMaxAgeMillis() {
        return (Long) ((TaskDispatcher) primary).transform(((BaseSizeLimits) (this.secondary)).maxAgeMillis());
    }

    @Override
    public Object visitPropertyName(PropertyFunctionDecl descriptor, Object data) {
        return this.visitFunction(descriptor, data);
    }

    @Override
    public Object visitEnumEntry(EnumEntryDecl descriptor, Object data) {
        return null;
    }

    @Override
    public Object visitConstructor(kotlin.reflect.jvm.internal.impl.descriptors.impl.g descriptor, Object data) {
        return null;
    }

    /**
     * Returns the SpanBuffer that applySpan creates lazily; it is null if no span has been applied
     * yet.
     */
    @Override
    public Object getResult() {
        return (SpanBuffer) primary;
    }

    @Override
    public StreamSource getSource() {
        BoundedSource source = (BoundedSource) (this.secondary);
        return (StreamSource) source;
    }

    /**
     * Under the registry lock, removes every registration whose handle equals the argument and
     * calls cancel on the handle once per match. Iterator.remove keeps the iteration valid while
     * entries are dropped.
     */
    @Override
    public void removeCallbacks(CallbackHandle handle) {
        synchronized (primary) {
            Iterator callbacks = ((ArrayList<RegisteredCallback>) secondary).iterator();
            while (callbacks.hasNext()) {
                RegisteredCallback what = (RegisteredCallback) callbacks.next();
                what.getClass();
                if (Intrinsics.areEqual(what.handle, handle)) {
                    handle.cancel();
                    callbacks.remove();
                }
            }
        }
    }

    /**
     * Under the same lock, each target first receives a null delivery with its id, then its handle
     * is cancelled. The list is cleared only after the whole loop, so an exception thrown mid-loop
     * leaves the list untouched.
     */
    @Override
    public void cancelAll() {
        ArrayList<RegisteredCallback> set = (ArrayList<RegisteredCallback>) secondary;
        synchronized (primary) {
            Iterator<RegisteredCallback> callbacks = set.iterator();
            while (callbacks.hasNext()) {
                RegisteredCallback what = (RegisteredCallback) callbacks.next();
                what.target.deliver(what.id, null);
                what.handle.cancel();
            }

            ((ArrayList) set).clear();
        }
    }

    @Override
    public Object visitPropertyAccessor(kotlin.reflect.jvm.internal.impl.descriptors.impl.c descriptor, Object data) {
        return null;
    }

    /**
     * Same transform-and-unbox path as getMaxAgeMillis, applied to the total size.
     */
    @Override
    public long getTotalSize() {
        return (Long) ((TaskDispatcher) primary).transform(((BaseSizeLimits) (this.secondary)).totalSize());
    }

    /**
     * A null handle is rejected before the lock is taken. Duplicate registrations are kept as
     * separate entries, and removeCallbacks later cancels the handle once for each of them.
     */
    @Override
    public void addCallback(int id, CallbackHandle handle, CallbackTarget target) {
        handle.getClass();
        ArrayList<RegisteredCallback> set = (ArrayList<RegisteredCallback>) secondary;
        synchronized (primary) {
            set.add(new RegisteredCallback(id, handle, target));
        }
    }

    /**
     * With no executor the call is returned unchanged; otherwise it is wrapped in a CallRequest
     * whose executor deliverResult and deliverFailure later use.
     */
    @Override
    public Object wrapWithExecutor(PendingCall param) {
        Executor executor = (Executor) this.secondary;
        if (executor == null) {
            return param;
        }

        return new CallRequest(executor, param);
    }

    /**
     * Posts the failure to the same callback executor as deliverResult.
     */
    @Override
    public void deliverFailure(UpstreamCall upstream, Throwable fault) {
        Executor executor = ((CallRequest) secondary).callbackExecutor;
        CallbackSink sink = (CallbackSink) primary;
        executor.execute(new CallbackRunnable(this, sink, fault));
    }

    /**
     * For kind 11, the output bundle is null-checked and handed to the second element of the
     * callback pair. Every other kind performs the same activeTasks removal as the encoder path of
     * onFailure, but reports no error.
     */
    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 11: {
                SurfaceOutputBundle outputs = (SurfaceOutputBundle) result;
                outputs.getClass();
                ((SurfaceOutputSink) (((CallbackPair) (this.secondary)).second)).accept(outputs);
                return;
            }
        }

        EncoderRequest request = (EncoderRequest) secondary;
        request.encoder.activeTasks.remove((EncodeTask) this.primary);
    }

    /**
     * Entries with bit 4 of status set get no span, but still return true. The buffer is created
     * once: text that is already a Spannable is used as is, otherwise it is copied into a
     * SpannableString. Later calls add spans to that same buffer regardless of the text passed.
     * Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Every path returns true.
     */
    @Override
    public boolean applySpan(CharSequence text, int start, int end, GlyphInfo spanStyle) {
        if ((spanStyle.status & 4) > 0) {
            return true;
        }

        if (((SpanBuffer) (this.primary)) == null) {
            this.primary = new SpanBuffer((text instanceof Spannable ? ((Spannable) text) : new SpannableString(text)));
        }

        CallbackUtils callback = (CallbackUtils) secondary;
        callback.getClass();
        GlyphSpan span = new GlyphSpan(spanStyle);
        ((SpanBuffer) (this.primary)).setSpan(span, start, end, 33);
        return true;
    }

    /**
     * Applies the commands in order to the EditBuffer in secondary, then publishes a new
     * SelectionParams built from the buffer's text, selection and composition. The result is
     * stored in primary, which must already hold a SelectionParams before the first call because
     * its selection is read here.
     */
    public SelectionParams applyEditCommands(List commands) {
        SelectionRange selection = null;
        EditCommand current = null;
        try {
            int count = commands.size();
            int index;
            for (index = 0; index < count; ++index) {
                current = (EditCommand) commands.get(index);
                current.applyTo((EditBuffer) secondary);
            }
        } catch (Exception failure) {
            StringBuilder message = new StringBuilder();
            int length = ((BufferWriter) ((EditBuffer) this.secondary).text).length();
            String composition = String.valueOf(((EditBuffer) secondary).composition());
            EditBuffer buffer = (EditBuffer) this.secondary;
            String range = SelectionRange.describe(RangePacking.pack(buffer.selectionStart, buffer.selectionEnd));
            message.append("Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition + ", selection=" + range + "):");

            message.append('\n');
            IterableJoin.joinTo(((Iterable) commands), message, "\n", null, null, new LambdaAdapter(14, current, this), 60);
            String text = message.toString();
            throw new RuntimeException(text, (Throwable) failure);
        }

        String text = ((BufferWriter) ((EditBuffer) secondary).text).toString();
        TextSnapshot snapshot = new TextSnapshot(text);
        EditBuffer tmp = (EditBuffer) secondary;
        long packed = RangePacking.pack(tmp.selectionStart, tmp.selectionEnd);
        // The packed selection is kept as a SelectionRange only when the previous params had a
        // non-default selection; otherwise it is rebuilt from its start and end.
        if (!SelectionRange.isDefault(((SelectionParams) (this.primary)).selection)) {
            selection = new SelectionRange(packed);
        }

        long resolved = (selection != null ? selection.packed : RangePacking.pack(SelectionRange.startOf(packed), SelectionRange.endOf(packed)));
        SelectionRange composition = ((EditBuffer) secondary).composition();
        SelectionParams params = new SelectionParams(snapshot, resolved, composition);
        this.primary = params;
        return params;
    }

    @Override
    public Object visitAnnotation(AnnotationDecl descriptor, Object data) {
        return null;
    }

    @Override
    public Object visitExtension(ExtensionDecl descriptor, Object data) {
        return null;
    }

    /**
     * Every function-like descriptor becomes a DescriptorKFunction bound to the container in
     * primary.
     */
    @Override
    public Object visitFunction(FunctionDecl descriptor, Object data) {
        return new DescriptorKFunction((kotlin.reflect.jvm.internal.r) primary, descriptor);
    }

    /**
     * Routed through visitFunction like member and property functions.
     */
    @Override
    public Object visitTypeArgument(ArgumentFunctionDecl descriptor, Object data) {
        return this.visitFunction(descriptor, data);
    }

    /**
     * Follows the parent-first dispatch pattern; savedState is passed unchanged to the parent and
     * to each listener.
     */
    public void dispatchActivityCreated(androidx.fragment.app.Fragment fragment, Bundle savedState, boolean recursive) {
        fragment.getClass();
        androidx.fragment.app.FragmentManager manager = (androidx.fragment.app.FragmentManager) primary;
        androidx.fragment.app.Fragment parent = manager.z_2;
        if (parent != null) {
            parent.getParentFragmentManager().p.dispatchActivityCreated(fragment, savedState, true);
        }

        Iterator iter = ((CopyOnWriteArrayList) (this.secondary)).iterator();
        iter.getClass();
        while (iter.hasNext()) {
            LifecycleCallbackEntry entry = (LifecycleCallbackEntry) iter.next();
            if (recursive) {
                entry.getClass();
            }

            entry.callback.onFragmentActivityCreated(manager, fragment, savedState);
        }
    }

    /**
     * Same shape as dispatchPreAttached: the context is read from manager.x before forwarding to
     * the parent, and that same context is passed to local listeners.
     */
    public void dispatchAttached(androidx.fragment.app.Fragment fragment, boolean recursive) {
        fragment.getClass();
        androidx.fragment.app.FragmentManager manager = (androidx.fragment.app.FragmentManager) primary;
        Context ctx = manager.x.getContext();
        androidx.fragment.app.Fragment parent = manager.z_2;
        if (parent != null) {
            parent.getParentFragmentManager().p.dispatchAttached(fragment, true);
        }

        Iterator iter = ((CopyOnWriteArrayList) (this.secondary)).iterator();
        iter.getClass();
        while (iter.hasNext()) {
            LifecycleCallbackEntry entry = (LifecycleCallbackEntry) iter.next();
            if (recursive) {
                entry.getClass();
            }

            entry.callback.onFragmentAttached(manager, fragment, ctx);
        }
    }

    /**
     * Follows the parent-first dispatch pattern for the created event, passing savedState through.
     */
    public void dispatchCreated(androidx.fragment.app.Fragment fragment, Bundle savedState, boolean recursive) {
        fragment.getClass();
        androidx.fragment.app.FragmentManager manager = (androidx.fragment.app.FragmentManager) primary;
        androidx.fragment.app.Fragment parent = manager.z_2;
        if (parent != null) {
            parent.getParentFragmentManager().p.dispatchCreated(fragment, savedState, true);
        }

        Iterator iter = ((CopyOnWriteArrayList) (this.secondary)).iterator();
        iter.getClass();
        while (iter.hasNext()) {
            LifecycleCallbackEntry entry = (LifecycleCallbackEntry) iter.next();
            if (recursive) {
                entry.getClass();
            }

            entry.callback.onFragmentCreated(manager, fragment, savedState);
        }
    }

    /**
     * Follows the parent-first dispatch pattern for the destroyed event.
     */
    public void dispatchDestroyed(androidx.fragment.app.Fragment fragment, boolean recursive) {
        fragment.getClass();
        androidx.fragment.app.FragmentManager manager = (androidx.fragment.app.FragmentManager) primary;
        androidx.fragment.app.Fragment parent = manager.z_2;
        if (parent != null) {
            parent.getParentFragmentManager().p.dispatchDestroyed(fragment, true);
        }

        Iterator iter = ((CopyOnWriteArrayList) (this.secondary)).iterator();
        iter.getClass();
        while (iter.hasNext()) {
            LifecycleCallbackEntry entry = (LifecycleCallbackEntry) iter.next();
            if (recursive) {
                entry.getClass();
            }

            entry.callback.onFragmentDestroyed(manager, fragment);
        }
    }

    /**
     * Follows the parent-first dispatch pattern for the detached event.
     */
    public void dispatchDetached(androidx.fragment.app.Fragment fragment, boolean recursive) {
        fragment.getClass();
        androidx.fragment.app.FragmentManager manager = (androidx.fragment.app.FragmentManager) primary;
        androidx.fragment.app.Fragment parent = manager.z_2;
        if (parent != null) {
            parent.getParentFragmentManager().p.dispatchDetached(fragment, true);
        }

        Iterator iter = ((CopyOnWriteArrayList) (this.secondary)).iterator();
        iter.getClass();
        while (iter.hasNext()) {
            LifecycleCallbackEntry entry = (LifecycleCallbackEntry) iter.next();
            if (recursive) {
                entry.getClass();
            }

            entry.callback.onFragmentDetached(manager, fragment);
        }
    }

    /**
     * For kind 23, lists the entries from head.next onward, most recently requested first, as key
     * and value count, and trims the final separator when there is at least one entry. For
     * example, two keys holding 2 and 0 values print as "GroupedLinkedMap( {a:2}, {b:0} )". Every
     * other kind uses Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 23: {
                StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
                boolean hasEntries = false;
                LinkedEntry entry = ((LinkedEntry) (this.primary)).next;
                while (!entry.equals(((LinkedEntry) (this.primary)))) {
                    hasEntries = true;
                    builder.append('{');
                    builder.append(entry.key);
                    builder.append(':');
                    builder.append((entry.values == null ? 0 : entry.values.size()));
                    builder.append("}, ");
                    entry = entry.next;
                }

                if (hasEntries) {
                    builder.delete(builder.length() - 2, builder.length());
                }

                builder.append(" )");
                return builder.toString();
            }
            default: {
                return super.toString();
            }
        }
    }

    /**
     * Kind 25: both slots receive new IntKeyedStore(1) instances.
     */
    public TypedHolder(IntKeyedStore store) {
        super();
        this.kind = 25;
        this.primary = new IntKeyedStore(1);
        this.secondary = new IntKeyedStore(1);
        new ReentrantLock();
    }

    /**
     * Takes secondary before primary, the reverse order of the three-argument constructor.
     */
    public TypedHolder(final int kind, Object secondary, Object primary, boolean flag) {
        super();
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    public TypedHolder(final int kind, final Object primary, final Object secondary) {
        super();
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Leaves both slots null; only the kind is set.
     */
    public TypedHolder(int kind, boolean flag) {
        super();
        this.kind = kind;
    }

    /**
     * Kind 18 holding a view Animation in primary, with secondary null.
     */
    public TypedHolder(final Animation animation) {
        super();
        this.kind = 18;
        this.primary = animation;
        this.secondary = null;
    }

    /**
     * Kind 8: the name must be non-null and is stored in primary, with the set in secondary.
     */
    public TypedHolder(final String name, final Set values) {
        super();
        this.kind = 8;
        name.getClass();
        this.primary = name;
        this.secondary = values;
    }

    /**
     * Kind 18 holding the Animator wrapped in a new AnimatorSet in secondary, with primary null.
     */
    public TypedHolder(final Animator animator) {
        super();
        this.kind = 18;
        this.primary = null;
        final AnimatorSet animatorSet = new AnimatorSet();
        this.secondary = animatorSet;
        animatorSet.play(animator);
    }

    /**
     * Kind 0: secondary holds the CardView that setShadowPadding updates.
     */
    public TypedHolder(final CardView cardView) {
        super();
        this.kind = 0;
        this.secondary = cardView;
    }

    /**
     * Kind 4: the same container fills both slots, so visitFunction (which reads primary) and
     * createKProperty (which reads secondary) build reflection objects on one container.
     */
    public TypedHolder(final kotlin.reflect.jvm.internal.r container) {
        super();
        this.kind = 4;
        container.getClass();
        this.primary = container;
        this.secondary = container;
    }

    /**
     * Kind 19: starts with an empty copy-on-write listener list for the lifecycle dispatch
     * methods.
     */
    public TypedHolder(final androidx.fragment.app.FragmentManager manager) {
        super();
        this.kind = 19;
        this.primary = manager;
        this.secondary = new CopyOnWriteArrayList<>();
    }

    /**
     * Kind 1: the function and an empty concurrent map back getOrCompute.
     */
    public TypedHolder(final Function1 compute) {
        super();
        this.kind = 1;
        this.primary = compute;
        this.secondary = new ConcurrentHashMap<>();
    }

    /**
     * Kind 27: the initial offset is wrapped in a state object that getCurrentValue reads.
     */
    public TypedHolder(final androidx.compose.ui.node.f node, final OffsetValue initial) {
        super();
        this.kind = 27;
        this.primary = node;
        this.secondary = androidx.compose.runtime.c.h(initial);
    }

    /**
     * Kind 13: attaches a text watcher and installs a process-wide editable factory on the
     * EditText.
     */
    public TypedHolder(final EditText editText) {
        super();
        this.kind = 13;
        this.primary = editText;
        EditTextWatcher watcher = new EditTextWatcher(editText);
        this.secondary = watcher;
        editText.addTextChangedListener(watcher);
        // Lazily create the shared editable factory once
        if (WatcherEditableFactory.instance == null) {
            Object lock = WatcherEditableFactory.LOCK;
            synchronized (lock) {
                if (WatcherEditableFactory.instance == null) {
                    WatcherEditableFactory factory = new WatcherEditableFactory();
                    try {
                        WatcherEditableFactory.changeWatcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                WatcherEditableFactory.class.getClassLoader());
                    } catch (Throwable ignored) {}
                    WatcherEditableFactory.instance = factory;
                }
            }
        }
        editText.setEditableFactory(WatcherEditableFactory.instance);
    }

    /**
     * Kind 21: primes secondary with the first extension entry, or leaves it null when there are
     * none, because writeUntil reads the lookahead before advancing the iterator.
     */
    public TypedHolder(final ExtendableMessage message) {
        super();
        this.kind = 21;
        FieldSet extensions = message.extensions;
        extensions.getClass();
        Iterator iterator = ((EntrySetView) extensions.fields.entrySet()).iterator();
        this.primary = iterator;
        if (iterator.hasNext()) {
            this.secondary = (Map.Entry) iterator.next();
        }
    }

    /**
     * Kind 17: wraps the sink and source streams of the same codec, both with length -1L, and
     * exposes them through currentState and getSource.
     */
    public TypedHolder(final StreamExchange exchange) {
        super();
        this.kind = 17;
        StreamCodec codec;
        this.primary = new BoundedSink(exchange, (codec = (StreamCodec) exchange.codec).streams().currentState(), -1L, true);
        this.secondary = new BoundedSource(exchange, codec.streams().getSource(), -1L, true);
    }

    /**
     * Kinds 9, 10, 23 and 26 get their paired structures here; for example, 23 sets up the
     * sentinel head and key index of the grouped map. Any other kind gets a versioned state
     * starting at Integer.MIN_VALUE with a null flag, plus a StateView over it, which is what
     * setFlag increments.
     */
    public TypedHolder(final int kind) {
        super();
        this.kind = kind;
        switch (kind) {
            case 9:
                this.primary = new CounterBuffer(0);
                this.secondary = new CounterBuffer(0);
                return;
            case 10:
                this.primary = new HashMap<>();
                this.secondary = new LockPool(1);
                return;
            case 23:
                this.primary = new LinkedEntry(null);
                this.secondary = new HashMap<>();
                return;
            case 26:
                this.primary = new Object();
                this.secondary = new ArrayList<>();
                return;
            default: {
                MutableStateHolder holder = (MutableStateHolder) (this.primary = StateHolders.create(new VersionedValue(Integer.MIN_VALUE, null)));
                this.secondary = new StateView(0, holder);
                return;
            }
        }
    }
}
