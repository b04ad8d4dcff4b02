/*
 * Binds one grid cell per MineGroupItem inside a section of the personal page and routes taps on
 * it. convert fills in the name and top icon, shows either a count badge (message entry) or a tip
 * label, and sends cell taps to handleItemClick. handleItemClick requires login, then picks a
 * destination by the item's name string id. Some destinations go through the shared
 * ItemActionListener for a result, one through ARouter, one through a direct listener call, and
 * the rest start an activity at the end.
 */
package com.dorrivel.iacu.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.data.model.MineGroupItem;
import com.dorrivel.iacu.ui.activity.accumulate.TaskCenterJifenActivity;
import com.dorrivel.iacu.ui.activity.activities.MyActivityActivity;
import com.dorrivel.iacu.ui.activity.message.MessageCenterActivity;
import com.dorrivel.iacu.ui.activity.mine.HelpCenterActivity;
import com.dorrivel.iacu.ui.activity.mine.MyPropertyActivity;
import com.dorrivel.iacu.ui.activity.mine.MyTribeActivity;
import com.dorrivel.iacu.ui.activity.shop.QuateLioShopActivity;
import com.dorrivel.iacu.ui.activity.supply.MyFollowSupplyDemandActivity;
import com.dorrivel.iacu.ui.activity.supply.MySupplyDemandActivity;
import com.dorrivel.iacu.ui.activity.tribes.MinePublicshTopicActivity;
import com.dorrivel.iacu.ui.activity.tribes.PersonalHomepageActivity;
import com.dorrivel.iacu.ui.activity.users.SafeOptionActivity;
import com.dorrivel.iacu.ui.activity.users.UserInfoActivity;
import com.dorrivel.iacu.ui.fragment.main.NewMineFragment;
import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.util.LoginManager;
import com.dorrivel.lib.util.LoginPrefs;

import java.util.List;

public class MineItemAdapter extends BaseQuickAdapter<MineGroupItem, BaseViewHolder> {

    /**
     * Passed down from MineAdapter; used for login prompts, result-returning launches, the oil fee
     * action and the guide request.
     */
    private NewMineFragment.ItemActionListener listener;

    public MineItemAdapter(List<MineGroupItem> data,
                           NewMineFragment.ItemActionListener listener) {
        super(R.layout.rv_item_mine_item, data);
        this.listener = listener;

    }

    @Override
    protected void convert(final BaseViewHolder holder, final MineGroupItem item) {
        // The message entry shows its tip in the count badge and hides the tip label, every other
        // entry does the reverse, so at most one of the two views shows per cell, and neither when
        // the tip is empty.
        if (item.getNameId() == R.string.my_message) {
            holder.setVisible(R.id.item_tip, false);
            holder.setVisible(R.id.item_count, !TextUtils.isEmpty(item.getTip()));
            holder.setText(R.id.item_count, item.getTip());
        } else {
            holder.setVisible(R.id.item_count, false);
            holder.setVisible(R.id.item_tip, !TextUtils.isEmpty(item.getTip()));
            holder.setText(R.id.item_tip, item.getTip());
        }
        TextView itemName = holder.getView(R.id.item_name);
        itemName.setText(mContext.getString(item.getNameId()));
        // The icon is drawn above the text; a zero id on the other three sides means no drawable
        // there.
        itemName.setCompoundDrawablesWithIntrinsicBounds(0, item.getIconId(), 0, 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleItemClick(v, item);
            }
        });
        // Runs each time the personal info cell is bound, not when it is tapped, and passes the
        // cell's view to the listener.
        if (item.getNameId() == R.string.my_info) {
            if (this.listener != null) {
                this.listener.onGuideRequested(holder.itemView);
            }
        }
    }

    /**
     * Every path needs a login first; cases that set intent and break are started at the end, and
     * a name id matching no case leaves intent null, so nothing happens.
     */
    public void handleItemClick(View v, MineGroupItem item) {
        if (!LoginPrefs.isLogin(mContext)) {
            if (this.listener != null) {
                this.listener.onLoginRequired();
            }
            return;
        }
        Intent intent = null;
        switch (item.getNameId()) {
            // With a listener, the message center is launched for a result with request code 111
            // and the method returns; without one it falls through to a plain startActivity.
            case R.string.my_message:
                intent = new Intent(mContext, MessageCenterActivity.class);
                if (this.listener != null) {
                    this.listener.onActivityResultRequested(intent,111);
                    return;
                }
                break;
            case R.string.my_store:
                // The store opens through an ARouter path with a web link built from the base URL;
                // intent stays null, so nothing else starts.
                ARouter.getInstance().build("/iacu/ShanHuoH5Activity")
                        .withString("extra_link",
                                ApiConfig.getBaseUrl() + "index.php/_CLIENT/Administration/charge_shop")
                        .navigation();
                break;
            case R.string.my_oiling:// 我的油费
                listener.onOilingRequested();
                return;
            case R.string.my_task_center:// 任务中心
                intent = new Intent(mContext, TaskCenterJifenActivity.class);
                break;
            case R.string.my_meeting:
                intent = new Intent(mContext, MyActivityActivity.class);
                break;
            case R.string.my_supply:
                intent = new Intent(mContext, MySupplyDemandActivity.class);
                break;
            case R.string.my_follow:
                intent = new Intent(mContext, MyFollowSupplyDemandActivity.class);
                break;
            case R.string.my_release_topic:
                intent = new Intent(mContext, MinePublicshTopicActivity.class);
                break;
            case R.string.my_commerce:
                intent = new Intent(mContext, MyTribeActivity.class);
                break;
            case R.string.my_order:
                String mShopOrderUrl = ApiConfig.getBaseUrl()
                        + "index.php/_CLIENT/Member/order";
                intent = new Intent(mContext, QuateLioShopActivity.class);
                intent.putExtra("html_link", mShopOrderUrl);
                break;
            case R.string.my_vip_card:// 我的会员
                // The member discount page gets the user's access token appended as a query
                // parameter to the site URL.
                String mSitePath = ApiConfig.getSiteUrl();
                String mDiscountUrl = mSitePath
                        + "index.php/_BUSINESS/Membership/discount?access_token="
                        + LoginManager.getUserSimpleInfo().accessToken;
                intent = new Intent(mContext, QuateLioShopActivity.class);
                intent.putExtra("html_link", mDiscountUrl);
                break;
            case R.string.my_info:
                // 个人主页
                intent = new Intent(mContext, PersonalHomepageActivity.class);
                // The homepage type value and the user's id go along; like the message entry, a
                // listener makes this a launch for result with code 111.
                intent.putExtra("personal_homepage_type", 334);
                intent.putExtra("tribal_user_id", LoginPrefs.getUserId(this.mContext));
                if (this.listener != null) {
                    this.listener.onActivityResultRequested(intent,111);
                    return;
                }
                break;
            case R.string.my_real:
                // The real-name page receives the authentication web address as link and, like the
                // entries above, is launched for a result when a listener exists.
                String mAuthenticationUrl = ApiConfig.getSiteUrl()
                        + "index.php/_BUSINESS/Member/info/AuthenticationView?mac_type=APP&authentication=true&isneedsetpaypassword=true";
                intent = new Intent(mContext, UserInfoActivity.class);
                intent.putExtra("link", mAuthenticationUrl);
                if (this.listener != null) {
                    this.listener.onActivityResultRequested(intent,111);
                    return;
                }
                break;
            case R.string.my_property:
                intent = new Intent(mContext, MyPropertyActivity.class);
                break;
            case R.string.my_help_center:
                intent = new Intent(mContext, HelpCenterActivity.class);
                break;
            case R.string.set:
                intent = new Intent(mContext, SafeOptionActivity.class);
                break;
        }
        // Reached by every case that breaks, including the result-capable ones when the listener
        // is null.
        if (intent != null) {
            mContext.startActivity(intent);
        }
    }
}
