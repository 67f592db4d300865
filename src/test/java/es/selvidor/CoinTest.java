/*
 * Checks the coin item end to end by running the server with scripted lines. Dungeon and mineshaft
 * chests must hold coins and desert pyramids none, the coin must be listed in the ingredients
 * creative tab, and using a coin must credit its value to the player. Coin counts are read back
 * from each player's inventory listing.
 */
package es.selvidor;

import static es.selvidor.ServerRun.assertInOrder;
import static es.selvidor.ServerRun.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CoinTest {
    @TempDir Path game;

    /**
     * Reads the count only where the coin stack sits in slot 0, taking the first such line in the
     * output; any other layout yields 0.
     */
    private static int coins(String out, String player) {
        Matcher m = Pattern.compile("\\[" + player + "] 0: TrebolCoin x(\\d+)").matcher(out);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    @Test
    void dungeonAndMineshaftChestsHoldCoins() throws Exception {
        String out = run(game, "Alice: loot minecraft:chests/simple_dungeon", "Alice: inv",
                "Bob: loot minecraft:chests/abandoned_mineshaft", "Bob: inv",
                "Carol: loot minecraft:chests/desert_pyramid", "Carol: inv", "creative minecraft:ingredients");
        for (String player : new String[] {"Alice", "Bob"}) {
            assertTrue(coins(out, player) >= 1 && coins(out, player) <= 3, out);
        }
        assertEquals(0, coins(out, "Carol"), out);
        assertTrue(out.contains("[Server] minecraft:ingredients: trebolcoin:trebolcoin\n"), out);
    }

    @Test
    void usingACoinCreditsItsValue() throws Exception {
        String out = run(game, "Alice: loot minecraft:chests/simple_dungeon",
                "Alice: loot minecraft:chests/simple_dungeon", "Alice: inv", "/balance add Alice 10", "Alice: use", "Alice: inv");
        // The first match is the listing printed before the coin is used. With 10 added, one coin
        // of value 1.0 makes 11.0, and the stack then shrinks by exactly one.
        int before = coins(out, "Alice");
        assertInOrder(out, "[Alice] You used a coin: +1.0 TrebolCoin. Your balance is now 11.0",
                "[Alice] 0: TrebolCoin x" + (before - 1) + "\n");
    }
}
