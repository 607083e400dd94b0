package net.cyleno.glowing_friends;

import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.ChatFormatting;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GlowingFriendsTest {
    @BeforeAll
    static void loadMod() throws Exception {
        Main.loadMods();
    }

    static MinecraftServer start(MinecraftServer server) {
        ServerLifecycleEvents.SERVER_STARTED.invoke(e -> e.onServerStarted(server));
        return server;
    }

    @Test
    void startMakesOneGlowTeamPerColorAndKeepsExistingOnes() {
        MinecraftServer server = new MinecraftServer();
        Scoreboard board = server.getScoreboard();
        board.addPlayerTeam("glow_red").setColor(ChatFormatting.BLUE);
        PlayerTeam gold = start(server).getScoreboard().getPlayerTeam("glow_gold");
        start(server);
        assertSame(gold, board.getPlayerTeam("glow_gold"));
        for (ChatFormatting color : ChatFormatting.values()) {
            PlayerTeam team = board.getPlayerTeam("glow_" + color.getName());
            if (!color.isColor()) assertNull(team);
            else assertEquals(color == ChatFormatting.RED ? ChatFormatting.BLUE : color, team.getColor());
        }
    }

    @Test
    void idIsNamespacedByTheModId() {
        assertEquals("glowing_friends:glow", GlowingFriends.id("glow").toString());
    }
}
