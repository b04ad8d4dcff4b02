/*
 * Lays out from one to nine images in fixed arrangements that depend on how many there are.
 * setImagesData trims the list to nine, picks the column count with computeGrid, and adds or
 * removes child ImageViews so the child count follows the data size. ImageViews are created
 * through the adapter and cached by index, so setAdapter must be called before setImagesData.
 * During layout, each child is bound to its item through the adapter and placed by a rule for that
 * count, using the measured size, the gap and a cell width derived from the column count.
 */
package com.quatelio.friend_module.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quatelio.friend_module.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 多张图片控件，支持1-9张图片
 */

public class NineGridImageView<T> extends ViewGroup {

    // 存放图片控件的集合
    private List<ImageView> imageViews = new ArrayList<>();

    // 图片之间的间隙
    private int gap;

    // 最大数量
    private int maxCount = 9;

    // 对应的adapter
    private NineGridAdapter<T> adapter;

    // 行数和列数
    private int gridRows, gridColumns;

    // 图片数据
    private List<T> imagesData;

    // 宽高
    private int measuredWidth, measuredHeight;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 获得自定义的属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EaseNineGridImageView);
        // getDimension returns pixels. Without the imgGap attribute, the gap is 8 px.
        gap = (int) typedArray.getDimension(R.styleable.EaseNineGridImageView_imgGap, 8f);
        typedArray.recycle();
    }

    /**
     * 计算行列
     *
     * @param size 图片数量
     */
    protected static int[] computeGrid(int size) {
        // 行和列的数据
        int[] result = new int[2];
        // Two images give 1 row of 2, and 3 or 4 give a 2x2 grid. Seven gives 7/3 = 2 rows plus 1
        // for the remainder, so 3 rows of 3. Size 0 is never passed, because setImagesData returns
        // early on an empty list.
        if (size < 3) {
            result[0] = 1;    // 行为1 第一维的数据
            result[1] = size; // 列 第二维的数据
        } else if (size <= 4) {
            result[0] = 2;
            result[1] = 2;
        } else {
            result[0] = size / 3 + (size % 3 == 0 ? 0 : 1);
            result[1] = 3;
        }
        return result;
    }

    /**
     * 根据索引index创建或者复用视图
     *
     * @param index 索引
     */
    private ImageView getOrCreateImageView(int index) {
        // Views stay in imageViews even after removeViews takes them off screen, so they are
        // reused when the list grows again.
        if (index < imageViews.size()) {
            return imageViews.get(index);
        }
        if (adapter != null) {
            ImageView imageView = adapter.createImageView(getContext());
            imageViews.add(imageView);
            return imageView;
        }
        // Without an adapter no view can be created, and setImagesData stops adding children.
        return null;
    }

    /**
     * 对子控件进行布局
     */
    private void layoutChildren() {
        if (imagesData == null) { // 没有图片 不用布局
            return;
        }
        // setImagesData adds one child per data item, so child i is paired with item i.
        int count = imagesData.size();
        for (int i = 0; i < count; i++) {
            // 获取索引对应的视图
           ImageView imageView = (ImageView) getChildAt(i);
            // 加DATA
            if (adapter != null) {
                adapter.bindImage(getContext(), imageView, imagesData.get(i));
            }
            // 行
            int rows = i / gridColumns;
            //列
            int columns = i % gridColumns;

            // 先计算公共的数值
            int cellWidth = (measuredWidth - (gridColumns + 1) * gap) / gridColumns;
            // cellWidth leaves a gap on both outer sides and between cells. For a 200 px wide view
            // with gap 8 and 3 columns it is (200 - 4*8)/3 = 56.
            int left = 0, top = 0;
            // These values bound a gap-wide band around the middle. For 200 px and gap 8,
            // yHalfMins is 96 and yHalfPlus is 104, and the x pair works the same way
            // horizontally. yCenterOffset centers one cell vertically: 72 for a 56 px cell.
            int yHalfPlus = (measuredHeight + gap) / 2;
            int yHalfMins = (measuredHeight - gap) / 2;
            int xHalfPlus = (measuredWidth + gap) / 2;
            int xHalfMins = (measuredWidth - gap) / 2;
            int yCenterOffset = (measuredHeight - cellWidth) / 2; // 纵坐标的起始坐标

            // This is the plain grid slot. With the numbers above, column 1 and row 2 give left 56
            // + 2*8 = 72 and top 2*56 + 3*8 = 136. Counts 1, 4 and 9 use it directly.
            left = columns * cellWidth + (columns + 1) * gap;
            top = rows * cellWidth + (rows + 1) * gap;
            int right = left + cellWidth;
            int bottom = top + cellWidth;

            if (count == 1) {
                imageView.layout(left, top, right, bottom);
            } else if (count == 2) {
                imageView.layout(left, yCenterOffset, right, yCenterOffset + cellWidth);
            } else if (count == 3) {
                // Three images use the 2-column cell size. The first is offset horizontally by
                // yCenterOffset, which centers it on a square view, and the other two sit side by
                // side just below the middle band.
                if (i == 0) {
                    imageView.layout(yCenterOffset, top, cellWidth + yCenterOffset, bottom);
                } else {
                    imageView.layout((i - 1) * cellWidth + gap * i, yHalfPlus, i * cellWidth + gap * i, yHalfPlus + cellWidth);
                }
            } else if (count == 4) {
                imageView.layout(left, top, right, bottom);
            } else if (count == 5) {
                // Five images: two cells on either side of the horizontal middle band, with their
                // bottoms at xHalfMins, then a row of three starting just below the vertical
                // middle.
                if (i == 0) {
                    imageView.layout(xHalfMins - cellWidth, xHalfMins - cellWidth, xHalfMins, xHalfMins);
                } else if (i == 1) {
                    imageView.layout(xHalfPlus, xHalfMins - cellWidth, xHalfPlus + cellWidth, xHalfMins);
                } else {
                    imageView.layout((i - 2) * cellWidth + gap * (i - 1), yHalfPlus, (i - 1) * cellWidth + gap * (i - 1), yHalfPlus + cellWidth);
                }
            } else if (count == 6) {
                // Six images: one row of three ending just above the vertical middle and one row
                // of three starting just below it.
                if (i < 3) {
                    imageView.layout(i * cellWidth + gap * (i + 1), yHalfMins - cellWidth, i * cellWidth + gap * (i + 1) + cellWidth, yHalfMins);
                } else {
                    imageView.layout((i - 3) * cellWidth + gap * (i - 2), yHalfPlus, (i - 2) * cellWidth + gap * (i - 2), yHalfPlus + cellWidth);
                }
            } else if (count == 7) {
                // Seven images: one cell at the top, a vertically centered row of three, and a row
                // of three starting half a cell below yHalfPlus. Eight images follow the same
                // pattern with two top cells.
                if (i == 0) {
                    imageView.layout(yCenterOffset, gap, yCenterOffset + cellWidth, gap + cellWidth);
                } else if (i > 0 && i < 4) {
                    imageView.layout((i - 1) * cellWidth + gap * i, yCenterOffset, i * cellWidth + gap * i, yCenterOffset + cellWidth);
                } else {
                    imageView.layout((i - 4) * cellWidth + gap * (i - 3), yHalfPlus + cellWidth / 2, (i - 3) * cellWidth + gap * (i - 3), yHalfPlus + cellWidth / 2 + cellWidth);
                }
            } else if (count == 8) {
                if (i == 0) {
                    imageView.layout(xHalfMins - cellWidth, gap, xHalfMins, gap + cellWidth);
                } else if (i == 1) {
                    imageView.layout(xHalfPlus, gap, xHalfPlus + cellWidth, gap + cellWidth);
                } else if (i > 1 && i < 5) {
                    imageView.layout((i - 2) * cellWidth + gap * (i - 1), yCenterOffset, (i - 1) * cellWidth + gap * (i - 1), yCenterOffset + cellWidth);
                } else {
                    imageView.layout((i - 5) * cellWidth + gap * (i - 4), yHalfPlus + cellWidth / 2, (i - 4) * cellWidth + gap * (i - 4), yHalfPlus + cellWidth / 2 + cellWidth);
                }
            } else if (count == 9) {
                imageView.layout(left, top, right, bottom);
            }
        }
    }

    /**
     * 计算本控件宽度
     *
     * @param widthMeasureSpec 宽度的行为
     * @return 宽度
     */
    private int measureWidth(int widthMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // AT_MOST is capped at 200 px and UNSPECIFIED becomes 200 px. Only EXACTLY keeps the
        // parent's size. measureHeight applies the same rules to the height.
        switch (mode) {
            case MeasureSpec.AT_MOST:
                width = Math.min(200, width);
                break;
            case MeasureSpec.EXACTLY:
                break;
            case MeasureSpec.UNSPECIFIED:
                width = 200;
                break;
            default:
                break;
        }
        return width;
    }

    /**
     * 计算本控件高度
     *
     * @param heightMeasureSpec 高度的行为
     * @return 高度
     */
    private int measureHeight(int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        switch (mode) {
            case MeasureSpec.AT_MOST:
                height = Math.min(200, height);
                break;
            case MeasureSpec.EXACTLY:
                break;
            case MeasureSpec.UNSPECIFIED:
                height = 200;
                break;
            default:
                break;
        }
        return height;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 布局子控件
        layoutChildren();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size from super.onMeasure is replaced below. Children are not measured, since
        // layoutChildren gives them explicit bounds.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 测量自身
        measuredWidth = measureWidth(widthMeasureSpec);
        measuredHeight = measureHeight(heightMeasureSpec);

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * 设置适配器
     */
    public void setAdapter(NineGridAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /**
     * 设置 gap
     */
    public void setGap(int gap) {
        this.gap = gap;
    }

    /**
     * 设置 图片集合-- 并且会处理 图片展示的张数
     *
     * @param imagesData 需要被展示的图片集合
     */
    public void setImagesData(List<T> imagesData) {
        // 如果图片数据为空，则去除该控件的显示
        if (imagesData == null || imagesData.isEmpty()) {
            // A null or empty list hides the view and leaves the previous data and children in
            // place.
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        // 图片数量超过最大的数量
        if (maxCount > 0 && imagesData.size() > maxCount) {
            // A list of 12 becomes its first 9 items.
            imagesData = imagesData.subList(0, maxCount);
        }

        int[] result = computeGrid(imagesData.size());
        gridRows = result[0]; // 行
        gridColumns = result[1]; // 列

        // 如果是第一次设置
        if (this.imagesData == null) {
            for (int i = 0; i < imagesData.size(); i++) {
                // 根据索引获取视图
                ImageView imageView = getOrCreateImageView(i);
                // With no adapter, this returns before imagesData is stored, so the next call
                // still takes the first-time path.
                if (imageView == null) {
                    return;
                }
                // 添加到子控件中
                addView(imageView, generateDefaultLayoutParams());
            }
        } else {
            int oldViewCount = this.imagesData.size();
            int newViewCount = imagesData.size();
            if (oldViewCount > newViewCount) {
                // Shrinking removes only the trailing children. Growing appends cached or new
                // views and keeps the existing children in order.
                removeViews(newViewCount, oldViewCount - newViewCount);
            } else if (oldViewCount < newViewCount) {
                for (int i = oldViewCount; i < newViewCount; i++) {
                    ImageView imageView = getOrCreateImageView(i);
                    if (imageView == null) {
                        return;
                    }
                    addView(imageView, generateDefaultLayoutParams());
                }
            }
        }
        // requestLayout leads to onLayout, which binds every item again, so reused views get their
        // new data there.
        this.imagesData = imagesData;
        requestLayout();
    }

}
