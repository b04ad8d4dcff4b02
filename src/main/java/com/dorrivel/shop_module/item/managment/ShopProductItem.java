/*
 * Binds one product row of a shop owner's product list from an EasyShopMyProductInfo: image,
 * creation time, name with description, stock, the on/off-sale button label, a struck-through
 * reference price and the price. Tapping the row routes to the commodity screen with the tribe and
 * product ids. The three action views go through onViewClicked, which forwards to the
 * ProductActionListener given at construction. The views and the two format strings are assigned
 * by ShopProductItem_ViewBinding.
 */
package com.dorrivel.shop_module.item.managment;

import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.shop_module.R;
import com.dorrivel.shop_module.data.response.shop.EasyShopMyProductInfo;

/**
 * 商品item
 */
public class ShopProductItem extends BaseConvertHelper<EasyShopMyProductInfo> {
    @BindView(R.id.creation_time)
    TextView creationTime;
    @BindView(R.id.product_img)
    ImageView productImg;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.inventory)
    TextView inventory;
    @BindView(R.id.top_and_bottom)
    Button topAndBottom;
    @BindView(R.id.delete_goods)
    Button deleteGoods;
    @BindView(R.id.reference_price)
    TextView referencePrice;
    @BindView(R.id.edit_product)
    TextView editProduct;

    /**
     * Format strings with one placeholder; convert passes an empty string instead of a missing
     * value, so String.format never prints "null".
     */
    @BindString(R.string.create_time)
    String createTime;
    @BindString(R.string.inventory_text)
    String inventoryText;

    /**
     * Receives toggle, delete and edit requests; it is called without a null check, so it must be
     * non-null.
     */
    private ProductActionListener listener;

    public ShopProductItem(ProductActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(final EasyShopMyProductInfo info, int position) {
        ImageLoader.withContext(getContext())
                .asDrawable()
                .placeholder(R.mipmap.default_img_small)
                .error(R.mipmap.default_img_small)
                .centerCrop()
                .load(ImageUrlUtils.getImageUrl(info.imgPath))
                .into(productImg);
        creationTime.setText(String.format(createTime, StringUtils.isEmpty(info.createdAt) ? "" : info.createdAt));
        // The name and description are joined with a space. An empty name blanks the whole line
        // even when a description exists, and a missing description leaves a trailing space, e.g.
        // name "Tea" with desc null gives "Tea ".
        productName.setText(StringUtils.isEmpty(info.productName) ?
                "" :
                info.productName + " " + (StringUtils.isEmpty(info.desc) ? "" : info.desc)
        );
        inventory.setText(String.format(inventoryText, StringUtils.isEmpty(info.stock) ? "" : info.stock));
        // isOnSale "1" means the product is listed, so the button offers to take it down (下架); any
        // other value, null included, offers to list it (上架).
        topAndBottom.setText("1".equals(info.isOnSale) ? "下架" : "上架");
        // The edit link shows only when saleNum is exactly the string "0"; both branches set
        // visibility, so a reused row never keeps a stale state.
        editProduct.setVisibility("0".equals(info.saleNum) ? View.VISIBLE : View.GONE);
        // Strike-through is added to the existing paint flags. It is applied on every bind
        // because rows are reused.
        referencePrice.getPaint().setFlags(referencePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
        // Hidden when there is no reference price, but the text is still set, to the label with an
        // empty value.
        referencePrice.setVisibility(StringUtils.isEmpty(info.priceRefer) ? View.GONE : View.VISIBLE);
        referencePrice.setText(String.format("参考价：%1$s",
                StringUtils.isEmpty(info.priceRefer) ?
                        "" :
                        info.priceRefer
        ));
        price.setText(String.format("¥%1$s", info.price
        ));
        // The listener is replaced on each bind and captures this row's info, so the route always
        // gets the ids of the product bound now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/iacu/ShopCommodityActivity")
                        .withString("tribal_id", info.tribeId)
                        .withString("product_id", info.id)
                        .navigation();
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_shop_product;
    }

    /**
     * One handler serves the three views. The item is read from the adapter at the holder's layout
     * position at click time, and that same position is passed to the listener.
     */
    @OnClick({R.id.top_and_bottom, R.id.delete_goods, R.id.edit_product})
    public void onViewClicked(View view) {
        int id = view.getId();
        EasyShopMyProductInfo info = adapter.getItem(holder.getLayoutPosition());
        if (id == R.id.top_and_bottom) {
            listener.onProductAction(holder.getLayoutPosition(), id, info.id, info.isOnSale);
        } else if (id == R.id.delete_goods) {
            // An item still on sale (isOnSale "1") cannot be deleted: a toast asks the user to
            // take it down first, and the listener is not called.
            if ("1".equals(info.isOnSale)) {
                ToastUtil.showText("商品还没下架，请下架再删除");
                return;
            }
            listener.onProductAction(holder.getLayoutPosition(), id, info.id, info.isOnSale);
        } else if (id == R.id.edit_product) {
            listener.onEditProduct(info.id);
        }
    }

    /**
     * Callbacks to the screen that owns the list. onProductAction gets the clicked view id to tell
     * toggle from delete, and its last argument carries isOnSale.
     */
    public  interface ProductActionListener{
        void onProductAction(int position, int viewId, String goodsId, String statusText);

        void onEditProduct(String productId);
    }

}
