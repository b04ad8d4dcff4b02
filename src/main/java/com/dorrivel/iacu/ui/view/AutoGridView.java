/*
 * Extends GridView with two paging features: loading the next page when scrolling comes to rest,
 * and a pull-to-refresh header whose state moves through idle, pull, release and refreshing as
 * touch events arrive. The view registers itself as its own scroll listener, so
 * onScrollStateChanged drives tryLoadMore, which calls the OnLoadListener and then waits for
 * resetLoading. setResultSize compares each page's item count with pageSize to decide whether
 * another page may exist. Touch events change the header's top padding and state, a release past
 * the threshold calls the OnRefreshListener, and finishRefresh brings the header back to idle.
 */
package com.dorrivel.iacu.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.util.ViewHelper;

public class AutoGridView extends GridView implements AbsListView.OnScrollListener {

	public static final int STATE_NONE = 0;
	public static final int STATE_ACTIVE = 1;

	/**
	 * Values of refreshState, the pull-to-refresh state machine driven by onTouchEvent and
	 * handleTouchMove and rendered by updateHeaderView.
	 */
	private static final int STATE_IDLE = 0;
	private static final int STATE_PULL = 1;
	private static final int STATE_RELEASE = 2;
	private static final int STATE_REFRESHING = 3;

	/**
	 * A page holding exactly this many items signals that more may follow; fewer marks the end
	 * (see setResultSize).
	 */
	private static final int DEFAULT_PAGE_SIZE = 20;

	// Footer view
	private View footerView;
	private TextView loadFullText;
	private TextView noDataText;
	private TextView moreText;
	private ProgressBar footerProgress;

	// Header view
	private View headerView;
	private ImageView arrowImage;
	private TextView tipText;
	private TextView lastUpdateText;
	private ProgressBar headerProgress;
	private RotateAnimation rotateUpAnim;
	private RotateAnimation rotateDownAnim;
	/**
	 * The header's padding from its layout, captured before hiding it so the refreshing state can
	 * show the header at its natural position.
	 */
	private int headerPaddingTop;
	/**
	 * Measured once in initView; a top padding of minus this value pushes the header fully out of
	 * sight.
	 */
	private int headerHeight;
	private int refreshState;

	private LayoutInflater inflater;

	private int firstVisibleItem;
	private boolean loading;
	private boolean noMoreData;
	/**
	 * Last scroll state reported to onScrollStateChanged; handleTouchMove only lets a pull become
	 * a release while this is SCROLL_STATE_TOUCH_SCROLL.
	 */
	private int scrollState;
	/**
	 * Y position at ACTION_DOWN; all pull distances are measured from it.
	 */
	private int touchStartY;
	private int pageSize = DEFAULT_PAGE_SIZE;
	private boolean loadEnabled = true;
	/**
	 * Stays false until setOnRefreshListener, and while false handleTouchMove ignores moves, so
	 * the header state never leaves idle.
	 */
	private boolean refreshEnabled;

	private OnLoadListener loadListener;
	private OnRefreshListener refreshListener;

	/**
	 * Every constructor finishes with initView, so the animations, footer, header and scroll
	 * listener exist whichever one the inflater calls.
	 */
	public AutoGridView(Context context) {
		super(context);
		initView(context);
	}

	public AutoGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public AutoGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void tryLoadMore(AbsListView view, int scrollState) {
		if (!loadEnabled) {
			return;
		}
		// Any exception from the load listener is swallowed here, and loading stays true until
		// resetLoading is called.
		try {
			// The load fires whenever scrolling comes to rest, unless a load is pending or the end
			// was reached. loading is set before the listener runs and stays true until
			// resetLoading(), so callers must call it after every page or no further page is
			// requested.
			if (scrollState == SCROLL_STATE_IDLE && !loading && !noMoreData) {
				loading = true;
				performLoad();
			}
		} catch (Exception e) {
		}
	}

	private void initView(Context context) {
		// The arrow turns 180 degrees about its own centre in 100 ms; fillAfter keeps the final
		// angle, and rotateDownAnim plays the same turn in reverse.
		rotateUpAnim = new RotateAnimation(0.0f, -180.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateUpAnim.setInterpolator(new LinearInterpolator());
		rotateUpAnim.setDuration(100);
		rotateUpAnim.setFillAfter(true);

		rotateDownAnim = new RotateAnimation(-180.0f, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateDownAnim.setInterpolator(new LinearInterpolator());
		rotateDownAnim.setDuration(100);
		rotateDownAnim.setFillAfter(true);

		inflater = LayoutInflater.from(context);

		// footer
		footerView = inflater.inflate(R.layout.listview_footer, null);
		loadFullText = (TextView) footerView.findViewById(R.id.loadFull);
		noDataText = (TextView) footerView.findViewById(R.id.noData);
		moreText = (TextView) footerView.findViewById(R.id.more);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.loading);

		// pull-to-refresh header
		headerView = inflater.inflate(R.layout.pull_to_refresh_header, null);
		arrowImage = (ImageView) headerView.findViewById(R.id.arrow);
		tipText = (TextView) headerView.findViewById(R.id.tip);
		lastUpdateText = (TextView) headerView.findViewById(R.id.lastUpdate);
		headerProgress = (ProgressBar) headerView.findViewById(R.id.refreshing);

		// Read before setHeaderTopPadding overwrites it.
		headerPaddingTop = headerView.getPaddingTop();
		measureView(headerView);
		headerHeight = headerView.getMeasuredHeight();
		// Header height is known only after the manual measure above, which is why the measure
		// comes first.
		setHeaderTopPadding(-headerHeight);

		setOnScrollListener(this);
	}

	/**
	 * Measures a view that has not been laid out yet. An exact positive height is used as is;
	 * wrap_content or match_parent heights are measured UNSPECIFIED, so the view reports its
	 * natural height.
	 */
	private void measureView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		// A parent spec of 0 is UNSPECIFIED with size 0, so unless p.width is an exact size the
		// width is measured without a constraint.
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

	/**
	 * Renders refreshState into the header: padding, tip text, arrow animation and which child
	 * views are visible.
	 */
	private void updateHeaderView() {

		switch (refreshState) {
		case STATE_IDLE:
			setHeaderTopPadding(-headerHeight);
			tipText.setText(R.string.pull_to_refresh);
			headerProgress.setVisibility(View.GONE);
			arrowImage.clearAnimation();
			arrowImage.setImageResource(R.mipmap.pull_to_refresh_arrow);
			break;
		case STATE_PULL:
			arrowImage.setVisibility(View.VISIBLE);
			tipText.setVisibility(View.VISIBLE);
			lastUpdateText.setVisibility(View.VISIBLE);
			headerProgress.setVisibility(View.GONE);

			tipText.setText(R.string.pull_to_refresh);
			arrowImage.clearAnimation();
			arrowImage.setAnimation(rotateDownAnim);
			break;
		case STATE_RELEASE:
			arrowImage.setVisibility(View.VISIBLE);
			tipText.setVisibility(View.VISIBLE);
			lastUpdateText.setVisibility(View.VISIBLE);
			headerProgress.setVisibility(View.GONE);

			tipText.setText(R.string.pull_to_refresh);
			tipText.setText(R.string.release_to_refresh);

			arrowImage.clearAnimation();
			arrowImage.setAnimation(rotateUpAnim);
			break;
		case STATE_REFRESHING:
			// Restoring the original padding keeps the header fully visible with its progress bar
			// while the refresh runs.
			setHeaderTopPadding(headerPaddingTop);
			headerProgress.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.GONE);
			tipText.setVisibility(View.GONE);
			lastUpdateText.setVisibility(View.GONE);
			break;
		}
	}

	private void setHeaderTopPadding(int topPadding) {
		headerView.setPadding(headerView.getPaddingLeft(), topPadding,
				headerView.getPaddingRight(), headerView.getPaddingBottom());
		headerView.invalidate();
	}

	/**
	 * marginY is how far the finger has moved since ACTION_DOWN, and the header's top padding
	 * follows it minus headerHeight. With headerHeight 60 and a drag of 100, the padding becomes
	 * 40. Because 100 exceeds 60 + 20, a pull turns into a release while touch-scrolling.
	 */
	private void handleTouchMove(MotionEvent event) {
		if (!refreshEnabled) {
			return;
		}
		int moveY = (int) event.getY();
		int marginY = moveY - touchStartY;
		int topPadding = marginY - headerHeight;

		switch (refreshState) {
		case STATE_IDLE:
			if (marginY > 0) {
				refreshState = STATE_PULL;
				updateHeaderView();
			}
			break;
		case STATE_PULL:
			setHeaderTopPadding(topPadding);
			if (scrollState == SCROLL_STATE_TOUCH_SCROLL
					&& marginY > headerHeight + 20) {
				refreshState = STATE_RELEASE;
				updateHeaderView();
			}
			break;
		case STATE_RELEASE:
			setHeaderTopPadding(topPadding);
			// A drag of exactly headerHeight + 20 matches neither branch, so the state stays
			// release.
			if (marginY > 0 && marginY < headerHeight + 20) {
				refreshState = STATE_PULL;
				updateHeaderView();
			} else if (marginY <= 0) {
				refreshState = STATE_IDLE;
				updateHeaderView();
			}
			break;
		}
	}

	public boolean getLoadEnabled() {
		return loadEnabled;
	}

	public void performLoad() {
		if (loadListener != null) {
			loadListener.onLoad();
		}
	}

	/**
	 * Must be called after every page finishes, whether it succeeded or not; otherwise tryLoadMore
	 * never fires again.
	 */
	public void resetLoading() {
		loading = false;
	}

	public void performRefresh() {
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	public int getPageSize() {
		return pageSize;
	}

	/**
	 * Exposes the inflated footer so the caller can attach it.
	 */
	public View getView() {
		return footerView;
	}

	/**
	 * Stamps the current time as the last update and returns the header to idle, which hides it
	 * again.
	 */
	public void finishRefresh() {
		String time = ViewHelper.getCurrentDateTime();
		finishRefreshAt(time);
	}

	public void finishRefreshAt(String time) {
		lastUpdateText.setText(getContext().getString(R.string.lastUpdateTime, time));
		refreshState = STATE_IDLE;
		updateHeaderView();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Stored before tryLoadMore runs so handleTouchMove sees the latest state.
		this.scrollState = scrollState;
		tryLoadMore(view, scrollState);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// ACTION_DOWN records the start, ACTION_MOVE drives the header and ACTION_UP settles it;
		// every event still reaches the GridView so normal scrolling keeps working.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touchStartY = (int) event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			handleTouchMove(event);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// On lift, a release becomes a refresh. The header is switched to refreshing before
			// the listener runs. A pull that never passed the threshold falls back to idle.
			if (refreshState == STATE_RELEASE) {
				refreshState = STATE_REFRESHING;
				updateHeaderView();
				performRefresh();
			} else if (refreshState == STATE_PULL) {
				refreshState = STATE_IDLE;
				updateHeaderView();
			}
		}
		// Events always reach GridView, so normal scrolling keeps working alongside the header
		// logic.
		return super.onTouchEvent(event);
	}

	public void setLoadEnable(boolean load) {
		this.loadEnabled = load;
	}

	/**
	 * Setting a listener turns loading back on, so it overrides an earlier setLoadEnable(false).
	 */
	public void setOnLoadListener(OnLoadListener loadListener) {
		this.loadEnabled = true;
		this.loadListener = loadListener;
	}

	/**
	 * Enables pulling; no setter shown here turns it off again.
	 */
	public void setOnRefreshListener(OnRefreshListener refreshListener) {
		this.refreshEnabled = true;
		this.refreshListener = refreshListener;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * With pageSize 20, a result of 13 or 0 marks the end and hides the progress bar and the more
	 * text. A result of exactly 20 clears the end flag and shows them. A negative count or one
	 * above pageSize changes nothing.
	 */
	public void setResultSize(int resultSize) {
		if (resultSize == 0) {
			noMoreData = true;
			footerProgress.setVisibility(View.GONE);
			moreText.setVisibility(View.GONE);
		} else if (resultSize > 0 && resultSize < pageSize) {
			noMoreData = true;
			footerProgress.setVisibility(View.GONE);
			moreText.setVisibility(View.GONE);
		} else if (resultSize == pageSize) {
			noMoreData = false;
			footerProgress.setVisibility(View.VISIBLE);
			moreText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Callbacks invoked on the UI thread from scroll and touch handling.
	 */
	public static interface OnLoadListener {
		public abstract void onLoad();
	}

	public static interface OnRefreshListener {
		public abstract void onRefresh();
	}

}
