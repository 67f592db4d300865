/*
 * Registers /pay <jugador> <cantidad>, which moves an amount of at least 0.01 from the calling
 * player to one target player. It refuses non-player sources, payments to oneself and amounts
 * above the caller's balance, returning 0 in each case. Otherwise it debits and then credits
 * through two separate addBalance calls, each of which saves to disk.
 */
package es.selvidor.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;

import es.selvidor.ShopDataManager;
import es.selvidor.config.ModConfig;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class PayCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
            class_2170.<class_2168>method_9247("pay")
                .then(class_2170.method_9244("jugador", class_2186.method_9305())
                    .then(class_2170.method_9244("cantidad", DoubleArgumentType.doubleArg(0.01))
                        .executes(context -> {
                            class_3222 source = context.getSource().method_44023();
                            class_3222 target = class_2186.method_9315(context, "jugador");
                            double cantidad = DoubleArgumentType.getDouble(context, "cantidad");

                            // Checked after the arguments are parsed; a console source stops here
                            // with 0.
                            if (source == null) return 0;
                            
                            // Compared by UUID, so a payment to oneself is rejected before any
                            // balance is read.
                            if (source.method_5667().equals(target.method_5667())) {
                                source.method_43496(class_2561.method_43471("message.trebolcoin.pay.self"));
                                return 0;
                            }

                            double sourceBalance = ShopDataManager.getBalance(source.method_5667());
                            // An amount equal to the balance passes: paying 5.0 while holding 5.0
                            // leaves exactly 0.
                            if (sourceBalance < cantidad) {
                                source.method_43496(class_2561.method_43469("message.trebolcoin.pay.no_funds", ModConfig.data.itemName));
                                return 0;
                            }

                            // Transferencia
                            ShopDataManager.addBalance(source.method_5667(), -cantidad);
                            // The debit and credit are separate updates, so the file is written
                            // once after each.
                            ShopDataManager.addBalance(target.method_5667(), cantidad);

                            // Mensajes
                            source.method_43496(class_2561.method_43469("message.trebolcoin.pay.sent", cantidad, ModConfig.data.itemName, target.method_5820()));
                            target.method_43496(class_2561.method_43469("message.trebolcoin.pay.received", cantidad, ModConfig.data.itemName, source.method_5820()));
                            
                            return 1;
                        })
                    )
                )
        );
    }
}
