/*
 * Renders one friend-request row from an EaseFriendInfo: the avatar, a display name, the request
 * message and a status button whose look depends on targetStatus. Tapping the status button hands
 * the request id and the row position to the OnAcceptListener given at construction. Tapping
 * anywhere else on the row opens FriendParticularsActivity for the applicant. The @BindView fields
 * are filled from the row view by AddFriendsItem_ViewBinding, and convert sets both click
 * listeners again on each call so they capture the current info and position.
 */
package com.quatelio.friend_module.adapter.item;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.data.EaseFriendInfo;
import com.dorrivel.lib.ui.view.EaseImageView;
import com.dorrivel.lib.util.StringUtils;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.ui.activity.friends.FriendParticularsActivity;

public class AddFriendsItem extends BaseConvertHelper<EaseFriendInfo> {

    @BindView(R.id.head_image)
    EaseImageView headImage;
    @BindView(R.id.friend_name)
    TextView friendName;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.friend_state)
    TextView friendState;
    @BindView(R.id.add_friends)
    RelativeLayout addFriends;

    /**
     * Receives taps on the status button; it is set once in the constructor.
     */
    private OnAcceptListener listener;

    public AddFriendsItem(OnAcceptListener listener) {
        this.listener = listener;
    }

    /**
     * The name falls back from realName to mobile to an empty string, so a request with no
     * realName but a mobile shows the mobile.
     */
    @Override
    public void convert(EaseFriendInfo info, int position) {
        ImageLoader.withContext(getContext()).asDrawable().load(info.avatar)
                .placeholder(R.mipmap.ease_default_avatar)
                .error(R.mipmap.ease_default_avatar)
                .into(headImage);

        //姓名
        friendName.setText(StringUtils.isEmpty(info.realName) ? (StringUtils.isEmpty(info.mobile) ? "" : info.mobile) : info.realName);
        //内容
        message.setText(!StringUtils.isEmpty(info.message) ? info.message : "");
        //状态
        switch (info.targetStatus) {
            // Status "0" shows an enabled 接受 button with white text on the status background, so
            // the request can still be accepted.
            case "0":
                friendState.setText("接受");
                friendState.setEnabled(true);
                friendState.setTextColor(getContext().getResources().getColor(R.color.white));
                friendState.setBackgroundResource(R.drawable.bg_friend_status);
                break;
            // Status "1" disables and greys out the button on a transparent background; a disabled
            // view does not deliver the click set below.
            case "1":
                friendState.setText("已添加");
                friendState.setEnabled(false);
                friendState.setTextColor(Color.parseColor("#B3B3B3"));
                friendState.setBackgroundResource(R.color.transparent);
                break;
        }

        //接受
        friendState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the request id rather than the applicant id, together with the position
                // this binding was given.
                listener.accept(info.id, position);
            }
        });

        //个人主页
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the applicant's profile, keyed by applyCustomerId under the "user_id"
                // extra.
                getContext().startActivity(new Intent(getContext(), FriendParticularsActivity.class)
                        .putExtra("user_id", info.applyCustomerId));
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        // This layout must contain all five bound ids, or binding fails.
        return R.layout.rv_item_add_friends;
    }

    public interface OnAcceptListener {
        void accept(String id, int postion);
    }
}
