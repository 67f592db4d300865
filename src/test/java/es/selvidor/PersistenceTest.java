/*
 * Checks what survives a restart of the server process on the same game folder. Balances and shop
 * items are kept, and a broken data file does not stop the server. Edits to the config file change
 * the coin value, the sell share and the currency name shown in messages and screen titles.
 */
package es.selvidor;

import static es.selvidor.ServerRun.assertInOrder;
import static es.selvidor.ServerRun.run;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PersistenceTest {
    @TempDir Path game;

    @Test
    void restartKeepsBalancesAndShopItems() throws Exception {
        // The line after stop is never applied, so Alice keeps 50.0 rather than 51.0.
        run(game, "Alice: /balance", "/balance add Alice 50", "/shop add stone 10 bloques", "stop", "/balance add Alice 1");
        String out = run(game, "Alice: /balance", "tab /shop del ");
        assertInOrder(out, "[Alice] Your balance: 50.0 TrebolCoin", "[Server] suggestions: minecraft:stone\n");
    }

    @Test
    void malformedDataFileLeavesTheServerRunning() throws Exception {
        Files.createDirectories(game.resolve("world"));
        // The JSON is cut off after its first brace, so it cannot be parsed.
        Files.writeString(game.resolve("world/trebolcoin.json"), "{\"balances\": {");
        assertInOrder(run(game, "Alice: /balance"), "[Alice] Your balance: 0.0 TrebolCoin");
    }

    @Test
    void configuredValuesDriveCoinsAndSelling() throws Exception {
        run(game);
        Path config = game.resolve("config/trebolcoin_config.json");
        assertInOrder(Files.readString(config), "\"_coinValue_comm\"", "\"coinValue\": 1.0",
                "\"_sellPercentage_comm\"", "\"sellPercentage\": 0.7", "\"_itemName_comm\"", "\"itemName\": \"TrebolCoin\"");
        // With these values, selling one coin priced 4 pays 4×0.5=2.0. Using the second coin then
        // adds 2.5, giving 4.5.
        Files.writeString(config, "{\"coinValue\": 2.5, \"sellPercentage\": 0.5, \"itemName\": \"Trebol\"}");
        String out = run(game, "Alice: loot minecraft:chests/simple_dungeon", "Alice: loot minecraft:chests/simple_dungeon",
                "/shop add trebolcoin:trebolcoin 4 items", "Alice: /sell 1", "Alice: use", "Alice: /shop");
        assertInOrder(out, "[Server] Added trebolcoin:trebolcoin at 4.0 Trebol to category items",
                "[Alice] Sold 1 Trebol for 2.0 Trebol", "[Alice] You used a coin: +2.5 Trebol. Your balance is now 4.5",
                "[Alice] screen: Trebol Shop");
    }
}
