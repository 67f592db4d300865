// Stand-in for Minecraft's World: the server's world, never the client's.
package net.minecraft;

public class class_1937 {
    public boolean method_8608() { return false; }
}
