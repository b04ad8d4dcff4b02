// Stand-in for the NetEase IM UI kit's team as a contact.
package com.netease.nim.uikit.business.contact.core.model;

import com.netease.nimlib.sdk.team.model.Team;

public class TeamContact implements IContact {
    private final Team team;

    public TeamContact(Team team) {
        this.team = team;
    }

    public Team getTeam() {
        return team;
    }

    @Override
    public String getContactId() {
        return team == null ? "" : team.getId();
    }

    @Override
    public int getContactType() {
        return Type.Team;
    }

    @Override
    public String getDisplayName() {
        return team == null ? "" : team.getName() != null ? team.getName() : team.getId();
    }
}
