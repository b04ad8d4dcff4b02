// Stand-in for the NetEase IM UI kit's in-memory team cache.
package com.netease.nim.uikit.impl.cache;

import com.netease.nimlib.sdk.team.model.Team;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds only teams passed to addOrUpdateTeam, keyed by id.
 */
public class TeamDataCache {
    private static final TeamDataCache INSTANCE = new TeamDataCache();
    private final ConcurrentHashMap<String, Team> teams = new ConcurrentHashMap<>();

    public static TeamDataCache getInstance() {
        return INSTANCE;
    }

    public void addOrUpdateTeam(Team team) {
        if (team != null) {
            teams.put(team.getId(), team);
        }
    }

    public Team getTeamById(String teamId) {
        // A null id gives null, since ConcurrentHashMap rejects null keys.
        return teamId == null ? null : teams.get(teamId);
    }
}
