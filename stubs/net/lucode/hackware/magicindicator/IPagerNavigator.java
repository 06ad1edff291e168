// Stand-in for MagicIndicator's navigator interface (see MagicIndicator.java).
package net.lucode.hackware.magicindicator;

/**
 * Unlike MagicIndicator's own IPagerNavigator, this stub declares no notifyDataSetChanged(), so a
 * navigator here cannot be told to rebuild its titles through the interface.
 */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
