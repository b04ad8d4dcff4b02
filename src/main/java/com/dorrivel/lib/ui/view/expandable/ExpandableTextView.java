package com.dorrivel.lib.ui.view.expandable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that shows a few lines folded; a tap on a folded text unfolds it, a tap on an unfolded
 * (or short) text is passed to the OnPerformClickListener.
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final int FOLDED_LINES = 5;
    private boolean expanded;
    private OnPerformClickListener listener;

    public interface OnPerformClickListener {
        void onPerformClick();
    }

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(FOLDED_LINES);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!expanded && getLayout() != null && getLayout().getEllipsisCount(getLineCount() - 1) > 0) {
                    expanded = true;
                    setMaxLines(Integer.MAX_VALUE);
                } else if (listener != null) {
                    listener.onPerformClick();
                }
            }
        });
    }

    /** Shows content folded again. */
    public void setContent(String content) {
        expanded = false;
        setMaxLines(FOLDED_LINES);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
        setText(content);
    }

    /** The whole text set last, folded or not. */
    public CharSequence getContent() {
        return getText();
    }

    public void setOnPerformClickListener(OnPerformClickListener listener) {
        this.listener = listener;
    }
}
