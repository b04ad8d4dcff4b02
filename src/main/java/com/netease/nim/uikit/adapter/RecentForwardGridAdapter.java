/*
 * A BaseAdapter for a grid of recent forward targets, where each cell shows a name, an avatar and
 * a check mark. getView reuses cells through a ViewHolder stored as the view's tag and reloads the
 * name and avatar only when the avatar view's tag names another account. It always redraws the
 * check from the bean's select flag. selectItem and cancelItem set that flag for beans whose
 * contact id matches an IContact and refresh the grid. Images go through Glide as square crop
 * thumbnails with a rounded-corner transform, and groups fall back to the nim_avatar_group
 * drawable.
 */
package com.netease.nim.uikit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.core.model.IContact;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.nos.model.NosThumbParam;
import com.netease.nimlib.sdk.nos.util.NosThumbImageUtil;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.dorrivel.lib.util.RoundedCornersTransform;

import java.util.List;

public class RecentForwardGridAdapter extends BaseAdapter {
    private Context mContext;
    private final List<RecentForwardBean> recentForwardBeanList;// 数据
    private static final int DEFAULT_AVATAR_RES_ID = R.drawable.nim_avatar_default;

    /**
     * Pixel size computed once at class load; NimUIKit must hold a context before this class is
     * first used.
     */
    public static final int DEFAULT_AVATAR_THUMB_SIZE = (int) NimUIKit.getContext().getResources().getDimension(R.dimen.avatar_max_size);


    public RecentForwardGridAdapter(Context mContext, List<RecentForwardBean> recentForwardBeanList) {
        this.mContext = mContext;
        this.recentForwardBeanList = recentForwardBeanList;
    }

    @Override
    public int getCount() {
        return recentForwardBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null; callers read beans from the list they supplied.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder            holder;
        // A new cell has its views looked up once and stored as the tag, and a reused cell takes
        // them back from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_recent_grid_item,
                    parent, false);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.textView);
            holder.imgHead = (ImageView) convertView.findViewById(R.id.img_head);
            holder.imgSelect = (ImageView) convertView.findViewById(R.id.imgSelect);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RecentForwardBean sessionBean = recentForwardBeanList.get(position);
        String account = sessionBean.getContactId();
        SessionTypeEnum sessionType = SessionTypeEnum.P2P;
        // The avatar tag records the account last shown in this cell, so a reused cell that moves
        // to another account fails this test and reloads, while the same account skips the
        // lookups.
        if (!account.equals(holder.imgHead.getTag())) {
            // 1 is a person and 2 a group; any other type stays P2P.
            if (sessionBean.getContactType() == 1) {
                sessionType = SessionTypeEnum.P2P;
            } else if (sessionBean.getContactType() == 2) {
                sessionType = SessionTypeEnum.Team;
            }
            String displayName = UserInfoHelper.getUserTitleName(account, sessionType);
            if (displayName != null) {
                holder.textView.setText(displayName);
            }
            if (sessionType == SessionTypeEnum.P2P) {
                loadBuddyAvatar(account, holder.imgHead);
            } else if (sessionType == SessionTypeEnum.Team) {
                loadTeamIconByTeam(NimUIKit.getTeamProvider().getTeamById(account), holder.imgHead);
            }
            // Recorded only after loading, so the next call for this account takes the fast path.
            holder.imgHead.setTag(account);
        }
        // Checked on every call, so a selection change shows without reloading the avatar.
        if (sessionBean.isSelect()) {
            holder.imgSelect.setBackgroundResource(R.drawable.nim_contact_checkbox_checked_green);
        } else {
            holder.imgSelect.setBackgroundResource(R.drawable.nim_contact_checkbox_unchecked);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView imgHead;
        TextView textView;
        ImageView imgSelect;
    }

    /**
     * Each matching bean is marked and causes its own refresh, and with no match nothing changes.
     */
    public final void selectItem(IContact item) {
        for (int i = 0; i < this.recentForwardBeanList.size(); ++i) {
            RecentForwardBean selectedContact = this.recentForwardBeanList.get(i);
            if (selectedContact.getContactId().equals(item.getContactId())) {
                selectedContact.setSelect(true);
                RecentForwardGridAdapter.this.notifyDataSetChanged();
            }
        }

    }

    /**
     * Clears the flag in the same way selectItem sets it.
     */
    public final void cancelItem(IContact item) {
        for (int i = 0; i < this.recentForwardBeanList.size(); ++i) {
            RecentForwardBean selectedContact = this.recentForwardBeanList.get(i);
            if (selectedContact.getContactId().equals(item.getContactId())) {
                selectedContact.setSelect(false);
                RecentForwardGridAdapter.this.notifyDataSetChanged();
            }
        }

    }

    public void loadBuddyAvatar(String account, ImageView imageView) {
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
        String accountAvatar = userInfo != null ? userInfo.getAvatar() : null;
        doLoadImage(accountAvatar, DEFAULT_AVATAR_RES_ID, DEFAULT_AVATAR_THUMB_SIZE, imageView);
    }

    public void loadTeamIconByTeam(Team team, ImageView view) {
        String avatar = team != null ? team.getIcon() : null;
        doLoadImage(avatar, R.drawable.nim_avatar_group, DEFAULT_AVATAR_THUMB_SIZE, view);
    }

    /**
     * The size argument is in pixels and is used for both the thumbnail URL and the decode
     * override, e.g. 192 gives a 192 by 192 crop thumbnail.
     */
    private void doLoadImage(String url, int defaultRecourceId, int sizeResourceId, ImageView imageView) {
        url = makeAvatarThumbNosUrl(url, sizeResourceId);
        RequestOptions options = new RequestOptions()
                .centerCrop().placeholder(defaultRecourceId).error(defaultRecourceId)
                .transform(new RoundedCornersTransform(mContext.getApplicationContext(), 4, true))
                .override(sizeResourceId, sizeResourceId);
        Glide.with(mContext.getApplicationContext()).asBitmap().load(url).apply(options).into(imageView);
    }

    private static String makeAvatarThumbNosUrl(String avatarUrl, int thumbSize) {
        String url = avatarUrl;

        // A null or empty URL returns as is, and a size of zero or less also keeps the original
        // URL.
        if (TextUtils.isEmpty(url)) {
            return url;
        }


        if (thumbSize > 0) {
            url = NosThumbImageUtil.makeImageThumbUrl(avatarUrl, NosThumbParam.ThumbType.Crop, thumbSize, thumbSize);
        }
        return url;
    }

}
