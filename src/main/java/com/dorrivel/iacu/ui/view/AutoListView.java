/*
 * Extends ListView with a pull-to-refresh header and an auto load-more footer. The header is
 * measured at construction and hidden by a negative top padding equal to its height. Touch moves
 * then drive it through idle, ready, release-to-refresh and refreshing states, and releasing in
 * the release-to-refresh state calls the refresh listener. Scroll-state changes call tryLoadMore,
 * which fires the load listener when scrolling stops with the footer on screen. The caller closes
 * each cycle: resetLoading after a page, setResultSize to say whether more pages exist, and
 * setLastUpdateTime or updateLastUpdateTime to collapse the header after a refresh.
 */
package com.dorrivel.iacu.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.util.ViewHelper;

public class AutoListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Header states kept in state: IDLE is hidden, READY is pulled down but short of the
     * threshold, REFRESHING is pulled past it and shows release to refresh, and LOADING is a
     * refresh in progress.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_REFRESHING = 2;
    private static final int STATE_LOADING = 3;
    /**
     * Public counterparts of the header states: STATE_NORMAL equals STATE_IDLE and STATE_PULLING
     * equals STATE_READY.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PULLING = 1;
    /**
     * Pixels the pull must go beyond the header height before a release triggers a refresh.
     */
    private static final int PULL_OFFSET = 20;

    private RotateAnimation flipUpAnimation;
    private RotateAnimation flipDownAnimation;
    private LayoutInflater inflater;
    private TextView loadFullView;
    private TextView moreView;
    private View footerView;
    private ProgressBar footerProgress;
    private TextView noDataView;
    private boolean loadEnabled = true;
    /**
     * Set when tryLoadMore fires the load listener and cleared only by resetLoading; while it is
     * true, no further load is triggered.
     */
    private boolean isLoading;
    private OnLoadListener loadListener;
    /**
     * Set by setResultSize when the last page came back short or empty; tryLoadMore fires nothing
     * while it is true.
     */
    private boolean loadedAll;
    private int pageSize = 10;

    private boolean refreshEnabled;
    /**
     * Measured header height in pixels; hiding the header uses its negative as the top padding.
     */
    private int headerHeight;
    /**
     * The header layout's own top padding, captured before it is overwritten, so the loading state
     * can show the header at its designed size.
     */
    private int headerPaddingTop;
    private TextView tipView;
    private TextView lastUpdateView;
    private ImageView arrowView;
    private ProgressBar headerProgress;
    private View headerView;
    private int state;
    private OnRefreshListener refreshListener;

    /**
     * Y of the last ACTION_DOWN; each move's pull distance is measured from it.
     */
    private int touchStartY;

    private int firstVisibleItem;
    private int scrollState;

    public AutoListView(Context context) {
        super(context);
        initViews(context);
    }

    public AutoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public AutoListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public interface OnRefreshListener {
        public void onRefresh();
    }

    public interface OnLoadListener {
        public void onLoad();
    }

    public boolean getLoadEnabled() {
        return loadEnabled;
    }

    /**
     * Calling this directly does not set isLoading, unlike the call inside tryLoadMore.
     */
    public void notifyLoadListener() {
        if (loadListener != null) {
            loadListener.onLoad();
        }
    }

    /**
     * Must be called when a page load finishes, otherwise isLoading stays true and scrolling to
     * the footer never loads again.
     */
    public void resetLoading() {
        isLoading = false;
    }

    public void notifyRefreshListener() {
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Fires only when the scroll has just settled to idle, no load is pending and the footer is
     * the last visible row, meaning the user reached the end of the list.
     */
    private void tryLoadMore(AbsListView view, int scrollState) {
        if (!loadEnabled)
            return;
        try {
            if (scrollState == SCROLL_STATE_IDLE && !isLoading
                    && view.getLastVisiblePosition() == view.getPositionForView(footerView)) {
                if (!loadedAll) {
                    // isLoading is set before the listener runs, so a resetLoading call made
                    // inside onLoad takes effect.
                    isLoading = true;
                    notifyLoadListener();
                }
            }
        } catch (Exception ex) {
        }
    }

    private void initViews(Context context) {

        // The arrow turns half a turn about its centre in 100 ms and keeps the end angle; flipDown
        // is the same turn backwards.
        flipUpAnimation = new RotateAnimation(0, -180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnimation.setInterpolator(new LinearInterpolator());
        flipUpAnimation.setDuration(100);
        flipUpAnimation.setFillAfter(true);

        flipDownAnimation = new RotateAnimation(-180, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnimation.setInterpolator(new LinearInterpolator());
        flipDownAnimation.setDuration(100);
        flipDownAnimation.setFillAfter(true);

        inflater = LayoutInflater.from(context);
        footerView = inflater.inflate(R.layout.listview_footer, null);
        loadFullView = (TextView) footerView.findViewById(R.id.loadFull);
        noDataView = (TextView) footerView.findViewById(R.id.noData);
        moreView = (TextView) footerView.findViewById(R.id.more);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.loading);

        headerView = inflater.inflate(R.layout.pull_to_refresh_header, null);
        arrowView = (ImageView) headerView.findViewById(R.id.arrow);
        tipView = (TextView) headerView.findViewById(R.id.tip);
        lastUpdateView = (TextView) headerView.findViewById(R.id.lastUpdate);
        headerProgress = (ProgressBar) headerView
                .findViewById(R.id.refreshing);

        headerPaddingTop = headerView.getPaddingTop();
        // The header is not attached yet, so it is measured by hand; a top padding of minus its
        // height then pushes all of it above the list's top edge.
        measureView(headerView);
        headerHeight = headerView.getMeasuredHeight();
        setHeaderTopPadding(-headerHeight);
        addHeaderView(headerView);
        addFooterView(footerView);
        // The list listens to its own scrolling to keep scrollState for onPullMove and to trigger
        // load-more.
        setOnScrollListener(this);

    }

    /**
     * Measures a detached view with no parent constraint. Width comes from its layout params
     * against an empty parent spec. Height is exact when a positive fixed height is set and
     * unconstrained otherwise, so WRAP_CONTENT yields the content's natural height.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * Applies the views for the current state; callers set state first and call this after.
     */
    private void refreshHeaderState() {
        switch (state) {
            case STATE_IDLE:
                setHeaderTopPadding(-headerHeight);
                tipView.setText(R.string.pull_to_refresh);
                headerProgress.setVisibility(View.GONE);
                arrowView.clearAnimation();
                arrowView.setImageResource(R.mipmap.pull_to_refresh_arrow);
                break;
            case STATE_READY:
                arrowView.setVisibility(View.VISIBLE);
                tipView.setVisibility(View.VISIBLE);
                lastUpdateView.setVisibility(View.VISIBLE);
                headerProgress.setVisibility(View.GONE);
                tipView.setText(R.string.pull_to_refresh);
                arrowView.clearAnimation();
                arrowView.setAnimation(flipDownAnimation);
                break;

            case STATE_REFRESHING:
                arrowView.setVisibility(View.VISIBLE);
                tipView.setVisibility(View.VISIBLE);
                lastUpdateView.setVisibility(View.VISIBLE);
                headerProgress.setVisibility(View.GONE);
                tipView.setText(R.string.pull_to_refresh);
                tipView.setText(R.string.release_to_refresh);
                arrowView.clearAnimation();
                arrowView.setAnimation(flipUpAnimation);
                break;

            case STATE_LOADING:
                // Restoring the original padding shows the whole header while the refresh runs.
                setHeaderTopPadding(headerPaddingTop);
                headerProgress.setVisibility(View.VISIBLE);
                arrowView.clearAnimation();
                arrowView.setVisibility(View.GONE);
                tipView.setVisibility(View.GONE);
                lastUpdateView.setVisibility(View.GONE);
                break;
        }
    }

    private void setHeaderTopPadding(int topPadding) {
        headerView.setPadding(headerView.getPaddingLeft(), topPadding,
                headerView.getPaddingRight(), headerView.getPaddingBottom());
        headerView.invalidate();
    }

    /**
     * Take headerHeight 60 and touchStartY 100. A move to y 190 gives diff 90 and padding 30;
     * since 90 is above 60 plus 20, a drag while the list is touch-scrolling moves READY to
     * REFRESHING. Dragging back to y 150 gives diff 50 and returns to READY.
     */
    private void onPullMove(MotionEvent ev) {
        if (!refreshEnabled)
            return;
        int diff = (int) ev.getY() - touchStartY;
        int topMargin = diff - headerHeight;
        int curScrollState = scrollState;
        switch (state) {
            case STATE_IDLE:
                if (diff > 0) {
                    state = STATE_READY;
                    refreshHeaderState();
                }
                break;
            case STATE_READY:
                setHeaderTopPadding(topMargin);
                // Requires the list itself to be in a touch drag, not a fling.
                if (curScrollState == SCROLL_STATE_TOUCH_SCROLL
                        && diff > headerHeight + PULL_OFFSET) {
                    state = STATE_REFRESHING;
                    refreshHeaderState();
                }
                break;

            case STATE_REFRESHING:
                setHeaderTopPadding(topMargin);
                if (diff > 0 && diff < headerHeight + PULL_OFFSET) {
                    state = STATE_READY;
                    refreshHeaderState();
                } else if (diff <= 0) {
                    state = STATE_IDLE;
                    refreshHeaderState();
                }
                break;

            // Moves are ignored while a refresh runs; only setLastUpdateTime, directly or through
            // updateLastUpdateTime, leaves this state.
            case STATE_LOADING:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
        tryLoadMore(view, scrollState);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Down, move and up events reach the header logic. Every event still goes to ListView so
        // normal scrolling continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchStartY = (int) ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            onPullMove(ev);
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Releasing past the threshold starts the refresh and releasing short of it hides the
            // header; other states are left as they are.
            if (state == STATE_REFRESHING) {
                state = STATE_LOADING;
                refreshHeaderState();
                notifyRefreshListener();
            } else if (state == STATE_READY) {
                state = STATE_IDLE;
                refreshHeaderState();
            }
        }
        return super.onTouchEvent(ev);
    }

    public void setLoadEnable(boolean loadEnabled) {
        this.loadEnabled = loadEnabled;
        if (!loadEnabled) {
            removeFooterView(footerView);
        }
    }

    /**
     * Setting a load listener also turns loading back on; pull-to-refresh, by contrast, stays off
     * until setOnRefreshListener is called.
     */
    public void setOnLoadListener(
            OnLoadListener onLoadListener) {
        loadEnabled = true;
        this.loadListener = onLoadListener;
    }

    public void setOnRefreshListener(
            OnRefreshListener onRefreshListener) {
        refreshEnabled = true;
        this.refreshListener = onRefreshListener;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * With pageSize 10, a result of 0 or 7 marks everything loaded and hides the footer's progress
     * and more text, while 10 clears loadedAll and shows them. A negative size or one above
     * pageSize matches no branch and changes nothing.
     */
    public void setResultSize(int resultSize) {
        if (resultSize == 0) {
            loadedAll = true;
            footerProgress.setVisibility(View.GONE);
            moreView.setVisibility(View.GONE);
        } else if (resultSize > 0 && resultSize < pageSize) {
            loadedAll = true;
            footerProgress.setVisibility(View.GONE);
            moreView.setVisibility(View.GONE);
        } else if (resultSize == pageSize) {
            loadedAll = false;
            footerProgress.setVisibility(View.VISIBLE);
            moreView.setVisibility(View.VISIBLE);
        }
    }

    public void updateLastUpdateTime() {
        setLastUpdateTime(ViewHelper.getCurrentDateTime());
    }

    public void setLastUpdateTime(String text) {
        lastUpdateView.setText(getContext().getString(
                R.string.lastUpdateTime, text));
        // Storing STATE_NORMAL, which equals STATE_IDLE, collapses the header, so this call also
        // ends a refresh.
        state = STATE_NORMAL;
        refreshHeaderState();
    }
}
