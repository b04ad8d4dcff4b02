/*
 * Binds rows of a home-screen news-letter list whose items are string resource ids, each naming
 * one of four sections. convert fills a row from the matching HomeBean record, skips the record
 * when it or homeBean is null, and only prints any exception. Three text sections share
 * bindTextContent, which waits for layout to decide whether a secondary line fits. Circle dynamics
 * builds styled text instead. One click listener per row routes by view id and item type to detail
 * pages, tribe screens or full lists, and openTribe checks join status before opening a tribe.
 */
package com.dorrivel.iacu.adapter.main;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.params.tribes.TribeId;
import com.dorrivel.iacu.data.model.response.commerce.CheckStatus;
import com.dorrivel.iacu.data.model.response.tribe.SimpleURL;
import com.dorrivel.iacu.data.port.CommercePort;
import com.dorrivel.iacu.data.service.TribeService;
import com.dorrivel.iacu.ui.activity.tribes.ActivityListActivity;
import com.dorrivel.iacu.ui.activity.tribes.AnnouncementListActivity;
import com.dorrivel.iacu.ui.activity.tribes.DivisionTribeActivity;
import com.dorrivel.iacu.ui.activity.tribes.PoliciesRegulationsActivity;
import com.dorrivel.iacu.ui.activity.tribes.TribesDetailsActivity;
import com.dorrivel.iacu.ui.fragment.main.HomeFragment;
import com.dorrivel.iacu.util.ApiEndpoints;
import com.dorrivel.lib.bean.HomeBean;
import com.dorrivel.lib.bean.Id;
import com.dorrivel.lib.bean.SingleActivity;
import com.dorrivel.lib.bean.SingleAnnouncement;
import com.dorrivel.lib.bean.SinglePoliciesRegulations;
import com.dorrivel.lib.bean.SingleTopic;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.DateUtil;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.tribes_module.e.FallbackUtils;
import com.dorrivel.tribes_module.ui.activity.circle.CircleTopicDetailsActivity;
import com.dorrivel.tribes_module.ui.activity.tribes.AllFallCircleDynamicsActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Items are string resource ids. The id sets the header text and selects the row's content and
 * click targets.
 */
public class HomeNewsLetterAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * Set only in the constructor and never replaced in this class, so bound rows always read the
     * same HomeBean instance.
     */
    private HomeBean homeBean;
    private HomeFragment fragment;
    /**
     * Taken from the fragment once, at construction, and then used for every string lookup and
     * every startActivity call.
     */
    private Context context;

    public HomeNewsLetterAdapter(HomeFragment fragment, HomeBean homeBean) {
        super(R.layout.rv_home_news_letter);
        this.homeBean = homeBean;
        this.fragment = fragment;
        this.context = this.fragment.getContext();
    }

    /**
     * Posts the activity id to checkActivity as JSON. On success with a non-empty url, it opens
     * that page in TribesDetailsActivity; request errors become a toast.
     */
    private void openActivityDetails(String id) {
        TribeService tribeService = RetrofitFactory.createService(TribeService.class);
        String toJson = JsonUtil.toJson(new Id(id));
        RequestBuilderImpl.create(fragment.getContext()).bindWithLoading(tribeService.checkActivity(toJson), fragment).execute(new BaseResultCallback<SimpleURL>() {
            @Override
            public void onSuccess(SimpleURL result) {
                if (!StringUtils.isEmpty(result.url)) {
                    Intent intent = new Intent(context, TribesDetailsActivity.class);
                    intent.putExtra("title", context.getString(R.string.tribes_activity_details));
                    intent.putExtra("tribal_h5_url", result.url);
                    context.startActivity(intent);
                }
            }

            @Override
            public void onError(RequestResultException exception) {
                ToastUtil.showText(exception.getErrorMessage());
            }
        });

    }

    /**
     * Launches topic details with the topic, tribe and detail ids and the logged-in user's id from
     * LoginPrefs, plus the fixed type 1 and the circle_dynamics flag.
     */
    @NonNull
    private void openCircleTopic(String topicId, String tribeId, String topicDetailId) {
        Intent intent = new Intent(context, CircleTopicDetailsActivity.class)
                .putExtra("topic_id", topicId)
                .putExtra("tribe_id", tribeId)
                .putExtra("customer_id", LoginPrefs.getUserId(context))
                .putExtra("id", topicDetailId)
                .putExtra("type", 1)
                .putExtra("circle_dynamics", true);
        context.startActivity(intent);
    }

    /**
     * Shows the title in main_content, capped at two lines with an end ellipsis, and subTitle in
     * tips; a null or empty value becomes empty text. The secondary line is decided later in a
     * layout listener, because the line count is unknown until the TextView has been laid out.
     */
    private void bindTextContent(BaseViewHolder helper, String subTitle, String title, String deputyTitle, String date) {
        try {
            final TextView contentTextView = (TextView) helper.getView(R.id.main_content);
            contentTextView.setMaxLines(2);
            contentTextView.setEllipsize(TextUtils.TruncateAt.END);
            contentTextView.setText(TextUtils.isEmpty(title) ? "" : title);
            // Runs after each layout pass. It unregisters itself only once the line count is
            // positive, so a pass that still reports zero lines leaves it registered for the next
            // pass.
            contentTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (contentTextView.getLineCount() > 0) {
                        contentTextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }

                    // setGone with true makes the view visible. A two-line title hides the
                    // secondary line, while a result of zero or one line shows it.
                    helper.setGone(R.id.deputy_content, contentTextView.getLineCount() <= 1);

                    // the secondary line only shows when the title fits on one line
                    if (contentTextView.getLineCount() <= 1) {
                        // Without a deputy title, the date is shown instead, formatted as
                        // yyyy-MM-dd in the default locale. A missing date leaves the line empty.
                        if (TextUtils.isEmpty(deputyTitle)) {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            helper.setText(R.id.deputy_content, TextUtils.isEmpty(date) ? "" : DateUtil.format(date, format));
                        } else {
                            helper.setText(R.id.deputy_content, deputyTitle);
                        }
                    }
                }
            });

            helper.setText(R.id.tips, TextUtils.isEmpty(subTitle) ? "" : subTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final Integer itemType) {
        TextView itemNameTextView = (TextView) (helper.getView(R.id.header_type_name));
        // setText(int) resolves the resource id, so the item itself serves as the header label.
        itemNameTextView.setText(itemType);
        // The secondary line is hidden at the start of each bind, so a recycled row does not keep
        // the last row's visibility. bindTextContent or the circle case shows it again when
        // needed.
        helper.setGone(R.id.deputy_content, false);
        switch (itemType) {
            case R.string.tribes_announcement:
            case R.string.policies_regulations:
            case R.string.hot_activity:
                // The outer cases share one final break. This inner switch picks the icon and
                // which record fields fill the subtitle, title, secondary text and date.
                switch (itemType) {
                    case R.string.tribes_announcement:
                        itemNameTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_letter_announcement, 0, 0, 0);
                        if (homeBean != null) {
                            SingleAnnouncement singleAnnouncement = homeBean.singleAnnouncement;
                            if (singleAnnouncement != null) {
                                bindTextContent(helper, singleAnnouncement.tribeName, singleAnnouncement.title, singleAnnouncement.content, singleAnnouncement.lastUpdatedTime);
                            }
                        }
                        break;
                    case R.string.policies_regulations:
                        itemNameTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_policies_regulations, 0, 0, 0);
                        if (homeBean != null) {
                            SinglePoliciesRegulations policiesRegulations = homeBean.policiesRegulations;
                            if (policiesRegulations != null) {
                                bindTextContent(helper, policiesRegulations.tribeName, policiesRegulations.title, policiesRegulations.content, policiesRegulations.lastUpdatedTime);
                            }
                        }
                        break;
                    case R.string.hot_activity:
                        itemNameTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_letter_activity, 0, 0, 0);
                        if (homeBean != null) {
                            SingleActivity singleActivity = homeBean.singleActivity;
                            if (singleActivity != null) {
                                // For activities, name is the title, trName the subtitle, content
                                // the secondary text and updateAt the date. The other two records
                                // use tribeName, title, content and lastUpdatedTime.
                                bindTextContent(helper, singleActivity.trName, singleActivity.name, singleActivity.content, singleActivity.updateAt);
                            }
                        }
                        break;
                }

                break;
            case R.string.circle_dynamics:
                try {
                    itemNameTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_letter_circle, 0, 0, 0);
                    if (homeBean != null) {
                        SingleTopic singleTopic = homeBean.singleTopic;
                        if (singleTopic != null) {
                            String role = "";
                            // 角色名
                            if (!TextUtils.isEmpty(singleTopic.roleName)) {
                                role = singleTopic.roleName + " ";
                            }
                            // 用户名
                            String username = "";
                            username = FallbackUtils.chooseFirstValid(singleTopic.realName, singleTopic.memberName, username);
                            String usernameText = TextUtils.isEmpty(username) ? "" : username + " ";

                            // The text is the optional role and a space, the optional username and
                            // a space, then fixed suffix text; only the username is underlined and
                            // coloured. For role "Admin " and username "Li" the spans cover
                            // indices 6 to 8. An empty username gives an empty span.
                            SpannableString contentStr = new SpannableString(role + usernameText + "的一条动态");
                            contentStr.setSpan(new UnderlineSpan(),
                                    role.length(), (role + username).length(), 0);
                            contentStr.setSpan(new ForegroundColorSpan(
                                    helper.itemView.getContext().getResources().getColor(R.color.blue_0353ff)),
                                    role.length(), (role + username).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            TextView mainContent = (TextView) helper.getView(R.id.main_content);
                            mainContent.setText(contentStr);
                            // Removes the two-line cap that a reused view may still carry from a
                            // text section, so the full styled text can show.
                            mainContent.setMaxLines(Integer.MAX_VALUE);
                            // Here the secondary line is always shown and holds the display form
                            // of createdAt, with no dependence on layout.
                            helper.setGone(R.id.deputy_content, true);
                            helper.setText(R.id.deputy_content, TextUtils.isEmpty(singleTopic.createdAt) ? "" : DateUtil.toDisplayTime(singleTopic.createdAt));
                            helper.setText(R.id.tips, !TextUtils.isEmpty(singleTopic.tribeName) ? singleTopic.tribeName : "");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        // A new listener is built on each bind and captures the final itemType. It switches first
        // on the clicked view id, then on the item type. Exceptions, such as a record that is null
        // at click time, are printed and ignored.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    switch (v.getId()) {
                        case R.id.deputy_content:
                        case R.id.main_content:
                            switch (itemType) {
                                case R.string.circle_dynamics:
                                    openCircleTopic(homeBean.singleTopic.id, homeBean.singleTopic.tribeId, homeBean.singleTopic.topicDetailId);
                                    break;
                                case R.string.hot_activity:
                                    openActivityDetails(homeBean.singleActivity.id);
                                    break;
                                case R.string.tribes_announcement:
                                    Intent intent = new Intent(context, TribesDetailsActivity.class);
                                    intent.putExtra("title", context.getString(R.string.tribes_announcement_details));
                                    intent.putExtra("tribal_h5_url", homeBean.singleAnnouncement.url);
                                    context.startActivity(intent);
                                    break;
                                case R.string.policies_regulations:
                                    Intent intent1 = new Intent(v.getContext(), TribesDetailsActivity.class);
                                    intent1.putExtra("title", context.getString(R.string.policies_regulations));
                                    intent1.putExtra("tribal_h5_url", homeBean.policiesRegulations.url);
                                    context.startActivity(intent1);
                                    break;
                            }
                            break;
                        // On the tribe label, circle dynamics navigates straight to the
                        // DivisionTribeActivity route through ARouter with no join-status request.
                        // The other three types go through openTribe.
                        case R.id.tips:
                            switch (itemType) {
                                case R.string.circle_dynamics:
                                    ARouter.getInstance().build("/iacu/DivisionTribeActivity")
                                            .withString("tribal_id", homeBean.singleTopic.tribeId).navigation();
                                    break;
                                case R.string.hot_activity:
                                    openTribe(homeBean.singleActivity.tribeId);
                                    break;
                                case R.string.tribes_announcement:
                                    openTribe(homeBean.singleAnnouncement.tribeId);
                                    break;
                                case R.string.policies_regulations:
                                    openTribe(homeBean.policiesRegulations.tribeId);
                                    break;
                            }
                            break;
                        // Each type maps to its own list screen, and policies pass their resource
                        // id as "type". An unmatched type leaves moreIntent null, so nothing
                        // starts.
                        case R.id.header_more:
                            Intent moreIntent = null;
                            switch (itemType) {
                                case R.string.circle_dynamics:
                                    moreIntent = new Intent(context, AllFallCircleDynamicsActivity.class);
                                    break;
                                case R.string.policies_regulations:
                                    moreIntent = new Intent(context, PoliciesRegulationsActivity.class);
                                    moreIntent.putExtra("type", R.string.policies_regulations);
                                    break;
                                case R.string.tribes_announcement:
                                    moreIntent = new Intent(context, AnnouncementListActivity.class);
                                    break;
                                case R.string.hot_activity:
                                    moreIntent = new Intent(context, ActivityListActivity.class);
                                    break;
                            }
                            if (moreIntent != null) {
                                context.startActivity(moreIntent);
                            }
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Only these four views get the listener, so taps elsewhere on the row do nothing.
        helper.setOnClickListener(R.id.tips, listener);
        helper.setOnClickListener(R.id.header_more, listener);
        helper.setOnClickListener(R.id.main_content, listener);
        helper.setOnClickListener(R.id.deputy_content, listener);
    }

    /**
     * Public method that sends the tribe id for a join-status check. It opens
     * DivisionTribeActivity for status 2 and the tribe's web page for any other status. An empty
     * id or "-1" returns without a request, and errors show as a toast.
     */
    public void openTribe(String tribeId) {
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
                if (res.status == 2) {
                    intent = new Intent(context, DivisionTribeActivity.class);
                    intent.putExtra("tribal_id", tribeId);
                } else {
                    intent = new Intent(context, TribesDetailsActivity.class);
                    intent.putExtra("tribe_id", tribeId);
                    intent.putExtra("tribal_h5_url", ApiEndpoints.getTribeDetailUrl(tribeId));
                }
                context.startActivity(intent);
            }

            @Override
            public void onError(RequestResultException exception) {
                ToastUtil.showText(exception.getErrorMessage());
            }
        });
    }
}
