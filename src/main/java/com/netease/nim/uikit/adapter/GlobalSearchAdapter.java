/*
 * Adapter for a grid of search keywords: each cell is a centered single-line TextView showing one
 * string from the list it was given, which it keeps and reads directly rather than copying.
 */
package com.netease.nim.uikit.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 搜索历史关键词网格，每格一个关键词
 */
public class GlobalSearchAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> list;

    public GlobalSearchAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView as a TextView, so the grid must hold only views this adapter made;
        // gravity, single line and padding are set only on a new view, while the text is reset on
        // every call.
        TextView text = (TextView) convertView;
        if (text == null) {
            text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setSingleLine(true);
            text.setPadding(8, 16, 8, 16);
        }
        text.setText(list.get(position));
        return text;
    }
}
