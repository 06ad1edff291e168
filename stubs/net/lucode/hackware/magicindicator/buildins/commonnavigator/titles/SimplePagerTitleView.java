// Stand-in for MagicIndicator's SimplePagerTitleView (see MagicIndicator.java): a TextView title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class SimplePagerTitleView extends TextView implements IPagerTitleView {
    public SimplePagerTitleView(Context context) {
        super(context, null);
    }

    /**
     * Empty here. MagicIndicator's version switches to its selected text colour.
     */
    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }
}
