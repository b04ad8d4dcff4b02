/*
 * Fills one enterprise row from an EliteListBean. The name line is built as a styled string, and
 * the company name goes into the content view. A rounded-corner image is loaded with Glide, and a
 * tap opens the details screen with type 2, the item id and its link. All of this uses the Context
 * passed to the constructor.
 */
package com.dorrivel.iacu.adapter.item.enterprise;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.enterprise.EliteListBean;
import com.dorrivel.iacu.ui.activity.enterprise.EnterpriseDetailsActivity;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.RoundedCornersTransform;

public class EliteItem extends BaseConvertHelper<EliteListBean> {

    private Context context;

    public EliteItem(Context context) {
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
    @BindView(R.id.content)
    TextView textContent;


    @Override
    public void convert(final EliteListBean item, int position) {
        // For name "Li" and position "CEO" the text is "Li CEO". Both spans start at the name
        // length plus one (index 3) and end at 6, covering only "CEO", so the name and the space
        // keep the view's own style.
        String editText = item.name + " " + item.position;
        // the position part after the name is drawn smaller and in gray
        SpannableString builder = new SpannableString(editText);
        // getDimension returns pixels, and this one-argument AbsoluteSizeSpan constructor takes
        // pixels, so the cast only drops the fraction.
        AbsoluteSizeSpan span = new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.sp_12));
        builder.setSpan(span, item.name.length() + 1, editText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.enterprise_gray81));
        builder.setSpan(colorSpan, item.name.length() + 1, editText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        name.setText(builder);

        // Visibility and START gravity are set on every bind instead of relying on the shared row
        // layout.
        textContent.setVisibility(View.VISIBLE);
        textContent.setText(item.corporation_name);
        name.setGravity(Gravity.START);
        Glide.with(context)
                .load(ImageUrlUtils.getImageUrl(item.img_url))
                .apply(new RequestOptions()
                        .transform(new RoundedCornersTransform(context, 5)))
                .into(header);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, EnterpriseDetailsActivity.class)
                        .putExtra("type", 2)
                        .putExtra("id", item.id)
                        .putExtra("url", item.link_url)
                );
            }
        });
    }
}
