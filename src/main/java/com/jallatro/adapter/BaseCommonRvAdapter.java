/*
 * RecyclerView adapter that lays out an optional header, the data rows, then load-more or footer
 * rows, with an empty view when there is no data. Adapter positions are data indexes shifted by
 * the helper's header count, in both directions. HeaderFooterHelper holds all header, footer,
 * empty and load-more state. Its scroll listener is added on attach and removed on detach. Data
 * rows are built by the converter that the subclass returns for each view type.
 */
package com.jallatro.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jallatro.adapter.helper.HeaderFooterHelper;
import com.jallatro.adapter.holder.LoadMoreRvViewHolder;
import com.jallatro.adapter.holder.RvConvertViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCommonRvAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The default data view type comes from the base adapter, which returns 0, so these special
     * types must stay distinct from it.
     */
    public static final int HEADER_VIEW_TYPE = 0x00000111;
    public static final int LOAD_MORE_VIEW_TYPE = 0x00000222;
    public static final int FOOTER_VIEW_TYPE = 0x00000333;
    public static final int EMPTY_VIEW_TYPE = 0x00000555;


    /**
     * Never null after construction, since a null list is replaced by a new ArrayList.
     */
    protected List<T> data;

    private HeaderFooterHelper helper;


    /**
     * The index is into data, and the notified position adds the header count. For example, with
     * one header, index 0 is reported as position 1.
     */
    public void add(int index, T item) {
        data.add(index, item);
        notifyItemInserted(index + helper.getHeaderViewCount());
    }

    public void append(T item) {
        add(data.size(), item);
    }

    public void addAll(int index, List<T> items) {
        data.addAll(index, items);
        notifyItemRangeInserted(index + helper.getHeaderViewCount(), items.size());
    }

    public void appendAll(List<T> items) {
        addAll(data.size(), items);
    }

    public HeaderFooterHelper getHelper() {
        return helper;
    }

    public BaseCommonRvAdapter() {
        this(null);
    }

    protected abstract RvConvertViewHolder.Converter<T> createConverter(int viewType);

    /**
     * A non-null list is kept by reference, so this adapter's add and remove calls change the
     * caller's list.
     */
    public BaseCommonRvAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;

        helper = new HeaderFooterHelper(this);
    }
//------------------------data操作adapter-------------------------------------

    public void removeItem(T item) {
        // Finds the first equal element with indexOf, then goes through remove, which shifts the
        // position and notifies.
        remove(data.indexOf(item));
    }


    public List<T> getData() {
        return data;
    }

    /**
     * Converts an adapter position to a data index. With one header, position 3 reads data index
     * 2.
     */
    public T getItem(int position) {
        return data.get(position - helper.getHeaderViewCount());
    }

    @Override
    public int getItemCount() {
        int count ;
        // The base count is footers plus headers plus data, plus one row when the helper's
        // empty-view-visible flag is set (the same flag turns the row after the data into
        // load-more). With no data and an empty view set, the first pair of branches always adds
        // the empty count once if the base count is 0. If the base count is above 0, they add it
        // only in full-span or clickable mode. The second check marks the empty view as shown and
        // adds its count again.
        count = helper.getFooterViewCount() + helper.getHeaderViewCount() + data.size()+(helper.isEmptyViewVisible() ? 1 : 0);
        if (data.size() == 0 && helper.getEmptyView() != null) {
            //没有item
            if ((count == 0 && (!helper.isEmptyFullSpan()||helper.isEmptyViewClickable()))) {
                count += helper.getEmptyViewCount();
            } else if (helper.isEmptyFullSpan() || helper.isEmptyViewClickable()) {
                count += helper.getEmptyViewCount();
            }
            //全span只有一个footer
            if ((helper.isEmptyFullSpan() && helper.getFooterViewCount() == 1 && count == 1)||(count==0)) {
                helper.setEmptyViewShown(true);
                count+=helper.getEmptyViewCount();
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // header
        if (helper.getHeaderLayout() != null && position == 0) {
            return HEADER_VIEW_TYPE;
        }
        // Reached only with no data, an empty view marked shown, and positions 0 to 2. Any case
        // not matched inside falls through to the default data type. For example, in full-span
        // mode with a header, position 1 is EMPTY.
        if (data.size() == 0 && helper.isEmptyViewShown()&&helper.getEmptyView() != null&&position<=2) {
            //1，是否是两个footer 紧跟着一个empty
            if ((helper.isEmptyFullSpan() || helper.isEmptyViewClickable())&&position==1) {
                //empty下面跟着footer
                if (helper.getHeaderLayout() == null && helper.getFooterLayout() != null) {
                    return FOOTER_VIEW_TYPE;
                } else if (helper.getHeaderLayout() != null) {
                    return EMPTY_VIEW_TYPE;
                }
            } else {
                //2, 没有两个footer 只有一个empty
                if (position == 0) {
                    if (helper.getHeaderLayout() == null) {
                        return EMPTY_VIEW_TYPE;
                    } else if (helper.getFooterLayout() != null) {
                        return EMPTY_VIEW_TYPE;
                    }
                }
            }
        } else {
            if (position == 2 && (helper.isEmptyFullSpan() || helper.isEmptyViewClickable()) && helper.getFooterLayout() != null) {
                return FOOTER_VIEW_TYPE;
            }
            // This is the slot right after the last data row. With one header and 5 items it is
            // position 6. Every later position is a footer.
            if (position == data.size() +getHelper().getHeaderViewCount()) {
                return helper.isEmptyViewVisible() ? LOAD_MORE_VIEW_TYPE : FOOTER_VIEW_TYPE;
            }
            if (position > data.size() + helper.getHeaderViewCount()) {
                return FOOTER_VIEW_TYPE;
            }
        }


        //按数据中的位置获取item的type
        return super.getItemViewType(position - helper.getHeaderViewCount());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Registered here and removed in onDetachedFromRecyclerView, so each attach is paired with
        // one removal.
        recyclerView.addOnScrollListener(helper.getScrollListener());
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // Special rows fill the whole row. Data rows take 1 span, or the callback's span for a
            // position with the header count taken off.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    //是否要占满一行
                    boolean isSpanSizeEnd = type==EMPTY_VIEW_TYPE || type==HEADER_VIEW_TYPE||type==FOOTER_VIEW_TYPE ||type==LOAD_MORE_VIEW_TYPE;
                    if (helper.getSpanSizeCallback() == null) {
                        return (isSpanSizeEnd) ? gridManager.getSpanCount() : 1;
                    }
                    // The callback receives the data-relative position, not the adapter position.
                    return (isSpanSizeEnd) ?
                            gridManager.getSpanCount() : helper.getSpanSizeCallback().getSpanSize(gridManager,
                            position - helper.getHeaderViewCount());
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        // Only staggered grids read this flag. Grid layouts get full rows through the span lookup
        // set in onAttachedToRecyclerView.
        if (type ==EMPTY_VIEW_TYPE|| type ==HEADER_VIEW_TYPE || type == FOOTER_VIEW_TYPE
                || type == LOAD_MORE_VIEW_TYPE
                ) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only converter holders are bound, with the item from getItem and its data index.
        // Load-more and plain holders do nothing here.
        if (holder instanceof RvConvertViewHolder) {
            ((RvConvertViewHolder) holder).converter.convert(getItem(position), position - helper.getHeaderViewCount());
        } else if (holder instanceof LoadMoreRvViewHolder) {
            LoadMoreRvViewHolder holder1 = (LoadMoreRvViewHolder) holder;
        } else if (holder instanceof SimpleViewHolder) {
            SimpleViewHolder holder1 = (SimpleViewHolder) holder;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Header, footer and empty rows wrap the single View the helper holds. Any other type asks
        // the subclass for a converter, which creates the view and is handed to the holder
        // together with this adapter.
        switch (viewType) {
            case HEADER_VIEW_TYPE:
                viewHolder = new SimpleViewHolder(helper.getHeaderLayout());
                break;
            case FOOTER_VIEW_TYPE:
                viewHolder = new SimpleViewHolder(helper.getFooterLayout());
                break;
            case EMPTY_VIEW_TYPE:
                viewHolder = new SimpleViewHolder(helper.getEmptyView());
                break;
            case LOAD_MORE_VIEW_TYPE:
                LoadMoreRvViewHolder.LoadMoreStatusCallback callback = helper.getLoadMoreView();
                // The load-more callback both inflates the view and is kept by the holder to drive
                // it.
                viewHolder = new LoadMoreRvViewHolder(callback.onCreateView(parent), callback);
                break;
            default:
                RvConvertViewHolder.Converter<T> converter = createConverter(viewType);
                viewHolder = new RvConvertViewHolder(converter.onCreateView(parent), converter, BaseCommonRvAdapter.this);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(helper.getScrollListener());
    }


    /**
     * The position is a data index, and the notification is shifted by the header count.
     */
    public void remove(int position) {
        data.remove(position);
        notifyItemRemoved(position + helper.getHeaderViewCount());
    }


    /**
     * Swaps the list reference and refreshes every row, since no finer change is known.
     */
    public void setData(@NonNull List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    private static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
