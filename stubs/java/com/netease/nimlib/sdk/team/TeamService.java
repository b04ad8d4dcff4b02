// Stand-in for the NetEase IM SDK (nimlib) team service, kept in memory.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import java.util.List;

public interface TeamService {
    InvocationFuture<Team> searchTeam(String teamId);

    InvocationFuture<Team> applyJoinTeam(String teamId, String postscript);

    List<Team> queryTeamListBlock();

    Team queryTeamBlock(String teamId);

    TeamMember queryTeamMemberBlock(String teamId, String account);
}
