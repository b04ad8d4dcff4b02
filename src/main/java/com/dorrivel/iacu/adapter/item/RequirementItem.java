/*
 * Binds a demand-pool requirement to a row: image, quoted total price, title, quantity and a live
 * countdown to its effective date, plus a tap that opens RequirementDetailActivity. convert stores
 * the item in requirement, and openDetail later reads the id from that field. The countdown
 * subscription is stored on the Requirement itself in item.disposable, so binding the same item
 * again can stop the old ticker before starting a new one.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.response.demand.Requirement;
import com.dorrivel.iacu.ui.activity.requirement.RequirementDetailActivity;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.CountdownUtils;
import com.dorrivel.lib.util.DateUtil;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.RxLifecycleUtils;
import com.dorrivel.lib.util.StringUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import java.text.SimpleDateFormat;

public class RequirementItem extends BaseConvertHelper<Requirement> {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.effect_date)
    TextView effectDate;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.offer)
    TextView offer;
    @BindView(R.id.rv_item_requtirement_img)
    ImageView requtirementImg;
    @BindView(R.id.rv_item_requtirement_total_price)
    TextView totalPrice;
    @BindView(R.id.rv_item)
    LinearLayout rvItem;
    @BindString(R.string.format_offer_count2)
    String offCount;
    @BindString(R.string.quotation_price)
    String quotationPrice;
    @BindString(R.string.time_end_the)
    String timeEndThe;

    /**
     * Milliseconds from now until the effective date, recomputed on each convert. It is negative
     * once that moment has passed.
     */
    private long countdownMillis;
    private Requirement requirement;
    private View rootView;

    /**
     * 打开需求详情的方法
     */
    private void openDetail() {
        // Takes the id from requirement, the item most recently given to convert, so the row must
        // have been bound before it is tapped.
        Intent intent = new Intent(holder.itemView.getContext(), RequirementDetailActivity.class);
        intent.putExtra("requirement_id", requirement.id);
        intent.putExtra("activity_type", 0);
        intent.putExtra("demand_pool", true);
        holder.itemView.getContext().startActivity(intent);
    }

    @Override
    public void convert(final Requirement item, int position) {

        // The row is tagged with its adapter position and kept out of recycling, so its views stay
        // tied to this item while the countdown subscriber updates effectDate.
        holder.itemView.setTag(position);
        holder.setIsRecyclable(false);
        this.requirement = item;

        ImageLoader.withContext(requtirementImg.getContext()).load(ImageUrlUtils.getImageUrl(item.img_path)).error(R.mipmap.default_img_small).into(requtirementImg);
        // quotationPrice is a format string filled with total_price.
        totalPrice.setText(String.format(quotationPrice, item.total_price));
        name.setText(item.title);
        count.setText(item.total);

        // effectdate must match this pattern of year-month-day, then hours:minutes:seconds, for
        // DateUtil.parseMillis.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // With an empty effective date no countdown starts, and effectDate keeps whatever text it
        // already had.
        if (!StringUtils.isEmpty(item.effectdate)) {
            countdownMillis = DateUtil.parseMillis(item.effectdate, format) - DateUtil.currentMillis();
            // Any ticker left from an earlier bind of this item is stopped first, so a rebind does
            // not leave two tickers writing for one item.
            if (item.disposable != null)
                item.disposable.dispose();
            // The tick stream passes through RxLifecycleUtils.scope for the activity on top of
            // ActivityStack, and each tick value is shown through DateUtil.formatCountdown.
            item.disposable = CountdownUtils.countdownMillisTicks(countdownMillis)
                    .as(RxLifecycleUtils.scope(ActivityStack.getInstance().getTopActivity()))
                    .subscribeWith(new DisposableSubscriber<Long>() {
                        @Override
                        public void onNext(Long second) {
                            effectDate.setText(DateUtil.formatCountdown(second));
                        }

                        @Override
                        public void onError(Throwable t) {
                        }

                        @Override
                        public void onComplete() {
                            // On completion the subscription is disposed and set to null, so a
                            // later bind of this item sees null and skips the dispose step.
                            item.disposable.dispose();
                            item.disposable = null;
                        }
                    });
        }
        // The listener calls openDetail instead of capturing item, so a tap follows the
        // requirement field.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetail();
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_requirement;
    }
}
