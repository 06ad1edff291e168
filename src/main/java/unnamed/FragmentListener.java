package unnamed;

/**
 * R8-merged ad callbacks chosen by kind. Kind 18 (AdsManager.showFragment): when the splash ad
 * fails, its fragment leaves the screen and the wrapper's action goes on.
 */
public final class FragmentListener {
    public final int kind;
    public final TaggedWrapper wrapper;
    public final BaseAdFragment fragment;

    public FragmentListener(int kind, TaggedWrapper wrapper, BaseAdFragment fragment) {
        this.kind = kind;
        this.wrapper = wrapper;
        this.fragment = fragment;
    }

    public void onAdLoadFailed(String message) {
        fragment.getParentFragmentManager().popBackStack();
        wrapper.onAdLoadFailed(message);
    }
}
