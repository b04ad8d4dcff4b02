/*
 * Binds one tribe to a list row showing its logo, name, HTML introduction and member count, each
 * with a fallback for empty values. Tapping the row switches the top CreditApplicationActivity to
 * guarantor selection. It retitles the toolbar, stores the tribe id in the activity's intent as
 * "tribal_id", and replaces the container with a SelectGuarantorFragment on the back stack.
 */
package com.dorrivel.iacu.adapter.item;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindString;
import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.credit.CreditApplicationActivity;
import com.dorrivel.iacu.ui.fragment.credit.SelectGuarantorFragment;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.bean.Tribe;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.StringUtils;

public class SelectTribalItem extends BaseConvertHelper<Tribe> {

    @BindView(R.id.select_tribe_img)
    ImageView selectTribeImg;
    @BindView(R.id.tribe_name)
    TextView tribeName;
    @BindView(R.id.tribe_introduce)
    TextView tribeIntroduce;
    @BindView(R.id.tribe_people_number)
    TextView tribePeopleNumber;
    @BindString(R.string.tribe_membership_number)
    String tribeMembershipNumber;

    @Override
    public void convert(final Tribe item, int position) {
        // An empty logo is passed on as an empty path; the placeholder and error image cover the
        // load either way.
        ImageLoader.withContext(selectTribeImg.getContext())
                .asDrawable()
                .placeholder(R.mipmap.default_img_small)
                .error(R.mipmap.default_img_small)
                .load(ImageUrlUtils.getImageUrl(StringUtils.isEmpty(item.logo) ? "" : item.logo))
                .into(selectTribeImg);
        tribeName.setText(StringUtils.isEmpty(item.name) ? "" : item.name);
        // content is parsed as HTML, so tags in it render as formatting rather than text.
        tribeIntroduce.setText(Html.fromHtml(StringUtils.isEmpty(item.content) ? "" : item.content));
        // The member count fills the format string, and an empty total shows as "0".
        tribePeopleNumber.setText(String.format(tribeMembershipNumber, StringUtils.isEmpty(item.total) ? "0" : item.total));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires the top activity to be a CreditApplicationActivity, otherwise the cast
                // throws.
                CreditApplicationActivity activity = (CreditApplicationActivity) ActivityStack.getInstance().getTopActivity();
                activity.setToolbarTitle(v.getContext().getString(R.string.select_guarantor));
                activity.getIntent().putExtra("tribal_id", item.id);
                FragmentManager fm = activity.getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.container, SelectGuarantorFragment.newInstance(), "");
                // The back stack entry lets Back restore the container's previous content.
                ft.addToBackStack("");
                // Allowing state loss lets the commit go through even after the activity has saved
                // its state, at the cost of the change possibly not being restored.
                ft.commitAllowingStateLoss();
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_select_tribe;
    }

}
