package com.dorrivel.lib.widget.rollPagerView;

/**
 * The page indicator of a RollPagerView. gravity: 0 left, 1 center, 2 right.
 */
public interface HintView {
    void initView(int length, int gravity);

    void setCurrent(int current);
}
