/*
 * A read-only grid that shows up to nine images from a list of URLs and opens a full preview on
 * tap. Calling setImageList or setImagesWithThumbs keeps the full list for the preview, trims the
 * displayed list to nine, then rebuilds the layout manager and a fresh ImageAdapter through
 * setupLayout. One image is drawn taller in a single column and two images use two columns. Three
 * or more images, or none, use three columns. Taps go to OnImageClickListener when one is set;
 * otherwise they start PreviewImageActivity with the untrimmed list. The grid also pauses Glide
 * requests during fling scrolling.
 */
package com.dorrivel.tribes_module.ui.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.R;
import com.dorrivel.lib.ui.activity.PreviewImageActivity;
import com.dorrivel.lib.ui.view.UniversalDividerItemDecoration;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.ImageUrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 展示图片的九宫格列表
 *
 */
public class NineGridRecyclerView extends RecyclerView {
    protected static final int spanCount = 3;
    public static boolean enabled;
    public static boolean defaultVisible = true;
    private int itemSize;
    private int screenWidth;
    private OnImageClickListener clickListener;
    /**
     * Displayed list, at most nine entries; for longer input it is a subList view of rawImageList.
     */
    private List<String> imageList;
    /**
     * Thumbnail URLs matched to imageList by index, used as loading thumbnails and passed to the
     * preview.
     */
    private ArrayList<String> previewList;
    /**
     * 由于外部传入的imageList可能size太大对图片进行了切片处理，
     * 进行点击图片预览的时候应该将原始的imageList传入，rawImageList即为原始图片列表
     */
    private List<String> rawImageList = new ArrayList<>();

    public interface OnImageClickListener{
        void onItemClick(int position);
    }

    public NineGridRecyclerView(Context context) {
        super(context);
        addDecoration();
    }

    public NineGridRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addDecoration();
    }

    public NineGridRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addDecoration();
    }

    /**
     * Must be called after imageList is set, since the span count depends on its size; each call
     * replaces the adapter.
     */
    private void setupLayout(){
        screenWidth = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        // Width less 15dp of side margins twice and three 5dp gaps, split across three columns:
        // for 1080px, with 15dp and 5dp being 45px and 15px, (1080 - 90 - 45) / 3 = 315px.
        itemSize = (screenWidth - DensityUtil.dp2px(getContext(),15) * 2 - DensityUtil.dp2px(getContext(),5) * (spanCount));
        itemSize = itemSize / spanCount;
        // The grid wraps its content in both directions.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        // Span count 1 for one image and 2 for two; every other size, including 0 and 3, uses 3.
        if (imageList.size() == 1) {
            layoutManager.setSpanCount(1);

        } else if (imageList.size() == 2) {
            layoutManager.setSpanCount(2);
        } else if (imageList.size() >= 4) {
            layoutManager.setSpanCount(3);
        } else if (imageList.size() < 4) {
            layoutManager.setSpanCount(3);
        }
        setLayoutManager(layoutManager);
        setLayoutParams(params);
        setFocusable(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setNestedScrollingEnabled(false);
        setAdapter(new ImageAdapter());
    }

    private void addDecoration(){
        // 仅在还没有分割线时添加，避免重复添加
        if (getItemDecorationCount() == 0){
            addItemDecoration(new UniversalDividerItemDecoration(getContext(), 2,
                    DensityUtil.dp2px(getContext(),5),0));
        }
    }

    public void setImagesWithThumbs(List<String> imageList,List<String> thumbsList) {
            if (imageList == null) {
                this.imageList = new ArrayList<>();
            } else {
                // Only a non-null list replaces rawImageList, so a null input leaves the earlier
                // preview list in place.
                rawImageList = imageList;
                // 限制图片的显示
                if (imageList.size() > 9) {
                    this.imageList = imageList.subList(0, 9);
                } else {
                    this.imageList = imageList;
                }
            }
        // A null thumbsList keeps the previous thumbnails.
        if (thumbsList != null){
            previewList = (ArrayList)thumbsList;
        }
        setupLayout();
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            // 在静止的时候 恢复glide加载图片
            case SCROLL_STATE_IDLE:
                Glide.with(getContext()).resumeRequests();
                break;
            // 手指拖动时 同样恢复glide加载图片
            case SCROLL_STATE_DRAGGING:
                Glide.with(getContext()).resumeRequests();
                break;
            // 由于惯性滚动 停止glide加载图片
            case SCROLL_STATE_SETTLING:
                Glide.with(getContext()).pauseRequests();
        }
    }

    public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public class ImageHolder extends ViewHolder {
            public ImageHolder(View itemView) {
                super(itemView);
            }
        }

        @Override
        public int getItemCount() {
            return imageList.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            ImageView imageView = new ImageView(NineGridRecyclerView.this.getContext());
            imageView.setLayoutParams(new RecyclerView.LayoutParams(itemSize, itemSize));
            return new ImageHolder(imageView);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            ImageHolder imageHolder = (ImageHolder) viewHolder;
            String preView = null;
            //设置缩略图路径
            if (previewList != null && previewList.size() != 0 && position <= previewList.size()-1){
                preView = previewList.get(position);
                preView = ImageUrlUtils.getImageUrl(preView);
            }

            if (imageList.size() > 0) {
                // A lone image, when showStatus allows, is bounded to itemSize wide and twice
                // itemSize tall, keeping its aspect ratio instead of being cropped square.
                if ((imageList.size()) == 1 && showStatus) {
                    ImageView imageView = (ImageView) viewHolder.itemView;
                    imageView.setAdjustViewBounds(true);   //设置Imageview的大小可变，可小可大
                    RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) imageView.getLayoutParams();
                    param.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    param.height = itemSize * 2;
                    ImageLoader.withContext(getContext()).asDrawable().load(ImageUrlUtils.getImageUrl(imageList.get(position)))
                            .placeholder(R.mipmap.default_img_small).error(R.mipmap.default_img_small)
                            .override(itemSize, itemSize * 2)
                            .thumbnail(ImageLoader.withContext(getContext()).asDrawable().load(preView))
                            .into(imageView);

                } else {
                    ImageView imageView = (ImageView) viewHolder.itemView;
                    ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams)imageView.getLayoutParams();
                    params.width = itemSize;
                    params.height = itemSize;
                    // Multiple images, or a single image with showStatus off, are center-cropped
                    // into an itemSize square.
                    imageView.layout(0,0, itemSize, itemSize);
                    imageView.setLayoutParams(params);
                    ImageLoader.withContext(getContext()).asDrawable().dontAnimate().placeholder(R.mipmap.default_img_small)
                            .error(R.mipmap.default_img_small)
                            .load(ImageUrlUtils.getImageUrl(imageList.get(position)))
                            .thumbnail(ImageLoader.withContext(getContext()).load(preView).centerCrop())
                            .override(itemSize, itemSize).centerCrop().into(imageView);
                }

            }

            // 设置条目点击事件
            imageHolder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        // The position is the one captured at bind time.
                        clickListener.onItemClick(position);
                    } else {
                        // 使用rawImageList，点击图片预览功能需要的是原始状态的图片List
                        ArrayList<String> images = new ArrayList<>();
                        // Uses the untrimmed list so the preview can page through every image,
                        // including those past the ninth.
                        for(int i=0;i<rawImageList.size();i++){
                            images.add(ImageUrlUtils.getImageUrl(rawImageList.get(i)));
                        }
                        Intent intent = new Intent(getContext(), PreviewImageActivity.class);
                        intent.putExtra("index", position);
                        intent.putStringArrayListExtra("photo_preview_list", images);
                        intent.putStringArrayListExtra("photo_thum_preview_list",previewList);
                        getContext().startActivity(intent);
                    }
                }
            });
        }

        @Override
        public void onViewRecycled(ViewHolder imageHolder) {
            super.onViewRecycled(imageHolder);
            // Every recycled cell clears Glide's memory cache and requests a garbage collection.
            Glide.get(getContext()).clearMemory();
            System.gc();
        }
    }

    /**
     * When false, a single image is drawn as a square tile like the multi-image case.
     */
    private boolean showStatus = true;
    public void setShowStatus(boolean status){
        showStatus = status;
    }

    /**
     * Same trimming as setImagesWithThumbs, but previewList is left as it was.
     */
    public void setImageList(List<String> imageList) {
        if (imageList == null) {
            this.imageList = new ArrayList<>();
        } else {
            rawImageList = imageList;
            // 限制图片的显示
            if (imageList.size() > 9) {
                this.imageList = imageList.subList(0, 9);
            } else {
                this.imageList = imageList;
            }
        }
        setupLayout();
    }

    /**
     * Setting a listener replaces the built-in preview launch on tap.
     */
    public void setOnClickImageItemListener(OnImageClickListener listener) {
        this.clickListener = listener;
    }
}
