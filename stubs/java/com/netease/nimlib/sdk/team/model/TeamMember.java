// Stand-in for the NetEase IM SDK (nimlib) team membership.
package com.netease.nimlib.sdk.team.model;

public interface TeamMember {
    String getTid();

    String getAccount();

    String getTeamNick();
}
