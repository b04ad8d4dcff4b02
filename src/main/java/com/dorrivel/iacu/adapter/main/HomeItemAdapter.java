/*
 * Binds a home-screen list whose items are string resource ids. Each id picks which record of a
 * shared HomeBean (topic, activity or announcement) a row shows, and which screens its clicks
 * open. convert fills the row and gives one click listener to the row, its "more" view and its
 * tribe view. dispatchClick then routes by the clicked view's id to a list screen, a tribe screen
 * or a detail screen. Activity details and tribe screens first send a request tied to the
 * fragment's loading state, and start a screen only on success. setHomeBean must run before rows
 * bind, because binding and clicks read homeBean without null checks.
 */
package com.dorrivel.iacu.adapter.main;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.params.tribes.TribeId;
import com.dorrivel.iacu.data.model.response.commerce.CheckStatus;
import com.dorrivel.iacu.data.model.response.tribe.SimpleURL;
import com.dorrivel.iacu.data.port.CommercePort;
import com.dorrivel.iacu.data.service.TribeService;
import com.dorrivel.iacu.ui.activity.main.ActivityTabActivity;
import com.dorrivel.iacu.ui.activity.tribes.AnnouncementListActivity;
import com.dorrivel.iacu.ui.activity.tribes.DivisionTribeActivity;
import com.dorrivel.iacu.ui.activity.tribes.TribesDetailsActivity;
import com.dorrivel.iacu.util.ApiEndpoints;
import com.dorrivel.lib.bean.HomeBean;
import com.dorrivel.lib.bean.Id;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.tribes_module.e.FallbackUtils;
import com.dorrivel.tribes_module.ui.activity.circle.CircleTopicDetailsActivity;
import com.dorrivel.tribes_module.ui.activity.tribes.AllFallCircleDynamicsActivity;

/**
 * Each list item is an Integer holding a string resource id. The same id is shown as the row title
 * and is compared against R.string constants to choose the row's content and click targets.
 */
public class HomeItemAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    /**
     * This is the data source for every row. Assigning it does not refresh anything, so rows that
     * are already bound keep their old text until they are bound again.
     */
    private HomeBean homeBean;
    private Fragment fragment;

    public HomeItemAdapter(Fragment fragment) {
        super(R.layout.list_item_home_item);
        this.fragment = fragment;
    }

    public void setHomeBean(HomeBean homeBean) {
        this.homeBean = homeBean;
    }

    /**
     * Sends the activity id as JSON to checkActivity and opens the returned page in
     * TribesDetailsActivity. If the response url is empty, nothing opens; a failed request only
     * shows its error message as a toast.
     */
    private void openActivityDetails(String id) {
        TribeService tribeService = RetrofitFactory.createService(TribeService.class);
        String toJson = JsonUtil.toJson(new Id(id));
        RequestBuilderImpl.create(fragment.getContext()).bindWithLoading(tribeService.checkActivity(toJson), fragment).execute(new BaseResultCallback<SimpleURL>() {
            @Override
            public void onSuccess(SimpleURL result) {
                if (!StringUtils.isEmpty(result.url)) {
                    Intent intent = new Intent(mContext, TribesDetailsActivity.class);
                    intent.putExtra("title", mContext.getString(R.string.tribes_activity_details));
                    intent.putExtra("tribal_h5_url", result.url);
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onError(RequestResultException exception) {
                ToastUtil.showText(exception.getErrorMessage());
            }
        });

    }

    /**
     * Opens topic details with the topic, tribe and detail ids plus the logged-in user's id read
     * from LoginPrefs. The fixed type 1 and the circle_dynamics flag are passed along with them.
     */
    private void openCircleTopic(String topicId, String tribeId, String topicDetailId) {
        Intent intent = new Intent(mContext, CircleTopicDetailsActivity.class)
                .putExtra("topic_id", topicId)
                .putExtra("tribe_id", tribeId)
                .putExtra("customer_id", LoginPrefs.getUserId(mContext))
                .putExtra("id", topicDetailId)
                .putExtra("type", 1)
                .putExtra("circle_dynamics", true);
        mContext.startActivity(intent);
    }

    private void openAnnouncement(String url) {
        Intent intent = new Intent(mContext, TribesDetailsActivity.class);
        intent.putExtra("title", mContext.getString(R.string.tribes_announcement_details));
        intent.putExtra("tribal_h5_url", url);
        mContext.startActivity(intent);
    }

    /**
     * Asks the server for the user's join status before choosing which tribe screen to open. An
     * empty id or the literal "-1" returns at once, with no request and no feedback.
     */
    private void openTribe(String tribeId) {
        if (StringUtils.isEmpty(tribeId)) {
            return;
        }
        if (tribeId.equals("-1")){
            return;
        }
        RequestBuilderImpl.create(fragment.getContext()).bindWithLoading(CommercePort.getCheckJoinStatus(JsonUtil.toJson(new TribeId(tribeId))), fragment).execute(new BaseResultCallback<CheckStatus>() {
            @Override
            public void onSuccess(CheckStatus res) {
                Intent intent;
                // Status 2 opens DivisionTribeActivity keyed by "tribal_id". Any other status
                // opens the tribe's web page built from the id and passes the id under "tribe_id"
                // instead.
                if (res.status == 2) {
                    intent = new Intent(mContext, DivisionTribeActivity.class);
                    intent.putExtra("tribal_id", tribeId);
                } else {
                    intent = new Intent(mContext, TribesDetailsActivity.class);
                    intent.putExtra("tribe_id", tribeId);
                    intent.putExtra("tribal_h5_url", ApiEndpoints.getTribeDetailUrl(tribeId));
                }
                mContext.startActivity(intent);
            }

            @Override
            public void onError(RequestResultException exception) {
                ToastUtil.showText(exception.getErrorMessage());
            }
        });
    }

    /**
     * Each listener captures its row's item type, so one instance can serve all three clickable
     * views and tell them apart by view id.
     */
    private View.OnClickListener createClickListener(int itemType) {
        return v -> dispatchClick(itemType, v);
    }

    /**
     * Clicks on item_more and item_tribe go to their own handlers. Any other view, which convert
     * makes only the row itself, opens the item's detail screen.
     */
    private void dispatchClick(int itemType, View v) {
        switch (v.getId()) {
            case R.id.item_more:
                openMoreList(itemType);
                break;
            case R.id.item_tribe:
                openTribeForItem(itemType);
                break;
            default:
                handleItemClick(itemType);
                break;
        }
    }

    /**
     * Item types other than these three do nothing. Each case reads its record from homeBean
     * without a null check, so that record must be present when its row is clicked.
     */
    private void handleItemClick(int itemType) {
        switch (itemType) {
            case R.string.tribe_notice:
                openAnnouncement(homeBean.singleAnnouncement.url);
                break;
            case R.string.hot_activity:
                openActivityDetails(homeBean.singleActivity.id);
                break;
            case R.string.circle_dynamic:
                openCircleTopic(homeBean.singleTopic.id, homeBean.singleTopic.tribeId, homeBean.singleTopic.topicDetailId);
                break;
        }
    }

    /**
     * intent stays null for an item type not listed here, and the null check below then skips
     * starting anything.
     */
    private void openMoreList(int itemType) {
        Intent intent = null;
        // 点击更多
        switch (itemType) {
            case R.string.tribe_notice:
                intent = new Intent(mContext, AnnouncementListActivity.class);
                intent.putExtra("user_type", 0);
                break;
            case R.string.hot_activity:
                intent = new Intent(mContext, ActivityTabActivity.class);
                intent.putExtra("index", 0);
                break;
            case R.string.circle_dynamic:
                intent = new Intent(mContext, AllFallCircleDynamicsActivity.class);
                break;
        }

        if (intent != null) {
            mContext.startActivity(intent);
        }
    }

    /**
     * The tribe id comes from the record that matches the row type, so the tribe label of an
     * announcement row opens the announcement's tribe.
     */
    private void openTribeForItem(int itemType) {
        // 点击部落
        switch (itemType) {
            case R.string.tribe_notice:
                openTribe(homeBean.singleAnnouncement.tribeId);
                break;
            case R.string.hot_activity:
                openTribe(homeBean.singleActivity.tribeId);
                break;
            case R.string.circle_dynamic:
                openTribe(homeBean.singleTopic.tribeId);
                break;
        }
    }

    /**
     * Sets the title, icon, time, content and tribe text for each item type. The time view is
     * shown only for circle dynamics and hidden for the other two types, so a recycled row does
     * not keep another type's visibility.
     */
    @Override
    protected void convert(BaseViewHolder helper, Integer itemType) {
        TextView name = ((TextView) helper.getView(R.id.item_name));
        name.setText(mContext.getString(itemType));
        TextView item_time = ((TextView) helper.getView(R.id.item_time));
        switch (itemType) {
            case R.string.circle_dynamic:
                name.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_circle, 0, 0, 0);
                item_time.setText(homeBean.singleTopic.handleCreatedAt);
                item_time.setVisibility(View.VISIBLE);

                String role = "";
                // 角色名
                if (!TextUtils.isEmpty(homeBean.singleTopic.roleName)) {
                    role = homeBean.singleTopic.roleName + " ";
                }
                // 用户名
                String username = "";
                username = FallbackUtils.chooseFirstValid(homeBean.singleTopic.realName, homeBean.singleTopic.memberName, username);
                // The trailing space is added only when there is a username, so a post with no
                // name reads as the role followed directly by the suffix text, without a double
                // gap.
                String usernameText = TextUtils.isEmpty(username) ? "" : username + " ";

                SpannableString contentStr = new SpannableString(role + usernameText + "的一条动态");
                // The span runs from the end of the role prefix to the end of the bare username,
                // leaving the trailing space unstyled. For role "Admin " and username "Li" it
                // covers indices 6 to 8. An empty username makes start equal end, so the span is
                // empty.
                contentStr.setSpan(new UnderlineSpan(),
                        role.length(), (role + username).length(), 0);
                contentStr.setSpan(new ForegroundColorSpan(
                        helper.itemView.getContext().getResources().getColor(R.color.blue_0353ff)),
                        role.length(), (role + username).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.item_content, contentStr);
                helper.setText(R.id.item_tribe, homeBean.singleTopic.tribeName);

                break;
            case R.string.hot_activity:
                helper.setText(R.id.item_content, homeBean.singleActivity.name);
                // 热点活动
                helper.setText(R.id.item_tribe, homeBean.singleActivity.trName);
                item_time.setVisibility(View.GONE);
                name.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_hot_activity, 0, 0, 0);
                break;
            case R.string.tribe_notice:
                // 部落公告
                item_time.setVisibility(View.GONE);
                helper.setText(R.id.item_tribe, homeBean.singleAnnouncement.tribeName);
                helper.setText(R.id.item_content, homeBean.singleAnnouncement.title);
                name.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_tribe_notice, 0, 0, 0);
                break;
        }


        // The listener is set again on every bind, so a recycled view never keeps the previous
        // item's type.
        View.OnClickListener listener = createClickListener(itemType);
        helper.itemView.setOnClickListener(listener);
        helper.getView(R.id.item_more).setOnClickListener(listener);
        helper.getView(R.id.item_tribe).setOnClickListener(listener);
    }
}
