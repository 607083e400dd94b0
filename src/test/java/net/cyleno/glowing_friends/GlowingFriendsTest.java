package net.cyleno.glowing_friends;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class GlowingFriendsTest {
    @Test
    void idIsNamespacedByTheModId() {
        assertEquals("glowing_friends:glow", GlowingFriends.id("glow").toString());
    }
}
