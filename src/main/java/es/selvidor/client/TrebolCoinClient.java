/*
 * Client initializer with an empty body; nothing is registered for the client.
 */
package es.selvidor.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class TrebolCoinClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
