// Stand-in for Minecraft's PlayerList: the online players in join order; chat goes to the console.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> getPlayers() { return players; }

    public int getPlayerCount() { return players.size(); }

    public void broadcastSystemMessage(Component message, boolean overlay) {
        System.out.println("[Chat] " + message.getString());
    }
}
