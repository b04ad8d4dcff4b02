package com.dorrivel.tribes_module.ui.fragment.circle.community.callback;

/**
 * Listener for item changes reported with a position, and for selecting a fragment by its name.
 */
public interface CommunityCallback {

    /**
     * 自定义监听器
     *
     * @param object
     * @param position
     */
    void onItemChanged(Object object, int position);

    /**
     * 自定义监听器
     *
     * @param fragmentName
     */
    void onSelect(String fragmentName);
}
