// Stand-in for MagicIndicator's indicator interface (see MagicIndicator.java); the app passes none.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
    void onPageSelected(int position);
}
