/*
 * Wraps one of five MemComposeViewModel static actions as a no-argument Kotlin function, chosen by
 * selector each time invoke runs. Selectors 0 to 3 pick specific actions; any other value,
 * negatives included, calls loginRequiredAction.
 */
package unnamed;

import com.ralbenex.accountservices.logic.viewmodel.MemComposeViewModel;

import kotlin.jvm.functions.Function0;

public final class ViewModelAccessor implements Function0 {
    public final int selector;
    public final MemComposeViewModel viewModel;

    public ViewModelAccessor(MemComposeViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int type = selector;
        MemComposeViewModel owner = viewModel;
        return switch (type) {
            case 0 -> MemComposeViewModel.createDefaultRequest(owner);
            case 1 -> MemComposeViewModel.payClickAction(owner);
            case 2 -> MemComposeViewModel.backClickAction(owner);
            case 3 -> MemComposeViewModel.restoreMembershipAction(owner);
            default -> MemComposeViewModel.loginRequiredAction(owner);
        };
    }
}
