/*
 * A drag-sortable three-column grid for picking up to maxCount images, with a trailing
 * empty-string entry that acts as the add button. initView must run first, because it builds the
 * adapter, the floating drag copy and the red delete strip inside the caller's container. During a
 * drag, the adapter's drag listener and ItemDragCallback share startRect, endPosition and the
 * delete flags. A floating ImageView tracks the finger, and the strip slides up from the bottom.
 * On release the item is either removed, when dropped over the strip, or reported to
 * NineGridListener as swapped.
 */
package com.dorrivel.tribes_module.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.tribes_module.R;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 选择图片(九宫格图片)
 *
 */
public class NineGridChooseImage extends RecyclerView {
    /**
     * Host callbacks for the add button, taps, reorders and removals; positions are adapter
     * indexes that leave out the trailing add entry.
     */
    public interface NineGridListener {
        void onAddClick();

        /**
         * 当图片被点击预览的时候调用
         *
         * @param position 位置
         */
        void onImageClick(int position);

        /**
         * 当图片被交换位置的时候调用（从position到to)
         *
         * @param position 源位置
         * @param to       目标位置
         */
        void onImageSwap(int position, int to);

        /**
         * 当图片被移除的时候调用
         *
         * @param position 位置
         */
        void onImageRemove(int position);
    }

    /**
     * Told when a drag begins and ends, for example so the host can block its own scrolling.
     */
    public interface DragCallback {
        /**
         * 拖动开始
         */
        void onStart();

        /**
         * 拖动结束
         */
        void onDragEnd();
    }

    private ChooseAdapter adapter;

    private Context context;
    /**
     * Global rect of the dragged image at drag start; onItemDragMoving overwrites it with the
     * current drop target's rect, and onChildDrawOver adds the finger offset to it.
     */
    private Rect startRect = new Rect();
    /**
     * Scratch rect reused by onChildDrawOver, first for the held item and then for the floating
     * copy.
     */
    private Rect currentRect = new Rect();
    /**
     * Floating copy drawn in the container so the dragged picture can leave the grid's bounds and
     * reach the delete strip.
     */
    private ImageView dragImage;

    private FrameLayout container;
    private LinearLayout deleteLayout;
    private ImageView deleteIcon;

    /**
     * Set on every draw frame while the floating copy's bottom is inside the delete strip; read
     * once on release.
     */
    private boolean inDeleteArea = false;
    /**
     * Set on release over the strip; it tells onItemDragEnd to remove the item and stops
     * onChildDrawOver from moving the copy.
     */
    private boolean droppedOnDelete = false;
    private int screenWidth;
    private int screenHeight;
    private int itemSize;
    /**
     * endPosition is the slot the item currently occupies, updated by each move; startPosition is
     * where the drag began.
     */
    private int endPosition = 0;
    private int startPosition = 0;

    private NineGridListener listener;
    private DragCallback dragCallback;
    /**
     * Upper limit of real images; the add entry is hidden once its position reaches this value.
     */
    private int maxCount = 9;
    /**
     * Offset subtracted from global Y coordinates to place views inside the container; set through
     * setFixH.
     */
    private int fixHeight = 0;
    /**
     * Starts as a dp value; initView converts it to pixels once.
     */
    private int deleteHeight = 55;
    private int spacing = 2;

    public NineGridChooseImage(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public NineGridChooseImage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * 显示底部的删除布局
     */
    private void showDeleteLayout() {
        // The strip rests at translationY equal to its own height, out of view, so animating to 0
        // slides it up.
        deleteLayout.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(deleteLayout, "translationY", 0).setDuration(200).start();
    }

    /**
     * 隐藏底部删除布局
     */
    private void hideDeleteLayout() {
        // Slides the strip back down by its height, then hides it and resets the icon once the
        // animation ends.
        ObjectAnimator animator = ObjectAnimator.ofFloat(deleteLayout, "translationY", deleteHeight);
        animator.setDuration(200);

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                deleteLayout.setVisibility(View.GONE);
                deleteIcon.setBackgroundResource(R.drawable.icon_delete_normal);
            }
        });
        animator.start();
    }

    /**
     * 传递window容器进来
     * @param container 承载拖动图片和删除区域的容器
     */
    public void initView(FrameLayout container) {
        this.container = container;
        // The cast means the view must be inflated with an Activity context, or this throws
        // ClassCastException.
        Display display = ((Activity) (getContext())).getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        screenHeight = point.y;
        screenWidth = point.x;
        // 根据屏幕宽度计算每个Item的大小
        itemSize = (screenWidth - DensityUtil.dp2px(context,10) * 2 - DensityUtil.dp2px(context,4) * 2) / 3;

        deleteHeight = DensityUtil.dp2px(context, deleteHeight);
        spacing = DensityUtil.dp2px(context, spacing);

        dragImage = new ImageView(getContext());
        dragImage.setScaleType(ImageView.ScaleType.FIT_XY);

        // 初始化底部删除Layout
        deleteLayout = new LinearLayout(getContext());
        // The icon and text sit centred in the strip.
        deleteLayout.setGravity(Gravity.CENTER);
        deleteLayout.setBackgroundColor(Color.RED);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, deleteHeight);
        layoutParams.gravity = Gravity.BOTTOM;

        deleteIcon = new ImageView(getContext());
        int size = DensityUtil.dp2px(context, 25);
        FrameLayout.LayoutParams iconLayout = new FrameLayout.LayoutParams(size, size);
        deleteIcon.setLayoutParams(iconLayout);
        deleteLayout.addView(deleteIcon);

        TextView textView = new TextView(getContext());
        textView.setTextColor(Color.WHITE);
        textView.setText("拖拽此处删除");
        deleteLayout.addView(textView);
        deleteLayout.setOrientation(LinearLayout.VERTICAL);
        deleteLayout.setLayoutParams(layoutParams);
        deleteLayout.setVisibility(View.GONE);
        // Runs the hide animation once at setup so the strip starts parked below the visible area.
        hideDeleteLayout();
        container.addView(deleteLayout);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        setLayoutManager(layoutManager);
        addItemDecoration(new GridSpaceItemDecoration(3,
                DensityUtil.dp2px(context,4), DensityUtil.dp2px(context,4)));
        List<String> data = new ArrayList<>();
        // A grid with no images still holds this single empty entry, which convert shows as the
        // add button.
        data.add("");
        // 初始化适配器
        adapter = new ChooseAdapter(data);
        ItemTouchHelper.Callback callback = new ItemDragCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        // 指定触发拖拽的view 图片事件
        itemTouchHelper.attachToRecyclerView(this);
        // Only a long press on the R.id.image view starts a drag, so the add button's view cannot
        // begin one.
        adapter.enableDragItem(itemTouchHelper, R.id.image, true);
        // 设置侧滑方向
        ((ItemDragAndSwipeCallback) callback).setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        adapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder viewHolderSrc, int from, RecyclerView.ViewHolder viewHolderTarget, int to) {
                // Takes the target's rect as the new base for the floating copy, so a reorder does
                // not make the copy jump.
                viewHolderTarget.itemView.findViewById(R.id.image)
                        .getGlobalVisibleRect(startRect);
                // 重新应用结束的position
                endPosition = to;
            }

            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                if (dragCallback != null) dragCallback.onStart();
                // 当拖动开始时 ，重置老初始化的状态
                endPosition = pos;
                startPosition = pos;
                // Removed first because addView throws if the view still has a parent from an
                // earlier drag.
                container.removeView(dragImage);
                droppedOnDelete = false;
                inDeleteArea = false;
                showDeleteLayout();
                ImageView image = viewHolder.itemView.findViewById(R.id.image);
                dragImage.setImageDrawable(image.getDrawable());
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(image.getWidth(), image.getHeight());
                dragImage.setLayoutParams(params);

                image.getGlobalVisibleRect(startRect);
                dragImage.setX(startRect.left);
                // Positioned over the original image, scaled up 10%, and the original made
                // transparent, so the user appears to lift the tile.
                dragImage.setY(startRect.top - fixHeight);

                dragImage.setScaleX(1.1f);
                dragImage.setScaleY(1.1f);

                container.addView(dragImage);

                image.setAlpha(0);
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                if (dragCallback != null) dragCallback.onDragEnd();
                ImageView image = viewHolder.itemView.findViewById(R.id.image);

                image.setScaleX(1f);
                image.setScaleY(1f);
                if (droppedOnDelete) {
                    // endPosition is used because the item now sits at the slot it was moved to;
                    // the listener is given the position where the drag started.
                    adapter.remove(endPosition);
                    if (listener != null) listener.onImageRemove(startPosition);
                } else {
                    // A drop outside the strip restores the grid image and discards the floating
                    // copy; the swap is reported only when the item actually moved.
                    image.setAlpha(1);
                    container.removeView(dragImage);
                    if (listener != null && startPosition != endPosition) {
                        Log.e("NineGridChooseImage", "mStartSelectPosition: " + startPosition + " mEndSelectPosition: " + endPosition);
                        listener.onImageSwap(startPosition, endPosition);
                    }
                }
                hideDeleteLayout();
            }
        });
         // Attached last, after the drag helper and listeners are in place.
         setAdapter(adapter);
    }

    /**
     * Copies every entry except the last, which is always the add placeholder; returns an empty
     * list before initView has run.
     */
    public ArrayList<String> getData() {
        ArrayList<String> images = new ArrayList<>();
        if (adapter != null) {
            // 过滤末尾的添加按钮数据
            List<String> imagesData = adapter.getData();
            if (imagesData != null) {
                for (int i = 0; i < imagesData.size()-1; i++){
                    images.add(imagesData.get(i));
                }
            }
        }
        return images;
    }


    /**
     * 返回图片对象数组
     */
    public List<String> getImageList() {
        return getData();
    }

    /**
     * @return 获取适配器中的数据数量（包含添加按钮）
     */
    public int getImageListSize() {
        // Counts the add placeholder too, so three images give 4.
        return adapter.getData().size();
    }

    /**
     * 设置图片列表
     *
     * @param images 图片列表，末尾会追加添加按钮的占位数据
     */
    public void setData(List<String> images) {
        // The placeholder is appended to the caller's own list, which the adapter then holds.
        images.add("");
        adapter.setNewData(images);
        adapter.notifyDataSetChanged();
    }

    public void setDragCallBack(DragCallback callback) {
        dragCallback = callback;
    }

    public void setFixH(int fixH) {
        this.fixHeight = fixH;
    }

    public void setImageCount(int count) {
        this.maxCount = count;
    }

    public void setOnNineGridListener(NineGridListener listener) {
        this.listener = listener;
    }

    /**
     * 在列表开头添加一张图片
     *
     * @param imagePath 被添加的图片
     */
    public void addImage(String imagePath) {
        // New images go to the front; the last item is rebound so the add entry rechecks its
        // position against maxCount.
        adapter.addData(0, imagePath);
        adapter.notifyItemChanged(adapter.getData().size()-1);
    }

    public void addImages(List<String> images) {
        // 按剩余可添加的数量截取新增加的List
        int freeCount = maxCount - adapter.getData().size() + 1;
        if (freeCount > images.size()) {
            freeCount = images.size();
        }
        adapter.addData(0, images.subList(0, freeCount));
        adapter.notifyItemChanged(adapter.getData().size()-1);
    }

    /**
     * 编辑状态下的拖放回调
     */
    private class ItemDragCallback extends com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback {
        private ItemDragCallback(BaseItemDraggableAdapter adapter) {
            super(adapter);
        }

        /**
         * Stops the add entry from being dragged and stops images from being dropped onto it, so
         * it stays last.
         */
        @Override
        public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current,
                                   @NonNull RecyclerView.ViewHolder target) {
            int adapterPosition = target.getAdapterPosition();
            if (adapterPosition == adapter.getData().size()-1 || current.getAdapterPosition() == adapter.getData().size()-1) {
                return false;
            }
            return super.canDropOver(recyclerView, current, target);
        }

        @Override
        public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                                    @NonNull RecyclerView.ViewHolder viewHolder,
                                    float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            // After release over the strip the copy has been removed, so it is no longer moved.
            if (droppedOnDelete) return;
            ImageView imageView = viewHolder.itemView.findViewById(R.id.image);
            boolean globalVisibleRect = imageView.getGlobalVisibleRect(currentRect);
            Log.e("TAG", "dX:" + dX);
            Log.e("TAG", "dY:" + dY);
            // While the held item is visible and moved right and down, the copy snaps to its rect;
            // otherwise it follows the base rect plus the finger offset.
            if (globalVisibleRect && dX > 0 && dY > 0) {
                dragImage.setX(currentRect.left);
                dragImage.setY(currentRect.top - fixHeight);
            } else {
                dragImage.setX(startRect.left + dX);
                dragImage.setY(startRect.top - fixHeight + dY);
            }
            dragImage.getGlobalVisibleRect(currentRect);
            // The strip occupies the bottom deleteHeight pixels: with screenHeight 2000,
            // deleteHeight 165 and fixHeight 0, a copy whose bottom passes 1835 counts as over it.
            if (screenHeight - deleteHeight + fixHeight < currentRect.bottom) {
                inDeleteArea = true;
                deleteIcon.setBackgroundResource(R.drawable.icon_delete_normal);
            } else {
                inDeleteArea = false;
                deleteIcon.setBackgroundResource(R.drawable.icon_delete_normal);
            }
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            
            // Only the return to idle, meaning the finger was lifted, decides deletion.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) return;

            if (inDeleteArea) {
                inDeleteArea = false;
                // Turns the hover state into the drop decision that onItemDragEnd reads.
                droppedOnDelete = true;
                container.removeView(dragImage);
            }
        }
    }


    /**
     * 编辑状态下的适配器
     */
    private class ChooseAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {
        /**
         * Binds base_image_item rows, where R.id.image shows a picture and R.id.image2 is the add
         * button.
         */
        private ChooseAdapter(List<String> images) {
            super(R.layout.base_image_item, images);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder viewHolder, String item) {
            final ImageView imageView = viewHolder.getView(R.id.image);
            // The casts expect both views to sit in a LinearLayout; each is made a square of
            // itemSize.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.height = itemSize;
            layoutParams.width = itemSize;
            imageView.setLayoutParams(layoutParams);
            ImageView iv_add = viewHolder.getView(R.id.image2);
            LinearLayout.LayoutParams add_layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            add_layoutParams.height = itemSize;
            add_layoutParams.width = itemSize;
            iv_add.setLayoutParams(add_layoutParams);

            // An empty string marks the add placeholder: with maxCount 9, the placeholder at
            // position 9 after nine images shows nothing.
            if (TextUtils.isEmpty(item)) {
                if (maxCount <= viewHolder.getAdapterPosition()) {
                    imageView.setVisibility(GONE);
                    iv_add.setVisibility(GONE);
                } else {
                    imageView.setVisibility(GONE);
                    iv_add.setVisibility(VISIBLE);
                    iv_add.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) listener.onAddClick();
                        }
                    });
                }
            } else {
                imageView.setVisibility(VISIBLE);
                iv_add.setVisibility(GONE);
                ImageLoader.withContext(NineGridChooseImage.this.getContext()).load(item).placeholder(R.mipmap.default_img_small).error(R.mipmap.default_img_small).centerCrop()
                        .into(imageView);
                // Read at click time so inserts and moves are reflected.
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener == null) return;
                        final int pos = viewHolder.getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION) return;
                        listener.onImageClick(pos);
                    }
                });
            }
            // Restores full opacity, since onItemDragStart fades the dragged tile to 0 and a
            // rebound holder may still carry that.
            imageView.setAlpha(1f);
        }
    }
}
