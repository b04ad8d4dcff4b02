/*
 * Shows a coupon image in a picker list; tapping the image returns that coupon's id and name to
 * whoever started the hosting activity, with RESULT_OK, and closes it.
 */
package com.dorrivel.iacu.adapter.item;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.UseCouponsList;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.ImageUrlUtils;

public class UseCouponsItem extends BaseConvertHelper<UseCouponsList> {


    @BindView(R.id.coupons_top_img)
    ImageView couponsTopImg;//优惠券图片
    @BindView(R.id.use_state_relat)
    RelativeLayout useStateRelat;//优惠券状态
    /**
     * Host activity from the constructor; the click handler sets its result and finishes it.
     */
    Activity activity;
    public UseCouponsItem(FragmentActivity activity) {
        this.activity = activity;
    }


    @Override
    public void convert(final UseCouponsList coupon, int position) {
        // The status overlay is hidden for every row in this picker.
        useStateRelat.setVisibility(View.GONE);
        ImageLoader.withContext(couponsTopImg.getContext()).load(ImageUrlUtils.getImageUrl(coupon.couponImage))
                .error(R.mipmap.default_img_zuixian).into(couponsTopImg);
        couponsTopImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity's own launching Intent is reused as result data, so extras it
                // already carries return alongside the two coupon extras.
                Intent intent = activity.getIntent();
                intent.putExtra("coupons_use_id",coupon.id);
                intent.putExtra("coupons_use_name",coupon.name);
                // The result is set before finish so it is delivered to the caller.
                activity.setResult(Activity.RESULT_OK,intent);
                activity.finish();
            }
        });

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_coupons_item;
    }

}
