/*
 * Shows a full-width dialog docked to the bottom of the screen that lists the given strings as
 * rows, with a cancel button below them. The constructor sizes and places the window. onCreate
 * inflates the layout, then calls initViews to find the cancel button and the ListView, then
 * initAdapter to bind the rows to that ListView, so initViews must run first. A tap on a row
 * reaches onItemClick, which passes the position and text to the optional listener and then
 * dismisses.
 */
package com.dorrivel.lib.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.dorrivel.lib.R;

/**
 * 屏幕底部停靠的列表样式对话框
 */

public class BottomListDialog extends Dialog implements AdapterView.OnItemClickListener {
    /**
     * The adapter reads this array directly by position, so it alone decides the row count, the
     * row text and the text passed to the listener.
     */
    private String[] items = new String[]{};
    private ListView listView;
    private OnItemSelectListener itemListener;

    public interface OnItemSelectListener {
        void onItemSelected(int pos, String text);
    }

    public BottomListDialog(@NonNull Context context, String[] items) {
        super(context, R.style.BottomDialogStyle);

        this.items = items;

        Window window = getWindow();
        // These padding values are raw pixels, not dp, so the margin around the content stays the
        // same in pixels on every screen density.
        window.getDecorView().setPadding(6, 10, 6, 6);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // MATCH_PARENT width combined with BOTTOM gravity makes the window span the screen and
        // rest on its lower edge.
        lp.gravity = Gravity.CENTER | Gravity.BOTTOM;

        window.setAttributes(lp);
    }

    private void initAdapter() {
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.length;
            }

            @Override
            public Object getItem(int position) {
                return items[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder = null;
                // A new row view is inflated only when the ListView has no recycled view to offer;
                // the holder is stored in the tag so recycled rows skip findViewById.
                if (convertView == null) {
                    convertView = View.inflate(getContext(),
                            R.layout.simple_botton_style_dialog_item, null);
                    holder = new ViewHolder();
                    holder.button = (Button) convertView.findViewById(R.id.list_item);
                    // The button is made non-focusable and non-clickable so a tap falls through to
                    // the ListView row; a clickable button would take the touch and onItemClick
                    // would never run.
                    holder.button.setFocusable(false);
                    holder.button.setClickable(false);
                    holder.button.setFocusableInTouchMode(false);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.button.setText(items[position]);
                return convertView;
            }
        });

        listView.setOnItemClickListener(this);
    }

    private void initViews() {
        Button cancel = (Button) findViewById(R.id.cancel);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // initAdapter uses this field, so it must be assigned before initAdapter is called.
        listView = (ListView) findViewById(R.id.listView);
    }

    static class ViewHolder {
        Button button;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_bottom_style_dialog);
        initViews();
        initAdapter();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (itemListener != null) {
            // The position indexes the same array the adapter shows, so the text passed out is the
            // label of the row that was tapped.
            itemListener.onItemSelected(position, items[position]);
        }
        // The dialog is dismissed after every row tap, whether or not a listener is set.
        dismiss();
    }

    public void setOnClickItemListener(OnItemSelectListener l) {
        this.itemListener = l;
    }
}
