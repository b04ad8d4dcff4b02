// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.FragmentContainerHelper), which no registry serves:
// keeps the selected index and passes every selection to the attached indicators (an indicator attached later
// gets the current index at once).
package net.lucode.hackware.magicindicator;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {
    private final List<MagicIndicator> indicators = new ArrayList<>();
    private int selectedIndex;

    public void attachMagicIndicator(MagicIndicator indicator) {
        indicators.add(indicator);
        indicator.onPageSelected(selectedIndex);
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    /** smooth only animates in the library; this stand-in switches at once either way. */
    public void handlePageSelected(int selectedIndex, boolean smooth) {
        this.selectedIndex = selectedIndex;
        for (MagicIndicator indicator : indicators) indicator.onPageSelected(selectedIndex);
    }
}
