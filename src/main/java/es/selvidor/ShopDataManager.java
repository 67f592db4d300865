/*
 * Keeps player balances and the shop's item list in one static in-memory model and mirrors it to a
 * pretty-printed JSON file named trebolcoin.json. init must run first, because it sets the file
 * path from the server and then loads, and load uses that path without a null check. Every
 * mutating method (addItem, a successful removeItem, addBalance) rewrites the whole file at once,
 * while the lookup methods only read the in-memory lists.
 */
package es.selvidor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_5218;
import net.minecraft.server.MinecraftServer;

public class ShopDataManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Null until init runs; save quietly returns while it is null, but load does not check it.
     */
    private static Path dataFilePath;

    public static class DataModel {
        public Map<UUID, Double> balances = new HashMap<>();
        public List<ShopItem> items = new ArrayList<>();
    }

    /**
     * Items are matched by itemId with equals. Nothing stops the same id from being added twice,
     * and then getItemById returns the first entry while removeItem drops all of them.
     */
    public record ShopItem(String itemId, double price, String category) {}

    private static DataModel data = new DataModel();

    public static void init(MinecraftServer server) {
        dataFilePath = server.method_27050(class_5218.field_24188).resolve("trebolcoin.json");
        load();
    }

    public static void save() {
        if (dataFilePath == null) return;
        try (Writer writer = new FileWriter(dataFilePath.toFile())) {
            GSON.toJson(data, writer);
        } catch (IOException e) { e.printStackTrace(); }
    }

    public static void load() {
        File file = dataFilePath.toFile();
        if (file.exists()) {
            try (Reader reader = new FileReader(file)) {
                // Gson gives null for an empty file, so the fallback below keeps data usable. On a
                // read or parse error the previous model stays in place.
                data = GSON.fromJson(reader, DataModel.class);
                if (data == null) data = new DataModel();
            } catch (IOException | JsonParseException e) { e.printStackTrace(); }
        } else { data = new DataModel(); }
    }

    public static void addItem(ShopItem item) { data.items.add(item); save(); }

    public static boolean removeItem(String itemId) {
        boolean removed = data.items.removeIf(item -> item.itemId().equals(itemId));
        if (removed) save();
        return removed;
    }

    public static List<ShopItem> getItemsByCategory(String category) {
        // The category comparison ignores case, so "Tools" and "tools" both match.
        return data.items.stream()
                .filter(i -> i.category().equalsIgnoreCase(category))
                .toList();
    }
    
    public static double getBalance(UUID uuid) { return data.balances.getOrDefault(uuid, 0.0); }
    /**
     * No lower bound is kept. A negative amount larger than the balance leaves it below zero, e.g.
     * 5.0 plus -8.0 gives -3.0.
     */
    public static void addBalance(UUID uuid, double amount) { data.balances.put(uuid, getBalance(uuid) + amount); save(); }
    public static ShopItem getItemById(String itemId) {
        return data.items.stream().filter(i -> i.itemId().equals(itemId)).findFirst().orElse(null);
    }

    public static List<String> getAllItemIds() {
        return data.items.stream().map(ShopItem::itemId).toList();
    }
}
