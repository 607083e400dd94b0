// Stand-in for Fabric API's ServerPlayerEvents.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayerEvents {
    /**
     * Plain listener lists; Fabric builds these with EventFactory and fires them through
     * invoker().
     */
    public static final Event<Join> JOIN = new Event<>();
    public static final Event<Leave> LEAVE = new Event<>();
    public static final Event<CopyFrom> COPY_FROM = new Event<>();
    public static final Event<AfterRespawn> AFTER_RESPAWN = new Event<>();

    public interface Join { void onJoin(ServerPlayer player); }

    public interface Leave { void onLeave(ServerPlayer player); }

    public interface CopyFrom { void copyFromPlayer(ServerPlayer oldPlayer, ServerPlayer newPlayer, boolean alive); }

    public interface AfterRespawn { void afterRespawn(ServerPlayer oldPlayer, ServerPlayer newPlayer, boolean alive); }
}
