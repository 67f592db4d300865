/*
 * Builds each shop screen as a container of named display stacks and opens it as a ShopMenu. A
 * state string tells the menu how to read clicks: "MAIN", "CATEGORY_<category>_<page>", "QUANTITY"
 * or "CONFIRM". The last two also carry the item and the quantity. The manual-entry button opens
 * QuantityInputMenu instead. Slot positions set here must match the slot numbers ShopMenu checks,
 * and both classes use 45 items per page. Shown prices are unit price times quantity, labelled
 * with the currency name from ModConfig.
 */
package es.selvidor.gui;

import es.selvidor.ShopDataManager;
import es.selvidor.config.ModConfig;

import java.util.List;

import net.minecraft.class_1277;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_747;
import net.minecraft.class_7923;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

public class ShopGUI {

    public static void openCategories(class_3222 player) {
        // One row of nine slots; ShopMenu maps slot 3 to the "bloques" category and slot 5 to
        // "items".
        class_1277 inv = new class_1277(9);
        class_1799 blocks = new class_1799(class_1802.field_20391);
        blocks.method_57379(class_9334.field_49631, class_2561.method_43471("gui.trebolcoin.category.blocks"));
        inv.method_5447(3, blocks);
        class_1799 items = new class_1799(class_1802.field_8477);
        items.method_57379(class_9334.field_49631, class_2561.method_43471("gui.trebolcoin.category.items"));
        inv.method_5447(5, items);

        // The factory lambda captures inv, so the opened menu shows exactly the stacks filled in
        // above.
        player.method_17355(new class_747((id, pInv, p) -> new ShopMenu(id, pInv, inv, "MAIN", null, 0),
                class_2561.method_43469("gui.trebolcoin.title.main", ModConfig.data.itemName)));
    }

    public static void openCategoryShop(class_3222 player, String category, int page) {
        List<ShopDataManager.ShopItem> itemsToSell = ShopDataManager.getItemsByCategory(category);
        class_1277 inv = new class_1277(54);

        // 100 items give ceil(2.22) = 3 pages; an empty category gives 0, which is raised to 1 so
        // the title reads page 1 of 1.
        int maxPages = (int) Math.ceil(itemsToSell.size() / 45.0);
        if (maxPages == 0) maxPages = 1;

        // Page 2 of 100 items covers indices 90 to 99 and fills slots 0 to 9. A start index past
        // the list end leaves the loop empty.
        int startIndex = page * 45;
        int endIndex = Math.min(startIndex + 45, itemsToSell.size());

        for (int i = startIndex; i < endIndex; i++) {
            ShopDataManager.ShopItem shopItem = itemsToSell.get(i);
            // Each shop entry's itemId string is parsed as an identifier and looked up in the item
            // registry to build the display stack.
            class_1792 itemDef = class_7923.field_41178.method_10223(class_2960.method_60654(shopItem.itemId()));

            class_1799 stack = new class_1799(itemDef);
            // Prefixes the item's own name with the §f formatting code.
            stack.method_57379(class_9334.field_49631, class_2561.method_43470("§f").method_10852(stack.method_7964()));
            stack.method_57379(class_9334.field_49632, new class_9290(List.of(class_2561.method_43469("gui.trebolcoin.price.unit", shopItem.price(), ModConfig.data.itemName))));
            inv.method_5447(i - startIndex, stack);
        }

        // BOTONES INFERIORES
        class_1799 salir = new class_1799(class_1802.field_19058);
        salir.method_57379(class_9334.field_49631, class_2561.method_43471("gui.trebolcoin.button.exit"));
        inv.method_5447(45, salir);

        // The previous button appears only after the first page, and the next button only before
        // the last, so edge pages leave those slots empty.
        if (page > 0) {
            class_1799 prevPage = new class_1799(class_1802.field_19058);
            prevPage.method_57379(class_9334.field_49631, class_2561.method_43471("gui.trebolcoin.button.prev_page"));
            inv.method_5447(46, prevPage);
        }

        if (page < maxPages - 1) {
            class_1799 nextPage = new class_1799(class_1802.field_19055);
            nextPage.method_57379(class_9334.field_49631, class_2561.method_43471("gui.trebolcoin.button.next_page"));
            inv.method_5447(52, nextPage);
        }

        class_1799 volver = new class_1799(class_1802.field_19048);
        volver.method_57379(class_9334.field_49631, class_2561.method_43471("gui.trebolcoin.button.back_categories"));
        inv.method_5447(53, volver);

        // ShopMenu splits this state on underscores and reads parts 1 and 2, so a category name
        // must contain no underscore. The title shows the page as one-based.
        player.method_17355(new class_747((id, pInv, p) -> new ShopMenu(id, pInv, inv, "CATEGORY_" + category + "_" + page, null, 0),
                class_2561.method_43469("gui.trebolcoin.title.category", category, page + 1, maxPages)));         // {0} = bloques, items, etc.
    }

    public static void openQuantitySelector(class_3222 player, ShopDataManager.ShopItem shopItem, int quantity) {
        class_1277 inv = new class_1277(54);
        class_1792 itemDef = class_7923.field_41178.method_10223(class_2960.method_60654(shopItem.itemId()));
        // A unit price of 2.5 at quantity 12 shows 30.0.
        double totalPrice = shopItem.price() * quantity;

        // Remove buttons fill slots 28 to 34 with step sizes 1 to 64. ShopMenu uses the same array
        // indexed by slot minus 28.
        int[] neg = {-1, -2, -4, -8, -16, -32, -64};
        for (int i = 0; i < 7; i++) {
            class_1799 red = new class_1799(class_1802.field_19058);
            red.method_57379(class_9334.field_49631, class_2561.method_43469("gui.trebolcoin.button.remove", Math.abs(neg[i])));
            inv.method_5447(28 + i, red);
        }

        class_1799 displayItem = new class_1799(itemDef);
        displayItem.method_57379(class_9334.field_49631, class_2561.method_43469("gui.trebolcoin.info.buy_qty", quantity, displayItem.method_7964().getString()));
        displayItem.method_57379(class_9334.field_49632, new class_9290(List.of(class_2561.method_43469("gui.trebolcoin.price.total", totalPrice, ModConfig.data.itemName))));
        inv.method_5447(22, displayItem);

        // Add buttons fill slots 10 to 16, which ShopMenu indexes by slot minus 10.
        int[] pos = {1, 2, 4, 8, 16, 32, 64};
        for (int i = 0; i < 7; i++) {
            class_1799 green = new class_1799(class_1802.field_19049);
            green.method_57379(class_9334.field_49631, class_2561.method_43469("gui.trebolcoin.button.add", pos[i]));
            inv.method_5447(10 + i, green);
        }

        class_1799 confirm = new class_1799(class_1802.field_8477);
        confirm.method_57379(class_9334.field_49631, class_2561.method_43471("gui.trebolcoin.button.confirm_pre"));
        // Slot 23 moves on to the confirmation screen with the current quantity.
        inv.method_5447(23, confirm);

        class_1799 manualInput = new class_1799(class_1802.field_8788);
        manualInput.method_57379(class_9334.field_49631, class_2561.method_43471("gui.trebolcoin.button.manual"));
        manualInput.method_57379(class_9334.field_49632, new class_9290(List.of(class_2561.method_43471("gui.trebolcoin.button.manual.lore"))));
        // Slot 49 opens the anvil entry screen.
        inv.method_5447(49, manualInput);

        class_1799 cancel = new class_1799(class_1802.field_19048);
        cancel.method_57379(class_9334.field_49631, class_2561.method_43471("gui.trebolcoin.button.back_shop"));
        // Slot 50 returns to page 0 of the item's category.
        inv.method_5447(50, cancel);

        // Passing shopItem and quantity into the menu is how the next click knows what to adjust
        // or confirm.
        player.method_17355(new class_747((id, pInv, p) -> new ShopMenu(id, pInv, inv, "QUANTITY", shopItem, quantity),
                class_2561.method_43471("gui.trebolcoin.title.quantity")));
    }

    public static void openConfirmation(class_3222 player, ShopDataManager.ShopItem shopItem, int quantity) {
        // Three rows: confirm at 11, item summary at 13, cancel at 15. Nothing is charged here;
        // ShopMenu charges when slot 11 is clicked.
        class_1277 inv = new class_1277(27);
        class_1792 itemDef = class_7923.field_41178.method_10223(class_2960.method_60654(shopItem.itemId()));
        double totalPrice = shopItem.price() * quantity;

        class_1799 displayItem = new class_1799(itemDef);
        displayItem.method_57379(class_9334.field_49631, class_2561.method_43469("gui.trebolcoin.info.confirm_buy", quantity, displayItem.method_7964().getString()));
        displayItem.method_57379(class_9334.field_49632, new class_9290(List.of(class_2561.method_43469("gui.trebolcoin.info.charge", totalPrice, ModConfig.data.itemName))));
        inv.method_5447(13, displayItem);

        class_1799 confirm = new class_1799(class_1802.field_19049);
        confirm.method_57379(class_9334.field_49631, class_2561.method_43471("gui.trebolcoin.button.confirm"));
        inv.method_5447(11, confirm);

        class_1799 cancel = new class_1799(class_1802.field_19058);
        cancel.method_57379(class_9334.field_49631, class_2561.method_43471("gui.trebolcoin.button.cancel"));
        inv.method_5447(15, cancel);

        player.method_17355(new class_747((id, pInv, p) -> new ShopMenu(id, pInv, inv, "CONFIRM", shopItem, quantity),
                class_2561.method_43471("gui.trebolcoin.title.confirm")));
    }

    public static void openManualInput(class_3222 player, ShopDataManager.ShopItem shopItem) {
        // The anvil menu gets the server player directly, since it reopens the quantity selector
        // and sends messages to that player.
        player.method_17355(new class_747(
                (id, pInv, p) -> new QuantityInputMenu(id, pInv, player, shopItem), class_2561.method_43471("gui.trebolcoin.title.anvil")));
    }
}
