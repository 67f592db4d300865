/*
 * Drives the shop's chest-style screens with numbered clicks and typed anvil text, checking the
 * screen titles and slot listings the server prints. A purchase runs from the category screen to
 * an item page, a quantity screen, an optional typed quantity and a confirmation screen. Only then
 * is the price taken and the items given.
 */
package es.selvidor;

import static es.selvidor.ServerRun.assertInOrder;
import static es.selvidor.ServerRun.run;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ShopScreenTest {
    @TempDir Path game;

    @Test
    void clicksLeadToAPurchase() throws Exception {
        String out = run(game, "/shop add oak_sign 2 bloques", "Alice: /shop", "/balance add Alice 100",
                "Alice: click 3", "Alice: click 0", "Alice: click 12", "Alice: click 34", "Alice: click 50",
                "Alice: click 0", "Alice: click 14", "Alice: click 11", "Alice: click 10",
                "Alice: click 23", "Alice: click 15", "Alice: click 23", "Alice: click 11", "Alice: inv", "Alice: /balance");
        // The quantity in slot 22 moves 1, 5, back to 1, then 17, 19 and 20 as the buttons are
        // clicked. Twenty signs at 2.0 cost 40.0, leaving 100-40=60, and they arrive as stacks of
        // 16 and 4.
        assertInOrder(out, "[Alice] screen: TrebolCoin Shop", "  3: Blocks x1", "  5: Items x1",
                "[Alice] screen: Shop: bloques (page 1/1)", "  0: §fOak Sign x1 | Price: 2.0 TrebolCoin each",
                "[Alice] screen: Choose a quantity", "  22: Buy 1 x Oak Sign x1 | Total: 2.0 TrebolCoin",
                "  22: Buy 5 x Oak Sign", "  22: Buy 1 x Oak Sign", "[Alice] screen: Shop: bloques",
                "  22: Buy 1 x Oak Sign", "  22: Buy 17 x Oak Sign", "  22: Buy 19 x Oak Sign", "  22: Buy 20 x Oak Sign",
                "[Alice] screen: Confirm the purchase", "  13: Buy 20 x Oak Sign? x1 | You will be charged 40.0 TrebolCoin",
                "[Alice] screen: Choose a quantity", "  22: Buy 20 x Oak Sign", "[Alice] screen: Confirm the purchase",
                "[Alice] Purchase complete. Your balance is now 60.0 TrebolCoin", "[Alice] screen closed",
                "[Alice] 0: Oak Sign x16", "[Alice] 1: Oak Sign x4", "[Alice] Your balance: 60.0 TrebolCoin");
    }

    @Test
    void categoryPagesHoldFortyFiveItems() throws Exception {
        List<String> lines = new ArrayList<>(Collections.nCopies(45, "/shop add stone 1 bloques"));
        lines.addAll(List.of("/shop add diamond 3 bloques", "Alice: /shop", "Alice: click 3", "Alice: click 52",
                "Alice: click 46", "Alice: click 53", "Alice: click 3", "Alice: click 45", "Alice: click 3"));
        String out = run(game, lines.toArray(String[]::new));
        // Adding stone 45 times leaves 45 entries filling slots 0-44, so the diamond lands on page
        // 2. Slots 45, 46, 52 and 53 hold the exit, previous, next and back buttons.
        assertInOrder(out, "[Alice] screen: Shop: bloques (page 1/2)", "  44: §fStone x1", "  45: Exit x1\n  52: Next page x1\n  53: ",
                "[Alice] screen: Shop: bloques (page 2/2)", "  0: §fDiamond x1 | Price: 3.0",
                "  45: Exit x1\n  46: Previous page x1\n  53: Back to the categories",
                "[Alice] screen: Shop: bloques (page 1/2)", "[Alice] screen: TrebolCoin Shop",
                "[Alice] screen: Shop: bloques (page 1/2)", "[Alice] screen closed", "[Alice] Cannot click 3 with no screen open");
    }

    @Test
    void tooLittleBalanceBuysNothing() throws Exception {
        String out = run(game, "/shop add stone 10 bloques", "Alice: /shop", "/balance add Alice 5", "Alice: click 3",
                "Alice: click 0", "Alice: click 23", "Alice: click 11", "Alice: inv", "Alice: /balance");
        // Stone at 10 against a balance of 5 is refused. The screen closes, the balance stays 5.0,
        // and no inventory line is printed.
        assertInOrder(out, "[Alice] You do not have enough TrebolCoin for this purchase", "[Alice] screen closed",
                "[Alice] Your balance: 5.0 TrebolCoin");
        assertFalse(out.contains("[Alice] 0:"), out);
    }

    @Test
    void anvilTurnsTypedTextIntoAQuantity() throws Exception {
        String out = run(game, "/shop add stone 1 bloques", "Alice: /shop", "Alice: click 3", "Alice: click 0",
                "Alice: click 49", "Alice: type 12", "Alice: click 2",
                "Alice: click 49", "Alice: type abc", "Alice: click 2",
                "Alice: click 49", "Alice: type 99999999999", "Alice: click 2",
                "Alice: click 49", "Alice: click 0", "Alice: close", "Alice: inv");
        // Typed 12 becomes the quantity. For abc and 99999999999, which exceeds the int range,
        // Invalid quantity is printed and slot 22 reads Buy 1. Closing from the anvil screen buys
        // nothing.
        assertInOrder(out, "[Alice] screen: Type a quantity", "  0: 1 x1", "[Alice] screen: Choose a quantity",
                "  22: Buy 12 x Stone", "[Alice] screen: Type a quantity", "  22: Buy 1 x Stone",
                "[Alice] Invalid quantity", "  22: Buy 1 x Stone", "[Alice] screen: Type a quantity", "[Alice] screen closed");
        assertFalse(out.contains("[Alice] 0: "), out);
    }
}
