/*
 * Node of a concurrent doubly linked list whose next and prev links are updated atomically through
 * field updaters. A next link holding the CLOSED marker reads as no successor. remove splices a
 * node out by pointing its nearest live neighbours at each other, relying on subclasses' isRemoved
 * to say which nodes to skip.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LinkedNode {


    public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, Object.class, "_next$volatile");
    public static final AtomicReferenceFieldUpdater prevUpdater = AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, Object.class, "_prev$volatile");

    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;

    /**
     * The prev link starts at the given head, and next starts null.
     */
    public LinkedNode(ListHeadNode prevNode) {
        this._prev$volatile = prevNode;
    }


    public final void clearPrev() {
        prevUpdater.set(this, null);
    }

    public final LinkedNode getNext() {
        Object obj = nextUpdater.get(this);
        if (obj == LinkedMarkers.CLOSED) {
            return null;
        }
        return (LinkedNode) obj;
    }

    public abstract boolean isRemoved();

    /**
     * A node with no successor, whether its next is null or CLOSED, is left in place.
     */
    public final void remove() {
        if (getNext() == null) {
            return;
        }
        restart:
        while (true) {

            // Nearest live node before this one
            LinkedNode prevNode = (LinkedNode) prevUpdater.get(this);
            while (prevNode != null && prevNode.isRemoved()) {
                prevNode = (LinkedNode) prevUpdater.get(prevNode);
            }
            // Nearest live node after this one, or the last node
            LinkedNode nextNode = getNext();
            LinkedNode followingNode;
            // Skips removed successors but stops at a removed node that has no successor.
            while (nextNode.isRemoved() && (followingNode = nextNode.getNext()) != null) {
                nextNode = followingNode;
            }
            while (true) {
                Object obj = prevUpdater.get(nextNode);
                LinkedNode newPrev;
                // A successor whose prev is already null keeps null; otherwise its prev is pointed
                // at the live predecessor found above.
                if (obj == null) {
                    newPrev = null;
                } else {
                    newPrev = prevNode;
                }
                // The swap is retried while the successor's prev still equals the value read; if
                // that link changed, prev is read again.
                do {
                    if (prevUpdater.compareAndSet(nextNode, obj, newPrev)) {
                        if (prevNode != null) {
                            nextUpdater.set(prevNode, nextNode);
                        }
                        // If either neighbour became removed during the splice, the whole search
                        // restarts from this node's current links.
                        if (nextNode.isRemoved() && nextNode.getNext() != null || prevNode != null && prevNode.isRemoved()) {
                            continue restart;
                        }
                        return;
                    }
                } while (prevUpdater.get(nextNode) == obj);
            }
        }
    }
}
