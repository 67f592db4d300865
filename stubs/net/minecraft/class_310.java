// Stand-in for Minecraft's MinecraftClient: only the target of the client mixin; the stand-in server never runs it.
package net.minecraft;

public class class_310 {
    public void method_1514() {}
}
