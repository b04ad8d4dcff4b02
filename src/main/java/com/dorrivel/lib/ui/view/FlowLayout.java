/*
 * ViewGroup that places children left to right and starts a new row when the next child, margins
 * included, would pass the available width. onMeasure measures each child and adds up row heights;
 * onLayout repeats the same row-breaking walk to place the children from the padded top-left
 * corner, so a change to the wrapping rule must be made in both. Children need MarginLayoutParams,
 * which the generateLayoutParams overrides supply.
 */
package com.dorrivel.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayout extends ViewGroup {
    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ViewGroup.MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new ViewGroup.MarginLayoutParams(p);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // mCurrentWidth is an x position here, starting at the left padding, while mTotalWidth is
        // the content width between the paddings.
        int mCurrentWidth = getPaddingStart();
        int mCurrentHeight = getPaddingTop();
        int mTotalWidth = getMeasuredWidth()-getPaddingStart()-getPaddingEnd();
        int mCurrentRowMaxHeight = 0;
        for (int j = 0; j < getChildCount(); j++) {
            //获取子View j
            View view = getChildAt(j);
            //子View包括margin的宽高
            MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
            int withMarginVieWidth = lp.leftMargin + lp.rightMargin + view.getMeasuredWidth();
            int withMarginVieHeight = lp.topMargin + lp.bottomMargin + view.getMeasuredHeight();
            //如果一行装不下当前View，换行
            if (mTotalWidth < (withMarginVieWidth+mCurrentWidth-getPaddingStart())) {
                //整行缩放（子View宽度大于容器宽度）
                if (withMarginVieWidth >mTotalWidth) {
                    withMarginVieWidth = mTotalWidth;
                }
                // The row height is added to the y offset only here, when the next row starts.
                mCurrentWidth = getPaddingStart();
                mCurrentHeight += mCurrentRowMaxHeight;
                mCurrentRowMaxHeight = 0;
            }
            //获取当前行Views的最大高度
            if (mCurrentRowMaxHeight <= withMarginVieHeight) {
                mCurrentRowMaxHeight = withMarginVieHeight;
            }
            //移位到行尾部
            mCurrentWidth += withMarginVieWidth;
            // After the advance, the child's slot runs from mCurrentWidth - withMarginVieWidth to
            // mCurrentWidth, and the margins are taken off both ends to get its frame.
            int l1 = mCurrentWidth - withMarginVieWidth + lp.leftMargin;
            int r1 = mCurrentWidth - lp.rightMargin;
            int t1 = lp.topMargin + mCurrentHeight;
            int b1 = mCurrentHeight + withMarginVieHeight;
            //判断是否超出View高度（容器内部容纳不下的情况）
            if (b1 > getMeasuredHeight()) {
                b1 = getMeasuredHeight();
            }
            view.layout(l1, t1, r1, b1-lp.bottomMargin);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mTotalWidth = MeasureSpec.getSize(widthMeasureSpec);
        int mTotalHeight = MeasureSpec.getSize(heightMeasureSpec);
        int mTotalWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int mTotalHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Here mCurrentWidth counts used width with both paddings included and is compared with
        // the full spec size, which is the same test onLayout makes against the content width.
        int mCurrentWidth = getPaddingStart() + getPaddingEnd();
        int mCurrentHeight = getPaddingTop() + getPaddingBottom();
        int mCurrentRowMaxHeight = 0;
        int mMaxWidth = 0;
        for (int j = 0; j < getChildCount(); j++) {

            //获取子View j
           final View view = getChildAt(j);
            //测量子View
            measureChild(view, widthMeasureSpec, heightMeasureSpec);

            //子View包括margin的宽高
            MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
            int withMarginVieWidth = lp.leftMargin + lp.rightMargin + view.getMeasuredWidth();
            int withMarginVieHeight = lp.topMargin + lp.bottomMargin + view.getMeasuredHeight();

            //如果一行装不下当前View，换行
            if (mTotalWidth < (withMarginVieWidth+mCurrentWidth)) {
                //整行缩放（子View宽度大于容器宽度）
                if (withMarginVieWidth >mTotalWidth) {
                    withMarginVieWidth = mTotalWidth;
                }
                // On a wrap the finished row's height is added here; the last open row is added
                // only by the last-child check below.
                mCurrentHeight += mCurrentRowMaxHeight;
                mCurrentRowMaxHeight = 0;
                mCurrentWidth = getPaddingStart() + getPaddingEnd();
            }

            //获取当前行Views的最大高度
            if (mCurrentRowMaxHeight <= withMarginVieHeight) {
                mCurrentRowMaxHeight = withMarginVieHeight;
            }

            mCurrentWidth += withMarginVieWidth;
            // mMaxWidth keeps the widest row, padding included, for use when the width is AT_MOST.
            if (mMaxWidth <= mCurrentWidth) {
                mMaxWidth = mCurrentWidth;
            }

            /**
             * 处理最后一行
             */
            if (j == getChildCount()-1) {
                mCurrentHeight += mCurrentRowMaxHeight;
            }
        }
        /**
         * 根据测量模式设置宽高
         */
        if (mTotalWidthMode == MeasureSpec.EXACTLY &&
                mTotalHeightMode == MeasureSpec.EXACTLY) {
            setMeasuredDimension(mTotalWidth, mTotalHeight);
        } else if (mTotalWidthMode == MeasureSpec.EXACTLY &&
                mTotalHeightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(mTotalWidth, mCurrentHeight);
        } else if (mTotalWidthMode == MeasureSpec.AT_MOST &&
                mTotalHeightMode == MeasureSpec.EXACTLY) {
            setMeasuredDimension(mMaxWidth, mTotalHeight);
        } else if (mTotalWidthMode == MeasureSpec.AT_MOST &&
                mTotalHeightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(mMaxWidth, mCurrentHeight);
        } else {
            setMeasuredDimension(mTotalWidth, mCurrentHeight);
        }
    }
}
