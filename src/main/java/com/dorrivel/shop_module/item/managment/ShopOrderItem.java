/*
 * Binds one E-store order to a list row and picks which action buttons the row shows. convert
 * fills the row from an EasyShopOrderItemInfo. It then maps the order's status string and the
 * viewer's side to a status label and up to two buttons; the side is businessType, checked against
 * the buy and sell string resource IDs. showButton stores each button's string resource ID as its
 * view tag. The bound click handler passes that ID and the row's current position to the
 * ButtonClickListener, which tells actions apart by string ID. Tapping anywhere else on the row
 * opens ShopOrderDetailActivity with the order and list context.
 */
package com.dorrivel.shop_module.item.managment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.shop_module.R;
import com.dorrivel.shop_module.data.response.shop.EasyShopOrderItemInfo;
import com.dorrivel.shop_module.ui.activity.order.ShopOrderDetailActivity;
import com.dorrivel.shop_module.ui.fragment.management.ShopOrderBuyAndSellsListFragment;

public class ShopOrderItem extends BaseConvertHelper<EasyShopOrderItemInfo> {
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.product_image)
    ImageView productImage;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.product_count)
    TextView productCount;
    @BindView(R.id.real_pay_amount)
    TextView realPayAmount;
    @BindView(R.id.right_btn)
    Button rightBtn;
    @BindView(R.id.left_btn)
    Button leftBtn;
    @BindView(R.id.btn_layout)
    LinearLayout btnLayout;
    @BindView(R.id.unit_price)
    TextView unitPrice;

    @BindString(R.string.format_payment_amount)
    String formatPaymentAmount;
    @BindString(R.string.yuan_unit)
    String formatYuanUnit;

    private ShopOrderBuyAndSellsListFragment buyAndSellsFragment;
    /**
     * Holds a string resource ID, either shop_my_order_buy or shop_my_order_sells, used as a side
     * flag rather than as text. Any other value gets no shop icon and no buttons for any status.
     */
    private int businessType;
    private String tribalId;
    /**
     * Must be non-null, because onViewClicked calls it without a check.
     */
    private ShopOrderItem.ButtonClickListener actionListener;

    public ShopOrderItem(ShopOrderBuyAndSellsListFragment buyAndSellsFragment, String tribalId,
                         int businessType, ShopOrderItem.ButtonClickListener actionListener) {
        this.buyAndSellsFragment = buyAndSellsFragment;
        this.tribalId = tribalId;
        this.businessType = businessType;
        this.actionListener = actionListener;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_shop_order;
    }

    @Override
    public void convert(EasyShopOrderItemInfo info, final int position) {

        ImageLoader.withContext(getContext())
                .asDrawable()
                .placeholder(R.mipmap.default_img_small)
                .error(R.mipmap.default_img_small)
                .centerCrop()
                .load(ImageUrlUtils.getImageUrl(info.productImg))
                .into(productImage);

        // Only the buyer view puts the shop icon left of the name; passing 0 clears any drawable
        // for every other side.
        shopName.setCompoundDrawablesWithIntrinsicBounds(
                businessType == R.string.shop_my_order_buy ? R.mipmap.orders_shops : 0, 0, 0, 0);

        // Adds " - " only after a present name: realName "Ann" with mobile "138" gives "Ann -
        // 138", a missing name gives "138", and both missing give an empty label.
        shopName.setText(new StringBuilder()
                .append(StringUtils.isEmpty(info.realName) ? "" : info.realName + " - ")
                .append(StringUtils.isEmpty(info.mobile) ? "" : info.mobile).toString());

        productName.setText(StringUtils.isEmpty(info.productName) ? "" : info.productName);
        // A null or empty quantity shows as X0; a quantity of 3 shows as X3.
        productCount.setText(String.format("X%1$s", StringUtils.isEmpty(info.quantity) ? "0" : info.quantity));
        realPayAmount.setText(String.format(formatPaymentAmount, StringUtils.isEmpty(info.totalPrice) ? "" : info.totalPrice));
        // An empty price falls back to 0.00 before the yuan_unit format is applied, whereas an
        // empty total above is formatted as an empty string.
        unitPrice.setText(String.format(formatYuanUnit, StringUtils.isEmpty(info.productPrice) ? "0.00" : info.productPrice));

        // All buttons and their container start hidden, so only the buttons the matching case
        // turns on are shown, and a status with no buttons keeps the whole button row hidden.
        leftBtn.setVisibility(View.GONE);
        rightBtn.setVisibility(View.GONE);
        btnLayout.setVisibility(View.GONE);
        // A null or empty status becomes "" and falls through to default, as does any unknown
        // code, so orderStatus keeps whatever text it already had.
        switch (StringUtils.isEmpty(info.status) ? "" : info.status) {
            //卖家页面【待付款】		[取消订单]
            //买家页面【待付款】		[取消订单][去支付]
            case "1":
                orderStatus.setText("待付款");
                // For status 1 the seller gets only Cancel, on the right, while the buyer gets
                // Cancel on the left and Pay on the right.
                if (businessType == R.string.shop_my_order_sells) {
                    showButton(rightBtn, R.string.easy_shop_cancel_order);
                } else if (businessType == R.string.shop_my_order_buy) {
                    showButton(leftBtn, R.string.easy_shop_cancel_order);
                    showButton(rightBtn, R.string.easy_shop_to_pay_for);
                }
                break;
            // [确认发货]
            //【待发货】
            case "2":
                orderStatus.setText("待发货");
                if (businessType == R.string.shop_my_order_sells) {
                    showButton(rightBtn, R.string.easy_shop_confirm_send);
                } else if (businessType == R.string.shop_my_order_buy) {
                    // [去投诉]
                    showButton(rightBtn, R.string.easy_shop_to_complain);
                }
                break;
            // [确认签收]		[去投诉]
            //【已发货】
            case "3":
                orderStatus.setText("已发货");
                if (businessType == R.string.shop_my_order_sells) {

                } else if (businessType == R.string.shop_my_order_buy) {
                    showButton(leftBtn, R.string.easy_shop_to_complain);
                    showButton(rightBtn, R.string.easy_shop_confirm_receive);
                }
                break;
            // [去投诉]
            //【交易完成】
            case "4":
            // Codes 4 and 5 both show as completed, and only the buyer gets a complain button.
            case "5":
                orderStatus.setText("已完成");
                if (businessType == R.string.shop_my_order_sells) {
                } else if (businessType == R.string.shop_my_order_buy) {
                    showButton(rightBtn, R.string.easy_shop_to_complain);
                }
                break;
            case "6":
                orderStatus.setText("已取消");
                break;
            case "7":
                orderStatus.setText("待退款");
                if (businessType == R.string.shop_my_order_sells) {
                } else if (businessType == R.string.shop_my_order_buy) {
                    // [去投诉]
                    showButton(rightBtn, R.string.easy_shop_to_complain);
                }
                break;
            //买家页面【已退款】			[去投诉]
            case "8":
                orderStatus.setText("已退款");
                if (businessType == R.string.shop_my_order_sells) {
                } else if (businessType == R.string.shop_my_order_buy) {
                    showButton(rightBtn, R.string.easy_shop_to_complain);
                }
                break;
            default:
                break;
        }
        // The listener captures this row's info and the position given to convert, so the detail
        // screen gets the position at bind time even if the row has moved since.
        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(getContext(), ShopOrderDetailActivity.class);
                        intent.putExtra("tribal_id", tribalId);
                        // businessType is sent as an int extra, so the detail screen receives the
                        // string resource ID, not its text.
                        intent.putExtra("business_type", businessType);
                        intent.putExtra("order_id", info.id);
                        intent.putExtra("product_id", info.productId);
                        intent.putExtra("position", position);
                        intent.putExtra("easy_order_list_type", buyAndSellsFragment.getListTag());
                        getContext().startActivity(intent);
                    }
                });
    }

    /**
     * Both buttons share this handler: the tag set by showButton names the action, and
     * getLayoutPosition gives the row's position at tap time. A button becomes visible only
     * through showButton, which sets its tag first, and a GONE view takes no taps.
     */
    @OnClick({R.id.left_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        actionListener.onAction((int) view.getTag(),holder.getLayoutPosition());
    }

    public interface ButtonClickListener {
        void onAction(int stringRes, int position);
    }

    /**
     * Sets the label and the tag from the same ID, so the listener receives the ID of the text the
     * user saw. It then shows both the button and its shared container.
     */
    private void showButton(TextView v, @StringRes int strId) {
        v.setText(strId);
        v.setTag(strId);
        v.setVisibility(View.VISIBLE);
        btnLayout.setVisibility(View.VISIBLE);
    }
}
