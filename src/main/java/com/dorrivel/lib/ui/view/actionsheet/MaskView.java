/*
 * A translucent black overlay that fills its parent layout, adds itself to that parent when
 * constructed and starts out GONE. show() and hide() fade it in and out, and the shown flag turns
 * a repeated call into a no-op. After starting each fade, they call the optional listener at once.
 * When cancelable is set, a tap on the mask hides it.
 */
package com.dorrivel.lib.ui.view.actionsheet;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

// 半透明黑色遮罩
public class MaskView extends RelativeLayout {

    protected RelativeLayout parentLayout;
    /**
     * Updated as soon as show() or hide() runs, not when the fade ends, so a call made during a
     * fade sees the new state.
     */
    protected boolean shown;
    /**
     * Zero until setDurationMillis is called, in which case the fades end at once.
     */
    protected long durationMillis;
    protected boolean cancelable;

    public interface MaskListener {

        public void onShow();

        public void onHide();
    }

    protected MaskListener maskListener;

    public MaskView(Context context, RelativeLayout parentLayout) {
        super(context);
        this.parentLayout = parentLayout;
        init();
    }

    public void hide() {
        if (!shown) {
            return;
        }
        shown = false;
        clearAnimation();
        // Fades from fully opaque to transparent; GONE is set only when the fade ends, so the mask
        // stays visible during the fade.
        AlphaAnimation alphaAnim = new AlphaAnimation(1, 0);
        alphaAnim.setDuration(durationMillis);
        alphaAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation a) {
                MaskView.this.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }

            @Override
            public void onAnimationStart(Animation a) {
            }
        });
        this.startAnimation(alphaAnim);
        // The listener runs as soon as the fade starts, not when it ends.
        if (maskListener != null) {
            maskListener.onHide();
        }
    }

    protected void init() {
        // ARGB black with alpha 0x88 out of 0xFF, about 53 percent opaque.
        this.setBackgroundColor(0x88000000);
        this.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        parentLayout.addView(this, params);
        // While cancelable is false, taps are still consumed by this listener, so they don't reach
        // views underneath.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) {
                    hide();
                }
            }
        });
    }

    public void show() {
        if (shown) {
            return;
        }
        shown = true;
        this.clearAnimation();
        // Made visible before the fade starts, so the fade from 0 to 1 is drawn.
        MaskView.this.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnim = new AlphaAnimation(0, 1);
        alphaAnim.setDuration(durationMillis);
        this.startAnimation(alphaAnim);
        if (maskListener != null) {
            maskListener.onShow();
        }
    }

    public void setCanCancel(boolean cancel) {
        this.cancelable = cancel;
    }

    public void setDurationMillis(long duration) {
        this.durationMillis = duration;
    }

    public void setOnMaskListener(MaskListener listener) {
        this.maskListener = listener;
    }
}
