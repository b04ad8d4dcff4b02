/*
 * Holds the load-more state for a RecyclerView adapter: whether a request is pending or failed,
 * whether more pages exist, and which view and listener to notify. The scroll listener from
 * getScrollListener records on each scroll whether the list reached its end. When scrolling stops
 * there, it either starts a request through the listener or, with auto loading off, only tells the
 * load-more view. Every request must be answered with loadComplete or showLoadError, since only
 * those clear the pending flag.
 */
package com.jallatro.adapter.helper;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jallatro.adapter.convert.loadmore.DefaultLoadMoreView;
import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;
import com.jallatro.adapter.holder.LoadMoreRvViewHolder;

/**
 * 加载更多助手类
 */
public class LoadMoreHelper {

    private RecyclerView.Adapter adapter;

    // 加载更多相关
    private boolean loadMoreEnabled = true;
    private boolean loading = false;
    private boolean hasMore = false;
    private boolean autoLoad = true;
    /**
     * Set by showLoadError and cleared by loadComplete. While it is set, the scroll listener
     * starts no request, though the default view's click still can.
     */
    private boolean loadFailed = false;
    private boolean hasNextPage = true;
    /**
     * Starts false, so with hasMore false no request starts until this becomes true through
     * setFooterAdded or getLoadMoreView.
     */
    private boolean footerAdded = false;
    private LoadMoreRvViewHolder.LoadMoreStatusCallback loadMoreView;
    private OnLoadMoreListener loadMoreListener;

    public LoadMoreHelper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 设置自动加载
     */
    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    /**
     * 设置加载更多视图
     */
    public void setLoadMoreView(LoadMoreRvViewHolder.LoadMoreStatusCallback loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    /**
     * 设置 Footer 是否已添加
     */
    public void setFooterAdded(boolean added) {
        this.footerAdded = added;
    }

    /**
     * 加载失败回调
     */
    public void showLoadError(int errorCode, String msg) {
        // Clears the pending flag so a retry is possible, and blocks scroll-triggered retries
        // until loadComplete.
        loading = false;
        loadFailed = true;
        if (loadMoreView != null) {
            loadMoreView.onLoadError(errorCode, msg);
        }
    }

    /**
     * 加载完成回调
     */
    public void loadComplete(boolean hasNextPage, boolean hasMore) {
        // Both flags are stored before the view is told, so any loadMore the view triggers sees
        // the new values.
        loadFailed = false;
        this.hasNextPage = hasNextPage;
        loading = false;
        this.hasMore = hasMore;
        if (loadMoreView != null) {
            loadMoreView.onLoadComplete(hasNextPage, hasMore);
        }
    }

    /**
     * 设置加载更多监听器
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * 获取加载更多视图
     */
    public LoadMoreRvViewHolder.LoadMoreStatusCallback getLoadMoreView() {
        // Creates the default view only on first request when none was set. It marks footerAdded
        // and wires the view's click straight to loadMore, which skips the loadFailed check.
        if (loadMoreView == null) {
            DefaultLoadMoreView defaultView = new DefaultLoadMoreView();
            defaultView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    loadMore();
                }
            });
            footerAdded = true;
            loadMoreView = defaultView;
        }
        return loadMoreView;
    }

    /**
     * 设置启用加载更多
     */
    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    /**
     * 是否启用加载更多
     */
    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    /**
     * 获取滚动监听器
     */
    public RecyclerView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    // 私有方法和内部类
    private void loadMore() {
        // Guards against a second request while one is pending.
        if (loading) return;
        // A request starts if hasMore is true, or if another page exists and a footer is in place.
        // With hasMore false and hasNextPage false, nothing happens.
        if (hasMore || (hasNextPage && footerAdded)) {
            // Raised before the listener runs, so a synchronous loadComplete inside onLoadMore
            // still ends with loading false.
            loading = true;
            if (loadMoreView != null) {
                loadMoreView.onLoading();
            }
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        }
    }

    private void checkAndLoadMore() {
        // 加载失败后不再由滚动触发加载
        if (loadFailed) {
            return;
        }
        // Auto mode starts the request; manual mode only signals onReachEnd, and only when hasMore
        // is true.
        if (autoLoad) {
            loadMore();
        } else {
            if (hasMore && loadMoreView != null) {
                loadMoreView.onReachEnd();
            }
        }
    }

    // 滚动监听器
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Updated on every scroll and consumed when the scroll state becomes idle.
        private boolean atBottom = false;
        private int[] lastPositions;

        private int findMaxValue(int[] lastPositions) {
            // The array is sized from the span count and made again when the span count
            // changes. It holds at least one entry.
            int max = lastPositions[0];
            for (int value : lastPositions) {
                if (value > max) {
                    max = value;
                }
            }
            return max;
        }

        @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && atBottom) {
                checkAndLoadMore();
            }
        }

        // Reaching the end means first visible position plus attached children is at least the
        // item count minus one. For example, 40 + 8 over 49 items gives 48 >= 48.
        @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            LinearLayoutManager layoutManager;
            int firstVisibleItem = 0, lastVisibleItem = 0, totalItemCount = 0;

            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 滑动的时候判断item的位置 显示loadmore
                lastVisibleItem = recyclerView.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                // Takes the largest first visible position across spans; the array is reused until
                // the span count changes.
                StaggeredGridLayoutManager gridLayoutManager =
                        (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                // 当前显示的item数量
                lastVisibleItem = recyclerView.getChildCount();
                totalItemCount = gridLayoutManager.getItemCount();// 总数量
                if (lastPositions == null || lastPositions.length != gridLayoutManager.getSpanCount()) {
                    lastPositions = new int[gridLayoutManager.getSpanCount()];
                }
                // 通过瀑布流管理器将每一列第一个显示的位置存入数组当中
                gridLayoutManager.findFirstVisibleItemPositions(lastPositions);
                // 取数组中最大的位置
                firstVisibleItem = findMaxValue(lastPositions);
            }
            // 计算内容是否到底了，firstVisibleItem + lastVisibleItem是指顶部+显示item数量，如果大于等于totalItemCount - 1就是到底了
            atBottom = firstVisibleItem + lastVisibleItem  >= totalItemCount - 1;
        }
    };

}
