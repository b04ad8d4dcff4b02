/*
 * Wraps one item's root view and binds values to its child views by id through setters that return
 * this, so calls can be chained. Every setter goes through findView, which looks a child up once,
 * keeps it in a SparseArray, then casts it to the type the setter needs. An extra object for the
 * whole item can be kept with setTag and read back with getTag.
 */
package com.jallatro.adapter.helper;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 精简的item视图辅助类
 */

@SuppressWarnings("unused")
public class SimpleViewHolder {

    /**
     * Root searched by findView for every id not yet cached.
     */
    public View itemView;

    //按id缓存查找过的控件
    private final SparseArray<View> views = new SparseArray<>();

    //保存整个item的数据
    Object tag;

    public SimpleViewHolder(View itemView) {
        this.itemView = itemView;
    }


    /**
     * 设置控件的文字
     *
     * @param viewId 控件id
     */
    public SimpleViewHolder setText(@IdRes int viewId, CharSequence value) {
        // The cast follows the variable type, so an id naming a view that is not a TextView fails
        // with ClassCastException here, and an id missing from the item fails with
        // NullPointerException on the call.
        TextView view = findView(viewId);
        view.setText(value);
        return this;
    }

    /**
     * 给控件设置tag
     *
     * @param viewId 控件id
     */
    public SimpleViewHolder setViewTag(@IdRes int viewId, Object value) {
        View view = findView(viewId);
        view.setTag(value);
        return this;
    }

    /**
     * 给控件id和key设置tag
     *
     * @param viewId 控件id
     */
    public SimpleViewHolder setViewTagWithKey(@IdRes int viewId, int key, Object value) {
        View view = findView(viewId);
        // View.setTag with a key requires an application resource id as the key; other keys throw
        // IllegalArgumentException.
        view.setTag(key, value);
        return this;
    }

    /**
     * 设置控件文字颜色
     */
    public SimpleViewHolder setTextColor(@IdRes int viewId, int textColor) {
        TextView view = findView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    /**
     * 设置字体
     */
    public SimpleViewHolder setTypeface(@IdRes int viewId, Typeface typeface) {
        TextView view = findView(viewId);
        view.setTypeface(typeface);
        // 开启亚像素文字绘制
        view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        return this;
    }

    /**
     * 设置多个view的字体
     */
    public SimpleViewHolder setTypefaceForViews(Typeface typeface, int... viewIds) {
        // Applies the same typeface and subpixel flag to each id in turn; an empty id list changes
        // nothing.
        for (int viewId: viewIds) {
            TextView view = findView(viewId);
            view.setTypeface(typeface);
            // 开启亚像素文字绘制
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }

    /**
     * 设置控件可视化
     *
     * @param viewId 控件id
     */
    public SimpleViewHolder setVisible(@IdRes int viewId, boolean visiable) {
        View view = findView(viewId);
        // Hidden views use GONE, so they give up their layout space instead of leaving a gap.
        view.setVisibility(visiable ? View.VISIBLE : View.GONE);
        return this;
    }

    public Object getTag() {
        return tag;
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * A cache hit returns at once. A miss searches itemView and stores the result, even null, but
     * a stored null reads back as a miss, so an absent id is searched again on every call. The
     * unchecked cast means a wrong type only shows up where the caller uses the result.
     */
    public <T extends View> T findView(@IdRes int id) {
        View v = views.get(id);
        if (v == null) {
            v = this.itemView.findViewById(id);
            views.put(id, v);
        }
        //noinspection unchecked
        return (T) v;
    }

    public SimpleViewHolder linkify(@IdRes int viewId) {
        TextView view = findView(viewId);
        // Linkify.ALL turns every pattern Linkify knows, such as web addresses, emails and phone
        // numbers, into clickable spans in the view's text.
        Linkify.addLinks(view, Linkify.ALL);
        return this;
    }

    /**
     * Stores the item's data on the holder, not on itemView, so getTag on the root view does not
     * return it.
     */
    public void setTag(Object tag) {
        this.tag = tag;
    }

    public SimpleViewHolder setBackgroundColor(@IdRes int viewId, int color) {
        View view = findView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public SimpleViewHolder setBackgroundResource(@IdRes int viewId, int resId) {
        View view = findView(viewId);
        view.setBackgroundResource(resId);
        return this;
    }

    public SimpleViewHolder setChecked(@IdRes int viewId, boolean checked) {
        // Views of any other type are left unchanged, with no error.
        View view = findView(viewId);
        // view could be a CompoundButton or CheckedTextView
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setChecked(checked);
        } else if (view instanceof CheckedTextView) {
            ((CheckedTextView) view).setChecked(checked);
        }
        return this;
    }

    public SimpleViewHolder setImageBitmap(@IdRes int viewId, Bitmap bitmap) {
        ImageView view = findView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public SimpleViewHolder setImageDrawable(@IdRes int viewId, Drawable drawable) {
        ImageView view = findView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public SimpleViewHolder setImageResource(@IdRes int viewId, int drawableId) {
        ImageView view = findView(viewId);
        view.setImageResource(drawableId);
        return this;
    }

    public SimpleViewHolder setProgressMax(@IdRes int viewId, int max) {
        ProgressBar view = findView(viewId);
        view.setMax(max);
        return this;
    }

    public SimpleViewHolder setOnCheckedChangeListener(@IdRes int viewId,
            CompoundButton.OnCheckedChangeListener listener) {
        // The cast needs a CompoundButton, such as a CheckBox or Switch.
        CompoundButton view = findView(viewId);
        view.setOnCheckedChangeListener(listener);
        return this;
    }

    public SimpleViewHolder setOnClickListener(@IdRes int viewId, View.OnClickListener clickListener) {
        View view = findView(viewId);
        view.setOnClickListener(clickListener);
        return this;
    }

    public SimpleViewHolder setOnItemClickListener(@IdRes int viewId,
            AdapterView.OnItemClickListener listener) {
        AdapterView view = findView(viewId);
        view.setOnItemClickListener(listener);
        return this;
    }

    public SimpleViewHolder setOnItemLongClickListener(@IdRes int viewId,
            AdapterView.OnItemLongClickListener listener) {
        AdapterView view = findView(viewId);
        view.setOnItemLongClickListener(listener);
        return this;
    }

    public SimpleViewHolder setOnItemSelectedListener(@IdRes int viewId,
            AdapterView.OnItemSelectedListener listener) {
        AdapterView view = findView(viewId);
        view.setOnItemSelectedListener(listener);
        return this;
    }

    public SimpleViewHolder setOnLongClickListener(@IdRes int viewId, View.OnLongClickListener listener) {
        View view = findView(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }

    public SimpleViewHolder setOnTouchListener(@IdRes int viewId, View.OnTouchListener listener) {
        View view = findView(viewId);
        view.setOnTouchListener(listener);
        return this;
    }

    public SimpleViewHolder setProgress(@IdRes int viewId, int progress) {
        ProgressBar view = findView(viewId);
        view.setProgress(progress);
        return this;
    }

    public SimpleViewHolder setProgressAndMax(@IdRes int viewId, int progress, int max) {
        ProgressBar view = findView(viewId);
        // Max is set first because ProgressBar clamps progress to the current max: with an old max
        // of 100, setting 150 first would keep 100 even after the max became 200.
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    public SimpleViewHolder setRating(@IdRes int viewId, float rating) {
        RatingBar view = findView(viewId);
        view.setRating(rating);
        return this;
    }

    public SimpleViewHolder setRatingAndMax(@IdRes int viewId, float rating, int max) {
        RatingBar view = findView(viewId);
        // Same order as setProgressAndMax: the max changes before the rating is applied against
        // it.
        view.setMax(max);
        view.setRating(rating);
        return this;
    }

    public SimpleViewHolder setAdapterView(@IdRes int viewId, Adapter adapter) {
        AdapterView view = findView(viewId);
        view.setAdapter(adapter);
        return this;
    }

    public SimpleViewHolder setRecyclerAdapter(@IdRes int viewId, RecyclerView.Adapter adapter) {
        RecyclerView view = findView(viewId);
        view.setAdapter(adapter);
        return this;
    }

    public SimpleViewHolder setAlpha(@IdRes int viewId, float value) {
        // From Honeycomb on, the view's own alpha is set; older versions get the look from an
        // animation running from and to the same value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            findView(viewId).setAlpha(value);
        } else {
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            // Zero duration with fill-after applies the end value at once and keeps it after the
            // animation finishes, so the view stays at that opacity.
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            findView(viewId).startAnimation(alpha);
        }
        return this;
    }

}
