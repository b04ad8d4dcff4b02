/*
 * Draws outlined text with a second, unattached TextView built from the same attributes. That view
 * paints the text as a 4-pixel stroke in the outline colour, underneath this view's normal text.
 * Text, layout params, measure specs and bounds are mirrored onto the stroke view in the matching
 * callbacks, so both render the same lines in the same place.
 */
package com.dorrivel.iacu.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorrivel.iacu.R;

/**
 * <p>
 * 带边框的TextView的简单实现，边框颜色在布局文件中设置<br>
 * 边框由一个额外的TextView以描边样式绘制在文字下方<br>
 */

public class StrokeTextView extends AppCompatTextView {

    /**
     * 画边框的view
     */
    public TextView strokeView;
    /**
     * 边框颜色
     */
    private int    strokeColor;


    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Built from the same attrs so it shares text size and padding; this must happen before
        // initAttributes, which styles it.
        strokeView = new TextView(context, attrs);
        initAttributes(attrs);
    }

    /**
     * 初始化自定义属性
     *
     * @param attrs 布局文件中设置的属性
     */
    public void initAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
        strokeColor = ta.getColor(0, 0xffffff);
        ta.recycle();


        TextPaint paint = strokeView.getPaint();
        paint.setStrokeWidth(4f);
        paint.setStyle(Paint.Style.STROKE);
        strokeView.setTextColor(strokeColor);

        // Gravity is copied once here; a later setGravity on this view is not passed on.
        strokeView.setGravity(getGravity());
    }


    @Override
    protected void onDraw(Canvas canvas) {

        // The stroke is drawn first so the normal text covers its inner half, leaving only the
        // outer edge visible.
        strokeView.draw(canvas);
        //将前端的统一颜色覆盖
        super.onDraw(canvas);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        strokeView.layout(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //如果边框的text改变，重新设置
        CharSequence strokeText = strokeView.getText();
        // Text is also checked here so the stroke view matches this view before it is measured.
        if (strokeText == null || !strokeText.equals(getText())) {
            strokeView.setText(getText());
            postInvalidate();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measured with the same specs so its text wraps at the same width as this view's.
        strokeView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Called from the super constructor before the stroke view exists.
        if (strokeView != null) {
            strokeView.setText(getText());
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        strokeView.setLayoutParams(params);
    }
}
