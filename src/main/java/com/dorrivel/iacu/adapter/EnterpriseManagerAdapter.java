/*
 * Binds company showcase rows and routes their taps: a tap on the row reports onItemClick and a
 * tap on the delete button reports onActionClick, both through one listener. mode decides whether
 * the delete button is visible, and setMode redraws every row so a switch shows at once.
 */
package com.dorrivel.iacu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.enterprise.EnterpriseStyleInfo;
import com.dorrivel.lib.util.ImageUrlUtils;

/**
 * 企业风采 rows. Mode 0 shows the entries; mode 1 (delete mode) adds a delete button to each row.
 */
public class EnterpriseManagerAdapter extends BaseQuickAdapter<EnterpriseStyleInfo, BaseViewHolder> {

    /**
     * Used for image loading in place of the adapter's own context.
     */
    private Context context;
    /**
     * 0 after construction; any value other than 1 hides the delete button.
     */
    private int mode;
    private OnItemActionListener itemActionClickListener;

    public EnterpriseManagerAdapter(Context context) {
        super(R.layout.rv_item_enterprise_manager);
        this.context = context;
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    public void setItemActionClickListener(OnItemActionListener itemActionClickListener) {
        this.itemActionClickListener = itemActionClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final EnterpriseStyleInfo item) {
        helper.setText(R.id.name, item.corporationName);
        helper.setText(R.id.slogan, item.slogan);
        // setGone shows delete only in mode 1; the listener stays attached, but a gone view takes
        // no taps.
        helper.setGone(R.id.delete, mode == 1);
        Glide.with(context)
                .load(ImageUrlUtils.getImageUrl(item.symbolImg))
                .placeholder(R.mipmap.default_img_small)
                .error(R.mipmap.default_img_small)
                .into((ImageView) helper.getView(R.id.logo));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemActionClickListener != null) {
                    // The position is read at tap time, so it follows earlier removals; with no
                    // listener set, taps do nothing.
                    itemActionClickListener.onItemClick(v, helper.getAdapterPosition(), item);
                }
            }
        });
        helper.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemActionClickListener != null) {
                    itemActionClickListener.onActionClick(item, helper.getAdapterPosition());
                }
            }
        });
    }

    public interface OnItemActionListener {
        void onItemClick(View view, int position, EnterpriseStyleInfo user);

        /**
         * The argument order differs from onItemClick: the item comes first, then the position.
         */
        void onActionClick(EnterpriseStyleInfo user, int position);
    }
}
