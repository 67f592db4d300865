// Stand-in for Minecraft's ServerPlayNetworkHandler: no client is connected, so packets go nowhere.
package net.minecraft;

public class class_3244 {
    public void method_14364(Object packet) {}
}
