/*
 * Pages through image paths, one image per page, for a pager. The target image size is computed
 * once in the constructor: the display width, and the display height minus the nav bar, status bar
 * and action bar. Glide loads each page as a bitmap at that size, with full disk caching. Tapping
 * a page opens `PreviewImageActivity` at that index with the whole list, using request code 0x11.
 */
package com.quatelio.friend_module.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.dorrivel.lib.ui.activity.PreviewImageActivity;
import com.dorrivel.lib.util.ClickThrottle;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
    Activity activity;

    /**
     * The caller's list is stored without copying, so changes the caller makes appear after
     * `notifyDataSetChanged`.
     */
    private final ArrayList<String> photoPaths;
    private int imageWidth;
    private int imageHeight;
    private RequestOptions requestOptions;


    public ViewPagerAdapter(Activity activity, ArrayList<String> photoPaths) {
        this.activity = activity;
        this.photoPaths = photoPaths;
        initDisplaySize();
    }

    private void initDisplaySize() {
        imageWidth = ScreenUtil.getDisplayWidth();
        // For example, a 1920 display height minus a 96 nav bar, a 72 status bar and a 168 action
        // bar gives 1584. The float result is truncated to int.
        imageHeight = (int) (ScreenUtil.getDisplayHeight()
                - ScreenUtil.getNavBarHeight(activity)
                - ScreenUtil.getStatusBarHeight(activity)
                - getActionBarHeight());
        requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(imageWidth,imageHeight);
        requestOptions.fitCenter();
    }

    private float getActionBarHeight() {
        TypedArray actionbarSizeTypedArray = activity.obtainStyledAttributes(new int[] {
                android.R.attr.actionBarSize
        });
        // The height is 0 if the theme has no `actionBarSize`. The `TypedArray` must be recycled
        // after use.
        float actionBarHeight = actionbarSizeTypedArray.getDimension(0, 0);
        actionbarSizeTypedArray.recycle();
        return actionBarHeight;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return photoPaths.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inflated without a parent and attached by `addView` below.
        View view = LayoutInflater.from(activity).inflate(com.dorrivel.lib.R.layout.item_pager, null);
        ImageView imageView = view.findViewById(com.dorrivel.lib.R.id.iv_picture);
        // No placeholder is set, so the page stays blank until the bitmap arrives in
        // `onResourceReady`.
        Glide.with(activity)
                .asBitmap()
                .load(photoPaths.get(position))
                .apply(requestOptions)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                    }
                });
        container.addView(view);
        //设置页面的点击事件
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(activity, PreviewImageActivity.class);
                // The "type" extra carries a string resource id as an int, not the text of that
                // string.
                intent.putExtra("type", com.dorrivel.lib.R.string.image_list_edit);
                intent.putExtra("index", position);
                intent.putStringArrayListExtra("photo_preview_list", photoPaths);
                activity.startActivityForResult(intent, 0x11);
            }
        });
        return view;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // `POSITION_NONE` makes `notifyDataSetChanged` destroy and recreate every page, so edits
        // to the shared list are always redrawn.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // `instantiateItem` returns the page view itself as the key, so identity comparison is
        // enough here.
        return view == object;
    }
}
