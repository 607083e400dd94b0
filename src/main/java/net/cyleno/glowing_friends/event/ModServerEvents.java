package net.cyleno.glowing_friends.event;

import net.cyleno.glowing_friends.GlowingFriends;
import net.cyleno.glowing_friends.util.GlowManager;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ModServerEvents {
    private static final boolean SHOULD_TICK = false;

    public static void registerServerEvents() {
        GlowingFriends.LOGGER.info("Registering Server Events");

        // Initialize team structure on server start
        ServerLifecycleEvents.SERVER_STARTED.register(GlowManager::initTeams);

        // Handle player join event
        ServerPlayerEvents.JOIN.register(ModServerEvents::playerJoined);

        // Handle player leave event
        ServerPlayerEvents.LEAVE.register(ModServerEvents::playerLeft);

        // Handle player respawn
        ServerPlayerEvents.AFTER_RESPAWN.register(ModServerEvents::playerRespawn);

        // Handle the copy of a player into its new ServerPlayer
        ServerPlayerEvents.COPY_FROM.register(ModServerEvents::playerCopy);

        // Tick event
        ServerTickEvents.END_SERVER_TICK.register(ModServerEvents::tick);
    }

    public static void tick(MinecraftServer server) {

    }

    /**
     * Respawn hands over a new ServerPlayer, so the glow is set again on newPlayer.
     */
    public static void playerRespawn(ServerPlayer oldPlayer, ServerPlayer newPlayer, boolean alive) {
        newPlayer.setGlowingTag(true); // Ensure it has glow on respawn
    }

    public static void playerCopy(ServerPlayer oldPlayer, ServerPlayer newPlayer, boolean alive) {
        newPlayer.setGlowingTag(true);
    }

    /**
     * Every join reassigns all online players to glow teams, not only the newcomer.
     */
    public static void playerJoined(ServerPlayer player) {
        // If this is null, balanceTeams returns without changing anything.
        var server = player.level().getServer();
        GlowManager.balanceTeams(server, null);
    }

    /**
     * Clears the glow tag and takes the player off its team, so the team is free for the next join.
     */
    public static void playerLeft(ServerPlayer player) {
        player.setGlowingTag(false); // Reset glow when they leave
        MinecraftServer server = player.level().getServer();
        if (server == null) return;
        server.getScoreboard().removePlayerFromTeam(player.getScoreboardName());
    }
}
