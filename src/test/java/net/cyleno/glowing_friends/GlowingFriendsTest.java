/*
 * Tests the mod's behaviour by loading its main entrypoints once, then giving each test a new
 * MinecraftServer and driving players with console lines through Main.run. Each event is a static
 * list of listeners, so listeners registered while loading stay in place for every test. Firing
 * SERVER_STARTED runs all of them with whatever server is passed in. The assertions then read the
 * scoreboard's teams, each player's glowing tag and the text printed to the console.
 */
package net.cyleno.glowing_friends;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.ChatFormatting;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GlowingFriendsTest {
    @BeforeAll
    static void loadMod() throws Exception {
        // Runs once for the whole class, because running the entrypoints' onInitialize again would
        // add to the same static event lists.
        Main.loadMods();
    }

    /**
     * Fires SERVER_STARTED for the given server and returns it, so a test can write start(new
     * MinecraftServer()).
     */
    static MinecraftServer start(MinecraftServer server) {
        ServerLifecycleEvents.SERVER_STARTED.invoke(e -> e.onServerStarted(server));
        return server;
    }

    @Test
    void startMakesOneGlowTeamPerColorAndKeepsExistingOnes() {
        MinecraftServer server = new MinecraftServer();
        Scoreboard board = server.getScoreboard();
        // A team named for red but colored BLUE, made before start; the loop below expects it to
        // still be BLUE, so a team that already exists keeps its color.
        board.addPlayerTeam("glow_red").setColor(ChatFormatting.BLUE);
        PlayerTeam gold = start(server).getScoreboard().getPlayerTeam("glow_gold");
        // A second start must leave glow_gold as the same object, since assertSame below compares
        // it with the team found after the first start.
        start(server);
        assertSame(gold, board.getPlayerTeam("glow_gold"));
        for (ChatFormatting color : ChatFormatting.values()) {
            PlayerTeam team = board.getPlayerTeam("glow_" + color.getName());
            // Formatting codes such as BOLD get no team, while each of the 16 colors needs glow_
            // plus its lowercase name, for example glow_dark_blue for DARK_BLUE.
            if (!color.isColor()) assertNull(team);
            else assertEquals(color == ChatFormatting.RED ? ChatFormatting.BLUE : color, team.getColor());
        }
    }

    @Test
    void joinPutsEachPlayerGlowingOnATeamOfItsOwnAndNamesItsColor() {
        MinecraftServer server = start(new MinecraftServer());
        Main.run(server, "join alice");
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        Main.run(server, "join bob");
        System.setOut(console);
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            String name = player.getScoreboardName();
            PlayerTeam team = server.getScoreboard().getPlayersTeam(name);
            // Underscores become spaces, so for DARK_AQUA the text must contain "dark aqua".
            String color = team.getColor().getName().replace('_', ' ');
            assertTrue(player.hasGlowingTag());
            assertEquals(List.of(name), List.copyOf(team.getPlayers()));
            // The lowercasing matches the printed prefixes "[Action bar of " and "[Chat] ", and
            // the action-bar line must come directly before the chat line.
            assertTrue(out.toString().toLowerCase().contains("[action bar of " + name + "] joined " + color + "\n[chat] " + name + " joined " + color + "\n"));
        }
    }

    @Test
    void eighteenJoinsFinishInTheBandsOfBalanceTeams() {
        MinecraftServer server = start(new MinecraftServer());
        List<ServerPlayer> players = server.getPlayerList().getPlayers();
        // Preemptive, so a join that never returns fails after ten seconds instead of hanging the
        // run.
        assertTimeoutPreemptively(Duration.ofSeconds(10), () -> {
            for (int i = 0; i < 18; i++) Main.run(server, "join p" + i);
        });
        List<String> teams = players.stream().map(p -> server.getScoreboard().getPlayersTeam(p.getScoreboardName()).toString()).toList();
        Set<String> plain = Set.of("glow_black", "glow_gray", "glow_dark_gray", "glow_white");
        // There are 16 colors for 18 players: the first 12 joiners need 12 distinct teams, none of
        // them plain, and the next four must fill exactly the four plain teams. Players 17 and 18
        // only have to glow.
        assertEquals(12, Set.copyOf(teams.subList(0, 12)).size());
        assertTrue(Collections.disjoint(plain, teams.subList(0, 12)));
        assertEquals(plain, Set.copyOf(teams.subList(12, 16)));
        assertTrue(players.stream().allMatch(ServerPlayer::hasGlowingTag));
    }

    @Test
    void leaveClearsTheGlowAndFreesTheTeamWhileRespawnAndCopyEachKeepIt() {
        MinecraftServer server = start(new MinecraftServer());
        Main.run(server, "join alice");
        ServerPlayer alice = server.getPlayerList().getPlayers().get(0);
        PlayerTeam team = server.getScoreboard().getPlayersTeam("alice");
        // After this, alice is off the player list; her glow must be off and her old team empty.
        Main.run(server, "leave alice");
        assertFalse(alice.hasGlowingTag());
        assertTrue(team.getPlayers().isEmpty());
        // Two new players for alice, with each event fired by hand and the departed alice as the
        // old player; both new players must end up glowing.
        ServerPlayer respawned = new ServerPlayer(server, "alice"), copied = new ServerPlayer(server, "alice");
        ServerPlayerEvents.AFTER_RESPAWN.invoke(e -> e.afterRespawn(alice, respawned, false));
        ServerPlayerEvents.COPY_FROM.invoke(e -> e.copyFromPlayer(alice, copied, false));
        assertTrue(respawned.hasGlowingTag());
        assertTrue(copied.hasGlowingTag());
    }

    @Test
    void idIsNamespacedByTheModId() {
        // Identifier.toString joins namespace and path with a colon.
        assertEquals("glowing_friends:glow", GlowingFriends.id("glow").toString());
    }
}
