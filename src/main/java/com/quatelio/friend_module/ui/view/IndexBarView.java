/*
 * Draws a vertical bar of index labels that scrolls a bound RecyclerView to the matching section
 * header. Each label notifies all listeners when tapped, and dispatchTouchEvent notifies them
 * during a drag each time the finger enters a different label. The constructors register a
 * built-in listener that finds the header for the label in the adapter given to bindRecyclerView
 * and scrolls it to the top. Until bindRecyclerView is called, that listener does nothing. Adapter
 * data must hold IndexEntry objects.
 */
package com.quatelio.friend_module.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quatelio.friend_module.R;

import java.util.ArrayList;
import java.util.List;

public class IndexBarView extends LinearLayout {
    private List<OnIndexChangeListener> listeners;
    private List<String> indexes;
    private String lastIndex;
    private RecyclerView recyclerView;
    private BaseQuickAdapter adapter;

    public IndexBarView(Context context) {
        super(context);
        init();
    }

    private void fillLetters() {
        // Adds one label per uppercase letter, 'A' through 'Z' inclusive, which is 26 labels,
        // stacked from top to bottom.
        for (int i = 'A'; i < 'Z' + 1; i++) {
            String key = String.valueOf((char) i);
            addIndexView(key);
        }
    }

    /**
     * Scans linearly and returns the position of the first header entry whose index equals the
     * label. It returns -1 when no adapter is bound or no header matches. Every data item is cast
     * to IndexEntry, so items of any other class throw ClassCastException.
     */
    private int findPositionByIndex(String index) {
        if (adapter != null) {
            List data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                IndexEntry entry = (IndexEntry) data.get(i);
                if (entry.getItemType() == IndexEntry.TYPE_INDEX_HEAD && entry.getIndex().equals(index)) {
                    return i;
                }
            }
        }
        return -1;
    }

    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setPadding(15, 15, 15, 15);
        initIndexListener();
    }

    private void initIndexListener() {
        addOnIndexChangeListener(new OnIndexChangeListener() {
            @Override
            public void onIndexChanged(String index, boolean isPressed) {
                if (recyclerView != null) {
                    int position = findPositionByIndex(index);
                    if (position != -1) {
                        // scrollToPositionWithOffset with offset 0 then pins the header to the top
                        // edge, which scrollToPosition alone only brings into view.
                        recyclerView.scrollToPosition(position);
                        LinearLayoutManager layoutManager =
                                (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            layoutManager.scrollToPositionWithOffset(position, 0);
                        }
                    }
                }
            }
        });
    }

    public void addOnIndexChangeListener(OnIndexChangeListener listener) {
        // The list is created lazily. init adds the scrolling listener first, so it runs before
        // any listener added later.
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A new touch clears the last label, so the first label entered in this drag is
            // reported even when it equals the last label of the previous drag.
            lastIndex = null;
        }
        // 滑动时找出触点所在的索引，索引变化才通知监听
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float y = event.getY();
            for (int i = 0; i < getChildCount(); i++) {
                TextView indexView = (TextView) getChildAt(i);
                float indexY = indexView.getY();
                float indexHeight = indexView.getHeight();
                // Event y and child getY are both in this view's coordinates. Each label owns the
                // half-open range [top, top + height), so a point on a shared edge belongs to the
                // lower label.
                if (indexY <= y && (indexY + indexHeight) > y) {
                    String text = indexView.getText().toString();
                    // lastIndex is updated only here and reset when a new touch begins, so
                    // listeners fire once per label crossed in a drag. Taps do not update it.
                    if (!text.equals(lastIndex)) {
                        lastIndex = text;
                        if (listeners != null) {
                            for (OnIndexChangeListener listener : listeners) {
                                listener.onIndexChanged(indexView.getText().toString(), false);
                            }
                        }
                    }
                    break;
                }
            }
        }
        // The event still goes through normal dispatch, so a tap on a label also reaches its click
        // listener.
        return super.dispatchTouchEvent(event);
    }

    public void addIndexView(String index) {
        if (indexes == null) {
            indexes = new ArrayList<>();
        }
        indexes.add(index);
        final TextView textView = new TextView(getContext());
        textView.setText(index);
        textView.setTextSize(12f);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getContext().getResources().getColor(com.quatelio.friend_module.R.color.blue_4790f9));
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listeners != null) {
                    for (OnIndexChangeListener listener : listeners) {
                        // Taps report isPressed as true and drags report false. The built-in
                        // scroll listener ignores the flag.
                        listener.onIndexChanged(textView.getText().toString(), true);
                    }
                }
            }
        });
        addView(textView);
    }

    /**
     * Stores the references used by the built-in listener. The adapter's data is read at each
     * index change, so later data updates are seen without binding again.
     */
    public void bindRecyclerView(RecyclerView recyclerView, BaseQuickAdapter adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    public boolean containsIndex(String index) {
        if (indexes != null) {
            return indexes.contains(index);
        }
        return false;
    }

    // 只支持纵向排列
    @Override
    public void setOrientation(int orientation) {
        // Ignores the argument and keeps the bar vertical. This is needed because the drag scan
        // matches labels by their y range.
        super.setOrientation(VERTICAL);
    }

    /**
     * Item model for the bound adapter. TYPE_INDEX_HEAD entries are the scroll targets, matched on
     * index, while TYPE_INDEX_ITEM entries are passed over by the lookup.
     */
    public static class IndexEntry implements MultiItemEntity {
        public static final int TYPE_INDEX_HEAD = 1;
        public static final int TYPE_INDEX_ITEM = 0;
        private String index;
        private int indexType;

        public String getIndex() {
            return index;
        }

        @Override
        public int getItemType() {
            return indexType;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setIndexType(int indexType) {
            this.indexType = indexType;
        }
    }

    public interface OnIndexChangeListener {
        void onIndexChanged(String index, boolean isPressed);
    }

    public IndexBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndexBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
