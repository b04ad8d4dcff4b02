// Stand-in for the NetEase IM UI kit's avatar view: loads a user's or a team's avatar URL with Glide.
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;
import com.bumptech.glide.Glide;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * Shows Glide-loaded avatars; a null or empty URL cancels any pending load and empties the image.
 */
public class HeadImageView extends AppCompatImageView {
    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadBuddyAvatar(String account) {
        UserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(account);
        load(info == null ? null : info.getAvatar());
    }

    public void loadTeamIconByTeam(Team team) {
        load(team == null ? null : team.getIcon());
    }

    private void load(String url) {
        if (url == null || url.isEmpty()) {
            Glide.with(getContext().getApplicationContext()).clear(this);
            setImageDrawable(null);
        } else {
            // Glide gets the application context, so the load follows the app's lifecycle rather
            // than the screen's.
            Glide.with(getContext().getApplicationContext()).load(url).into(this);
        }
    }
}
