/*
 * Builds the /balance command tree. The bare literal shows the caller's own balance, while the add
 * and del branches, limited to sources that pass a level-2 permission check, change the balances
 * of one or more selected players. Both branches have the same shape, a player selector followed
 * by an amount of at least 0.01, and del simply passes the negated amount to
 * ShopDataManager.addBalance. Each changed balance is saved immediately, and both the command
 * source and each target receive a translated message.
 */
package es.selvidor.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;

import es.selvidor.ShopDataManager;
import es.selvidor.config.ModConfig;

import java.util.Collection;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class BalanceCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
            class_2170.<class_2168>method_9247("balance")
                // Solo "/balance" muestra tu dinero
                .executes(context -> {
                    class_3222 player = context.getSource().method_44023();
                    // Sources without a player, such as the console, get no message, but the
                    // command still returns 1.
                    if (player != null) {
                        double balance = ShopDataManager.getBalance(player.method_5667());
                        player.method_43496(class_2561.method_43469("message.trebolcoin.balance.current", balance, ModConfig.data.itemName));
                    }
                    return 1;
                })
                
                // "/balance add <jugador> <cantidad>" (Permiso OP 2)
                .then(class_2170.<class_2168>method_9247("add")
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9244("jugadores", class_2186.method_9308())
                        .then(class_2170.method_9244("cantidad", DoubleArgumentType.doubleArg(0.01))
                            .executes(context -> {
                                Collection<class_3222> targets = class_2186.method_9312(context, "jugadores");
                                double cantidad = DoubleArgumentType.getDouble(context, "cantidad");
                                
                                // Every target gets the full amount; it is not split between them.
                                for (class_3222 target : targets) {
                                    ShopDataManager.addBalance(target.method_5667(), cantidad);
                                    
                                    // Mensaje a ti (Source)
                                    context.getSource().method_45068(class_2561.method_43469("message.trebolcoin.balance.add.source", cantidad, ModConfig.data.itemName, target.method_5820()));
                                    
                                    // Notificación al dueño del dinero (Target)
                                    target.method_43496(class_2561.method_43469("message.trebolcoin.balance.add.target", cantidad, ModConfig.data.itemName));
                                }
                                // Returns the number of players changed, e.g. 3 for a selector
                                // matching three players.
                                return targets.size();
                            })
                        )
                    )
                )

                // "/balance del <jugador> <cantidad>" (Permiso OP 2)
                .then(class_2170.<class_2168>method_9247("del")
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9244("jugadores", class_2186.method_9308())
                        .then(class_2170.method_9244("cantidad", DoubleArgumentType.doubleArg(0.01))
                            .executes(context -> {
                                Collection<class_3222> targets = class_2186.method_9312(context, "jugadores");
                                double cantidad = DoubleArgumentType.getDouble(context, "cantidad");
                                
                                for (class_3222 target : targets) {
                                    // Negated, so del is addBalance with a minus sign. No floor is
                                    // checked, so removing 10 from a balance of 4 leaves -6.
                                    ShopDataManager.addBalance(target.method_5667(), -cantidad);
                                    
                                    // Mensaje a ti (Source)
                                    context.getSource().method_45068(class_2561.method_43469("message.trebolcoin.balance.del.source", cantidad, ModConfig.data.itemName, target.method_5820()));
                                    
                                    // Notificación al dueño del dinero (Target)
                                    target.method_43496(class_2561.method_43469("message.trebolcoin.balance.del.target", cantidad, ModConfig.data.itemName));
                                }
                                // As with add, the result is the count of affected players.
                                return targets.size();
                            })
                        )
                    )
                )
        );
    }
}
