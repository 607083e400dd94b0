// Stand-in for Minecraft's Scoreboard: teams by name, each player (by scoreboard name) in at most one team.
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
    private final Map<String, PlayerTeam> teams = new HashMap<>();

    public PlayerTeam getPlayerTeam(String name) { return teams.get(name); }

    public PlayerTeam addPlayerTeam(String name) {
        PlayerTeam team = new PlayerTeam(name);
        // A name already in use is overwritten here; Minecraft throws IllegalArgumentException
        // instead.
        teams.put(name, team);
        return team;
    }

    public PlayerTeam getPlayersTeam(String player) {
        return teams.values().stream().filter(team -> team.getPlayers().contains(player)).findFirst().orElse(null);
    }

    public boolean addPlayerToTeam(String player, PlayerTeam team) {
        removePlayerFromTeam(player);
        return team.getPlayers().add(player);
    }

    public boolean removePlayerFromTeam(String player) {
        PlayerTeam team = getPlayersTeam(player);
        return team != null && team.getPlayers().remove(player);
    }
}
