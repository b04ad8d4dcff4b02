package com.dorrivel.iacu.adapter.main;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.params.tribes.UnauditNumParams;
import com.dorrivel.iacu.data.model.response.tribe.UnauditNum;
import com.dorrivel.iacu.data.service.TribeService;
import com.dorrivel.iacu.ui.activity.activities.MyActivityActivity;
import com.dorrivel.iacu.ui.activity.mine.MyCommerceActivity;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.tribes_module.ui.activity.management.TribalManagementListActivity;

/**
 * Rows of the Discover tab; each row is the string resource id of its title. Tribe management
 * opens the managed tribes and shows the number of applications waiting for review, my activities
 * shows activityCount, my commerce opens the tribe list, and every other row (invite, member
 * list, releases) opens the tribe picker with the row id as its "type".
 */
public class DiscoverAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * Shown on the my_activities row when above 0.
     */
    public int activityCount;
    private Fragment fragment;

    public DiscoverAdapter(Fragment fragment) {
        super(R.layout.rv_item_discover);
        this.fragment = fragment;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Integer item) {
        helper.setText(R.id.title, item);
        helper.setGone(R.id.count, false);
        if (item == R.string.my_activities && activityCount > 0) {
            showCount(helper, activityCount);
        } else if (item == R.string.discover_tribal_management) {
            loadUnauditCount(helper, item);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.startActivity(getIntent(item));
            }
        });
    }

    private void showCount(BaseViewHolder helper, int count) {
        helper.setGone(R.id.count, true);
        helper.setText(R.id.count, count > 99 ? "99+" : String.valueOf(count));
    }

    /**
     * The count is shown only if the row still holds the same title when the answer arrives.
     */
    private void loadUnauditCount(final BaseViewHolder helper, final Integer item) {
        RequestBuilderImpl.<UnauditNum>create(mContext)
                .bindNoLoading(RetrofitFactory.createService(TribeService.class)
                        .getTribeUnaudit(JsonUtil.toJson(new UnauditNumParams())), fragment)
                .execute(new BaseResultCallback<UnauditNum>() {
                    @Override
                    public void onSuccess(UnauditNum result) {
                        int position = helper.getAdapterPosition();
                        if (result != null && result.unauditNum > 0 && position >= 0
                                && position < getData().size() && item.equals(getItem(position))) {
                            showCount(helper, result.unauditNum);
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                    }
                });
    }

    private Intent getIntent(int item) {
        if (item == R.string.discover_tribal_management) {
            return new Intent(mContext, TribalManagementListActivity.class);
        } else if (item == R.string.my_activities) {
            return new Intent(mContext, MyActivityActivity.class);
        }
        // MyCommerceActivity shows the user's own tribes for type 0 and a picker for the others.
        return new Intent(mContext, MyCommerceActivity.class)
                .putExtra("type", item == R.string.discover_my_commerce ? 0 : item);
    }
}
