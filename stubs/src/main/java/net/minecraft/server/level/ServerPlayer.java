// Stand-in for Minecraft's ServerPlayer: a name, a level and the glowing tag.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public class ServerPlayer {
    private final ServerLevel level;
    private final String name;
    private boolean glowing;

    public ServerPlayer(MinecraftServer server, String name) {
        this.level = new ServerLevel(server);
        this.name = name;
    }

    public Component getName() { return Component.literal(name); }

    public String getScoreboardName() { return name; }

    public ServerLevel level() { return level; }

    public void setGlowingTag(boolean glowing) { this.glowing = glowing; }

    public boolean hasGlowingTag() { return glowing; }

    /**
     * Printed to the console here; Minecraft sends it to the player's client.
     */
    public void sendOverlayMessage(Component message) { System.out.println("[Action bar of " + name + "] " + message.getString()); }
}
