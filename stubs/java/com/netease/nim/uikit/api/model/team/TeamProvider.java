// Stand-in for the NetEase IM UI kit's team provider: the kit's TeamDataCache first, then the SDK's TeamService.
package com.netease.nim.uikit.api.model.team;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import java.util.List;

public class TeamProvider {
    public Team getTeamById(String teamId) {
        Team t = TeamDataCache.getInstance().getTeamById(teamId);
        return t != null ? t : NIMClient.getService(TeamService.class).queryTeamBlock(teamId);
    }

    public void fetchTeamById(String teamId, final SimpleCallback<Team> callback) {
        NIMClient.getService(TeamService.class).searchTeam(teamId).setCallback(new RequestCallbackWrapper<Team>() {
            @Override
            public void onResult(int code, Team team, Throwable exception) {
                if (team != null) {
                    TeamDataCache.getInstance().addOrUpdateTeam(team);
                }
                callback.onResult(team != null, team, code);
            }
        });
    }

    public List<Team> getAllTeams() {
        return NIMClient.getService(TeamService.class).queryTeamListBlock();
    }

    public TeamMember getTeamMember(String teamId, String account) {
        return NIMClient.getService(TeamService.class).queryTeamMemberBlock(teamId, account);
    }
}
