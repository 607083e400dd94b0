// Stand-in for Minecraft's PlayerTeam: a named, colored set of scoreboard names.
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.LinkedHashSet;
import net.minecraft.ChatFormatting;

public class PlayerTeam {
    private final String name;
    private final Collection<String> players = new LinkedHashSet<>();
    private ChatFormatting color = ChatFormatting.RESET;

    PlayerTeam(String name) { this.name = name; }

    public Collection<String> getPlayers() { return players; }

    public ChatFormatting getColor() { return color; }

    /**
     * Unlike Minecraft, the scoreboard is not told of the change.
     */
    public void setColor(ChatFormatting color) { this.color = color; }

    @Override
    public String toString() { return name; }
}
