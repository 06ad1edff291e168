package unnamed;

import androidx.fragment.app.Fragment;

/** A screen area that shows one ad placement (codeId) and reports to its listener. */
public abstract class BaseAdFragment extends Fragment {
    public AdsConfig adsConfig;
    public FragmentListener listener;
    public String codeId;
}
