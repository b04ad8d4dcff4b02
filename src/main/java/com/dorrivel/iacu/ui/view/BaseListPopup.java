/*
 * Shows a list of items of any type T in a popup, taking each row's text from the subclass through
 * getItemText and reporting row taps to an ItemClickListener. The constructor inflates the layout
 * and wires a RecyclerView to an adapter whose rows are built in initView, and setData then passes
 * the list to that adapter. When created with isDim set, each show variant dims the host activity
 * window to 0.7 alpha after showing, and dismiss puts it back to 1.0. setDimming picks which
 * activity to change.
 */
package com.dorrivel.iacu.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.util.ActivityStack;

import java.util.List;

/**
 * 列表布局的模板窗口
 *
 * @param <T> 数据模型class
 */
public abstract class BaseListPopup<T> extends PopupWindow {
    private Context context;
    private TextView titleView;
    private BaseRvAdapter adapter;
    private List<T> data;
    private ItemClickListener<T> itemClickListener;
    /**
     * When false, setDimming returns at once, so showing and dismissing leave the activity window
     * alone.
     */
    private boolean dimBackground;

    /**
     * context is stored before initView runs because inflation, the item gap lookup and the layout
     * manager all use it.
     */
    public BaseListPopup(Context context, boolean isDim) {
        super();
        this.context = context;
        this.dimBackground = isDim;
        initView();
    }

    /**
     * Uses the given context when it is an AppCompatActivity, otherwise the top activity from
     * ActivityStack; if neither is one, nothing changes. Example: opened with an application
     * context, the top activity's window is dimmed instead.
     */
    private void setDimming(boolean open) {
        if (!dimBackground) {
            return;
        }
        AppCompatActivity activity = null;
        if (context instanceof AppCompatActivity) {
            activity = (AppCompatActivity) context;
        } else if (ActivityStack.getInstance().getTopActivity() instanceof AppCompatActivity) {
            activity = (AppCompatActivity) ActivityStack.getInstance().getTopActivity();
        }

        if (activity != null) {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.alpha = open ? 0.7f : 1.0f;
            activity.getWindow().setAttributes(attributes);
        }
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the base dismiss, so outside taps and the back key, which also close the
        // popup through dismiss, restore the alpha too.
        setDimming(false);
    }

    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_list, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);

        titleView = view.findViewById(R.id.title);

        (adapter = new BaseRvAdapter() {
            @Override
            protected RvConvertViewHolder.Converter createConverter(int viewType) {
                return new BaseConvertHelper<T>() {
                    TextView textView;

                    @Override
                    protected int getLayoutRes() {
                        return R.layout.rv_item_list_popup;
                    }

                    @Override
                    public void convert(T item, int position) {
                        textView = holder.itemView.findViewById(R.id.text);
                        textView.setText(getItemText(item));
                        textView.setGravity(Gravity.START);
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (itemClickListener != null) {
                                    itemClickListener.onItemClick(v, position, item);
                                }
                            }
                        });
                    }
                };
            }
        }).getHelper().setEmptyViewVisible(false);

        RecyclerView cityList = view.findViewById(R.id.city_list);
        cityList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Gives each row except the first a top gap of R.dimen.view1, so space appears
                // only between rows. Example: three rows get top offsets 0, gap, gap.
                int childPosition = parent.getChildLayoutPosition(view);
                if (childPosition != 0) {
                    outRect.top = (int) BaseListPopup.this.context.getResources().getDimension(R.dimen.view1);
                }
            }
        });
        cityList.setLayoutManager(new LinearLayoutManager(context));
        cityList.setAdapter(adapter);
    }

    /**
     * Keeps the list for getData, which returns null until this is called, and passes it to the
     * adapter.
     */
    public void setData(List<T> data) {
        this.data = data;
        adapter.setData(data);
    }

    /**
     * A null or empty string is ignored, and the title view keeps its current text and visibility.
     */
    public void setTitle(String s) {
        if (titleView != null && !TextUtils.isEmpty(s)) {
            titleView.setText(s);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    public void setItemClickListener(ItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    /**
     * Supplies the text for each row and is called from convert each time a row is bound.
     */
    protected abstract String getItemText(T item);

    public interface ItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }

    /**
     * Each show override calls the base method first and then dims, so the popup is on screen
     * before the background fades.
     */
    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        setDimming(true);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        setDimming(true);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        setDimming(true);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        setDimming(true);
    }
}
