/*
 * Shows a 100 dp wide drop-down list built from the tribe_info_menu string array, with some
 * entries filtered out by excludedItem. Selecting an entry hands its text to the listener set
 * through setListener and dismisses the popup. showAt dims the host activity's window to 0.7
 * alpha, and the dismiss listener sets it back to 1, so the dimming lasts while the popup is open.
 */
package com.quatelio.friend_module.ui.view;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.lib.util.DensityUtil;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.adapter.MoreMenuAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MoreMenuPopup extends PopupWindow {

    private FragmentActivity activity;
    private OnMenuItemClickListener listener;
    private String excludedItem;

    public MoreMenuPopup(FragmentActivity activity, String excludedItem) {
        this.activity = activity;
        this.excludedItem = excludedItem;
        initView();
    }

    private void initView() {
        //设置pupopwindow布局
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_more, null);
        setContentView(contentView);
        setWidth(DensityUtil.dp2px(activity, 100));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and its
        // remove methods throw UnsupportedOperationException.
        List<String> list = new ArrayList<>(Arrays.asList(activity.getResources().getStringArray(R.array.tribe_info_menu)));
        // For "home", the entries at indices 3, 4 and 5 are removed by position, highest first, so
        // that each removal leaves the remaining indices unchanged. The array must have at least
        // six entries. Any other value removes the first equal entry, or nothing if none matches.
        // A null excludedItem throws here.
        if (excludedItem.equals("home")) {
            list.remove(5);
            list.remove(4);
            list.remove(3);
        } else {
            list.remove(excludedItem);
        }

        RecyclerView rv = contentView.findViewById(R.id.more_list);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new MoreMenuAdapter(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String item = (String) adapter.getItem(position);
                if (listener != null) {
                    // The listener is read at click time, so setListener may be called after
                    // construction.
                    listener.onItemSelected(item);
                }
                // Dismissing also runs the dismiss listener below, which restores the window
                // alpha.
                dismiss();
            }
        });
        rv.setAdapter(adapter);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    public void showAt(View view) {
        // Ignored while already showing. Otherwise the popup opens 10 dp above the anchor's bottom
        // edge, overlapping the anchor.
        if (!isShowing()) {
            showAsDropDown(view, 0, -DensityUtil.dp2px(activity, 10));
            setWindowAlpha(0.7f);
        }
    }

    public void setListener(OnMenuItemClickListener l) {
        this.listener = l;
    }

    public interface OnMenuItemClickListener {
        void onItemSelected(String item);
    }
}
