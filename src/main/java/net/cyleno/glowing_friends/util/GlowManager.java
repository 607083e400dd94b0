package net.cyleno.glowing_friends.util;

import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ServerScoreboard;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.scores.PlayerTeam;

import org.jetbrains.annotations.Nullable;

public class GlowManager {
    /**
     * Creates one team per color, named "glow_" plus the color name (e.g. glow_dark_green).
     * Existing teams are kept, so repeated server starts add nothing new.
     */
    public static void initTeams(MinecraftServer server) {
        if (server == null) return;

        ServerScoreboard scoreboard = server.getScoreboard();

        // Create a team for each color in the ChatFormatting enum
        for (ChatFormatting color : ChatFormatting.values()) {
            // isColor skips formatting codes such as BOLD or RESET, leaving 16 colors.
            if (color.isColor()) {
                String teamName = "glow_" + color.getName().toLowerCase();
                PlayerTeam team = scoreboard.getPlayerTeam(teamName);
                if (team == null) {
                    team = scoreboard.addPlayerTeam(teamName);
                    // The color is only set on a newly created team; an existing team keeps its
                    // current color.
                    team.setColor(color);
                }
            }
        }
    }

    /**
     * Players are handled in list order. Indexes 0-11 get the colors other than black, gray, dark
     * gray and white; 12-15 get those four, one player per team. From index 16 on, teams are
     * shared.
     */
    public static void balanceTeams(MinecraftServer server, @Nullable ChatFormatting color) {
        if (server == null) return;

        ServerScoreboard scoreboard = server.getScoreboard();
        PlayerList playerList = server.getPlayerList();
        List<ServerPlayer> players = playerList.getPlayers();

        // Take every online player off its team first, so each one finds an empty team in its band
        for (ServerPlayer player : players) {
            scoreboard.removePlayerFromTeam(player.getScoreboardName());
        }

        for (int i = 0; i < playerList.getPlayerCount(); i++) {
            var player = players.get(i);

            if (i < 16) {
                // Start assigning players to teams
                PlayerTeam targetTeam = null;

                // Pick random colors until an empty team is found
                while (targetTeam == null) {
                    // Ends once a drawn color fits the player's band and its team exists with no
                    // members, which relies on initTeams having created the teams; the players were
                    // taken off their teams above, so each of the first 16 finds one.
                    var curColor = getRandomColor();
                    var teamName = "glow_" + curColor.getName().toLowerCase();

                    // Check team's validity based on position:
                    boolean isUndesirable = teamName.contains("black") || teamName.contains("gray") || teamName.contains("white");
                    PlayerTeam checkTeam;

                    // The first 12 players only get preferred colors
                    if (i < 12) {
                        checkTeam = isUndesirable ? null : scoreboard.getPlayerTeam(teamName);
                    } else {
                        // After the first 12 players, only undesirable colors are used
                        checkTeam = isUndesirable ? scoreboard.getPlayerTeam(teamName) : null;
                    }

                    // If the team exists and has no players, we assign the player
                    if (checkTeam != null && checkTeam.getPlayers().isEmpty()) {
                        targetTeam = checkTeam;
                        // The notice goes out before the player is actually moved below.
                        notifyPlayersOfTeamChange(player, curColor);
                    }
                }

                // Assign the player to the chosen team and apply the glow effect
                scoreboard.addPlayerToTeam(player.getScoreboardName(), targetTeam);
                player.setGlowingTag(true);
            } else {
                // For players beyond 16, just assign them to a random team, shared or not
                var curColor = getRandomColor();
                // There is no emptiness check here, so from the 17th player on, colors repeat.
                var teamName = "glow_" + curColor.getName().toLowerCase();
                PlayerTeam team = scoreboard.getPlayerTeam(teamName);

                // If the team is missing, this player is left unassigned and gets neither glow nor
                // notice.
                if (team != null) {
                    scoreboard.addPlayerToTeam(player.getScoreboardName(), team);
                    player.setGlowingTag(true);

                    notifyPlayersOfTeamChange(player, curColor);
                }
            }
        }
    }

    public static void notifyPlayersOfTeamChange(ServerPlayer player, ChatFormatting color) {
        MinecraftServer server = player.level().getServer();
        if (server == null) return;

        // Format the color name: "dark_green" -> "Dark Green"
        String rawName = color.getName().replace("_", " ");
        String formattedColorName = Arrays.stream(rawName.split(" "))
                .map(word -> word.substring(0, 1).toUpperCase() + word.substring(1))
                .collect(Collectors.joining(" "));

        // Create the team part with the correct color applied directly
        Component coloredTeamName = Component.literal(" " + formattedColorName).withStyle(color);

        // Final message for the Hotbar (Overlay)
        Component overlayMessage = Component.literal("joined").append(coloredTeamName);

        // 1. Show the message to the player in their hotbar
        player.sendOverlayMessage(overlayMessage);

        // 2. Broadcast to everyone in chat, prefixed with the player's name
        MutableComponent chatMessage = player.getName().copy()
                .append(Component.literal(" "))
                .append(Component.literal("joined"))
                .append(coloredTeamName);

        // false sends the message to chat rather than to the action bar.
        server.getPlayerList().broadcastSystemMessage(chatMessage, false);
    }

    /**
     * Draws uniformly among the 16 colors, creating a new Random on each call.
     */
    public static ChatFormatting getRandomColor() {
        List<ChatFormatting> colorsOnly = Arrays.stream(ChatFormatting.values())
                .filter(ChatFormatting::isColor)
                .toList();

        Random random = new Random();
        // nextInt returns 0 to size-1, so the index is always valid.
        int randomIndex = random.nextInt(colorsOnly.size());
        return colorsOnly.get(randomIndex);
    }
}
