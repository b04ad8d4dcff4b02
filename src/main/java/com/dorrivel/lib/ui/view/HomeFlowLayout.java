/*
 * ViewGroup that flows visible children into rows and, while line limiting is on, stops after
 * maxLineCount rows and records that children were left out. onMeasure sizes the rows and sets
 * overFlow. onLayout splits the children into lines and lineHeights again at the current width and
 * stacks the rows, and dispatchDraw passes the overFlow flag to the listener after each draw.
 * Children need MarginLayoutParams, and GONE children take no space.
 */
package com.dorrivel.lib.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class HomeFlowLayout extends ViewGroup {
    private String logTag = "HomeFlowLayout";
    /**
     * limitLine turns the row cap on; overFlow is cleared at the start of each onMeasure and set
     * by onMeasure or onLayout when a child would need row maxLineCount + 1.
     */
    private boolean limitLine;
    private boolean overFlow;
    /**
     * This row cap applies only while limitLine is true.
     */
    private int maxLineCount = 4;
    private OverflowListener overflowListener;
    public HomeFlowLayout(Context context) {
        this(context, null);
    }

    public HomeFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    public boolean getOverFlow() {
        return overFlow;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The flag is reported after every draw, not only when it changes, so the listener can
        // receive the same value many times.
        if(limitLine && overflowListener != null){
            overflowListener.onOverflowChanged(getOverFlow());
        }
    }

    // 存储所有的View，按行记录
    protected List<List<View>> lines = new ArrayList<>();

    /**
     * lineHeights.get(i) is the height of the row lines.get(i); both lists are cleared and rebuilt
     * on every onLayout.
     */
    protected List<Integer> lineHeights = new ArrayList<>();

    /**
     * 负责存储子View并摆放子View
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        lines.clear();
        lineHeights.clear();
        // Rows start at x 0 and y 0 and may fill the full width, so padding is not taken into
        // account here.
        int width = getWidth();
        int curWidth = 0, curHeight = 0;
        List<View> lineViews = new ArrayList<>();//记录当前行的views
        int cCount = getChildCount();
        // The count starts at 1 for the row that is already open.
        int lineCount=1;

        //遍历所有子View，根据累加宽度及margin限制判断是否需要换行
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            MarginLayoutParams cParams = (MarginLayoutParams) child.getLayoutParams();
            int cWidth = child.getMeasuredWidth();
            int cHeight = child.getMeasuredHeight();

            // With limitLine on and maxLineCount rows already open, the child that would start
            // another row sets overFlow and ends the loop, so it and all children after it are not
            // laid out in this pass.
            if ((curWidth + cParams.leftMargin + cWidth + cParams.rightMargin) > width) {
                if(limitLine){
                    if(lineCount==maxLineCount){
                        setOverFlow(true);
                        break;
                    }
                }
                // curHeight is reset on wrap, so each row's height is the tallest child in it.
                // A first child wider than the view adds an empty row of
                // height 0.
                lineHeights.add(curHeight);
                lines.add(lineViews);
                lineCount++;
                curWidth = 0;
                curHeight = 0;
                //换行后记录开始一个新行
                lineViews = new ArrayList<>();
            }
            curWidth += cWidth + cParams.leftMargin + cParams.rightMargin;
            curHeight = Math.max(curHeight, cHeight + cParams.topMargin + cParams.bottomMargin);
            lineViews.add(child);
        }
        Log.e(logTag,"layoutLineCount:"+lineCount);
        // The open row is always appended, so lines has at least one entry; that entry is empty
        // when no child is visible.
        lineHeights.add(curHeight);
        lines.add(lineViews);
        //摆放子View
        int left = 0, top = 0;
        int lineCount_ = lines.size();
        for (int i = 0; i < lineCount_; i++) {
            lineViews = lines.get(i);
            curHeight = lineHeights.get(i);
            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                // GONE children are skipped here and in the row split above.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams cParams = (MarginLayoutParams) child.getLayoutParams();
                int lc = left + cParams.leftMargin;
                int tc = top + cParams.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                // A child whose right edge plus right margin would pass the width is cut to end at
                // width - rightMargin. For width 300, left 200, a child 150 wide and zero margins,
                // the right edge of 350 becomes 300.
                rc = rc + cParams.rightMargin > getWidth() ? getWidth() - cParams.rightMargin : rc;
                child.layout(lc, tc, rc, bc);
                left += child.getMeasuredWidth() + cParams.rightMargin + cParams.leftMargin;
            }
            left = 0;
            // Rows stack directly, so each row's top is the sum of the heights of the rows above
            // it.
            top += curHeight;
        }
    }

    /**
     * 负责设置子控件的测量模式和大小 根据所有子控件设置自己的宽和高
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets a first size, which setMeasuredDimension below replaces.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        int width = 0;//自己测量的宽度
        int height = 0;//自己测量的高度

        // 记录每一行的宽度，width不断叠加，取最大宽度
        int lineWidth = 0;

        // 每一行的高度累加，height不断增加
        int lineHeight = 0;

        // 获得它的子View的个数
        int cCount = getChildCount();
        int lineCount=1;
        // Cleared here so each measure pass decides overflow afresh.
        overFlow=false;
        // 遍历所有的孩子
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // 测量子View的宽和高
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // 得到LayoutParams
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            // 子View占据的宽度（包括margin）
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            //当前的宽度为最后一行的移动长度加本次要移动的长度
            int curWidth = lineWidth + childWidth ;

            //判断这次移动后，是否超过当前要测量的长度
            if (curWidth > sizeWidth) {
                lineCount++;
                // The child that would open row maxLineCount + 1 (row 5 with the default of 4)
                // ends the loop before its row is counted, so the height covers only the first
                // maxLineCount rows.
                if(limitLine && lineCount==maxLineCount+1){
                    Log.e(logTag,"lineCount:"+lineCount);
                    setOverFlow(true);
                    break;
                }
                // 取最大的
                width = Math.max(width, Math.max(lineWidth, childWidth));
                // 重新开启新行，高度叠加
                height += lineHeight;
                // 新一行的宽度从当前 View 开始
                lineWidth = childWidth;
                // 重新记录新一行的高度
                lineHeight = childHeight;
            } else {
                lineWidth = curWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // 将当前记录的最大宽度和最后一行的lineWidth做比较
        width = Math.max(width, lineWidth);
        // 累加最后一行的高度
        height += lineHeight;

        // Only EXACTLY specs are kept; AT_MOST and UNSPECIFIED both take the computed content
        // size, which is not capped at the spec size.
        setMeasuredDimension((modeWidth == MeasureSpec.EXACTLY) ? sizeWidth : width,
                (modeHeight == MeasureSpec.EXACTLY) ? sizeHeight : height);

    }

    public void setIsLimitLine(boolean isLimitLine){
        limitLine=isLimitLine;
        // requestLayout reruns onMeasure and onLayout, so a new row cap takes effect on the next
        // pass.
        requestLayout();
        invalidate();
    }

    public void setIsOverflowListener(OverflowListener listener){
        overflowListener=listener;
    }
    public void setOverFlow(boolean hasOvrFlow) {
        overFlow=hasOvrFlow;
    }

    public interface OverflowListener{
        void onOverflowChanged(boolean isOverflow);
    }
}
