// Stand-in for AMap's com.amap.api.maps.model.animation.Animation (SDK not served): a marker animation played
// with a ValueAnimator on the calling looper, with start/end callbacks.
package com.amap.api.maps.model.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public abstract class Animation {
    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }

    /** Stand-in internal: receives each frame's scale. */
    public interface Frame {
        void scale(float x, float y);
    }

    private long duration = 250;
    private Interpolator interpolator = new LinearInterpolator();
    private AnimationListener listener;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    abstract void frame(float t, Frame out);

    /** Stand-in internal: plays the animation, called by Marker.startAnimation. */
    public void start(Frame out) {
        ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
        va.setDuration(duration);
        va.setInterpolator(interpolator);
        va.addUpdateListener(a -> frame((Float) a.getAnimatedValue(), out));
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator a) {
                if (listener != null) listener.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator a) {
                if (listener != null) listener.onAnimationEnd();
            }
        });
        va.start();
    }
}
