/*
 * Draws an inline image vertically centred on the line's text, between the font's ascent and
 * descent, instead of on the baseline. Only draw is overridden, so the size that layout measures
 * for the span still comes from ImageSpan.
 */
package com.dorrivel.lib.ui.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenteredImageSpan extends ImageSpan {

    /**
     *  定义一个居中的ImageSpan的类
     * @param drawable
     */
    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    public CenteredImageSpan(Bitmap b) {
        super(b);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        // image to draw
        Drawable drawable = getDrawable();
        // font metrics of text to be replaced
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // 将图片垂直居中于文字的 ascent 与 descent 之间
        int transY = (y + fm.descent + y + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        // Worked example: y = 100, ascent = -30 and descent = 8 give a midpoint of (108 + 70) / 2
        // = 89. A drawable whose bounds bottom is 20 then gets transY = 89 - 10 = 79, so it covers
        // 79 to 99 and its centre sits at 89.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        // restore undoes the translate, so later drawing on this canvas starts from the original
        // origin.
        canvas.restore();
    }
}
