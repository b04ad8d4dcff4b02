// Stand-in for the in-house ZXing capture module (com.zxing.client.view.ViewfinderView): dims the preview outside a
// centred square frame and draws the frame's corners and a scan line across it; drawViewfinder() redraws it.
package com.zxing.client.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public final class ViewfinderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void drawViewfinder() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth(), height = getHeight(), side = Math.min(width, height) * 3 / 5;
        int left = (width - side) / 2, top = (height - side) / 2, right = left + side, bottom = top + side;
        paint.setColor(0x60000000);
        canvas.drawRect(0, 0, width, top, paint);
        canvas.drawRect(0, top, left, bottom, paint);
        canvas.drawRect(right, top, width, bottom, paint);
        canvas.drawRect(0, bottom, width, height, paint);
        paint.setColor(0xFF00C853);
        int corner = side / 10, thick = Math.max(4, side / 60);
        canvas.drawRect(left, top, left + corner, top + thick, paint);
        canvas.drawRect(left, top, left + thick, top + corner, paint);
        canvas.drawRect(right - corner, top, right, top + thick, paint);
        canvas.drawRect(right - thick, top, right, top + corner, paint);
        canvas.drawRect(left, bottom - thick, left + corner, bottom, paint);
        canvas.drawRect(left, bottom - corner, left + thick, bottom, paint);
        canvas.drawRect(right - corner, bottom - thick, right, bottom, paint);
        canvas.drawRect(right - thick, bottom - corner, right, bottom, paint);
        paint.setColor(0xFFFF1744);
        canvas.drawRect(left + thick, (top + bottom) / 2 - 1, right - thick, (top + bottom) / 2 + 1, paint);
    }
}
