/*
 * Keeps the mod's settings in one shared ConfigData instance, backed by a pretty-printed JSON file
 * in the loader's config directory. Other code reads the values through the static data field.
 * load parses the file when it exists and replaces data with the result; otherwise it writes the
 * current values out, so the file appears on first run. Read, parse and write errors are printed,
 * and the values already in memory stay in use.
 */
package es.selvidor.config;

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

import net.fabricmc.loader.api.FabricLoader;

public class ModConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("trebolcoin_config.json");

    /**
     * Each underscore-prefixed string is saved beside the setting it describes, so the JSON file
     * explains itself. Gson reads those strings back like any other field, and settings absent
     * from the file keep the initial values below.
     */
    public static class ConfigData {
        public String _coinValue_comm = "Quantity of TrebolCoins (TC) that receive a player when consuming the item 'TrebolCoin'.";
        public double coinValue = 1.0;
        public String _sellPercentage_comm = "Multiplier when selling with /sell (example: 0.70 means that the player obtain the 70% of the market price (loses 30%)).";
        /**
         * At 0.70, an item with a market price of 10 sells for 7.0.
         */
        public double sellPercentage = 0.70;

        // Nombre personalizable de la moneda
        public String _itemName_comm = "Custom display name for the item in the game.";
        public String itemName = "TrebolCoin";
    }

    /**
     * load swaps in a whole new object, so callers should read ModConfig.data at the moment of use
     * rather than keep an older reference.
     */
    public static ConfigData data = new ConfigData();

    public static void load() {
        File file = PATH.toFile();
        if (file.exists()) {
            try (Reader reader = new FileReader(file)) {
                ConfigData loaded = GSON.fromJson(reader, ConfigData.class);
                // Un archivo vacío devuelve null; conservamos los valores por defecto
                if (loaded != null) data = loaded;
            } catch (IOException | JsonParseException e) { e.printStackTrace(); }
        } else {
            // Writes whatever data holds at this point, which is the defaults unless something
            // changed them first.
            save(); // Creamos el archivo por primera vez
        }
    }

    public static void save() {
        // FileWriter replaces the file's whole contents, so the file always mirrors the in-memory
        // object.
        try (Writer writer = new FileWriter(PATH.toFile())) {
            GSON.toJson(data, writer);
        } catch (IOException e) { e.printStackTrace(); }
    }
}
