/*
 * Builds a banner from a ViewPager it creates itself plus a HintView along the bottom, and turns
 * pages on a 3-second timer. The nextPage runnable reposts itself on a main-thread Handler.
 * resume, pause, touch and window attach/detach all remove it before any new post, so only one
 * chain runs. The playing flag records whether play was requested, so lifting a finger or
 * reattaching restarts the timer only then. setAdapter and setHintView both rerun initHint, and
 * onPageSelected forwards later page changes through the same HintViewDelegate.
 */
package com.dorrivel.lib.widget.rollPagerView;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorrivel.lib.widget.rollPagerView.hintview.ColorPointHintView;

/**
 * A banner: a ViewPager that turns to the next page every few seconds, with a page indicator
 * (HintView) along its bottom. Touching the pager holds the play until the finger lifts.
 */
public class RollPagerView extends RelativeLayout {
    /**
     * Delay between automatic turns, and also the wait after a touch ends.
     */
    private static final int DELAY_MILLIS = 3000;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Lets an adapter (LoopPagerAdapter) tell the hint view the real page count and position.
     */
    public interface HintViewDelegate {
        void initView(int length, int gravity, HintView hintView);

        void setCurrentPosition(int position, HintView hintView);
    }

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View hintView;
    private PagerAdapter adapter;
    private OnItemClickListener onItemClickListener;
    private boolean playing;
    /**
     * Gravity handed to the hint view; nothing here changes it from 1.
     */
    private int gravity = 1;
    /**
     * The default delegate passes the adapter's count and the pager position unchanged to the hint
     * view.
     */
    private HintViewDelegate hintViewDelegate = new HintViewDelegate() {
        @Override
        public void initView(int length, int gravity, HintView hintView) {
            hintView.initView(length, gravity);
        }

        @Override
        public void setCurrentPosition(int position, HintView hintView) {
            hintView.setCurrent(position);
        }
    };
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            // With one page or none there is nothing to turn, but the runnable still reposts
            // itself.
            if (adapter != null && adapter.getCount() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                // Wraps from the last page back to 0: with 4 pages, item 3 goes to 0 instead of 4.
                viewPager.setCurrentItem(next < adapter.getCount() ? next : 0);
            }
            handler.postDelayed(this, DELAY_MILLIS);
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (onItemClickListener != null && adapter != null && adapter.getCount() > 0) {
                    onItemClickListener.onItemClick(viewPager.getCurrentItem());
                }
                return false;
            }
        });
        viewPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every event feeds the detector first, so taps are seen while the pager still
                // handles the gesture.
                detector.onTouchEvent(event);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Pressing stops the timer so the page does not move under the finger.
                    handler.removeCallbacks(nextPage);
                } else if (playing && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
                    // After a release or cancel, the timer restarts with a full delay, but only
                    // while playing, so a paused banner stays paused.
                    handler.removeCallbacks(nextPage);
                    handler.postDelayed(nextPage, DELAY_MILLIS);
                }
                // Returning false leaves the event to the ViewPager, so swiping keeps working.
                return false;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null) {
                    hintViewDelegate.setCurrentPosition(position, (HintView) hintView);
                }
            }
        });
        // This runs before any adapter is set, so the hint setup waits for setAdapter.
        setHintView(new ColorPointHintView(context, Color.parseColor("#88FFFFFF"), Color.parseColor("#E3AC42")));
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setHintViewDelegate(HintViewDelegate delegate) {
        this.hintViewDelegate = delegate;
    }

    /**
     * hintView must be a View.
     */
    public void setHintView(HintView view) {
        // Removing the old indicator keeps a single hint view in the layout.
        if (hintView != null) {
            removeView(hintView);
        }
        hintView = (View) view;
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        // 8dp bottom margin scaled by density, so at density 3 it is 24px.
        lp.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(hintView, lp);
        initHint();
    }

    public void setIsShowHint(boolean show) {
        if (hintView != null) {
            hintView.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        initHint();
        // Setting an adapter starts play at once.
        resume();
    }

    private void initHint() {
        // Needs both an indicator and an adapter; whichever is set second triggers the setup.
        if (hintView != null && adapter != null) {
            hintViewDelegate.initView(adapter.getCount(), gravity, (HintView) hintView);
            hintViewDelegate.setCurrentPosition(viewPager.getCurrentItem(), (HintView) hintView);
        }
    }

    public void resume() {
        playing = true;
        // Removing first means repeated resume calls still leave a single pending turn.
        handler.removeCallbacks(nextPage);
        handler.postDelayed(nextPage, DELAY_MILLIS);
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(nextPage);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removed the pending turn, so reattaching restarts it only if play was on.
        if (playing) {
            handler.removeCallbacks(nextPage);
            handler.postDelayed(nextPage, DELAY_MILLIS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropping the callback stops the handler from turning pages while the view is off the
        // window.
        handler.removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }
}
