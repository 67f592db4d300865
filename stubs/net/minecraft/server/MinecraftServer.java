// Stand-in for Minecraft's dedicated server: loads the mod as Fabric Loader does, starts a world in <game>/world
// and answers lines from standard input as the console or as players, until "stop" or the end of the input.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1706;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_52;
import net.minecraft.class_5218;
import net.minecraft.class_5321;
import net.minecraft.class_7157;
import net.minecraft.class_7923;

public class MinecraftServer {
    /** The players online, by name. */
    public final Map<String, class_3222> players = new LinkedHashMap<>();
    private final Path worldDir;
    private final class_1937 world = new class_1937();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final Map<class_2960, class_52.class_53> lootTables = new HashMap<>();
    private final Random random = new Random();

    private MinecraftServer(Path worldDir) { this.worldDir = worldDir; }

    /** The world folder: ROOT is the only save path that the mod asks for. */
    public Path method_27050(class_5218 savePath) { return worldDir; }

    public static void main(String[] args) throws Exception {
        Path game = Path.of(args.length > 0 ? args[0] : "run");
        FabricLoader.gameDir = game;
        Class.forName("net.minecraft.class_1802"); // the game's bootstrap: registers the vanilla items
        JsonObject mod = readJson("fabric.mod.json");
        String id = mod.get("id").getAsString();
        readJson("assets/" + id + "/lang/en_us.json").entrySet().forEach(e -> class_2561.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
        // Only main entrypoints run here; Fabric Loader on a dedicated server also runs server
        // entrypoints and applies mixins.
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        MinecraftServer server = new MinecraftServer(Files.createDirectories(game.resolve("world")));
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(server);
        // Commands are registered here after SERVER_STARTING has fired, whereas Minecraft builds
        // its command tree while loading data packs, before the server starts.
        CommandRegistrationCallback.EVENT.invoker().register(server.dispatcher, new class_7157(), class_2170.class_5364.field_25420);
        System.out.println("[Server] Started with mod " + id + " in " + game);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = input.readLine()) != null && !line.strip().equals("stop"); ) {
            try {
                server.handle(line.stripLeading());
            } catch (RuntimeException e) {
                System.out.println("[Server] " + e);
            }
        }
        System.out.println("[Server] Stopped");
    }

    private static JsonObject readJson(String resource) throws Exception {
        try (Reader reader = new InputStreamReader(MinecraftServer.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** A line as the console, or as player Name when it starts with "Name: ", who joins on first mention. */
    private void handle(String line) {
        class_3222 player = null;
        if (!line.startsWith("/") && line.contains(": ")) {
            String name = line.substring(0, line.indexOf(": "));
            player = players.computeIfAbsent(name, n -> {
                System.out.println("[Server] " + n + " joined the game");
                return new class_3222(n, world);
            });
            line = line.substring(name.length() + 2);
        }
        class_2168 source = new class_2168(this, player, player == null ? 4 : 0);
        String word = line.split(" ", 2)[0];
        String rest = line.substring(word.length()).trim();
        class_1703 screen = player == null ? null : player.field_7512;
        if (line.startsWith("/")) {
            run(source, line.substring(1));
        } else if (word.equals("tab") && rest.startsWith("/")) {
            try {
                source.method_45068(class_2561.method_43470("suggestions: "
                        + String.join(", ", dispatcher.getCompletionSuggestions(line.substring(5), source).getList())));
            } catch (CommandSyntaxException e) {
                source.method_45068(class_2561.method_43470(e.getMessage()));
            }
        } else if (word.equals("creative")) {
            FabricItemGroupEntries entries = new FabricItemGroupEntries();
            // Item group events run only when a line asks for them here; Minecraft runs them on
            // the client as it fills the creative tabs.
            ItemGroupEvents.modifyEntriesEvent(new class_5321<>(class_2960.method_60654(rest))).invoker().modifyEntries(entries);
            source.method_45068(class_2561.method_43470(rest + ": " + String.join(", ",
                    entries.items.stream().map(item -> class_7923.field_41178.method_10221(item).toString()).toList())));
        } else if (player == null) {
            if (!line.isEmpty()) source.method_45068(class_2561.method_43470("Unknown line: " + line));
        } else if (word.equals("click") && screen != null) {
            screen.method_7593(Integer.parseInt(rest), 0, class_1713.field_7790, player);
        } else if (word.equals("type") && screen instanceof class_1706 anvil) {
            anvil.method_7625(rest);
        } else if (word.equals("close") && screen != null) {
            player.method_7346();
        } else if (word.equals("select")) {
            player.method_31548().field_7545 = Integer.parseInt(rest);
        } else if (word.equals("use")) {
            player.method_6047().method_7909().method_7836(world, player, class_1268.field_5808);
        } else if (word.equals("inv")) {
            for (int i = 0; i < player.method_31548().method_5439(); i++) {
                class_1799 stack = player.method_31548().method_5438(i);
                if (!stack.method_7960()) player.method_43496(class_2561.method_43470(class_1657.describe(i, stack)));
            }
        } else if (word.equals("loot")) {
            // Each table is built on first use and kept, with MODIFY given null for its last two
            // arguments; Fabric fires MODIFY for every table while data packs load.
            lootTables.computeIfAbsent(class_2960.method_60654(rest), id -> {
                class_52.class_53 builder = new class_52.class_53();
                LootTableEvents.MODIFY.invoker().modifyLootTable(new class_5321<>(id), builder, null, null);
                return builder;
            }).generate(random, player.method_31548()::method_7398);
        } else {
            player.method_43496(class_2561.method_43470("Cannot " + line + (screen == null ? " with no screen open" : "")));
        }
    }

    private void run(class_2168 source, String command) {
        try {
            dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.method_45068(class_2561.method_43470(e.getMessage()));
        }
    }
}
