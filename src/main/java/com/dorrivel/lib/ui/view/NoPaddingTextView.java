/*
 * Text view that draws its own lines, sizing each one from the glyph bounds of the whole text
 * instead of the font's line metrics, so space above and below the glyphs is dropped. onMeasure
 * lets AppCompatTextView build its Layout, copies each laid-out line into lineTexts, measures the
 * bounds and sets the size; onDraw then draws those strings one under another. onDraw depends on
 * lineTexts and textBounds from a measure pass in which a Layout existed.
 */
package com.dorrivel.lib.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

public class NoPaddingTextView extends AppCompatTextView {
    private final String logTag = NoPaddingTextView.class.getSimpleName();

    private TextPaint textPaint;
    private Rect textBounds;
    /**
     * Filled by splitLines with one string per Layout line, cut between that line's start and end
     * offsets.
     */
    private String[] lineTexts;
    private int layoutWidth = -1;

    /**
     * These spacing values are read once in the constructor, so later spacing changes are not seen
     * by measuring or drawing.
     */
    private float lineSpacingExtra = 0f;
    private float lineSpacingMultiplier = 1f;

    public NoPaddingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initParams(context, attrs);
    }

    public NoPaddingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initParams(context, attrs);
    }

    private void splitLines(Layout layout) {
        lineTexts = new String[layout.getLineCount()];

        for (int i = 0; i < layout.getLineCount(); i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);

            lineTexts[i] = getText().subSequence(lineStart, lineEnd).toString();
        }
    }

    private int[] computeMeasuredSize(int widthMeasureSpec, int heightMeasureSpec, int width, int lineCount, int lineHeight) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int measuredWidth = 0;
        int measuredHeight = 0;

        if (widthMode == MeasureSpec.EXACTLY) {
            measuredWidth = widthSize;
        } else {
            // A width that is not EXACTLY is the layout width minus the left offset of the text
            // bounds.
            measuredWidth = width - textBounds.left;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            measuredHeight = heightSize;
        } else {
            // With several lines, a gap of lineSpacingExtra × lineSpacingMultiplier goes between
            // them. For lineHeight 30, 3 lines, extra 4 and multiplier 1.5: 90 + (int)(6 × 2) =
            // 102.
            if (1 < lineCount) {
                measuredHeight = lineHeight * lineCount + (int) (lineSpacingExtra * lineSpacingMultiplier * (lineCount - 1));
            } else {
                measuredHeight = lineHeight * lineCount;
            }
        }

        return new int[]{measuredWidth, measuredHeight};
    }

    private void initParams(Context context, AttributeSet attrs) {
        textPaint = getPaint();

        textBounds = new Rect();

        lineSpacingExtra = getLineSpacingExtra();
        lineSpacingMultiplier = getLineSpacingMultiplier();
    }

    private void initLayoutWidth(Layout layout) {
        // Taken from the current layout on each measure, so text and size changes are followed.
        layoutWidth = layout.getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // y is the bounds height, the same value as lineHeight in onMeasure. For top -25 and
        // bottom 5, height 30 and no extra spacing, the baselines are 25, 55 and 85.
        float y = -textBounds.top + textBounds.bottom;
        float extraSpace = lineSpacingExtra * lineSpacingMultiplier;

        for (int i = 0; i < lineTexts.length; i++) {
            String lineText = lineTexts[i];

            Log.e(logTag, "LINE[" + (i + 1) + "]=" + lineText);

            // Every line starts at x 0.
            float x = 0;

            canvas.drawText(lineText, x, -textBounds.top + (y + extraSpace) * i, textPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Layout layout = getLayout();

        if (null != layout) {
            String text = TextUtils.isEmpty(getText()) ? "" : getText().toString();
            // Bounds are taken over the whole text on one line, so they span the highest and
            // lowest glyphs anywhere and every line gets that same height.
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            textPaint.setTextSize(getTextSize());
            textPaint.setColor(getCurrentTextColor());

            splitLines(layout);

            int lineHeight = -textBounds.top + textBounds.bottom;
            initLayoutWidth(layout);

            // Measuring works only when getLayout is non-null; otherwise the size from
            // super.onMeasure stands and lineTexts is left unchanged.
            int[] measuredSize = computeMeasuredSize(widthMeasureSpec, heightMeasureSpec, layoutWidth, layout.getLineCount(), lineHeight);

            setMeasuredDimension(measuredSize[0], measuredSize[1]);
        }
    }
}
