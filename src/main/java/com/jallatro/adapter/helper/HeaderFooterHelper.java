/*
 * Keeps the header and footer views, empty-view settings and load-more state for one RecyclerView
 * adapter, and exposes counts, layouts and flags through getters. Headers and footers each live in
 * one vertical LinearLayout that counts as a single adapter item. Adding or removing a single view
 * changes that layout and asks the adapter to redraw everything. The scroll listener from
 * getScrollListener notes on each scroll whether the list is near its end. When scrolling stops
 * there, it runs the load-more check, which calls the listener and the load-more view. Each
 * request must be answered by loadComplete or onLoadError, since only those clear the loading
 * flag.
 */
package com.jallatro.adapter.helper;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jallatro.adapter.convert.loadmore.DefaultLoadMoreView;
import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;
import com.jallatro.adapter.holder.LoadMoreRvViewHolder;

/**
 * 头部尾部管理助手类
 */
public class HeaderFooterHelper {

    /**
     * Used only to call notifyDataSetChanged after a single header or footer view is added or
     * removed.
     */
    private RecyclerView.Adapter adapter;

    // HeaderView和FooterView分别以LinearLayout的形式存在
    private LinearLayout headerContainer;
    /**
     * Each container is null while it has no children, so the count getters report 0 for it.
     * Otherwise they report 1, however many views it holds.
     */
    private LinearLayout footerContainer;
    // 缓存创建过的容器，移除后再次添加时复用
    private LinearLayout cachedFooterContainer = null;
    /**
     * Filled on first creation and never cleared, so every later container is the same
     * LinearLayout instance, built with the first Context seen.
     */
    private LinearLayout cachedHeaderContainer = null;

    // 空View
    private boolean emptyViewShown;
    /**
     * getEmptyViewCount reports 1 as soon as this is non-null, whatever emptyViewShown or
     * emptyViewVisible say.
     */
    private View emptyView;
    // 是否为占满一行的空View
    private boolean emptyFullSpan;
    // 空view是否有点击事件
    private boolean emptyViewClickable;
    /**
     * Starts true, unlike the other empty-view flags, and changes only through
     * setEmptyViewVisible.
     */
    private boolean emptyViewVisible = true;
    // 保存最初设置的EmptyView
    private View initialEmptyView;

    // 加载更多相关
    private boolean loading = false;
    /**
     * Starts false. In loadMore, hasMore alone lets a request start; otherwise hasNextPage and
     * footerAdded must both be true.
     */
    private boolean hasMore = false;
    private boolean autoLoad = true;
    /**
     * Set by onLoadError and cleared only by loadComplete. While it is set, reaching the end by
     * scrolling starts nothing, but a click on the default load-more view still calls loadMore
     * directly.
     */
    private boolean loadFailed = false;
    private boolean hasNextPage = true;
    /**
     * Starts false, so with the defaults (hasMore false, hasNextPage true) no load starts until
     * getLoadMoreView builds the default view or setFooterAdded(true) is called.
     */
    private boolean footerAdded = false;
    /**
     * May be null; every call on it is guarded, and getLoadMoreView fills it with a default on
     * first request.
     */
    private LoadMoreRvViewHolder.LoadMoreStatusCallback loadMoreView;

    // 接口回调
    private OnLoadMoreListener loadMoreListener;
    private SpanSizeCallback spanSizeCallback;

    public HeaderFooterHelper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 添加HeaderView
     */
    public void addHeaderView(View view) {
        addHeaderView(view, -1);
    }

    /**
     * 添加HeaderView到指定位置
     */
    public void addHeaderView(View view, int index) {
        if (view == null) return;
        // Must run first, since headerContainer may be null here; this creates it or brings back
        // the cached instance.
        ensureHeaderContainer(view.getContext());
        // 大于在最后添加
        index = (index > headerContainer.getChildCount()) ? -1 : index;
        // An index above the child count was turned into -1, which LinearLayout treats as append.
        // With 2 headers, index 5 or 2 adds the view third, and index 0 puts it first.
        headerContainer.addView(view, index);
        // A full refresh is used because the container may have just gone from absent to present,
        // changing the item count by one.
        adapter.notifyDataSetChanged();
    }

    /**
     * 添加FooterView
     */
    public void addFooterView(View view) {
        addFooterView(view, -1);
    }

    /**
     * 添加FooterView到指定位置
     */
    public void addFooterView(View view, int index) {
        if (view == null) return;
        ensureFooterContainer(view.getContext());
        // Same clamping as for headers: an index beyond the child count becomes -1 and appends.
        index = (index > footerContainer.getChildCount()) ? -1 : index;
        footerContainer.addView(view, index);
        adapter.notifyDataSetChanged();
    }

    /**
     * 删除HeaderView
     */
    public void removeHeaderView(View view) {
        if (null == headerContainer || view == null) {
            return;
        }
        headerContainer.removeView(view);
        // 如果删除后没有view了，直接移除header容器
        if (headerContainer.getChildCount() == 0) {
            // Dropping the reference makes getHeaderViewCount return 0, so an empty container
            // takes no adapter item. The instance stays in cachedHeaderContainer for the next add.
            headerContainer = null;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 删除FooterView
     */
    public void removeFooterView(View view) {
        if (null == footerContainer || view == null) {
            return;
        }
        footerContainer.removeView(view);
        // 如果删除后没有view了，直接移除footer容器
        if (footerContainer.getChildCount() == 0) {
            // As for headers, the emptied container stays only in cachedFooterContainer and the
            // footer count drops to 0.
            footerContainer = null;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 删除所有HeaderView
     */
    public void removeAllHeaderViews() {
        if (null == headerContainer) {
            return;
        }
        // Children are removed before the reference is dropped, so the cached instance comes back
        // empty on the next add.
        headerContainer.removeAllViews();
        headerContainer = null;
    }

    /**
     * 删除所有FooterView
     */
    public void removeAllFooterViews() {
        if (null == footerContainer) {
            return;
        }
        footerContainer.removeAllViews();
        footerContainer = null;
    }

    /**
     * 设置是否显示空View
     */
    public void setEmptyViewShown(boolean shown) {
        this.emptyViewShown = shown;
    }

    /**
     * 设置空View
     */
    public void setEmptyView(View emptyView) {
        setEmptyView(false, false, emptyView);
    }

    /**
     * 设置空View
     *
     * @param fullSpan  是否占满一行
     * @param emptyView view
     */
    public void setEmptyView(boolean fullSpan, View emptyView) {
        setEmptyView(fullSpan, false, emptyView);
    }

    /**
     * 设置空View
     *
     * @param fullSpan       是否占满一行
     * @param clickable      是否可以点击
     * @param emptyView      view
     */
    public void setEmptyView(boolean fullSpan, boolean clickable, View emptyView) {
        this.emptyFullSpan = fullSpan;
        this.emptyViewClickable = clickable;
        this.emptyView = emptyView;
        // Only the first non-null view becomes the initial one; later calls with other views leave
        // it unchanged.
        if (null == this.initialEmptyView) {
            this.initialEmptyView = emptyView;
        }
        // 一旦设置了空view就表示需要展示
        this.emptyViewShown = true;
    }

    /**
     * 设置空view是否可以点击
     */
    public void setEmptyViewClickable(boolean clickable) {
        this.emptyViewClickable = clickable;
    }

    /**
     * 设置空View是否占满一行
     */
    public void setEmptyFullSpan(boolean fullSpan) {
        this.emptyFullSpan = fullSpan;
    }

    /**
     * 设置空View是否显示
     */
    public void setEmptyViewVisible(boolean visible) {
        this.emptyViewVisible = visible;
    }

    /**
     * 设置加载更多是否自动加载
     */
    public void setAutoLoad(boolean auto) {
        autoLoad = auto;
    }

    /**
     * 加载更多失败回调
     */
    public void onLoadError(int errorCode, String msg) {
        // Clears loading so a new request can start, and sets loadFailed so that scrolling no
        // longer starts one; only a direct loadMore call, such as the default view's click, can.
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
        // Clears both loading and loadFailed, so scroll-triggered loading works again, then
        // forwards the two stored flags to the load-more view.
        loadFailed = false;
        this.hasNextPage = hasNextPage;
        loading = false;
        this.hasMore = hasMore;
        if (loadMoreView != null) {
            loadMoreView.onLoadComplete(hasNextPage, hasMore);
        }
    }

    /**
     * 设置加载更多监听
     */
    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * 设置加载更多的自定义view
     */
    public void setLoadMoreView(LoadMoreRvViewHolder.LoadMoreStatusCallback loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    /**
     * 设置加载更多footerViewAdded
     */
    public void setFooterAdded(boolean footerViewAdded) {
        this.footerAdded = footerViewAdded;
    }

    /**
     * 设置span处理
     */
    public void setSpanSizeCallback(SpanSizeCallback callback) {
        this.spanSizeCallback = callback;
    }

    /**
     * 获取空View
     */
    public View getEmptyView() {
        return emptyView;
    }

    /**
     * 获取空视图数量
     */
    public int getEmptyViewCount() {
        return emptyView == null ? 0 : 1;
    }

    /**
     * 获取HeaderLayout
     */
    public LinearLayout getHeaderLayout() {
        return headerContainer;
    }

    /**
     * 获取Header视图数量
     */
    public int getHeaderViewCount() {
        // Returns 1 whether the container holds one header or five, since all headers share one
        // item.
        return headerContainer == null ? 0 : 1;
    }

    /**
     * 获取FooterLayout
     */
    public LinearLayout getFooterLayout() {
        return footerContainer;
    }

    /**
     * 获取Footer视图数量
     */
    public int getFooterViewCount() {
        return footerContainer == null ? 0 : 1;
    }

    /**
     * 获取加载更多视图
     */
    public LoadMoreRvViewHolder.LoadMoreStatusCallback getLoadMoreView() {
        // Builds the default view lazily when none was set. Its click calls loadMore, and
        // footerAdded is set so the hasNextPage path in loadMore can fire. A view given to
        // setLoadMoreView is returned as is, and footerAdded is left alone.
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
     * 获取滚动监听器
     */
    public RecyclerView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    /**
     * 获取span大小回调
     */
    public SpanSizeCallback getSpanSizeCallback() {
        return spanSizeCallback;
    }

    /**
     * 判断空View是否展示
     */
    public boolean isEmptyViewShown() {
        return emptyViewShown;
    }

    /**
     * 判断空view是否可以点击
     */
    public boolean isEmptyViewClickable() {
        return emptyViewClickable;
    }

    /**
     * 判断空view是否占满一行
     */
    public boolean isEmptyFullSpan() {
        return emptyFullSpan;
    }

    /**
     * 判断空View是否显示
     */
    public boolean isEmptyViewVisible() {
        return emptyViewVisible;
    }

    // 保证header容器存在
    private void ensureHeaderContainer(Context context) {
        if (headerContainer == null) {
            // Only a null headerContainer is replaced. Once the cache is filled, the context
            // argument is not used.
            if (null == this.cachedHeaderContainer) {
                headerContainer = new LinearLayout(context);
                headerContainer.setOrientation(LinearLayout.VERTICAL);
                // Full width and wrapped height, so the container spans the list and is as tall as
                // its children.
                headerContainer.setLayoutParams(
                        new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                                RecyclerView.LayoutParams.WRAP_CONTENT));
                this.cachedHeaderContainer = headerContainer;
            } else {
                headerContainer = cachedHeaderContainer;
            }
        }
    }

    // 保证footer容器存在
    private void ensureFooterContainer(Context context) {
        if (footerContainer == null) {
            if (null == this.cachedFooterContainer) {
                footerContainer = new LinearLayout(context);
                footerContainer.setOrientation(LinearLayout.VERTICAL);
                footerContainer.setLayoutParams(
                        new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                                RecyclerView.LayoutParams.WRAP_CONTENT));
                this.cachedFooterContainer = footerContainer;
            } else {
                footerContainer = cachedFooterContainer;
            }
        }
    }

    // 加载更多
    private void loadMore() {
        // Returns at once while a request is pending, so repeated idle events at the bottom or
        // repeated clicks start only one request until loadComplete or onLoadError.
        if (loading) return;
        // After loadComplete(true, false) with the default view created, hasMore is false but
        // hasNextPage and footerAdded are true, so a load starts. After loadComplete(false,
        // false), nothing starts.
        if (hasMore || (hasNextPage && footerAdded)) {
            // Set before anyone is notified, so a listener that calls loadComplete or onLoadError
            // synchronously still leaves loading false at the end.
            loading = true;
            if (loadMoreView != null) {
                loadMoreView.onLoading();
            }
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        }
    }

    // 检查并加载更多
    private void checkAndLoadMore() {
        // 加载失败后不再由滚动触发加载
        if (loadFailed) {
            return;
        }
        // With autoLoad off, reaching the end only calls onReachEnd on the load-more view, and
        // only when hasMore is true.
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
        // Written by each onScrolled and read when scrolling settles, so the check uses the last
        // position seen before the list stopped.
        private boolean atBottom = false;
        // Kept between calls and remade only when the span count changes, so no array is allocated
        // per scroll event.
        private int[] lastPositions;

        private int findMaxValue(int[] lastPositions) {
            // Starts from the first entry, so the array must hold at least one value; its length
            // comes from the span count.
            int max = lastPositions[0];
            for (int value : lastPositions) {
                if (value > max) {
                    max = value;
                }
            }
            return max;
        }

        @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Only the idle state counts, so the check runs once per settled scroll, not for every
            // scrolled frame.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && atBottom) {
                checkAndLoadMore();
            }
        }

        // Adds the first visible position to the number of attached child views and compares the
        // sum with the item count minus one. For example, first visible 17, 3 children and 21
        // items gives 20 >= 20, so atBottom is true; first visible 10 gives 13, so it is false.
        // GridLayoutManager extends LinearLayoutManager and takes the first branch. For any other
        // layout manager all three values stay 0 and the test is 0 >= -1.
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
                // Staggered grids use the largest of the per-span first visible positions. For
                // example, 2 spans at [14, 15], 6 children and 22 items gives 15 + 6 = 21 >= 21.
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

    /**
     * Supplies a span width per adapter position for a GridLayoutManager; this class only stores
     * and returns it.
     */
    public interface SpanSizeCallback {
        int getSpanSize(GridLayoutManager layoutManager, int position);
    }

}
