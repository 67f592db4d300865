/*
 * Lets a player type a purchase quantity on an anvil screen. Slot 0 starts with a paper named "1",
 * and the player renames it. Clicking result slot 2 reads the new name, keeps only its digits and
 * reopens the ShopGUI quantity selector with that number. Input slots ignore clicks, shift-click
 * moves nothing, and both reopening and closing empty the slots and the cursor. After either one,
 * the player's experience bar is resent to the client.
 */
package es.selvidor.gui;

import es.selvidor.ShopDataManager;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1706;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2748;
import net.minecraft.class_3222;
import net.minecraft.class_3914;
import net.minecraft.class_9334;

public class QuantityInputMenu extends class_1706 {
    private final ShopDataManager.ShopItem currentItem;
    private final class_3222 sPlayer;

    public QuantityInputMenu(int syncId, class_1661 inventory, class_3222 player, ShopDataManager.ShopItem currentItem) {
        // The anvil context is built from the player's current world and block position.
        super(syncId, inventory, class_3914.method_17392(player.method_37908(), player.method_24515()));
        this.currentItem = currentItem;
        this.sPlayer = player;

        // Cebamos el papel con el "1"
        class_1799 paper = new class_1799(class_1802.field_8407);
        paper.method_57379(class_9334.field_49631, class_2561.method_43470("1"));
        // The paper's custom name is what the player edits; the click handler reads it back from
        // the result slot.
        this.method_7611(0).method_7673(paper);
    }

    /**
     * Returns true for any player, with no further check.
     */
    @Override public boolean method_7597(class_1657 player) { return true; }

    // Enviar al cliente la barra de experiencia actual
    private void syncExperience(class_3222 player) {
        // Sends a packet built from the player's three experience fields over the player's
        // connection.
        player.field_13987.method_14364(new class_2748(
                player.field_7510, player.field_7495, player.field_7520));
    }

    @Override
    public void method_7593(int slotId, int button, class_1713 actionType, class_1657 player) {
        if (slotId == 2) { // Clic en la flecha del yunque (Slot Resultado)
            class_1799 result = this.method_7611(2).method_7677();

            // Stays "1" when the result slot is empty or its stack carries no custom name.
            String inputText = "1";
            if (!result.method_7960() && result.method_57826(class_9334.field_49631)) {
                inputText = result.method_7964().getString();
            }

            int quantity = 1;
            try {
                // Stripping non-digits turns "x12a" into "12" and "-5" into "5", and text with no
                // digits leaves quantity at 1. parseInt can still throw on digit runs beyond int
                // range, such as "99999999999"; that sends the invalid-quantity message and keeps
                // 1.
                inputText = inputText.replaceAll("[^0-9]", "");
                if (!inputText.isEmpty()) {
                    quantity = Integer.parseInt(inputText);
                }
            } catch (NumberFormatException e) {
                sPlayer.method_43496(class_2561.method_43471("message.trebolcoin.quantity.invalid"));
            }

            // Catches names like "0" or "000", which parse to zero.
            if (quantity <= 0) quantity = 1;

            // Vaciamos el slot de entrada y el cursor
            this.method_7611(0).method_7673(class_1799.field_8037);
            this.method_34254(class_1799.field_8037);

            // The new selector's ShopMenu carries this quantity from here on; this menu keeps no
            // result.
            ShopGUI.openQuantitySelector(sPlayer, currentItem, quantity);
            syncExperience(sPlayer); // Sincronizar inmediatamente al programar la apertura
            return;
        }

        // Si intentan tirar objetos por las ranuras de entrada
        if (slotId == 0 || slotId == 1) {
            // Clicks on either input slot never reach the base menu, so nothing can be put in or
            // taken out there.
            this.method_34252();
            return;
        }
        super.method_7593(slotId, button, actionType, player);
    }

    @Override
    public void method_7595(class_1657 player) {
        // Vaciamos los slots al cerrar (ESC)
        this.method_7611(0).method_7673(class_1799.field_8037);
        this.method_7611(1).method_7673(class_1799.field_8037);
        this.method_34254(class_1799.field_8037);

        super.method_7595(player);

        if (player instanceof class_3222 sp) {
            syncExperience(sp);
        }
    }

    // Desactiva el shift-click
    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        // Returning the empty stack means shift-clicking moves nothing.
        return class_1799.field_8037;
    }
}
