// Stand-in for the Fabric server's start: loads the mods as Fabric Loader does, then takes console lines.
package net.minecraft.server;

import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.Objects;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.level.ServerPlayer;

public class Main {
    public static void main(String[] args) throws Exception {
        loadMods();
        MinecraftServer server = new MinecraftServer();
        ServerLifecycleEvents.SERVER_STARTED.invoke(e -> e.onServerStarted(server));
        var console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null && !line.trim().equals("stop"); ) run(server, line.trim());
    }

    public static void loadMods() throws Exception {
        for (var file : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (var in = new InputStreamReader(file.openStream())) {
                // Only the "main" list is read, each entry taken as a class name; Fabric Loader
                // also runs other entrypoint lists and accepts other entry forms.
                for (var name : JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main"))
                    ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
            }
        }
    }

    public static void run(MinecraftServer server, String line) {
        String command = line.split(" ")[0], name = line.substring(command.length()).trim();
        var players = server.getPlayerList().getPlayers();
        var player = players.stream().filter(p -> p.getScoreboardName().equals(name)).findFirst().orElse(null);
        var newPlayer = new ServerPlayer(server, name);
        if (player == null && (command.equals("leave") || command.equals("respawn"))) System.out.println(name + " is not online");
        else switch (command) {
            case "join" -> {
                players.add(newPlayer);
                ServerPlayerEvents.JOIN.invoke(e -> e.onJoin(newPlayer));
            }
            case "leave" -> {
                ServerPlayerEvents.LEAVE.invoke(e -> e.onLeave(player));
                players.remove(player);
            }
            case "respawn" -> {
                players.set(players.indexOf(player), newPlayer);
                ServerPlayerEvents.COPY_FROM.invoke(e -> e.copyFromPlayer(player, newPlayer, false));
                ServerPlayerEvents.AFTER_RESPAWN.invoke(e -> e.afterRespawn(player, newPlayer, false));
            }
            case "list" -> players.forEach(p -> System.out.println(p.getScoreboardName() + ": "
                    + Objects.toString(server.getScoreboard().getPlayersTeam(p.getScoreboardName()), "no team")
                    + (p.hasGlowingTag() ? ", glowing" : ", not glowing")));
            default -> System.out.println("Unknown command: " + line);
        }
        // Here there is one end tick per console line, while a real server ticks twenty times a
        // second whether or not commands arrive.
        ServerTickEvents.END_SERVER_TICK.invoke(e -> e.onEndTick(server));
    }
}
