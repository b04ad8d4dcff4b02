/*
 * Fills one row of the user's requirements from a MyRequqirment. It loads the image through Glide
 * with an error fallback and sets the title and status name. It shows the publish day and the
 * formatted offer count. A tap opens RequirementDetailActivity with the parsed requirement id and
 * activity_type 1.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.demand.MyRequqirment;
import com.dorrivel.iacu.ui.activity.requirement.RequirementDetailActivity;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.ImageUrlUtils;

/**
 * 我的需求 - item
 */

public class MyRequirementItem extends BaseConvertHelper<MyRequqirment> {

    @BindView(R.id.my_requirement_image) ImageView myRequirementImage;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.offers) TextView offers;
    @BindView(R.id.pubilsh) TextView pubilsh;
    @BindView(R.id.status) TextView status;
    @BindString(R.string.format_offer_count) String offerCount;

    @Override
    public void convert(final MyRequqirment myRequqirment, int position) {
        String url = ImageUrlUtils.getImageUrl(myRequqirment.imgPath);
        // Only an error image is set, so the view keeps its prior content while loading.
        Glide.with(myRequirementImage.getContext()).load(url).apply(new RequestOptions().error(R.mipmap.default_img_small)).into(myRequirementImage);
        title.setText(myRequqirment.title);
        // A null status clears the status text.
        if (myRequqirment.status != null) {
            status.setText(myRequqirment.status.name);
        } else {
            status.setText(null);
        }
        // Keeps the text before the first space, so a "day time" value shows only the day part; a
        // value without a space is shown whole.
        pubilsh.setText("发布时间: " + myRequqirment.createAt.split(" ")[0]);
        // offerCount is a format pattern filled with the total number of offers.
        offers.setText(String.format(offerCount, myRequqirment.total));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), RequirementDetailActivity.class);
                // id is parsed to int only on tap; non-numeric text throws NumberFormatException
                // then.
                intent.putExtra("requirement_id", Integer.parseInt(myRequqirment.id));
                // activity_type 1 marks an opening from the user's own requirement.
                intent.putExtra("activity_type", 1);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override protected int getLayoutRes() {
        return R.layout.rv_item_my_requirement;
    }
}
