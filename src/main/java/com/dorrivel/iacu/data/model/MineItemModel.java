/*
 * List entry for a multi-type adapter, where getItemType returns whatever type int the constructor
 * received; TYPE_INFO, TYPE_BOTTOM and TYPE_ITEM are defined as 0 to 2. The two-argument
 * constructor also sets a group name and an empty item list that addGroupItem fills. The
 * one-argument form leaves both null, so calling addGroupItem on such an entry throws
 * NullPointerException.
 */
package com.dorrivel.iacu.data.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class MineItemModel implements MultiItemEntity {
    private int multiType;

    public MineItemModel(int multiType) {
        this.multiType = multiType;
    }

    public static final int TYPE_INFO = 0;
    public static final int TYPE_BOTTOM = 1;
    public static final int TYPE_ITEM = 2;



    private String groupName;

    private List<MineGroupItem> groupItem;

    public MineItemModel(int multiType, String suitableTitle) {
        this.multiType = multiType;
        this.groupName = suitableTitle;
        groupItem = new ArrayList<>();
    }

    public void addGroupItem(MineGroupItem item) {
        groupItem.add(item);
    }

    /**
     * Returns the live list, so changes made by the caller alter this entry.
     */
    public List<MineGroupItem> getGroupItem() {
        return groupItem;
    }

    public String getGroupName() {
        return groupName;
    }

    @Override
    public int getItemType() {
        return multiType;
    }

}
