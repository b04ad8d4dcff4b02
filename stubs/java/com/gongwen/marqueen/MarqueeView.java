// Stand-in for MarqueeView (com.gongwen.marqueen.MarqueeView), which no registry serves: a ViewFlipper that shows
// its factory's item views one after another (every 3 s while flipping, sliding up) and reports a click with the
// item showing at the time.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.gongwen.marqueen.util.OnItemClickListener;

public class MarqueeView<T extends View, E> extends ViewFlipper {
    private MarqueeFactory<T, E> factory;
    private OnItemClickListener<T, E> onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
        setOnClickListener(v -> {
            if (onItemClickListener == null || factory == null || getChildCount() == 0) return;
            int position = getDisplayedChild();
            if (position < factory.getData().size()) {
                onItemClickListener.onItemClickListener(factory.getMarqueeViews().get(position),
                        factory.getData().get(position), position);
            }
        });
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setMarqueeFactory(MarqueeFactory<T, E> factory) {
        this.factory = factory;
        factory.marqueeView = this;
        refill();
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    void refill() {
        removeAllViews();
        for (T view : factory.getMarqueeViews()) {
            if (view.getParent() != null) ((android.view.ViewGroup) view.getParent()).removeView(view);
            addView(view);
        }
    }
}
