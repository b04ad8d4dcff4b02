/*
 * Lets the user rate each product of one order. init reads "order_id" from the activity intent,
 * and initData then loads the order detail for that id. Loading creates one OrderComment per
 * PayOrder and stores the list in the intent extra EXTRA_ORDER_COMMENT_LIST. It also builds a list
 * of OrderCommentItem rows. On submit, the list is read back from that extra, checked to make sure
 * every score is set, and sent; on success the activity finishes.
 */
package com.dorrivel.iacu.ui.fragment.order;

import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.adapter.item.OrderCommentItem;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.data.model.params.order.OrderComment;
import com.dorrivel.iacu.data.model.params.order.OrderCommentsParams;
import com.dorrivel.iacu.data.model.params.order.OrderId;
import com.dorrivel.iacu.data.model.response.order.OrderDetail;
import com.dorrivel.iacu.data.model.response.order.PayOrder;
import com.dorrivel.iacu.data.service.OrderService;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderCommentFragment
        extends BaseFragment {

    private static final String TAG = "OrderCommentFragment";

    public static final String EXTRA_ORDER_COMMENT_LIST = "order_comment_list";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.comment_submit)
    Button commentSubmit;

    private BaseRvAdapter<PayOrder> adapter;
    private String orderId;

    /**
     * Loads without a loading indicator. On failure it only shows a toast, so the extra is never
     * created and submit does nothing.
     */
    private void loadOrderDetail() {
        RequestBuilderImpl.create(getContext()).bindNoLoading(RetrofitFactory.createService(OrderService.class).getOrderDetail(JsonUtil.toJson(new OrderId(orderId))), this)
                .execute(new BaseResultCallback<OrderDetail>() {
                    @Override
                    public void onSuccess(OrderDetail data) {
                        // Each entry starts with just the PayOrder id, kept in the same order as
                        // the rows. Its score stays unset until something writes it.
                        ArrayList<OrderComment> orderComments = new ArrayList<>();
                        for (PayOrder payOrder : data.payOrderList) {
                            orderComments.add(new OrderComment(payOrder.id));
                        }
                        // submitComment reads the comments back from this extra instead of from a
                        // field.
                        getActivity().getIntent().putParcelableArrayListExtra(EXTRA_ORDER_COMMENT_LIST, orderComments);
                        adapter = new BaseRvAdapter<PayOrder>(data.payOrderList) {
                            @Override
                            protected RvConvertViewHolder.Converter createConverter(int position) {
                                return new OrderCommentItem();
                            }
                        };
                        adapter.getHelper().setEmptyViewVisible(false);
                        recyclerView.setAdapter(adapter);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    public static OrderCommentFragment newInstance() {

        Bundle args = new Bundle();

        OrderCommentFragment fragment = new OrderCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_order_comment;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // Runs before initData, so orderId is already set when loadOrderDetail builds its request.
        orderId = getActivity().getIntent().getStringExtra("order_id");
    }

    @Override
    public void initEvent() {

    }

    private void submitComment() {
        final ArrayList<OrderComment> orderComments = getActivity().getIntent().getParcelableArrayListExtra(EXTRA_ORDER_COMMENT_LIST);
        // The list is null if the order detail never loaded, and submit then silently does
        // nothing.
        if (orderComments == null) {
            return;
        }
        // Every product must be rated before submitting
        for (OrderComment orderComment : orderComments) {
            // The negated comparison rejects a score of 0 and also NaN. One unrated product blocks
            // the whole submission with a toast.
            if (!(orderComment.productScore > 0.0F)) {
                ToastUtil.showText("请评价所有商品");
                return;
            }
        }
        RequestBuilderImpl.create(getContext())
                .bindNoLoading(RetrofitFactory.createService(OrderService.class).orderComment(JsonUtil.toJson(new OrderCommentsParams(orderComments, orderId))), this)
                .subscribe(new BaseResultCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> data) {
                        // After a successful submit, the whole activity closes rather than just
                        // this fragment.
                        ToastUtil.showText("评论成功");
                        getActivity().finish();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });
    }

    @Override
    public void initData() {
        super.initData();
        loadOrderDetail();
    }

    @OnClick(R.id.comment_submit)
    public void onClick() {
        submitComment();
    }
}
