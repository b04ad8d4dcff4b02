/*
 * A callback interface with one method that takes no arguments and returns nothing.
 */
package com.jallatro.adapter.convert.loadmore;

public interface OnLoadMoreListener {
    void onLoadMore();
}
