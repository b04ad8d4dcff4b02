/*
 * Shows a full-width popup pinned to the bottom of an activity. It lists strings in a
 * RecyclerView, with a close button and an optional centered header line. Every constructor ends
 * in init(), which inflates popup_bottom_map, configures the window and creates the adapter, so
 * setData, setHeaderText and setItemClickListener work right after construction. show() places the
 * popup and, when dimming is on, lowers the activity window's alpha; dismiss() restores it.
 */
package com.dorrivel.lib.ui.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.lib.R;
import com.dorrivel.lib.adapter.BottomAdapter;
import com.dorrivel.lib.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class BottomMapPopup extends PopupWindow {

    private Activity activity;
    /**
     * When true, show() sets the activity window alpha to 0.7 and dismiss() sets it back to 1; the
     * one-argument and list constructors pass true.
     */
    private boolean dimBackground;

    private TextView closeButton;
    private BottomAdapter adapter;
    private RecyclerView optionList;

    private TextView headerView;

    /**
     * Holds the list exactly as given to setData, null included, while the adapter gets an empty
     * list in place of null.
     */
    private List<String> data;

    public BottomMapPopup(Activity activity) {
        this(activity, true);
    }

    public BottomMapPopup(Activity activity, boolean dimBackground) {
        this.activity = activity;
        this.dimBackground = dimBackground;

        init();
    }

    public BottomMapPopup(Activity activity, List<String> data) {
        this(activity);
        setData(data);
    }

    /**
     * 初始化弹窗视图
     */
    private void init() {
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_bottom_map, null);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background lets outside touches and the back key dismiss the popup on older
        // platform versions too.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setAnimationStyle(android.R.style.Animation_InputMethod);

        closeButton = view.findViewById(R.id.close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        adapter = new BottomAdapter();
        optionList = view.findViewById(R.id.option_list);
        optionList.setLayoutManager(new LinearLayoutManager(activity));
        optionList.setAdapter(adapter);
        // Reserves a 0.5dp gap below every item except the last and paints the gaps gray_d.
        optionList.addItemDecoration(new UniversalDividerItemDecoration(
                activity,
                UniversalDividerItemDecoration.HORIZONTAL,
                DensityUtil.dp2px(activity, .5f),
                activity.getResources().getColor(R.color.gray_d))
        );
    }

    public void setHeaderText(String text) {
        // Null or empty text is ignored, so an existing header keeps its previous text. The header
        // view is created and added to the adapter only on the first non-empty call; later calls
        // only replace its text.
        if (TextUtils.isEmpty(text)) return;
        if (headerView == null) {
            headerView = new TextView(activity);
            headerView.setGravity(Gravity.CENTER);
            int padding = DensityUtil.dp2px(activity, 8);
            headerView.setPadding(padding, padding, padding, padding);
            adapter.addHeaderView(headerView);
        }

        headerView.setText(text);
    }

    public void setData(List<String> data) {
        this.data = data;
        adapter.setNewData(data != null ? data : new ArrayList<String>());
    }

    public void show() {
        if (!isShowing()) {
            // With Gravity.BOTTOM a positive y offset lifts the popup. getHeight() returns the
            // WRAP_CONTENT value (-2) set in init, so the offset comes to 10dp plus 2px. The
            // isShowing check stops a second call from showing or dimming twice.
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, -this.getHeight()+DensityUtil.dp2px(activity, 10));
            if (dimBackground) {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = 0.7f;
                activity.getWindow().setAttributes(params);
            }
        }
    }

    @Override
    public void dismiss() {
        // The close button and outside touches both end here, so the alpha is restored however the
        // popup closes.
        if (dimBackground) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = 1f;
            activity.getWindow().setAttributes(params);
        }
        super.dismiss();
    }

    public void setItemClickListener(BottomAdapter.OnItemClickListener listener) {
        if (adapter != null)
            adapter.setListener(listener);
    }
}
