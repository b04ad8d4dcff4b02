/*
 * Renders one group member row: the avatar from info.avatar with the default avatar as placeholder
 * and error, then realName or an empty string, and a tap that opens FriendParticularsActivity. The
 * member's id travels as the "user_id" extra, the same key AddFriendsItem uses for its profile
 * link.
 */
package com.quatelio.friend_module.adapter.item;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.util.StringUtils;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.data.chat.GroupMemberInfo;
import com.quatelio.friend_module.ui.activity.friends.FriendParticularsActivity;

public class GroupChatMembersItem extends BaseConvertHelper<GroupMemberInfo> {

    @BindView(R.id.members_image)
    ImageView membersImage;
    @BindView(R.id.members_name)
    TextView membersName;


    @Override
    public void convert(GroupMemberInfo info,int position) {

        //图片
        ImageLoader.withContext(getContext()).asDrawable()
                .load(info.avatar)
                .error(R.mipmap.ease_default_avatar)
                .placeholder(R.mipmap.ease_default_avatar)
                .into(membersImage);

        //名字
        membersName.setText(StringUtils.isEmpty(info.realName)?"":info.realName);

        //触摸事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // info.id identifies the member, and the profile screen is started from
                // getContext().
                Intent it = new Intent(getContext(), FriendParticularsActivity.class);
                it.putExtra("user_id",info.id);
                getContext().startActivity(it);
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        // The layout must contain members_image and members_name for binding to succeed.
        return R.layout.rv_item_group_chat_members;
    }

}
