/*
 * Handles clicks on every shop screen that ShopGUI builds. Each instance holds the container
 * shown, its state string and, for quantity and confirmation screens, the item and quantity. A
 * click inside the container is routed by state, and most buttons open a fresh screen rather than
 * changing this one, so the quantity lives in each newly opened menu. Buying checks the balance,
 * deducts the total and hands the items out in stack-sized chunks.
 */
package es.selvidor.gui;

import es.selvidor.ShopDataManager;
import es.selvidor.config.ModConfig;

import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1707;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3917;
import net.minecraft.class_7923;

public class ShopMenu extends class_1707 {
    private final String state;
    private final class_1263 container;
    private final ShopDataManager.ShopItem currentItem;
    private final int currentQuantity;

    public ShopMenu(int syncId, class_1661 playerInv, class_1263 inventory, String state, ShopDataManager.ShopItem currentItem, int currentQuantity) {
        // The row count is size / 9, so 9, 27 and 54 slots give 1, 3 and 6 rows.
        super(getMenuType(inventory.method_5439()), syncId, playerInv, inventory, inventory.method_5439() / 9);
        this.state = state;
        this.container = inventory;
        this.currentItem = currentItem;
        this.currentQuantity = currentQuantity;
    }

    private static class_3917<?> getMenuType(int size) {
        if (size == 9) return class_3917.field_18664;
        if (size == 27) return class_3917.field_17326;
        if (size == 54) return class_3917.field_17327;
        // Sizes other than 9, 27 and 54 fall back to the six-row type.
        return class_3917.field_17327;
    }

    @Override
    public void method_7593(int slotId, int button, class_1713 clickType, class_1657 player) {
        // Slot ids outside the container, including the player's own inventory slots, skip all
        // shop actions, as do clicks of type field_7794.
        if (slotId >= 0 && slotId < container.method_5439() && clickType != class_1713.field_7794) {
            // The cast assumes the click is processed for a server player.
            class_3222 sPlayer = (class_3222) player;

            if (state.equals("MAIN")) {
                if (slotId == 3) ShopGUI.openCategoryShop(sPlayer, "bloques", 0);
                if (slotId == 5) ShopGUI.openCategoryShop(sPlayer, "items", 0);
            }
            else if (state.startsWith("CATEGORY_")) {
                // "CATEGORY_bloques_1" splits into CATEGORY, bloques and 1.
                String[] parts = state.split("_");
                String category = parts[1];
                int page = Integer.parseInt(parts[2]);

                if (slotId == 45) sPlayer.method_7346();
                else if (slotId == 46) {
                    if (page > 0) ShopGUI.openCategoryShop(sPlayer, category, page - 1);
                } else if (slotId == 52) {
                    List<ShopDataManager.ShopItem> items = ShopDataManager.getItemsByCategory(category);
                    // Recomputes the page count with the same formula as ShopGUI, so the next
                    // button does nothing on the last page.
                    int maxPages = (int) Math.ceil(items.size() / 45.0);
                    if (page < maxPages - 1) ShopGUI.openCategoryShop(sPlayer, category, page + 1);
                } else if (slotId == 53) ShopGUI.openCategories(sPlayer);
                else if (slotId < 45) {
                    List<ShopDataManager.ShopItem> itemsInCategory = ShopDataManager.getItemsByCategory(category);
                    // Page 1, slot 4 maps to index 49. Empty slots beyond the list end fall
                    // through without action.
                    int globalIndex = (page * 45) + slotId;
                    if (globalIndex < itemsInCategory.size()) {
                        ShopGUI.openQuantitySelector(sPlayer, itemsInCategory.get(globalIndex), 1);
                    }
                }
            }
            else if (state.equals("QUANTITY")) {
                if (slotId >= 28 && slotId <= 34) {
                    int[] neg = {-1, -2, -4, -8, -16, -32, -64};
                    // Clamped at 1, so 5 minus 8 gives 1.
                    int newQty = Math.max(1, currentQuantity + neg[slotId - 28]);
                    ShopGUI.openQuantitySelector(sPlayer, currentItem, newQty);
                }
                else if (slotId >= 10 && slotId <= 16) {
                    int[] pos = {1, 2, 4, 8, 16, 32, 64};
                    // No upper bound: 10 plus 64 gives 74.
                    int newQty = currentQuantity + pos[slotId - 10];
                    ShopGUI.openQuantitySelector(sPlayer, currentItem, newQty);
                }
                else if (slotId == 23) ShopGUI.openConfirmation(sPlayer, currentItem, currentQuantity);
                else if (slotId == 49) ShopGUI.openManualInput(sPlayer, currentItem);
                else if (slotId == 50) ShopGUI.openCategoryShop(sPlayer, currentItem.category(), 0);
            }
            else if (state.equals("CONFIRM")) {
                if (slotId == 11) { // COMPRAR
                    // A price of 2.5 at quantity 20 costs 50.0, and a balance of exactly 50.0 is
                    // enough.
                    double totalCost = currentItem.price() * currentQuantity;
                    double balance = ShopDataManager.getBalance(sPlayer.method_5667());
                    if (balance >= totalCost) {
                        // The balance is charged before any item is handed out.
                        ShopDataManager.addBalance(sPlayer.method_5667(), -totalCost);
                        class_1792 itemDef = class_7923.field_41178.method_10223(class_2960.method_60654(currentItem.itemId()));

                        int remaining = currentQuantity;
                        // Hands out items in stacks no bigger than the item's maximum: 150 with a
                        // maximum of 64 gives 64, 64 and 22.
                        while (remaining > 0) {
                            int amount = Math.min(remaining, itemDef.method_7882());
                            sPlayer.method_31548().method_7398(new class_1799(itemDef, amount));
                            remaining -= amount;
                        }

                        // The balance shown is computed from the values read before the purchase.
                        sPlayer.method_43496(class_2561.method_43469("message.trebolcoin.buy.success", balance - totalCost, ModConfig.data.itemName));
                        sPlayer.method_7346();
                    } else {
                        sPlayer.method_43496(class_2561.method_43469("message.trebolcoin.buy.no_funds", ModConfig.data.itemName));
                        sPlayer.method_7346();
                    }
                }
                else if (slotId == 15) ShopGUI.openQuantitySelector(sPlayer, currentItem, currentQuantity);
            }

            // Runs after every handled click, whether or not a button matched.
            this.method_34252();
        } else {
            this.method_34252();
        }
    }

    /**
     * Returns true for any player, with no further check.
     */
    @Override public boolean method_7597(class_1657 player) { return true; }

    // Desactiva el shift-click
    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        // Returning the empty stack means shift-clicking moves nothing.
        return class_1799.field_8037;
    }
}
