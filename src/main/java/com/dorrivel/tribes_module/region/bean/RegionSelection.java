/*
 * Plain holder pairing a list of regions with one chosen region. The setters store the given
 * references without copying, so later changes to a passed list show through here. Both fields
 * stay null until set, and because they are public they can also be assigned directly.
 */
package com.dorrivel.tribes_module.region.bean;

import java.util.ArrayList;

/**
 * 地区选择
 */
public class RegionSelection {
    public ArrayList<RegionInfo2> regions;
    public RegionInfo2 region;

    public RegionInfo2 getRegion() {
        return region;
    }

    public ArrayList<RegionInfo2> getRegions() {
        return regions;
    }

    public void setRegion(RegionInfo2 region) {
        this.region = region;
    }

    public void setRegions(ArrayList<RegionInfo2> regions) {
        this.regions = regions;
    }
}
