/*
 * Coin item whose display name comes from the config. When a server player uses it on the server
 * side, it credits ModConfig's coinValue to that player's balance, tells them the new total and
 * consumes one coin.
 */
package es.selvidor;

import es.selvidor.config.ModConfig;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class TrebolCoinItem extends class_1792 {
    public TrebolCoinItem(class_1792.class_1793 properties) { super(properties); }
    @Override public class_2561 method_7864(class_1799 stack) { return class_2561.method_43470(ModConfig.data.itemName); }
    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // Only the server-side branch touches the balance and the stack, so one use is counted
        // once and not on both sides.
        if (!level.method_8608() && player instanceof class_3222 sPlayer) {
            double valor = ModConfig.data.coinValue;
            ShopDataManager.addBalance(sPlayer.method_5667(), valor);
            // Read back after addBalance so the message shows the stored total, e.g. a balance of
            // 10 plus a coin value of 2.5 shows 12.5.
            double nuevoSaldo = ShopDataManager.getBalance(sPlayer.method_5667());
            
            sPlayer.method_43496(class_2561.method_43469("message.trebolcoin.consume", valor, ModConfig.data.itemName, nuevoSaldo));
            stack.method_7934(1);
        }
        return class_1271.method_29237(stack, level.method_8608());
    }
}
