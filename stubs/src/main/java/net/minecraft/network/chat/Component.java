// Stand-in for Minecraft's chat Component: plain text, as a server log shows it.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent literal(String text) { return new MutableComponent(text); }

    default MutableComponent copy() { return new MutableComponent(getString()); }
}
