/*
 * Measure scope for subcomposed layout. Every method except subcompose forwards to, or computes
 * from, the SlotScope taken from the owning scope's h field. subcompose works directly on the
 * owning scope's tables. A node already placed before index scope.d is reused as it is. Any other
 * slot id is first recorded in the approach list m at position scope.e. The scope then adopts a
 * precomposed node, refreshes an active one, or composes a new slot, and returns that node's
 * children.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

// Measure scope that forwards density and layout calls to the owning subcomposition scope.
public final class DelegatingMeasureScope implements SlotMeasureScope, LayoutDirectionProvider {

    public final SlotScope delegate;
    public final androidx.compose.ui.layout.a_2 scope;

    public DelegatingMeasureScope(androidx.compose.ui.layout.a_2 scope) {
        this.scope = scope;
        // Read once here, so a later reassignment of scope.h does not reach this wrapper.
        this.delegate = scope.h;
    }

    @Override
    public int roundToPx(float a) {
        return this.delegate.roundToPx(a);
    }

    @Override
    public float toDpFromSize(long a) {
        return this.delegate.toDpFromSize(a);
    }

    @Override
    public LayoutResult layout(int width, int height, Map alignmentLines, Function1 placementBlock) {
        // Passes null as the fourth argument and the given block as the fifth argument of the
        // five-argument form.
        return this.delegate.layoutWithAlignmentLines(width, height, alignmentLines, null, placementBlock);
    }

    @Override
    public float getDensity() {
        return this.delegate.density;
    }

    @Override
    public float toDpFromInt(int a) {
        return this.delegate.toDpFromInt(a);
    }

    @Override
    public float toDp(float a) {
        // Pixels divided by density, e.g. 30f at density 3 gives 10.
        return a / this.delegate.getDensity();
    }

    @Override
    public float getFontScale() {
        return this.delegate.fontScale;
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return this.delegate.layoutDirection;
    }

    @Override
    public long toSize(float a) {
        return this.delegate.toSize(a);
    }

    @Override
    public float toPx(float a) {
        // Inverse of toDp: 10 at density 3 gives 30.
        return this.delegate.getDensity() * a;
    }

    @Override
    public long toPxSize(long a) {
        return this.delegate.toPxSize(a);
    }

    @Override
    public LayoutResult layoutWithAlignmentLines(int width, int height, Map alignmentLines, Function1 placementBlock, Function1 rulers) {
        return this.delegate.layoutWithAlignmentLines(width, height, alignmentLines, placementBlock, rulers);
    }

    @Override
    public float toDpFromPxSize(long a) {
        return this.delegate.toDpFromPxSize(a);
    }

    @Override
    public List subcompose(Object slotId, ComposeFunction2 content) {
        androidx.compose.ui.layout.a_2 scope = this.scope;
        androidx.compose.ui.node.f mResolvedNode = scope.a;
        LookupMap mSlotIdToIndex = scope.g;
        androidx.compose.ui.node.f existingNode = (androidx.compose.ui.node.f) mSlotIdToIndex.get(slotId);
        // Fast path: if g maps the id to a node whose index among the a node's children is below
        // scope.d, that node's l() result comes back without touching m, e or the other maps.
        if (existingNode != null && ((SlotVector) ((VectorListView) mResolvedNode.n()).vector).indexOf(existingNode) < scope.d) {
            return existingNode.l();
        }
        LookupMap idToMeasurePassDelegate = scope.l;
        LookupMap slotIdToNode = scope.j;
        SlotVector mScopeToBeRemoved = scope.m;
        // scope.e is the next write position in m, so m's size must be at least e.
        if (mScopeToBeRemoved.size < scope.e) {
            PreconditionErrors.fail("Error: currentApproachIndex cannot be greater than the size of theapproachComposedSlotIds list.");
        }
        androidx.compose.ui.node.f precomposedNode = (androidx.compose.ui.node.f) mSlotIdToIndex.get(slotId);
        int i = mScopeToBeRemoved.size;
        int i2 = scope.e;
        // Below the size, the id overwrites the entry at e; at the size, it is appended. E.g. size
        // 3 and e 1 replaces content[1], while size 3 and e 3 adds a fourth entry. Either way e
        // then advances by one.
        if (i != i2) {
            Object obj = mScopeToBeRemoved.content[i2];
            Object obj2 = slotId;
            mScopeToBeRemoved.content[i2] = obj2;

        } else {
            mScopeToBeRemoved.add(slotId);
        }
        scope.e++;
        // Three cases: the id is already active in j, the id is only precomposed in g, or neither,
        // which composes it fresh.
        if (slotIdToNode.containsKey(slotId) || precomposedNode != null) {
            if (!slotIdToNode.containsKey(slotId) && precomposedNode != null) {
                // Adopting a precomposed node: i gets its child index and the child count, o is
                // incremented, the id moves from g to j, and l stores the result of e(slotId).
                scope.i(((SlotVector) ((VectorListView) mResolvedNode.n()).vector).indexOf(precomposedNode), ((SlotVector) ((VectorListView) mResolvedNode.n()).vector).size);
                scope.o++;
                mSlotIdToIndex.remove(slotId);
                slotIdToNode.put(slotId, precomposedNode);
                idToMeasurePassDelegate.put(slotId, scope.e(slotId));
                // g() runs only when F() reports true for the a node.
                if (mResolvedNode.F()) {
                    scope.g();
                }
            }
            androidx.compose.ui.node.f activeNode = (androidx.compose.ui.node.f) slotIdToNode.get(slotId);
            SlotNodeState lookaheadDelegate = null;
            if (activeNode != null) {
                lookaheadDelegate = (SlotNodeState) scope.f_3.get(activeNode);
            }
            // An active node is recomposed through l(...) with false only when its state has
            // recomposeRequested set.
            if (lookaheadDelegate != null && lookaheadDelegate.recomposeRequested) {
                scope.l(activeNode, slotId, false, content);
            }
            // c(state, true) runs whenever the state has a non-null attachment, whether or not the
            // node was just recomposed.
            if ((lookaheadDelegate != null ? lookaheadDelegate.attachment : null) != null) {
                scope.c(lookaheadDelegate, true);
            }
        } else {
            // New slot: j composes the content for the id, and l stores the result of e(slotId)
            // for it.
            scope.j(slotId, content, false);
            idToMeasurePassDelegate.put(slotId, scope.e(slotId));
        }
        androidx.compose.ui.node.f node = (androidx.compose.ui.node.f) slotIdToNode.get(slotId);
        if (node != null) {
            // Before the list is returned, field b on each child's f_3 is set to true, walking the
            // children by index.
            List children = node.G.p.m0();
            int size = children.size();
            for (int index = 0; index < size; index++) {
                ((androidx.compose.ui.node.i) ((VectorListView) children).get(index)).f_3.b = true;
            }
            return children;
        }
        // Reached only when j still has no node for the id after the steps above.
        return EmptyItems.INSTANCE;
    }

    @Override
    public long toSizeFromSize(long a) {
        return this.delegate.toSizeFromSize(a);
    }

    @Override
    public long toSizeFromDp(float a) {
        return this.delegate.toSizeFromDp(a);
    }

    @Override
    public boolean isLookingAhead() {
        return this.delegate.isLookingAhead();
    }
}
