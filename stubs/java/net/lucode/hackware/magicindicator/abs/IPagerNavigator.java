// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.abs.IPagerNavigator), which no registry serves:
// what a MagicIndicator shows and forwards page selection to.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageSelected(int position);
}
