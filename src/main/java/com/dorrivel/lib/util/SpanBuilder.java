/*
 * Builds styled text for a TextView: the text is wrapped once in a SpannableStringBuilder, each
 * setter attaches one new span and returns this for chaining, and into() puts the result on the
 * view. Spans are placed either by index range or at the first occurrence of a substring. Adding
 * any ClickableSpan sets a flag so into() also installs LinkMovementMethod, without which clicks
 * on those spans are not delivered.
 */
package com.dorrivel.lib.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import androidx.annotation.ColorInt;

/**
 * Provide some chained operations for {@link SpannableStringBuilder}.
 * </p>
 * The usage:
 * @sample
 * SpanBuilder.of(text).setBackgroundColor(0, 10, Color.RED).into(textView);
 */
public class SpanBuilder {

    private SpannableStringBuilder builder;
    /**
     * Kept for substring lookups; only spans are added to builder, never characters, so indices
     * found in text match builder.
     */
    private String                 text;
    /**
     * Set by the click setters and by setSpan or setSpanFor when given a ClickableSpan; never
     * reset.
     */
    private boolean                hasClickSpan = false;

    private SpanBuilder(String text) {
        builder = new SpannableStringBuilder(text);
        this.text = text;
    }

    private void applySpanAt(Object what, int start, int end) {
        // EXCLUSIVE_EXCLUSIVE means characters later inserted at either edge do not take the
        // style. start is inclusive and end exclusive; a range outside the text, or one with end
        // before start, makes setSpan throw.
        builder.setSpan(what, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void applySpanToText(Object what, String substring) {
        // Only the first match is styled: in "a-b-a" the substring "a" covers index 0 to 1 only.
        // An absent substring adds nothing and raises no error. Example: in "Price 100", "100"
        // starts at 6 and ends at 9.
        int start = text.indexOf(substring);
        if (start != -1) {
            int end = start + substring.length();
            builder.setSpan(what, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public static SpanBuilder of(String text) {
        return new SpanBuilder(text);
    }

    public SpanBuilder setAbsoluteSize(int start, int end, int textSize) {
        applySpanAt(new AbsoluteSizeSpan(textSize), start, end);
        return this;
    }

    public SpanBuilder setAbsoluteSizeFor(String substring, int textSize) {
        applySpanToText(new AbsoluteSizeSpan(textSize), substring);
        return this;
    }

    public SpanBuilder setBackgroundColor(int start, int end, @ColorInt int backgroundColor) {
        applySpanAt(new BackgroundColorSpan(backgroundColor), start, end);
        return this;
    }

    public SpanBuilder setBackgroundColorFor(String substring, @ColorInt int backgroundColor) {
        applySpanToText(new BackgroundColorSpan(backgroundColor), substring);
        return this;
    }

    public SpanBuilder setClickSpan(int start, int end, ClickableSpan clickSpan) {
        applySpanAt(clickSpan, start, end);
        hasClickSpan = true;
        return this;
    }

    public SpanBuilder setClickSpanFor(String substring, ClickableSpan clickSpan) {
        applySpanToText(clickSpan, substring);
        // The flag is set even when substring was not found, so into() may install
        // LinkMovementMethod with no clickable span present.
        hasClickSpan = true;
        return this;
    }

    public SpanBuilder setSpan(int start, int end, Object nativeSpan) {
        // Passing a span object that is already attached moves it to the new range instead of
        // adding a second copy, since a Spannable holds each object once.
        applySpanAt(nativeSpan, start, end);
        if (nativeSpan instanceof ClickableSpan) {
            hasClickSpan = true;
        }
        return this;
    }

    public SpanBuilder setSpanFor(String substring, Object nativeSpan) {
        applySpanToText(nativeSpan, substring);
        if (nativeSpan instanceof ClickableSpan) {
            hasClickSpan = true;
        }
        return this;
    }

    public SpanBuilder setForegroundColor(int start, int end, @ColorInt int foregroundColor) {
        applySpanAt(new ForegroundColorSpan(foregroundColor), start, end);
        return this;
    }

    public SpanBuilder setForegroundColorFor(String substring, @ColorInt int foregroundColor) {
        applySpanToText(new ForegroundColorSpan(foregroundColor), substring);
        return this;
    }

    public void into(TextView textView) {
        textView.setText(builder);
        if (hasClickSpan) {
            // Only set when a clickable span was added; otherwise the view keeps its current
            // movement method.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public SpanBuilder setRelativeSize(int start, int end, float proportion) {
        applySpanAt(new RelativeSizeSpan(proportion), start, end);
        return this;
    }

    public SpanBuilder setRelativeSizeFor(String substring, float proportion) {
        applySpanToText(new RelativeSizeSpan(proportion), substring);
        return this;
    }

    public SpanBuilder setScript(int start, int end, boolean isSuperscript) {
        // A new span instance is created on each call, so repeated calls style separate ranges
        // independently.
        Object obj = isSuperscript ? new SuperscriptSpan() : new SubscriptSpan();
        applySpanAt(obj, start, end);
        return this;
    }

    public SpanBuilder setScriptFor(String substring, boolean isSuperscript) {
        Object obj = isSuperscript ? new SuperscriptSpan() : new SubscriptSpan();
        applySpanToText(obj, substring);
        return this;
    }

    public SpanBuilder setStrikethrough(int start, int end) {
        applySpanAt(new StrikethroughSpan(), start, end);
        return this;
    }

    public SpanBuilder setStrikethroughFor(String substring) {
        applySpanToText(new StrikethroughSpan(), substring);
        return this;
    }

    public SpanBuilder setStyle(int start, int end, int style) {
        // style is a Typeface constant such as Typeface.BOLD or Typeface.ITALIC.
        applySpanAt(new StyleSpan(style), start, end);
        return this;
    }

    public SpanBuilder setStyleFor(String substring, int style) {
        applySpanToText(new StyleSpan(style), substring);
        return this;
    }

    public SpanBuilder setTypeface(int start, int end, String family) {
        // family is a font family name such as "monospace", "serif" or "sans-serif".
        applySpanAt(new TypefaceSpan(family), start, end);
        return this;
    }

    public SpanBuilder setTypefaceFor(String substring, String family) {
        applySpanToText(new TypefaceSpan(family), substring);
        return this;
    }

    public SpanBuilder setUnderline(int start, int end) {
        applySpanAt(new UnderlineSpan(), start, end);
        return this;
    }

    public SpanBuilder setUnderlineFor(String substring) {
        applySpanToText(new UnderlineSpan(), substring);
        return this;
    }
}
