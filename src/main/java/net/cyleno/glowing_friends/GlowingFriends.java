/*
 * Acts as the mod's entry point: at initialization it registers the server event handlers, and it
 * offers a helper that builds identifiers in the mod's namespace.
 */
package net.cyleno.glowing_friends;

import net.cyleno.glowing_friends.event.ModServerEvents;
import net.fabricmc.api.ModInitializer;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GlowingFriends implements ModInitializer {
    /**
     * Serves as both the logger name and the namespace that id uses.
     */
    public static final String MOD_ID = "glowing_friends";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ModServerEvents.registerServerEvents();
    }

    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
