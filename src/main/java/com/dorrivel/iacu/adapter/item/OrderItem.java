/*
 * Renders one order as a list row and handles that row's buttons and taps. convert stores the bean
 * in the order field, fills the shop name, goods preview, item count and formatted total, then
 * calls refreshStatusButtons to choose the status text and buttons from statusId. onClick,
 * openOrderDetail and confirmCancelOrder all read the same order field, so they act on whichever
 * order was bound last. A confirmed cancel sends a request through OrderService and, on success,
 * marks the order cancelled in memory and redraws its buttons without reloading the list.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.BaseCommonRvAdapter;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.params.order.CancelOrderId;
import com.dorrivel.iacu.data.model.response.order.GoodsInfo;
import com.dorrivel.iacu.data.model.response.order.Order;
import com.dorrivel.iacu.data.service.OrderService;
import com.dorrivel.iacu.ui.activity.order.CommentActivity;
import com.dorrivel.iacu.ui.activity.order.OrderDetailActivity;
import com.dorrivel.iacu.ui.fragment.order.OrderListFragment;
import com.dorrivel.iacu.ui.view.ConfirmDialog;
import com.dorrivel.iacu.util.PriceSpanUtil;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class OrderItem extends BaseConvertHelper<Order> {

    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.product_image)
    ImageView productImage;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.ll_simple_product)
    LinearLayout llSimpleProduct;
    @BindView(R.id.image_list)
    RecyclerView imageList;
    @BindView(R.id.product_count)
    TextView productCount;
    @BindView(R.id.order_other_edit)
    Button orderOtherEdit;
    @BindView(R.id.order_edit)
    Button orderEdit;
    @BindView(R.id.order_m)
    TextView orderM;
    /**
     * Set by each convert call and read by the click handlers and refreshStatusButtons, so it
     * changes whenever the recycled row is rebound.
     */
    private Order order;

    /**
     * Counts ACTION_DOWN events on the image list since the last reset; exactly 1 at ACTION_UP
     * counts as a tap. It is a field, so it persists between touch events and across rebinds.
     */
    private int tapCount = 0;
    /**
     * Supplies the context for the cancel request and is the object that request is bound to.
     */
    private OrderListFragment fragment;

    public OrderItem(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Routes first by button id, then by order.statusId. On order_edit, ids 6 and 2 open
     * OrderDetailActivity and 7, 8 and 9 open CommentActivity, each with order_id set. Any other
     * id builds no intent and does nothing. On order_other_edit, id 14 opens CommentActivity
     * through ActivityStack, ids 1 and 2 ask for cancel confirmation, and the rest are ignored.
     */
    @OnClick({R.id.order_edit, R.id.order_other_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_edit:
                Intent intete = null;
                Context context = orderEdit.getContext();
                switch (order.statusId) {
                    case "6":
                        intete = new Intent(context, OrderDetailActivity.class);
                        intete.putExtra("order_id", order.id);
                        break;
                    case "2":
                        intete = new Intent(context, OrderDetailActivity.class);
                        intete.putExtra("order_id", order.id);
                        break;
                    case "7":
                    case "8":
                    case "9":
                        intete = new Intent(context, CommentActivity.class);
                        intete.putExtra("order_id", order.id);
                        break;
                }

                if (intete != null) {
                    context.startActivity(intete);
                }
                break;
            case R.id.order_other_edit:
                switch (order.statusId) {
                    case "14":
                        Intent intent = new Intent(orderEdit.getContext(), CommentActivity.class);
                        intent.putExtra("order_id", order.id);
                        ActivityStack.getInstance().startActivityFromTop(intent);
                        break;
                    case "2":
                        confirmCancelOrder();
                        break;
                    case "1":
                        confirmCancelOrder();
                        break;
                    default:
                        break;
                }

                break;
        }
    }

    /**
     * Shared by the whole-row click and by a single tap on the image list.
     */
    private void openOrderDetail() {
        // throws on a non-numeric status id
        Integer.parseInt(order.statusId);
        Context context = orderEdit.getContext();
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("order_id", order.id);
        context.startActivity(intent);
    }

    /**
     * Cancelling only dismisses the dialog. Submitting sends the cancel request and dismisses the
     * dialog without waiting for the response.
     */
    private void confirmCancelOrder() {
        // Final local copy that the anonymous listener and callbacks capture, since the order
        // field can be reassigned by a later convert.
        final Order target = order;
        final ConfirmDialog dialog = new ConfirmDialog(holder.itemView.getContext(), "确定取消订单？");
        dialog.show();
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();

            }

            @Override
            public void onSubmit() {
                // The request runs without a loading indicator and is bound to the fragment.
                // The id is that of the order bound when the dialog was opened.
                RequestBuilderImpl.create(fragment.getContext())
                        .bindNoLoading(
                                RetrofitFactory.createService(OrderService.class)
                                        .cancelOrder(JsonUtil.toJson(new CancelOrderId(target.id))), fragment)

                        .execute(new BaseResultCallback<List<String>>() {
                            @Override
                            public void onSuccess(List<String> result) {
                                // Updates the local order instead of reloading. Status "10" falls
                                // into the default branch of refreshStatusButtons, so both buttons
                                // are hidden. The change goes to the cancelled order, and the
                                // buttons refresh only if this item still shows that order.
                                target.status = "已取消";
                                target.statusId = "10";
                                if (order == target) {
                                    refreshStatusButtons();
                                }
                            }

                            // On failure the order is left as it was and only the error message is
                            // shown as a toast.
                            @Override
                            public void onError(RequestResultException exception) {
                                ToastUtil.showText(exception.getErrorMessage());
                            }
                        });


                // Runs whatever the request's outcome; the result is handled only inside the
                // callback.
                dialog.dismiss();
            }
        });
    }

    /**
     * Sets the label to order.status and picks the buttons by statusId. 6 shows only order_edit,
     * and so do 7 to 9, each with its own text. 2 shows both buttons, 1 shows only
     * order_other_edit, and any other id hides both. Every branch sets both visibilities, so a
     * recycled row never keeps the previous order's buttons.
     */
    private void refreshStatusButtons() {
        orderStatus.setText(order.status);
        switch (order.statusId) {
            case "6":
                //待收货
                orderEdit.setText("确认收货");
                orderEdit.setVisibility(View.VISIBLE);
                orderOtherEdit.setVisibility(View.GONE);
                break;
            case "7":
            case "8":
            case "9":
                orderEdit.setText("评论");
                orderEdit.setVisibility(View.VISIBLE);
                orderOtherEdit.setVisibility(View.GONE);
                break;
            case "2":
                orderEdit.setText("去支付");
                orderEdit.setVisibility(View.VISIBLE);
                orderOtherEdit.setVisibility(View.VISIBLE);
                orderOtherEdit.setText("取消订单");
                break;
            case "1":
                orderEdit.setVisibility(View.GONE);
                orderOtherEdit.setVisibility(View.VISIBLE);
                orderOtherEdit.setText("取消订单");
                break;
            default:
                orderEdit.setVisibility(View.GONE);
                orderOtherEdit.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_order_n;
    }

    /**
     * position is unused. The listeners are installed again on every bind so they act on the
     * current order.
     */
    @Override
    public void convert(Order bean, final int position) {
        order = bean;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOrderDetail();
            }
        });
        // Exactly one goods entry uses the single image and name; zero or several entries take the
        // image-list branch.
        int goodsCount = bean.goodsInfos.size();
        if (goodsCount == 1) {
            final String image = bean.goodsInfos.get(0).goodsThumb;
            String url = ImageUrlUtils.getImageUrl(image);
            ImageLoader.withContext(productImage.getContext())
                    .load(url)
                    .placeholder(R.mipmap.default_img_small)
                    .error(R.mipmap.default_img_small)
                    .into(productImage);
            productName.setText(bean.goodsInfos.get(0).goodsName);
        } else {
            // A new adapter over this order's goods is built on every bind, and each cell loads
            // one centre-cropped thumbnail.
            BaseCommonRvAdapter<GoodsInfo> baseRvAdapter = new BaseRvAdapter<GoodsInfo>(bean.goodsInfos) {
                @Override
                protected RvConvertViewHolder.Converter createConverter(int viewType) {
                    return new BaseConvertHelper<GoodsInfo>() {
                        ImageView imageView;

                        @Override
                        public void attach(RecyclerView.ViewHolder itemView) {
                            super.attach(itemView);
                            imageView = (ImageView) itemView.itemView.findViewById(R.id.product_image);
                        }

                        @Override
                        public void convert(GoodsInfo bean, int position) {
                            String url = ImageUrlUtils.getImageUrl(bean.goodsThumb);
                            ImageLoader.withContext(imageView.getContext())
                                    .load(url)
                                    .centerCrop()
                                    .placeholder(R.mipmap.default_img_small)
                                    .error(R.mipmap.default_img_small)
                                    .into(imageView);
                        }

                        @Override
                        protected int getLayoutRes() {
                            return R.layout.rv_item_simple_list_image;
                        }
                    };
                }
            };
            baseRvAdapter.getHelper().setEmptyViewVisible(false);
            imageList.setAdapter(baseRvAdapter);
            // Recognises a tap manually. DOWN raises tapCount, MOVE resets it, and an UP with
            // tapCount exactly 1 opens the detail page and consumes the event. For example, DOWN
            // then UP opens the detail page; DOWN, MOVE, UP resets at MOVE and the UP does
            // nothing. All other events return false, so the list still handles them itself.
            imageList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        tapCount++;

                    } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        if (tapCount > 0) {
                            tapCount = 0;
                        }

                    } else if (tapCount == 1 && event.getAction() == MotionEvent.ACTION_UP) {
                        // a single tap on the image list opens the order detail
                        openOrderDetail();
                        tapCount = 0;
                        return true;


                    } else if (tapCount > 0) {
                        // reset the tap counter
                        tapCount = 0;


                    }
                    return false;
                }
            });
        }
        productCount.setText("共" + bean.totalCount + "件商品");
        // INVISIBLE keeps the single-goods block's space in the layout, while the list is removed
        // entirely for one entry.
        llSimpleProduct.setVisibility(goodsCount == 1 ? View.VISIBLE : View.INVISIBLE);
        imageList.setVisibility(goodsCount == 1 ? View.GONE : View.VISIBLE);
        shopName.setText(bean.corporationName);
        // Uses grouping and two fixed decimals, so 1234.5 becomes 1,234.50 and 0 becomes 0.00.
        DecimalFormat df = new DecimalFormat("###,##0.00");
        BigDecimal big = new BigDecimal(bean.totalPrice);
        orderM.setText(PriceSpanUtil.buildPriceSpan(orderM.getContext(), "使用提货权: " + df.format(big)));

        // Must run after order is assigned above, because it reads that field.
        refreshStatusButtons();
    }

}
