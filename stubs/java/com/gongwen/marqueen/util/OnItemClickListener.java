// Stand-in for MarqueeView (com.gongwen.marqueen.util.OnItemClickListener), which no registry serves: told which
// item was showing when the MarqueeView was clicked.
package com.gongwen.marqueen.util;

import android.view.View;

public interface OnItemClickListener<V extends View, E> {
    void onItemClickListener(V view, E data, int position);
}
