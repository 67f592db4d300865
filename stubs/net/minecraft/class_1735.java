// Stand-in for Minecraft's Slot: one slot of an inventory, as a screen shows it.
package net.minecraft;

public class class_1735 {
    final class_1263 inventory;
    private final int index;

    public class_1735(class_1263 inventory, int index) { this.inventory = inventory; this.index = index; }

    public void method_7673(class_1799 stack) { inventory.method_5447(index, stack); }

    public class_1799 method_7677() { return inventory.method_5438(index); }
}
