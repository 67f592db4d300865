// Stand-in for Minecraft's ScreenHandler: the slots of an open screen, the container's first, then the player's.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    final List<class_1735> slots = new ArrayList<>();
    private class_1799 cursorStack = class_1799.field_8037;

    protected class_1703(class_1263 container, class_1661 playerInventory) {
        addSlots(container);
        addSlots(playerInventory);
    }

    protected void addSlots(class_1263 inventory) {
        for (int i = 0; i < inventory.method_5439(); i++) slots.add(new class_1735(inventory, i));
    }

    public class_1735 method_7611(int index) { return slots.get(index); }

    public void method_34254(class_1799 stack) { cursorStack = stack; }

    /** Would send the slots to the client; no client is connected. */
    public void method_34252() {}

    /** A plain click on a slot that the screen leaves to the host: nothing moves. */
    public void method_7593(int slot, int button, class_1713 actionType, class_1657 player) {}

    /** Closing a screen gives the player back what the cursor held. */
    public void method_7595(class_1657 player) { player.method_31548().method_7398(cursorStack); }

    public abstract boolean method_7597(class_1657 player);

    public abstract class_1799 method_7601(class_1657 player, int slot);
}
