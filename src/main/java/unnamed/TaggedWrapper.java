package unnamed;

import android.util.Log;

import kotlin.jvm.functions.Function0;

/**
 * One class serves many callback roles: kind records which role an instance plays, and target
 * holds the object that role works on. Here the splash ad's callback (target: the action that
 * opens the main screen, WelcomeActivityInvoker) and a holder of a view model's references; the
 * other roles of the R8-merged class are in TaggedWrapperOtherKinds.
 */
public class TaggedWrapper {
    public final int kind;
    public final Object target;

    public TaggedWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * An empty argument array throws before anything is logged. The action stored in target runs
     * after the log.
     */
    public void onAdLoadFailed(Object... completeAd) {
        Log.e("ADS", "开屏广告加载失败" + completeAd[0] + "  应该跳转到主界面");
        ((Function0<?>) this.target).invoke();
    }
}
