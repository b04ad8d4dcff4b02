package com.dorrivel.iacu.data.model;

/**
 * One icon entry of a "mine" group: its name string resource, its icon, and a status tip shown
 * beside it (an empty tip shows nothing).
 */
public class MineGroupItem {
    private int nameId;
    private int iconId;
    private String tip;

    public MineGroupItem(int nameId, int iconId, String tip) {
        this.nameId = nameId;
        this.iconId = iconId;
        this.tip = tip;
    }

    public int getNameId() {
        return nameId;
    }

    public int getIconId() {
        return iconId;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
