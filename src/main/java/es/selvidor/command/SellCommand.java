/*
 * Registers /sell, which sells the item type held in the main hand, taken from anywhere in the
 * player's inventory, at a fraction of its shop price. The bare form sells every matching item by
 * passing -1 as a marker, and the numbered form sells an exact count of at least 1. executeSell
 * looks up the held item's registry id in the shop, counts matches across all slots, rejects
 * counts above that total, removes items slot by slot, and credits the price times ModConfig's
 * sellPercentage for each unit.
 */
package es.selvidor.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import es.selvidor.ShopDataManager;
import es.selvidor.config.ModConfig;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

public class SellCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
            class_2170.<class_2168>method_9247("sell")
                // Vender todo
                .executes(context -> executeSell(context.getSource().method_44023(), -1))
                
                // Vender cantidad específica
                .then(class_2170.method_9244("cantidad", IntegerArgumentType.integer(1))
                    .executes(context -> {
                        int amount = IntegerArgumentType.getInteger(context, "cantidad");
                        return executeSell(context.getSource().method_44023(), amount);
                    })
                )
        );
    }

    /**
     * Returns the number of items sold, or 0 when nothing is sold; a requestedAmount of -1 means
     * sell all.
     */
    private static int executeSell(class_3222 player, int requestedAmount) {
        if (player == null) return 0;

        class_1799 handItem = player.method_6047();
        if (handItem.method_7960()) {
            player.method_43496(class_2561.method_43471("message.trebolcoin.sell.empty_hand"));
            return 0;
        }

        class_1792 item = handItem.method_7909();
        String itemId = class_7923.field_41178.method_10221(item).toString();
        // Only items added to the shop can be sold, and the first entry with this id sets the
        // price.
        ShopDataManager.ShopItem shopItem = ShopDataManager.getItemById(itemId);

        if (shopItem == null) {
            player.method_43496(class_2561.method_43471("message.trebolcoin.sell.not_in_shop"));
            return 0;
        }

        // Contar cuántos tiene en su inventario total
        int totalInInventory = 0;
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            // Matches by item only, so every stack of that item counts toward the total.
            if (stack.method_31574(item)) totalInInventory += stack.method_7947();
        }

        // Example: with 40 held across slots and no number given, 40 are sold; asking for 64 with
        // 40 held is refused below.
        int amountToSell = requestedAmount == -1 ? totalInInventory : requestedAmount;

        if (totalInInventory < amountToSell) {
            player.method_43496(class_2561.method_43469("message.trebolcoin.sell.not_enough_items", totalInInventory, amountToSell));
            return 0;
        }

        // Nombre tomado antes de vaciar la pila de la mano
        String nombreItem = handItem.method_7964().getString();

        // Quitar los items
        int remainingToRemove = amountToSell;
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_31574(item)) {
                // Takes at most what each stack holds, e.g. removing 20 from stacks of 16 and 64
                // takes 16 and then 4.
                int toTake = Math.min(stack.method_7947(), remainingToRemove);
                stack.method_7934(toTake);
                remainingToRemove -= toTake;
                // Stops once the requested count is gone; the earlier count check ensures the loop
                // can reach zero.
                if (remainingToRemove <= 0) break;
            }
        }

        // Calcular ganancia
        double unitPrice = shopItem.price() * ModConfig.data.sellPercentage;
        // With a price of 10.0, a sellPercentage of 0.5 and 3 items, the payout is 5.0 per unit
        // and 15.0 in total.
        double totalProfit = unitPrice * amountToSell;

        ShopDataManager.addBalance(player.method_5667(), totalProfit);

        // Mensaje final con retroalimentación de nombre y cantidad
        player.method_43496(class_2561.method_43469(
            "message.trebolcoin.sell.success", 
            amountToSell, 
            nombreItem, 
            totalProfit, 
            ModConfig.data.itemName
        ));
        
        return amountToSell;
    }
}
