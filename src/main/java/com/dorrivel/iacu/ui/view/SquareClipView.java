/*
 * Draws a crop-frame overlay: a translucent dark fill over the whole view except a centered square
 * whose side is half the view's height. A 1-pixel white border sits just outside that square.
 */
package com.dorrivel.iacu.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SquareClipView extends View {
    public SquareClipView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();

        // 画阴影
        Paint paint = new Paint();
        paint.setColor(0xaa000000);
        // Four bands cover above, left, right and below the square. Example: w=1080, h=1600 gives
        // side 800, square x 140..940 and y 400..1200.
        canvas.drawRect(0, 0, w, h / 4, paint);
        canvas.drawRect(0, h / 4, (w - h / 2) / 2, h * 3 / 4, paint);
        canvas.drawRect((w + h / 2) / 2, h / 4, w, h * 3 / 4, paint);
        canvas.drawRect(0, h * 3 / 4, w, h, paint);

        // 画框
        paint.setColor(Color.WHITE);
        // Each white rectangle is one pixel thick and lies just outside the square, so the border
        // does not cover the clear area.
        canvas.drawRect((w - h / 2) / 2 - 1, h / 4 - 1, (w + h / 2) / 2 + 1, h / 4, paint);
        canvas.drawRect((w - h / 2) / 2 - 1, h / 4, (w - h / 2) / 2, h * 3 / 4, paint);
        canvas.drawRect((w + h / 2) / 2, h / 4, (w + h / 2) / 2 + 1, h * 3 / 4, paint);
        canvas.drawRect((w - h / 2) / 2 - 1, h * 3 / 4, (w + h / 2) / 2 + 1, h * 3 / 4 + 1, paint);
    }

    public SquareClipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareClipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
