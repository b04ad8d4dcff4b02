/*
 * Keeps an expanded flag and a list of child items that is created on the first add. Index-based
 * reads and removals check bounds and return null, -1 or false instead of throwing. An insert at
 * an index outside the list appends instead.
 */
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractExpandableItem<T> implements IExpandable<T> {
    protected List<T> items;
    protected boolean expanded=false;

    /**
     * A null list or an index outside 0..size-1 falls back to addSubItem, so an index equal to the
     * size also appends. For example, with 3 items, idx 5 puts the item at index 3.
     */
    public void insertSubItem(int idx, T subItem) {
        if (items == null || idx < 0 || idx >= items.size())
            addSubItem(subItem);
        else
            items.add(idx, subItem);
    }

    public void addSubItem(T subItem) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(subItem);
    }

    public boolean containsSubItem(T subItem) {
        return items != null && items.contains(subItem);
    }

    /**
     * 按index获取item
     *
     * @return 找不到为null
     */
    public T getSubItem(int idx) {
        if (hasSubItems() && idx >= 0 && idx < items.size()) {
            return items.get(idx);
        } else {
            return null;
        }
    }

    public int indexOfSubItem(T subItem) {
        return items != null ? items.indexOf(subItem) : -1;
    }

    public boolean hasSubItems() {
        return items != null && items.size() > 0;
    }

    public boolean removeSubItemAt(int idx) {
        if (items != null && idx >= 0 && idx < items.size()) {
            items.remove(idx);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public List<T> getSubItems() {
        return items;
    }

    public boolean removeSubItem(T item) {
        return this.items != null && this.items.remove(item);
    }

    /**
     * Only the reference is stored, so later add and remove calls change the caller's list.
     * Passing null returns the item to the state where the list is created on the next add.
     */
    public void setSubItems(List<T> subItems) {
        this.items = subItems;
    }

    @Override
    public boolean isExpanded() {
        return this.expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
