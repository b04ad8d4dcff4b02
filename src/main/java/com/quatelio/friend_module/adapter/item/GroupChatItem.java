/*
 * Renders one group chat row from a ChatMsgInfo: the group name and a nine-grid avatar built from
 * the member list. Each convert call installs a new NineGridAdapter that loads one member's avatar
 * into a given ImageView and then passes info.getMemberList() to the grid. A tap on the row opens
 * the team session for info.teamid.
 */
package com.quatelio.friend_module.adapter.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.uikit.api.NimUIKit;
import com.dorrivel.lib.base.BaseConvertHelper;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.util.StringUtils;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.data.chat.ChatMsgInfo;
import com.quatelio.friend_module.data.chat.GroupMemberInfo;
import com.quatelio.friend_module.ui.view.NineGridImageView;
import com.quatelio.friend_module.ui.view.NineGridAdapter;

/**
 * 群聊
 */
public class GroupChatItem extends BaseConvertHelper<ChatMsgInfo> {

    /**
     * Grid that draws member avatars through the adapter set in convert.
     */
    @BindView(R.id.avatar)
    NineGridImageView avatar;

    @BindView(R.id.name)
    TextView name;

    @Override
    public void convert(ChatMsgInfo info, int position) {

        //名称
        name.setText( StringUtils.isEmpty(info.name)?"":info.name);

        //头像
        avatar.setAdapter(new NineGridAdapter<GroupMemberInfo>() {
            @Override
            public void bindImage(Context context, ImageView imageView, GroupMemberInfo item) {
                // Any exception from starting the load is caught and printed, so it never leaves
                // bindImage.
                try {
                    ImageLoader.withContext(GroupChatItem.this.getContext()).asDrawable()
                            .load(item.avatar)
                            .placeholder(R.mipmap.ease_default_avatar)
                            .error(R.mipmap.ease_default_avatar)
                            .into(imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The adapter above decides how each GroupMemberInfo in this list becomes an image.
        avatar.setImagesData(info.getMemberList());
        //触摸事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty teamid leaves the tap without effect, since there is no team to open.
                if (!StringUtils.isEmpty(info.teamid))
                    NimUIKit.startTeamSession(getContext(),info.teamid);
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.rv_item_group_chat;
    }
}
