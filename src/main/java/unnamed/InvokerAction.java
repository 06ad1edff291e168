package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** R8-merged actions chosen by kind. Kind 0 (WelcomeActivity, for a member): runs the invoker at once. */
public final class InvokerAction implements Function0<Unit> {
    public final int kind;
    public final Function0<?> invoker;

    public InvokerAction(int kind, Function0<?> invoker) {
        this.kind = kind;
        this.invoker = invoker;
    }

    @Override
    public Unit invoke() {
        invoker.invoke();
        return Unit.INSTANCE;
    }
}
