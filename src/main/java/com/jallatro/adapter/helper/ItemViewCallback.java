/*
 * Declares callbacks about one item view: when it appears, disappears or is recycled, and when it
 * is changed, inserted, moved or removed, with positions or counts.
 */
package com.jallatro.adapter.helper;

import android.view.View;

/**
 * item的回调信息
 */
public interface ItemViewCallback {

    void onViewAppear(View view, int actualPosition, int position);

    void onViewDisappear(View view);

    void onViewChanged(View view, int position, int count);

    void onViewInserted(View view, int insertedCount);

    void onViewMoved(View view, int fromPosition, int toPosition);

    void onViewRemoved(View view, int removedCount);

    void onViewRecycled(View view);
}
