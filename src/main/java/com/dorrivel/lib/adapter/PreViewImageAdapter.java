/*
 * Pages through full-size images given by URL. Each page is a new SubsamplingScaleImageView made
 * in instantiateItem and filled when ImageLoader delivers the bitmap; an optional thumbnail
 * request shows first. The decoded size is capped to the screen area left after the navigation
 * bar, status bar and action bar. livePageCount follows instantiateItem and destroyItem so that
 * notifyDataSetChanged can make getItemPosition report every attached page as gone.
 */
package com.dorrivel.lib.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.ImageRequestBuilder;
import com.dorrivel.lib.R;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.ScreenUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * 图片预览
 */
public class PreViewImageAdapter extends PagerAdapter {

    /**
     * 根据数据长度选择是否刷新
     */
    private int pendingRefreshCount = 0;

    /**
     * Number of pages currently added to the container. It goes up in instantiateItem and down in
     * destroyItem.
     */
    private int livePageCount = 0;

    private List<String> imageUrls;

    private List<String> thumbUrls;

    private Context context;
    private ItemClickListener itemClickListener;
    /**
     * Target decode size. Both values are set once in the constructor and are not updated on
     * rotation.
     */
    private int viewWidth, viewHeight;

    public PreViewImageAdapter(Context context, List<String> imageUrls, List<String> thumbUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.thumbUrls = thumbUrls;
        initSize();
    }

    LinkedList<SubsamplingScaleImageView> viewCache = new LinkedList<>();

    private void initSize() {
        ScreenUtils.init(context);
        viewWidth = ScreenUtils.getScreenWidth();
        // Example: a screen height of 1920 minus a navigation bar of 96, a status bar of 72 and an
        // action bar of 168 gives 1584.
        viewHeight = (int) (ScreenUtils.getScreenHeight() - ScreenUtils.getNavigationBarHeight(context) - ScreenUtils.getStatusBarHeight(context) - getActionBarHeight());
    }

    private float getActionBarHeight() {
        if (context != null) {
            TypedArray actionbarSizeTypedArray = context.obtainStyledAttributes(new int[]{
                    android.R.attr.actionBarSize
            });
            // If the theme does not define actionBarSize, getDimension returns the default 0, so
            // nothing is subtracted.
            float actionbarSize = actionbarSizeTypedArray.getDimension(0, 0);
            actionbarSizeTypedArray.recycle();
            return actionbarSize;
        }
        return 0;
    }


    @Override
    public int getCount() {
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
        return arg0 == arg1;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(context);
        String thumUrl = null;
        // A thumbnail list that is null, empty or shorter than position leaves thumUrl null, and
        // the page then loads without a thumbnail.
        if (thumbUrls != null && thumbUrls.size() != 0) {
            if (thumbUrls.size() - 1 < position) {
                thumUrl = null;
            } else {
                thumUrl = ImageUrlUtils.toThumbnailUrl(thumbUrls.get(position));
            }
        }
        final String imageUrl = imageUrls.get(position);
        ImageRequestBuilder<Bitmap> request = ImageLoader.withContext(context).asBitmap()
                .placeholder(R.mipmap.default_img_small).error(R.mipmap.default_img_small)
                .load(imageUrl);
        // The size is only passed when both dimensions are positive. Otherwise the loader keeps
        // its own sizing.
        if (viewWidth > 0 && viewHeight > 0) {
            request.override(viewWidth, viewHeight);
        }

        if (!TextUtils.isEmpty(thumUrl)) {
            request.thumbnail(ImageLoader.withContext(context).asBitmap().load(thumUrl));
        }
        // The bitmap reaches the view through this target rather than an ImageView. The captured
        // imageView is therefore updated even if its page is destroyed before the load ends.
        request.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap > transition) {
                imageView.setImage(ImageSource.bitmap(resource));
            }
        });
        // The listener is checked when the page is built. Pages made before setItemClickListener
        // get no long-click handler until they are built again.
        if (itemClickListener != null) {
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    itemClickListener.onItemLongClick(view, imageUrl);
                    // Returning false leaves the long click unconsumed.
                    return false;
                }
            });
        }
        container.addView(imageView);
        livePageCount++;
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((SubsamplingScaleImageView) object);
        livePageCount--;
    }


    /**
     * Records the larger of the current count and the live page count so that the next that many getItemPosition calls return
     * POSITION_NONE. Every live page is then destroyed and rebuilt. With 5 images, the next 5
     * calls force a rebuild.
     */
    @Override
    public void notifyDataSetChanged() {
        pendingRefreshCount = Math.max(getCount(), livePageCount);
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Each call uses up one forced POSITION_NONE. Once the count reaches zero, PagerAdapter's
        // default POSITION_UNCHANGED applies again.
        if (pendingRefreshCount > 0) {
            pendingRefreshCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemLongClick(View view, String url);

        void onItemClick(View view);
    }
}
