/*
 * Shows teams and tribes in one list, and both use the same row layout. `convert` tells them apart
 * by item type: type 1 is cast to `Team`, and any other type is cast to `CommonTribe`. Each row
 * gets a circle-cropped icon with its own fallback image and a name. Team rows also get an
 * optional nickname line. Tapping a row opens a team chat session for a team, or routes to the
 * tribe page with the tribe id for a tribe.
 */
package com.quatelio.friend_module.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.netease.nim.uikit.api.NimUIKit;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.util.ImageUrlUtils;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.data.CommonTribe;
import com.quatelio.friend_module.data.Team;

import java.util.ArrayList;

public class CommonRelationAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public CommonRelationAdapter() {
        super(new ArrayList<MultiItemEntity>());
        // Both item types inflate the same row layout, so the two kinds of row differ only in what
        // `convert` binds into it.
        addItemType(1, R.layout.rv_item_common_relation);
        addItemType(2, R.layout.rv_item_common_relation);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // Any type other than 1 takes the tribe branch, so such an item must be a `CommonTribe` or
        // the cast throws `ClassCastException`.
        boolean isTeam = item.getItemType() == 1;

        String icon;
        String name;
        if (isTeam){
            Team team = (Team) item;
            icon = team.getIcon();
            name = team.getName();
            ImageLoader.withContext(holder.itemView.getContext())
                    .load(icon)
                    .apply(new RequestOptions().circleCrop())
                    .error(R.drawable.nim_avatar_group)
                    .placeholder(R.drawable.nim_avatar_group)
                    .into((ImageView) holder.getView(R.id.img));
            // The nickname line is set to `GONE` when the nickname is empty, so a recycled team
            // row does not keep an earlier team's nickname.
            if (!TextUtils.isEmpty(team.getTeamNickname())){
                holder.getView(R.id.team_nickname).setVisibility(View.VISIBLE);
                holder.setText(R.id.team_nickname, "TA在群昵称为“" + team.getTeamNickname() + "”");
            } else {
                holder.getView(R.id.team_nickname).setVisibility(View.GONE);
            }
        }else {
            CommonTribe tribe = (CommonTribe) item;
            // A tribe logo is passed through `ImageUrlUtils.getImageUrl` before loading, while a
            // team icon is loaded exactly as the `Team` returns it.
            icon = ImageUrlUtils.getImageUrl(tribe.logo);
            name = tribe.name;
            ImageLoader.withContext(holder.itemView.getContext())
                    .load(icon)
                    .apply(new RequestOptions().circleCrop())
                    .error(R.mipmap.default_img_small)
                    .placeholder(R.mipmap.default_img_small)
                    .into((ImageView) holder.getView(R.id.img));
        }

        holder.setText(R.id.name, name);

        // The lambda captures `isTeam` and `item` from this bind. Rebinding the holder replaces
        // the listener, so a tap always acts on the item last bound to the row.
        holder.getView(R.id.group).setOnClickListener(v -> {
            if (isTeam) {
                Team team = (Team) item;
                NimUIKit.startTeamSession(holder.itemView.getContext(), team.getId());
            } else {
                CommonTribe tribe = (CommonTribe) item;
                ARouter.getInstance().build("/iacu/DivisionTribeActivity")
                        .withString("tribal_id", tribe.id)
                        .navigation();
            }
        });
    }
}
