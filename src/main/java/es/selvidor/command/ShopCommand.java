/*
 * Registers /shop. The bare literal opens the category GUI for a player, add registers an item id
 * with a price and a one-word category, and del removes entries by item id. Both add and del
 * require a level-2 permission check and turn the parsed item argument into a registry id string,
 * which is the key ShopDataManager matches on. Tab suggestions for del come from the ids currently
 * stored in the shop.
 */
package es.selvidor.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import es.selvidor.ShopDataManager;
import es.selvidor.config.ModConfig;
import es.selvidor.gui.ShopGUI;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2287;
import net.minecraft.class_2290;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7157;
import net.minecraft.class_7923;

public class ShopCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess) {
        dispatcher.register(
            class_2170.<class_2168>method_9247("shop")
                .executes(context -> {
                    class_3222 player = context.getSource().method_44023();
                    if (player != null) {
                        // Console sources skip the GUI, but the command still returns 1.
                        ShopGUI.openCategories(player);
                    }
                    return 1;
                })
                .then(class_2170.<class_2168>method_9247("add")
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9244("item", class_2287.method_9776(registryAccess))
                        .then(class_2170.method_9244("precio", DoubleArgumentType.doubleArg(0.01))
                            .then(class_2170.method_9244("categoria", StringArgumentType.word())
                                .executes(context -> {
                                    class_2290 itemInput = class_2287.method_9777(context, "item");
                                    // Converts the parsed item back to its registry id string, the
                                    // same form SellCommand builds from a held item, so stored ids
                                    // match at sale time.
                                    String id = class_7923.field_41178.method_10221(itemInput.method_9785()).toString();
                                    
                                    // Air is refused with an error message, and nothing is stored.
                                    if (id.equals("minecraft:air")) {
                                        context.getSource().method_45068(class_2561.method_43471("message.trebolcoin.shop.add.air_error"));
                                        return 0;
                                    }

                                    double precio = DoubleArgumentType.getDouble(context, "precio");
                                    String cat = StringArgumentType.getString(context, "categoria");
                                    
                                    // No duplicate check is made: adding an id that already exists
                                    // appends a second entry, and sales use the first entry's
                                    // price.
                                    ShopDataManager.addItem(new ShopDataManager.ShopItem(id, precio, cat));
                                    context.getSource().method_45068(class_2561.method_43469("message.trebolcoin.shop.add.success", id, precio, ModConfig.data.itemName, cat));
                                    return 1;
                                })
                            )
                        )
                    )
                )
                .then(class_2170.<class_2168>method_9247("del")
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9244("item", class_2287.method_9776(registryAccess))
                        // SUGERENCIAS: al pulsar TAB salen los ids de los items de la tienda
                        .suggests((context, builder) -> class_2172.method_9265(ShopDataManager.getAllItemIds(), builder))
                        .executes(context -> {
                            class_2290 itemInput = class_2287.method_9777(context, "item");
                            String id = class_7923.field_41178.method_10221(itemInput.method_9785()).toString();
                            
                            // Removes every entry with this id; the command returns 1 whether or
                            // not anything was found.
                            if (ShopDataManager.removeItem(id)) {
                                context.getSource().method_45068(class_2561.method_43469("message.trebolcoin.shop.del.success", id));
                            } else {
                                context.getSource().method_45068(class_2561.method_43469("message.trebolcoin.shop.del.not_found", id));
                            }
                            return 1;
                        })
                    )
                )
        );
    }
}
