// Stand-in for MagicIndicator's IPagerNavigator (net.lucode.hackware.magicindicator, not served
// here): what a navigator view (such as the app's CircleNavigator2) gets from the indicator.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The navigator was put into a MagicIndicator. */
    void onAttachToMagicIndicator();

    /** The navigator was taken out of its MagicIndicator. */
    void onDetachFromMagicIndicator();
}
