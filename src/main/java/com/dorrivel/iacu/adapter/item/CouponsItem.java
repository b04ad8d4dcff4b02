/*
 * Binds one coupon into a row and handles its three click targets. The useState passed at
 * construction applies to every row: 1 and 3 show a stamp image and disable the use button, while
 * 2 leaves the button active and hides the stamp. convert stores the bound coupon so that
 * onViewClicked, wired by CouponsItem_ViewBinding, can open the detail screen. After a date-window
 * check in checkAndUseCoupon, it can instead open the related goods list.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.CouponsInfo;
import com.dorrivel.iacu.ui.activity.coupons.CouponSrelevantListActivity;
import com.dorrivel.iacu.ui.activity.coupons.CouponsDetailsActivity;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.DateUtil;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.ToastUtil;

import java.text.SimpleDateFormat;

public class CouponsItem extends BaseConvertHelper<CouponsInfo> {
    @BindView(R.id.coupons_top_img)
    ImageView couponsTopImg;
    @BindView(R.id.delete_coupons)
    ImageView deleteCoupons;
    @BindView(R.id.coupons_state)
    ImageView couponsState;
    @BindView(R.id.coupons_use_state_bt)
    Button couponsUseStateBt;
    @BindView(R.id.use_state_relat)
    RelativeLayout useStateRelat;

    /**
     * Holds the coupon from the latest convert call; the click handlers read it, so convert must
     * run before any click.
     */
    private CouponsInfo coupon;

    /**
     * Shared by all rows; any value other than 1, 2 or 3 leaves the button text and stamp as the
     * layout defines them.
     */
    private int useState = 0;

    public CouponsItem(int useState) {
        this.useState = useState;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_coupons_item;
    }

    @Override
    public void convert(CouponsInfo data, int position) {
        this.coupon = data;

        ImageLoader.withContext(couponsTopImg.getContext())
                .load(ImageUrlUtils.getImageUrl(data.couponImage))
                .apply(new RequestOptions().error(R.mipmap.default_img_zuixian))
                .into(couponsTopImg);

        // Reset to visible on every bind because case 2 hides it.
        couponsState.setVisibility(View.VISIBLE);

        // Discount type "3" hides the whole use-state area.
        useStateRelat.setVisibility(data.discountType.equals("3") ? View.GONE : View.VISIBLE);

        switch (useState) {
            case 1:
                couponsUseStateBt.setText("已使用");
                disableUseButton();
                couponsState.setImageResource(R.mipmap.yi_shi_yong);
                break;
            case 2:
                couponsUseStateBt.setText("立即使用");
                couponsState.setVisibility(View.GONE);
                break;
            case 3:
                couponsUseStateBt.setText("已过期");
                disableUseButton();
                couponsState.setImageResource(R.mipmap.yi_guo_qi);
                break;

            default:
        }
    }

    @OnClick({R.id.delete_coupons, R.id.coupons_use_state_bt, R.id.coupons_top_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.coupons_top_img:
                launchActivity(view.getContext(), CouponsDetailsActivity.class, "coupons_details_id", coupon.id);
                break;
            case R.id.coupons_use_state_bt:
                checkAndUseCoupon(view.getContext());
                break;
            // Only shows a toast; no coupon is removed.
            case R.id.delete_coupons:
                ToastUtil.showText("删除");
                break;
        }
    }

    /**
     * Makes the use button inert and grey; nothing in this class makes it clickable again.
     */
    private void disableUseButton() {
        couponsUseStateBt.setClickable(false);
        couponsUseStateBt.setBackgroundResource(R.drawable.stroke_gray);
        couponsUseStateBt.setTextColor(couponsUseStateBt.getResources().getColor(R.color.gray_9));
    }

    private void checkAndUseCoupon(Context context) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The start date gets " 00:00:00" and the end date " 23:59:59" appended. The window
        // therefore runs from the first second of the start day to the last second of the end day.
        // Both fields must be plain yyyy-MM-dd dates to match the pattern.
        long couponStartAt = DateUtil.parseMillis(coupon.couponStartAt + " 00:00:00", simpleDateFormat);
        long couponEndAt = DateUtil.parseMillis(coupon.couponEndAt + " 23:59:59", simpleDateFormat);
        long date = DateUtil.currentMillis();

        if (date < couponStartAt) {
            ToastUtil.showText("此货包未到使用时间!请在" + coupon.couponStartAt + "至" + coupon.couponEndAt + "期间使用");
        } else if (date >= couponEndAt) {
            ToastUtil.showText("优惠券已经过期");
        } else {
            launchActivity(context, CouponSrelevantListActivity.class, "coupons_goods_id", coupon.id);
        }
    }

    /**
     * Puts one string extra under key s and starts activity class c from the given context.
     */
    @NonNull
    private void launchActivity(Context context, Class c, String s, String s1) {
        Intent intent = new Intent(context, c);
        intent.putExtra(s, s1);
        context.startActivity(intent);
    }
}
