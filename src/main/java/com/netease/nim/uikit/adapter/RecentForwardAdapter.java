/*
 * A RecyclerView adapter for picking recent forward targets, where each cell shows a name, an
 * avatar and a check mark. onBindViewHolder resolves the display name and avatar only when the
 * holder's avatar tag names a different account, then always redraws the check from the bean's
 * select flag. selectItem and cancelItem flip that flag for beans whose contact id matches an
 * IContact and refresh the list. The optional click listener reports the bound position, and
 * images load through Glide as square crop thumbnails with a rounded-corner transform.
 */
package com.netease.nim.uikit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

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

public class RecentForwardAdapter extends RecyclerView.Adapter<RecentForwardAdapter.ViewHolder> {
    private Context mContext;
    private List<RecentForwardBean> data;
    private static final int DEFAULT_AVATAR_RES_ID = R.drawable.nim_avatar_default;

    /**
     * Pixel size read once at class load, truncated from getDimension's float; NimUIKit needs a
     * context before this class is first touched.
     */
    public static final int DEFAULT_AVATAR_THUMB_SIZE = (int) NimUIKit.getContext().getResources().getDimension(R.dimen.avatar_max_size);

    public RecentForwardAdapter(Context mContext, List<RecentForwardBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    /**
     * Optional; clicks are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Marks every bean whose contact id equals the item's; no match changes nothing, and each
     * match triggers its own full refresh. A bean with a null contact id would throw here.
     */
    public final void selectItem(IContact item) {
        for (int i = 0; i < data.size(); ++i) {
            RecentForwardBean selectedContact = data.get(i);
            if (selectedContact.getContactId().equals(item.getContactId())) {
                selectedContact.setSelect(true);
                RecentForwardAdapter.this.notifyDataSetChanged();
            }
        }

    }

    /**
     * Clears the flag for matching beans in the same way selectItem sets it.
     */
    public final void cancelItem(IContact item) {
        for (int i = 0; i < data.size(); ++i) {
            RecentForwardBean selectedContact = data.get(i);
            if (selectedContact.getContactId().equals(item.getContactId())) {
                selectedContact.setSelect(false);
                RecentForwardAdapter.this.notifyDataSetChanged();
            }
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imgSelect;
        public final ImageView imgHead;
        public final TextView textView;

        public ViewHolder(View view) {
            super(view);
            imgSelect = (ImageView) itemView.findViewById(R.id.imgSelect);
            imgHead = (ImageView) itemView.findViewById(R.id.img_head);
            textView = (TextView) itemView.findViewById(R.id.textView);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recent_grid_item, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        RecentForwardBean sessionBean = data.get(position);
        String account = sessionBean.getContactId();
        // Type 1 is a person and 2 a group, and other values stay P2P; the type is only worked out
        // inside the tag check below, since only that block uses it.
        SessionTypeEnum sessionType = SessionTypeEnum.P2P;

        // The avatar view's tag holds the account last loaded into this holder, so rebinding the
        // same account skips the name lookup and image request, while a holder recycled from
        // another account fails the test and reloads.
        if (!account.equals(holder.imgHead.getTag())) {
            if (sessionBean.getContactType() == 1) {
                sessionType = SessionTypeEnum.P2P;
            } else if (sessionBean.getContactType() == 2) {
                sessionType = SessionTypeEnum.Team;
            }
            String displayName = UserInfoHelper.getUserTitleName(account, sessionType);
            // A null name leaves whatever text the holder already shows.
            if (displayName != null) {
                holder.textView.setText(displayName);
            }
            if (sessionType == SessionTypeEnum.P2P) {
                loadBuddyAvatar(account, holder.imgHead);
            } else if (sessionType == SessionTypeEnum.Team) {
                loadTeamIconByTeam(NimUIKit.getTeamProvider().getTeamById(account), holder.imgHead);
            }
            // Set after the loads so the next bind of this account takes the fast path.
            holder.imgHead.setTag(account);
        }
        // Outside the tag check so a selection change shows even when the avatar is not reloaded.
        if (sessionBean.isSelect()) {
            holder.imgSelect.setBackgroundResource(R.drawable.nim_contact_checkbox_checked_green);
        } else {
            holder.imgSelect.setBackgroundResource(R.drawable.nim_contact_checkbox_unchecked);
        }

        // The listener receives the position captured at this bind, and a new click listener
        // object is made on each bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }


    public void loadBuddyAvatar(String account, ImageView imageView) {
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
        String accountAvatar = userInfo != null ? userInfo.getAvatar() : null;
        doLoadImage(accountAvatar, DEFAULT_AVATAR_RES_ID, DEFAULT_AVATAR_THUMB_SIZE, imageView);
    }

    public void loadTeamIconByTeam(Team team, ImageView view) {
        String avatar = team != null ? team.getIcon() : null;
        // Uses the small group drawable nim_avatar_group_s as placeholder and error image.
        doLoadImage(avatar, R.drawable.nim_avatar_group_s, DEFAULT_AVATAR_THUMB_SIZE, view);
    }

    /**
     * sizeResourceId is a pixel size used for both the thumbnail URL and the decode size, e.g. 192
     * requests a 192 by 192 bitmap.
     */
    private void doLoadImage(String url, int defaultRecourceId, int sizeResourceId, ImageView imageView) {
        url = makeAvatarThumbNosUrl(url, sizeResourceId);
        RequestOptions options = new RequestOptions()
                .centerCrop().placeholder(defaultRecourceId).error(defaultRecourceId)
                .transform(new RoundedCornersTransform(mContext.getApplicationContext(), 4, true))
                .override(sizeResourceId, sizeResourceId);
        // Loading with the application context ties the request to the application's lifecycle
        // rather than to an activity.
        Glide.with(mContext.getApplicationContext()).asBitmap().load(url).apply(options).into(imageView);
    }

    private static String makeAvatarThumbNosUrl(String avatarUrl, int thumbSize) {
        String url = avatarUrl;

        // A null or empty URL returns unchanged, and only a size above zero turns it into a square
        // crop thumbnail URL.
        if (TextUtils.isEmpty(url)) {
            return url;
        }


        if (thumbSize > 0) {
            url = NosThumbImageUtil.makeImageThumbUrl(avatarUrl, NosThumbParam.ThumbType.Crop, thumbSize, thumbSize);
        }
        return url;
    }

    /**
     * Empties the caller's list itself, since the adapter holds that reference, and refreshes even
     * when the list is null.
     */
    public void clear() {
        if (data != null) {
            data.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
