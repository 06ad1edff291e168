package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * R8-merged actions chosen by kind. Kind 0 (WelcomeActivity, for a non-member): shows the splash
 * ad in the given container; when the ad fails or is done the invoker goes on to the camera.
 */
public final class ContainerAction implements Function0<Unit> {
    public final FragmentActivity activity;
    public final int containerId;
    public final Function0<?> invoker;
    public final int kind;

    public ContainerAction(FragmentActivity activity, int containerId, Function0<?> invoker, int kind) {
        this.activity = activity;
        this.containerId = containerId;
        this.invoker = invoker;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        // The remote ad config, fetched in the background, may have dropped the ads manager since
        // WelcomeActivity looked; then there is no splash and the invoker goes on at once.
        AdsManager ads = RemoteAdConfig.currentAdCache;
        if (ads != null) {
            ads.showFragment(activity, containerId, new TaggedWrapper(kind, invoker));
        } else {
            invoker.invoke();
        }
        return Unit.INSTANCE;
    }
}
