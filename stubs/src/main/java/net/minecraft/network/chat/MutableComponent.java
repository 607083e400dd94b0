// Stand-in for Minecraft's MutableComponent: text with its appended parts; styles are not rendered.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final StringBuilder text;

    MutableComponent(String text) { this.text = new StringBuilder(text); }

    public MutableComponent append(Component part) {
        text.append(part.getString());
        return this;
    }

    public MutableComponent withStyle(ChatFormatting style) { return this; }

    public String getString() { return text.toString(); }
}
