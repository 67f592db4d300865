/*
 * Drives the balance, pay, shop and sell commands through a real server process and checks, in
 * order, the replies printed under [Server] and under each player's name. Lines without a name
 * prefix answer under [Server], and tab lines print the completions offered.
 */
package es.selvidor;

import static es.selvidor.ServerRun.assertInOrder;
import static es.selvidor.ServerRun.run;

import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandsTest {
    @TempDir Path game;

    @Test
    void balanceAddAndDelReachEveryTarget() throws Exception {
        String out = run(game, "Alice: /balance", "Bob: /balance",
                "/balance add Alice 50", "/balance del Bob 3", "Bob: /balance",
                "/balance add @a 5", "Alice: /balance", "Bob: /balance");
        // Bob goes from 0.0 to -3.0, so a balance may drop below zero. @a then gives both players
        // 5, leaving Alice at 50+5=55 and Bob at -3+5=2.
        assertInOrder(out, "[Server] Added 50.0 TrebolCoin to Alice", "[Alice] You received 50.0 TrebolCoin",
                "[Server] Took 3.0 TrebolCoin from Bob", "[Bob] 3.0 TrebolCoin were taken from your balance",
                "[Bob] Your balance: -3.0 TrebolCoin",
                "[Alice] You received 5.0", "[Bob] You received 5.0",
                "[Alice] Your balance: 55.0 TrebolCoin", "[Bob] Your balance: 2.0 TrebolCoin");
    }

    @Test
    void refusedLinesChangeNothing() throws Exception {
        // Each refused line leaves Alice at 0.0. A player may not use add, 0 is below the 0.01
        // minimum, and NaN is not read as a number. Nobody is not found, and a missing amount or
        // the word give matches no command.
        String out = run(game, "Alice: /balance add Alice 5", "/balance add Alice 0", "/balance add Alice NaN",
                "/balance add Nobody 5", "/balance add Alice", "/balance give Alice 5", "Alice: /balance");
        assertInOrder(out, "[Alice] Unknown or incomplete command",
                "[Server] Double must not be less than 0.01, found 0.0", "[Server] Expected double",
                "[Server] No player was found", "[Server] Unknown or incomplete command",
                "[Server] Unknown or incomplete command", "[Alice] Your balance: 0.0 TrebolCoin");
    }

    @Test
    void payMovesFundsBetweenPlayers() throws Exception {
        String out = run(game, "Alice: /balance", "Bob: /balance", "/balance add Alice 30",
                "Alice: /pay Bob 20", "Alice: /pay Alice 1", "Bob: /pay Alice 999", "Alice: /pay Carol 1",
                "Alice: /balance", "Bob: /balance");
        // Alice ends at 30-20=10 and Bob at 20. Paying oneself, paying more than one has and
        // paying an absent player move nothing.
        assertInOrder(out, "[Alice] You paid 20.0 TrebolCoin to Bob", "[Bob] You received 20.0 TrebolCoin from Alice",
                "[Alice] You cannot pay yourself", "[Bob] You do not have enough TrebolCoin",
                "[Alice] No player was found", "[Alice] Your balance: 10.0", "[Bob] Your balance: 20.0");
    }

    @Test
    void shopAddAndDelListItemsWithSuggestions() throws Exception {
        String out = run(game, "/shop add minecraft:stone 10 bloques", "/shop add oak_sign 2 bloques",
                "/shop add minecraft:air 1 items", "/shop add minecraft:nothing 1 items",
                "tab /shop del ", "tab /shop del minecraft:o", "Alice: tab /shop del ", "Alice: /shop add stone 1 items",
                "/shop del minecraft:stone", "/shop del minecraft:stone", "tab /shop del ");
        // The short id oak_sign is listed as minecraft:oak_sign, and air and unknown ids are
        // refused. Completions keep the order of adding and narrow by the typed prefix. A second
        // delete finds nothing.
        assertInOrder(out, "[Server] Added minecraft:stone at 10.0 TrebolCoin to category bloques",
                "[Server] Added minecraft:oak_sign at 2.0", "[Server] Air cannot be added to the shop",
                "[Server] Unknown item 'minecraft:nothing'",
                "[Server] suggestions: minecraft:stone, minecraft:oak_sign", "[Server] suggestions: minecraft:oak_sign",
                "[Alice] Unknown or incomplete command", "[Alice] Unknown or incomplete command",
                "[Server] Removed minecraft:stone from the shop", "[Server] minecraft:stone is not in the shop",
                "[Server] suggestions: minecraft:oak_sign\n");
    }

    @Test
    void sellTakesFromEveryStackAndPaysThePercentage() throws Exception {
        String out = run(game, "/shop add stone 2 bloques", "Alice: /sell", "/balance add Alice 200",
                "Alice: /shop", "Alice: click 3", "Alice: click 0", "Alice: click 16", "Alice: click 23", "Alice: click 11",
                "Alice: inv", "Alice: /sell 66", "Alice: /sell 5", "Alice: /sell", "Alice: /balance",
                "Alice: loot minecraft:chests/simple_dungeon", "Alice: /sell");
        // The clicks buy 65 stone at 2 each, leaving 200-130=70. Selling 66 is refused, 5 bring
        // 5×2×0.7=7.0, and a bare /sell takes the other 60 for 84.0, so the balance is
        // 70+7+84=161.
        assertInOrder(out, "[Alice] You are holding nothing to sell", "[Alice] 0: Stone x64", "[Alice] 1: Stone x1",
                "[Alice] You only have 65 of the 66 items to sell", "[Alice] Sold 5 Stone for 7.0 TrebolCoin",
                "[Alice] Sold 60 Stone for 84.0 TrebolCoin", "[Alice] Your balance: 161.0 TrebolCoin",
                "[Alice] The shop does not buy this item");
    }
}
