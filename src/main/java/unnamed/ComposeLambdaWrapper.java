/*
 * Packs one of five composable callbacks into a single two-argument function. Each constructor
 * stamps a fixed kind from 0 to 4 and parks its arguments in the shared first, second, third and
 * holder slots. invoke switches on kind, casts those slots back and calls the matching renderer
 * with the composer. The slot each argument lands in differs per constructor, so the casts in
 * invoke must stay in step with the constructor that set kind. flags carries the caller's changed
 * bits into the call.
 */
package unnamed;

import com.ralbenex.accountservices.moudle.v2.ProductDataV2;
import com.ralbenex.accountservices.ui.mem.SplashSubscriptionComposeActivityKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposeLambdaWrapper implements ComposeFunction2 {
    /**
     * Fixed by the constructor used; any value other than 0 to 3 falls to the default branch,
     * which serves kind 4.
     */
    public final int kind;
    public final Object holder;
    public final int flags;
    public final Object first;
    public final Object second;
    public final Object third;

    public ComposeLambdaWrapper(ComposeContext content, ComposeKey key, Object firstValue, Object secondValue, int changed) {
        this.kind = 2;
        this.holder = content;
        this.first = key;
        this.second = firstValue;
        this.third = secondValue;
        this.flags = changed;
    }

    public ComposeLambdaWrapper(Function0 action, ComposeOwner owner, ComposeState state, ComposeContext content, int changed) {
        this.kind = 0;
        this.first = action;
        this.second = owner;
        this.third = state;
        this.holder = content;
        this.flags = changed;
    }

    public ComposeLambdaWrapper(ComposeFunction1 function, ComposeContext content, ComposeParams params, ComposeContext innerContent, int changed) {
        this.kind = 1;
        this.first = function;
        this.holder = content;
        this.second = params;
        this.third = innerContent;
        this.flags = changed;
    }

    public ComposeLambdaWrapper(ComposeOwner owner, SelectionInfo selection, Function1 callback, ComposeContext content, int changed) {
        this.kind = 3;
        this.second = owner;
        this.first = selection;
        this.third = callback;
        this.holder = content;
        this.flags = changed;
    }

    /**
     * Here holder holds a Function1 rather than a ComposeContext, which the kind 4 branch of
     * invoke casts back.
     */
    public ComposeLambdaWrapper(List products, ProductDataV2 product, Function0 action, Function1 callback, int changed) {
        this.kind = 4;
        this.second = products;
        this.third = product;
        this.first = action;
        this.holder = callback;
        this.flags = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UnitValue unit = UnitValue.INSTANCE;
        // Every branch casts composer to CompositionHandle, so another type throws
        // ClassCastException; only the kind 4 branch reads the changed argument.
        switch (kind) {
            case 0: {
                CompositionHandle composer0 = (CompositionHandle) composer;
                ComposeRunner.render(((Function0)this.first), ((ComposeOwner)this.second), ((ComposeState)this.third), ((ComposeContext)this.holder), composer0, ChangedFlags.normalize(this.flags | 1));
                return unit;
            }
            case 1: {
                CompositionHandle composer1 = (CompositionHandle) composer;
                ValueDecoder.renderContent(((ComposeFunction1)this.first), ((ComposeContext)this.holder), ((ComposeParams)this.second), ((ComposeContext)this.third), composer1, ChangedFlags.normalize(this.flags | 1));
                return unit;
            }
            case 2: {
                CompositionHandle composer2 = (CompositionHandle) composer;
                ((ComposeContext)this.holder).invoke(((ComposeKey)this.first), this.second, this.third, composer2, ChangedFlags.normalize(this.flags) | 1);
                return unit;
            }
            case 3: {
                CompositionHandle composer3 = (CompositionHandle) composer;
                Selectors.show(((ComposeOwner)this.second), ((SelectionInfo)this.first), ((Function1)this.third), ((ComposeContext)this.holder), composer3, ChangedFlags.normalize(this.flags | 1));
                return unit;
            }
            default: {
                CompositionHandle composer4 = (CompositionHandle) composer;
                // changed must be a non-null Integer; unboxing null throws NullPointerException.
                int changedFlags = (Integer) changed;
                // Returns whatever the activity function returns instead of the shared unit, and
                // passes flags without the extra bit.
                return SplashSubscriptionComposeActivityKt.m(((List)this.second), ((ProductDataV2)this.third), ((Function0)this.first), ((Function1)this.holder), this.flags, composer4, changedFlags);
            }
        }
    }
}
