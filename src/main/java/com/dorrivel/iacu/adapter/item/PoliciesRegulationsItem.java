/*
 * Renders one activity entry with its logo, name, a trimmed update time and a shortened tribe
 * name, and opens a details page on tap. Commerce activities, recognised by activityType equal to
 * R.string.commerce_activity, first request a URL from the server through checkActivity. Every
 * other type opens the entry's own url and uses activityType as the page title. openH5Page does
 * nothing when the URL is empty.
 */
package com.dorrivel.iacu.adapter.item;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.params.tribes.TribeVisitorId;
import com.dorrivel.iacu.data.model.response.tribe.SimpleURL;
import com.dorrivel.iacu.data.service.TribeService;
import com.dorrivel.iacu.ui.activity.tribes.TribesDetailsActivity;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.bean.Activities;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;

public class PoliciesRegulationsItem<T> extends BaseConvertHelper<Activities> {

    /**
     * String resource id that serves both as the commerce test and, for other types, as the
     * details page title.
     */
    private int activityType;

    @BindView(R.id.tribes_activity_img)
    ImageView tribesActivityImg;
    @BindView(R.id.tribes_activity_title)
    TextView tribesActivityTitle;
    @BindView(R.id.tribes_activity_time)
    TextView tribesActivityTime;
    /**
     * String resource id compared with R.string.caller to build the boolean flag sent with
     * checkActivity.
     */
    private int visitorRole;
    @BindView(R.id.tribes_activity_name)
    TextView tribeName;

    public PoliciesRegulationsItem(int activityType, int visitorRole) {
        this.activityType = activityType;
        this.visitorRole = visitorRole;
    }

    /**
     * 打开H5网页
     */
    private void openH5Page(View view, String url, String title) {
        // An empty URL, whether from the entry or the server, leaves the tap without effect.
        if (StringUtils.isEmpty(url)) {
            return;
        }

        Intent intent = new Intent(view.getContext(), TribesDetailsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("tribal_h5_url", url);
        view.getContext().startActivity(intent);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_activity;
    }

    @Override
    public void convert(final Activities activities, int position) {
        // A null or empty logo becomes an empty string before the URL is built; the placeholder
        // image covers both loading and errors.
        ImageLoader
                .withContext(tribesActivityImg.getContext())
                .asBitmap()
                .placeholder(R.mipmap.default_img_zuixian)
                .error(R.mipmap.default_img_zuixian)
                .load(ImageUrlUtils.getImageUrl(StringUtils.isEmpty(activities.logo) ? "" : activities.logo))
                .into(tribesActivityImg);
        tribesActivityTitle.setText(StringUtils.isEmpty(activities.name) ? "" : activities.name);
        // substring(5) drops the first five characters of updateAt. A null value, or one shorter
        // than five characters, throws; the catch below handles it and leaves the time empty.
        try {
            String updateAt = activities.updateAt;
            tribesActivityTime.setText(updateAt.substring(5));
        } catch (Exception e) {
            e.printStackTrace();
            tribesActivityTime.setText("");
        }
        String trName = activities.trName;
        if (TextUtils.isEmpty(trName)) {
            trName = "";
        } else if (trName.length() > 10) {
            trName = trName.substring(0, 10) + "...";
        }
        tribeName.setText(trName);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // 商业活动
                if (activityType == R.string.commerce_activity) {
                    // Sends the request with no loading indicator, bound to the top activity in
                    // ActivityStack. On success the returned url opens with the activity-details
                    // title; on failure the error message is shown as a toast. The return skips
                    // the direct url path below.
                    RequestBuilderImpl
                            .create(getContext())
                            .bindNoLoading(
                                    RetrofitFactory.createService(TribeService.class).checkActivity(JsonUtil.toJson(
                                            new TribeVisitorId(activities.id, visitorRole == R.string.caller))),

                                    ActivityStack.getInstance().getTopActivity()
                            )
                            .execute(new BaseResultCallback<SimpleURL>() {
                                @Override
                                public void onSuccess(SimpleURL result) {
                                    openH5Page(view, result.url, view.getContext().getString(R.string.tribes_activity_details));
                                }

                                @Override
                                public void onError(RequestResultException error) {
                                    ToastUtil.showText(error.getErrorMessage());
                                }
                            });
                    return;
                }

                openH5Page(view, activities.url, view.getContext().getString(activityType));
            }
        });

    }
}
