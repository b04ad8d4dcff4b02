/*
 * Supplies avatar-only cells for a list or grid of recent forward targets. getView inflates or
 * reuses a cell and keeps its ImageView in a ViewHolder stored as the view's tag. It then reads
 * the bean at that position and picks a person or a group by the bean's contact type. A person's
 * avatar URL comes from the user info provider and a group's icon from the team provider. Both go
 * through doLoadImage, which rewrites the URL into a square crop thumbnail and hands it to
 * ImageLoader with centre crop, a rounded-corner transform and a fallback drawable.
 */
package com.netease.nim.uikit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.nos.model.NosThumbParam;
import com.netease.nimlib.sdk.nos.util.NosThumbImageUtil;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.util.RoundedCornersTransform;

import java.util.List;

public class ForwardIconAdapter extends BaseAdapter {
    private Context mContext;
    private final List<RecentForwardBean> recentForwardBeanList;// 数据
    private static final int DEFAULT_AVATAR_RES_ID = R.drawable.nim_avatar_default;

    /**
     * Pixel size read once when the class loads, with the float from getDimension truncated toward
     * zero, so NimUIKit must already hold a context by then; it sets both the thumbnail URL size
     * and the decode size.
     */
    public static final int DEFAULT_AVATAR_THUMB_SIZE = (int) NimUIKit.getContext().getResources().getDimension(R.dimen.avatar_max_size);


    public ForwardIconAdapter(Context mContext, List<RecentForwardBean> recentForwardBeanList) {
        this.mContext = mContext;
        this.recentForwardBeanList=recentForwardBeanList;
    }

    @Override
    public int getCount() {
        return recentForwardBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        // Gives null for every position, so code that needs a bean must read the list it passed
        // in.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder            holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_recent_grid_dialog_item,
                    parent, false);
            holder = new ViewHolder();
            holder.imgHead = (ImageView) convertView.findViewById(R.id.img_head);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RecentForwardBean sessionBean = recentForwardBeanList.get(position);
        // Type 1 means a person and 2 a group; any other value keeps this P2P default and loads a
        // person avatar.
        SessionTypeEnum sessionType = SessionTypeEnum.P2P;
        if (sessionBean.getContactType() == 1) {
            sessionType = SessionTypeEnum.P2P;
        }
        else if (sessionBean.getContactType() == 2) {
            sessionType = SessionTypeEnum.Team;
        }
        if (sessionType == SessionTypeEnum.P2P) {
            loadBuddyAvatar(sessionBean.getContactId(), holder.imgHead);
        } else if (sessionType == SessionTypeEnum.Team) {
            // loadTeamIconByTeam accepts a null team and then passes a null URL on.
            loadTeamIconByTeam(NimUIKit.getTeamProvider().getTeamById(sessionBean.getContactId()), holder.imgHead);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView imgHead;
    }

    public void loadBuddyAvatar(String account, ImageView imageView) {
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
        String accountAvatar = userInfo != null ? userInfo.getAvatar() : null;
        doLoadImage(accountAvatar, DEFAULT_AVATAR_RES_ID, DEFAULT_AVATAR_THUMB_SIZE, imageView);
    }
    public void loadTeamIconByTeam(Team team, ImageView view) {
        String avatar = team != null ? team.getIcon() : null;
        doLoadImage(avatar, R.drawable.nim_avatar_group_s, DEFAULT_AVATAR_THUMB_SIZE, view);
    }
    /**
     * sizeResourceId is a pixel size, not a resource id: it goes into the thumbnail URL and into
     * override, so the bitmap is requested at that square size, while defaultRecourceId shows
     * during loading and on error.
     */
    private void doLoadImage(String url, int defaultRecourceId, int sizeResourceId, ImageView imageView) {
        url = makeAvatarThumbNosUrl(url, sizeResourceId);
        RequestOptions options = new RequestOptions()
                .centerCrop().placeholder(defaultRecourceId).error(defaultRecourceId)
                .transform(new RoundedCornersTransform(mContext.getApplicationContext(), 4, true ))
                .override(sizeResourceId, sizeResourceId);
        ImageLoader.withContext(mContext.getApplicationContext()).asBitmap().load(url).apply(options).into(imageView);
    }

    private static String makeAvatarThumbNosUrl(String avatarUrl, int thumbSize) {
        String url = avatarUrl;

        // A null or empty URL comes back unchanged, so no thumbnail rewrite is tried on it.
        if (TextUtils.isEmpty(url)) {
            return url;
        }


        // A size of zero or below keeps the original URL; for example a size of 192 asks for a 192
        // by 192 crop thumbnail.
        if (thumbSize > 0) {
            url = NosThumbImageUtil.makeImageThumbUrl(avatarUrl, NosThumbParam.ThumbType.Crop, thumbSize, thumbSize);
        }
        return url;
    }

}
