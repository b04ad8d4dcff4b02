/*
 * Lists tribe entries in sections for discount management, binding header rows and item rows
 * separately. A toggle button on one header shows or hides the entries in hideItems. Expanding
 * appends them to the end of the data, collapsing removes them, and each step refreshes the whole
 * list. setHiddenItems raises a flag that the next header bind consumes to reset the button to its
 * collapsed label. Row clicks go to an optional ItemClickListener.
 */
package com.dorrivel.shop_module.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.shop_module.R;
import com.dorrivel.shop_module.data.response.management.DiscountTribeInfo;
import com.dorrivel.shop_module.data.response.management.DiscountTribeInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 折扣管理列表适配器
 */
public class DiscountManagerAdapter extends BaseSectionQuickAdapter<DiscountTribeInfoEntity, BaseViewHolder> {

    private ItemClickListener itemClickListener;
    /**
     * Holds the entries the header toggle adds or removes. When this is null or empty, the toggle
     * only changes its label and icon.
     */
    private List<DiscountTribeInfoEntity> hideItems;
    private boolean hasShowItem = false;//是否需要把按钮恢复为“查看全部”

    public DiscountManagerAdapter() {
        super(R.layout.rv_item_discount_manager ,
                R.layout.rv_item_head_discount_manager, new ArrayList<DiscountTribeInfoEntity>());
    }

    public void clear() {
        this.getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder holder, DiscountTribeInfoEntity item) {
        final DiscountTribeInfo tribeInfo = item.t;
        ImageLoader.withContext(holder.itemView.getContext())
                .load(ImageUrlUtils.getImageUrl(tribeInfo.logo))
                .placeholder(R.mipmap.default_img_circle)
                .error(R.mipmap.default_img_circle)
                .into((ImageView) holder.getView(R.id.tribe_logo));
        holder.setText(R.id.tribe_name, tribeInfo.tribeName);
        TextView tvAddProduct = holder.getView(R.id.untreated);
        // A missing or "0" count makes the badge group invisible while keeping its space. Counts
        // longer than two characters are capped: "100" shows "99+" at 10sp, while "42" shows as is
        // at 13sp.
        if (TextUtils.isEmpty(tribeInfo.untreated) || "0".equals(tribeInfo.untreated)) {
            holder.setVisible(R.id.untreated_group , false);
        } else {
            if (tribeInfo.untreated.length() > 2) {
                tvAddProduct.setText("99+");
                tvAddProduct.setTextSize(10);
            } else {
                tvAddProduct.setText(tribeInfo.untreated);
                tvAddProduct.setTextSize(13);
            }
            holder.setVisible(R.id.untreated_group , true);
        }
        // Buy and sell counts appear only for tribes that have products, with "0" when a value is
        // empty. Passing false to setGone removes them from the layout.
        if (tribeInfo.haveProduct) {
            holder.setText(R.id.buy_num ,
                    TextUtils.isEmpty(tribeInfo.buyNum) ? "0" : tribeInfo.buyNum);
            holder.setText(R.id.sell_num ,
                    TextUtils.isEmpty(tribeInfo.sellNum) ? "0" : tribeInfo.sellNum);
            holder.setGone(R.id.buy_num , true);
            holder.setGone(R.id.sell_num , true);
        } else {
            holder.setGone(R.id.buy_num , false);
            holder.setGone(R.id.sell_num , false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is read when the click happens, not when the row was bound.
                    itemClickListener.onItemClick(holder.getAdapterPosition() , tribeInfo);
                }
            }
        });
    }

    @Override
    protected void convertHead(BaseViewHolder holder, DiscountTribeInfoEntity item) {
        holder.setText(R.id.head_name , item.header);
        final TextView btnGroup = holder.getView(R.id.btn_group);
        // The toggle button is shown only on the header whose text equals the not_product_tribe
        // string.
        btnGroup.setVisibility(holder.itemView.getResources().getString(R.string.not_product_tribe).equals(item.header)
                ? View.VISIBLE : View.GONE);

        if (hasShowItem) {
            //重新设置隐藏列表后,把按钮恢复为“查看全部”
            hasShowItem = false;
            btnGroup.setText("查看全部");
            btnGroup.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_all, 0);
        }
        btnGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's label is the only record of state: the collapsed label means the
                // hidden entries are not yet in the list.
                if ("查看全部".equals(btnGroup.getText().toString())) {
                    btnGroup.setText("收起");
                    btnGroup.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_up_blue, 0);
                    if (hideItems != null && !hideItems.isEmpty()) {
                        getData().addAll(hideItems);
                        notifyDataSetChanged();
                    }
                } else {
                    btnGroup.setText("查看全部");
                    btnGroup.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_all, 0);
                    if (hideItems != null && !hideItems.isEmpty()) {
                        getData().removeAll(hideItems);
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }

    public void insertItems(List<DiscountTribeInfoEntity> items) {
        // The items are inserted at index 1, right after the first entry, and the whole list is
        // then refreshed.
        addData(1 , items);
        notifyDataSetChanged();
    }

    public void setHiddenItems(List<DiscountTribeInfoEntity> hiddenItems) {
        hideItems = hiddenItems;
        // Nothing is refreshed here, so the button label resets only when a header is next bound.
        hasShowItem = true;
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(int position , DiscountTribeInfo tribeInfo);
    }
}
