/*
 * View that fills a light grey shape, built on each onDraw from the view's current size, whose
 * outline is closed by the lower half of an oval that bulges down to the view's bottom edge.
 */
package com.dorrivel.lib.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 弧形背景
 */
public class CamberView extends View {

    public CamberView(Context context) {
        super(context);
    }

    public CamberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            int width = getWidth();
            int height = getHeight();
            // The oval reaches 100 px past each side, from x -100 to width + 100, so it stays
            // centred: for width 400 it spans -100 to 500, with its centre at 200.
            int diameter = 100;
            int offset = -100;

            //外接矩形
            RectF rectF = new RectF(offset, -(height * 2 + (height / 2)), width + diameter, height);

            //画笔
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.parseColor("#f6f6f6"));

            //进行绘图
            Path path = new Path();
            path.lineTo(0, height + 1);
            path.lineTo(width + diameter, height + 1);

            //第二个参数startAngle表示开始的角度，第三个参数sweepAngle表示弧形划过的角度（单位为度）。
            path.arcTo(rectF, 0, 180);
            path.lineTo(width, -(height + 1));
            path.close();
            canvas.drawPath(path, paint);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
