/*
 * Extends ImageView to force a square size, using the shape attribute to pick whether the side
 * follows the width or the height.
 */
package com.dorrivel.iacu.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.dorrivel.iacu.R;

@SuppressLint("AppCompatCustomView")
public class SquareImageView extends ImageView {

    public static final int SHAPE_SQUARE = 1; /**正方形，保持高度和宽度相等*/
    public static final int SHAPE_ROUND  = 2; /**以高度为边长的正方形*/

    /**形状*/
    private int shape;

    public SquareImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SquareImageView, 0, 0);
        // Index 0 of the SquareImageView styleable is read as the shape; without it the view
        // defaults to SHAPE_SQUARE.
        shape = ta.getInteger(0, SHAPE_SQUARE);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // SHAPE_SQUARE passes the width spec as both specs, so height follows width; any other
        // value, SHAPE_ROUND included, makes width follow height.
        switch (shape){
            case SHAPE_SQUARE:
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                break;
            default:
                super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        }

    }
}
