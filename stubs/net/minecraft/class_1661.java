// Stand-in for Minecraft's PlayerInventory: 36 slots, 0 to 8 the hotbar, one of them selected.
package net.minecraft;

public class class_1661 extends class_1277 {
    public int field_7545;

    public class_1661() { super(36); }

    public void method_7398(class_1799 stack) {
        for (int i = 0; i < method_5439() && !stack.method_7960(); i++) {
            class_1799 held = method_5438(i);
            // Stacks merge by item alone here, with components ignored, unlike Minecraft, which
            // also requires equal components.
            if (held.method_31574(stack.method_7909())) {
                int moved = Math.min(stack.method_7947(), held.method_7909().method_7882() - held.method_7947());
                held.method_7933(moved);
                stack.method_7934(moved);
            }
        }
        for (int i = 0; i < method_5439() && !stack.method_7960(); i++) {
            if (method_5438(i).method_7960()) {
                method_5447(i, stack.method_7972());
                stack.method_7934(stack.method_7947());
            }
        }
    }
}
