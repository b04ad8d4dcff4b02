/*
 * Fills one enterprise row from a BussinesslistBean, using the Context passed to the constructor
 * both for Glide and for starting activities. convert sets the centered company name and the logo,
 * then replaces the row's click listener. A tap opens the details screen with type 1, the item's
 * id and its link.
 */
package com.dorrivel.iacu.adapter.item.enterprise;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.enterprise.BussinesslistBean;
import com.dorrivel.iacu.ui.activity.enterprise.EnterpriseDetailsActivity;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.ImageUrlUtils;

public class BussinessItem extends BaseConvertHelper<BussinesslistBean> {
    private Context context;

    public BussinessItem(Context context) {
        this.context = context;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_enterprise;
    }

    @BindView(R.id.header)
    ImageView header;
    @BindView(R.id.name)
    TextView name;

    @Override
    public void convert(final BussinesslistBean item, int position) {
        name.setText(item.corporation_name);
        // Gravity is set on each bind rather than left to the layout, because EliteItem binds the
        // same layout resource and sets START instead.
        name.setGravity(Gravity.CENTER);
        Glide.with(context)
                .load(ImageUrlUtils.getImageUrl(item.logo))
                .into(header);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, EnterpriseDetailsActivity.class)
                        .putExtra("type", 1)
                        .putExtra("id", item.id)
                        .putExtra("url", item.link_url)
                );
            }
        });
    }
}
