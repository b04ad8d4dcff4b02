/*
 * Shows the page as a white "current/total" counter; for example, position 2 of 5 pages reads
 * "3/5".
 */
package com.dorrivel.lib.widget.rollPagerView.hintview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.dorrivel.lib.widget.rollPagerView.HintView;

/**
 * 文字轮播指示
 */
public class TextHintView extends TextView implements HintView{
	
	private int pageCount;

	public TextHintView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TextHintView(Context context) {
		super(context);
	}

	@Override
	public void initView(int pageCount, int gravity) {
		this.pageCount = pageCount;
        setTextColor(Color.WHITE);
        // Codes 0, 1 and 2 place the text left, centred or right; other values keep the previous
        // gravity.
        switch (gravity) {
        case 0:
            setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            break;
        case 1:
            setGravity(Gravity.CENTER);
            break;
        case 2:
            setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            break;
        }
		setCurrent(0);
	}

	@Override
	public void setCurrent(int position) {
		// There is no range check here. The total comes from the last initView, so before one runs
		// the total is 0.
		this.setText((position + 1) + "/" + pageCount);
	}
}
