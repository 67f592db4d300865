/*
 * Mod entry point: it loads the config, registers the coin item under trebolcoin:trebolcoin, and
 * hooks server start, command registration, a creative tab and two chest loot tables.
 * ShopDataManager.init is attached to server starting, so its file path exists before any command
 * can touch balances. All four commands are registered together each time the command registration
 * callback fires.
 */
package es.selvidor;

import es.selvidor.command.BalanceCommand;
import es.selvidor.command.PayCommand;
import es.selvidor.command.SellCommand;
import es.selvidor.command.ShopCommand;
import es.selvidor.config.ModConfig;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_77;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class TrebolCoin implements ModInitializer {
	/**
	 * A single shared instance, used by the registry entry, the creative tab and the loot pool.
	 */
	public static final class_1792 TREBOL_COIN_ITEM = new TrebolCoinItem(new class_1792.class_1793());

	@Override
	public void onInitialize() {
		// The config loads before anything else here is registered.
		ModConfig.load();

		class_2378.method_10230(class_7923.field_41178, 
			class_2960.method_60654("trebolcoin:trebolcoin"), 
			TREBOL_COIN_ITEM
		);

		ServerLifecycleEvents.SERVER_STARTING.register(ShopDataManager::init);

		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			ShopCommand.register(dispatcher, registryAccess);
			BalanceCommand.register(dispatcher); 
			PayCommand.register(dispatcher);
			SellCommand.register(dispatcher);
		});

		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062)
			.register(content -> {
				content.method_45421(TREBOL_COIN_ITEM);
			});

		LootTableEvents.MODIFY.register((key, tableBuilder, source, registries) -> {
			// Only the two named chest tables get an extra pool; every other table passes through
			// unchanged.
			String location = key.method_29177().toString();
			if (location.equals("minecraft:chests/simple_dungeon") || 
				location.equals("minecraft:chests/abandoned_mineshaft")) {
				
				// The added pool rolls between 1 and 3 times and has the coin as its only entry.
				class_55.class_56 pool = class_55.method_347()
					.method_352(class_5662.method_32462(1.0f, 3.0f))
					.method_351(class_77.method_411(TREBOL_COIN_ITEM).method_437(5));
				
				tableBuilder.method_336(pool);
			}
		});
	}
}
