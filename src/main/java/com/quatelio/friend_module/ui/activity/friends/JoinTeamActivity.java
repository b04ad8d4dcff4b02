/*
 * Shows a chat team's icon, name and member count and lets the user ask to join it. init reads the
 * team id from the intent, and loadTeam takes the team from the local team provider, fetching it
 * only when it is not cached. A failed fetch shows a not-exist toast and closes the screen. The
 * join button sends the apply request. On success it opens the team session and closes; any other
 * outcome is reported as a toast and the screen stays open.
 */
package com.quatelio.friend_module.ui.activity.friends;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.utils.YunXinErrorCodeUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.ui.view.EaseImageView;
import com.dorrivel.lib.util.ToastUtil;

public class JoinTeamActivity extends BaseActivity {

    @BindView(3289)
    EaseImageView headImg;
    @BindView(3890)
    TextView teamMemberCount;
    @BindView(3900)
    TextView teamName;
    private String teamId;
    private Team team;

    @Override
    public int getLayoutRes() {
        return com.quatelio.friend_module.R.layout.activity_join_team;
    }

    @Override
    public void init(Bundle bundle) {
        teamId = getIntent().getStringExtra("yunxin_team_id");
        loadTeam();
    }

    private void onGetTeamInfoFailed() {
        ToastUtil.showText(getString(com.netease.nim.uikit.R.string.team_not_exist));
        finish();
    }

    /**
     * Cache first: a cached team is shown at once. Only a miss starts the asynchronous fetch,
     * whose callback either shows the team or ends the screen.
     */
    private void loadTeam() {
        Team teamById = NimUIKit.getTeamProvider().getTeamById(teamId);
        if (teamById == null) {
            NimUIKit.getTeamProvider().fetchTeamById(teamId, new SimpleCallback<Team>() {
                @Override
                public void onResult(boolean success, Team result, int code) {
                    // A success flag with a null team counts as failure too, so showTeam gets no
                    // null result from the fetch path.
                    if (success && result != null) {
                        showTeam(result);
                    } else {
                        onGetTeamInfoFailed();
                    }
                }
            });
        } else {
            showTeam(teamById);
        }
    }

    private void showTeam(Team teamById) {

        this.team = teamById;
        if (teamById != null) {
            // An empty icon URL falls back to the default group avatar. The same drawable is also
            // the placeholder while loading and the image shown on a load error.
            ImageLoader.with(this)
                    .load(TextUtils.isEmpty(teamById.getIcon()) ? com.quatelio.friend_module.R.drawable.nim_avatar_group : teamById.getIcon())
                    .placeholder(com.quatelio.friend_module.R.drawable.nim_avatar_group)
                    .error(com.quatelio.friend_module.R.drawable.nim_avatar_group)
                    .into(headImg);

            // The count is wrapped in full-width brackets: for example, 12 members gives "（共12人）".
            teamMemberCount.setText(String.valueOf("（共" + teamById.getMemberCount() + "人）"));
            // A null or empty name shows as blank text.
            teamName.setText(TextUtils.isEmpty(teamById.getName()) ? "" : teamById.getName());

        }
    }

    @OnClick(3384)
    public void onViewClicked() {
        // Uses teamId from the intent, so this also works before the team has loaded.
        NIMClient.getService(TeamService.class).applyJoinTeam(
                teamId, null
        ).setCallback(new RequestCallback<Team>() {
            @Override
            public void onSuccess(Team param) {
                // The toast takes the team name from the team returned by the join call, not from
                // the team shown on screen.
                ToastUtil.showText(getString(com.netease.nim.uikit.R.string.team_join_success, param.getName()));
                NimUIKit.startTeamSession(JoinTeamActivity.this, teamId);
                finish();
            }

            @Override
            public void onException(Throwable exception) {
                // The exception is logged and its raw text is toasted. The screen stays open so
                // the user can tap again.
                Log.e("aaa", "onException: " + exception.toString());
                ToastUtil.showText(exception.toString());
            }

            @Override
            public void onFailed(int code) {
                // Three codes have their own resource strings: 808 maps to
                // team_apply_to_join_send_success, 809 to has_exist_in_team and 806 to
                // team_num_limit. Every other code is turned into text by YunXinErrorCodeUtils.
                if (code == 808) {
                    ToastUtil.showResource(com.netease.nim.uikit.R.string.team_apply_to_join_send_success);
                } else if (code == 809) {
                    ToastUtil.showResource(com.netease.nim.uikit.R.string.has_exist_in_team);
                } else if (code == 806) {
                    ToastUtil.showResource(com.netease.nim.uikit.R.string.team_num_limit);
                } else {
                    ToastUtil.showText(YunXinErrorCodeUtils.getErrorCodeString(code));
                }
            }
        });
    }
}
