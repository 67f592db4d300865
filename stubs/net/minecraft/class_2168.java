// Stand-in for Minecraft's ServerCommandSource: who runs a command, the console or a player, and at what permission level.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public record class_2168(MinecraftServer method_9211, class_3222 method_44023, int level) {
    public boolean method_9259(int required) { return level >= required; }

    public void method_45068(class_2561 message) {
        if (method_44023 != null) method_44023.method_43496(message);
        else System.out.println("[Server] " + message.getString());
    }
}
