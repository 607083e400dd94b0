// Stand-in for Minecraft's server: its scoreboard and its player list.
package net.minecraft.server;

import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final ServerScoreboard scoreboard = new ServerScoreboard();
    private final PlayerList playerList = new PlayerList();

    public ServerScoreboard getScoreboard() { return scoreboard; }

    public PlayerList getPlayerList() { return playerList; }
}
