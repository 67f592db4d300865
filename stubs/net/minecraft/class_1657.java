// Stand-in for Minecraft's PlayerEntity: a named player with an inventory, experience and at most one open screen.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class class_1657 {
    private final String name;
    private final UUID uuid;
    private final class_1661 inventory = new class_1661();
    private final class_1937 world;
    private int nextSyncId = 1;
    public class_1703 field_7512;
    public float field_7510;
    public int field_7495;
    public int field_7520;

    public class_1657(String name, class_1937 world) {
        this.name = name;
        this.world = world;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The hand is ignored in this stub: either hand gives the selected hotbar stack, unlike
     * Minecraft, where the off hand has a slot of its own.
     */
    public class_1799 method_5998(class_1268 hand) { return method_6047(); }

    public class_1799 method_6047() { return inventory.method_5438(inventory.field_7545); }

    public class_1661 method_31548() { return inventory; }

    public UUID method_5667() { return uuid; }

    public String method_5820() { return name; }

    public void method_43496(class_2561 message) { System.out.println("[" + name + "] " + message.getString()); }

    public void method_17355(class_747 factory) {
        if (field_7512 != null) field_7512.method_7595(this);
        field_7512 = factory.factory().createMenu(nextSyncId++, inventory, this);
        System.out.println("[" + name + "] screen: " + factory.title().getString());
        for (int i = 0; i < field_7512.slots.size(); i++) {
            class_1735 slot = field_7512.slots.get(i);
            if (slot.inventory != inventory && !slot.method_7677().method_7960()) System.out.println("  " + describe(i, slot.method_7677()));
        }
    }

    public void method_7346() {
        field_7512.method_7595(this);
        field_7512 = null;
        System.out.println("[" + name + "] screen closed");
    }

    public class_1937 method_37908() { return world; }

    /**
     * A fixed position here, unlike Minecraft, which gives the block the player is standing in.
     */
    public class_2338 method_24515() { return new class_2338(0, 64, 0); }

    /** A slot as the stand-in server prints it: number, name, count and lore. */
    public static String describe(int slot, class_1799 stack) {
        StringBuilder line = new StringBuilder(slot + ": " + stack.method_7964().getString() + " x" + stack.method_7947());
        class_9290 lore = stack.method_57824(class_9334.field_49632);
        if (lore != null) lore.lines().forEach(text -> line.append(" | ").append(text.getString()));
        return line.toString();
    }
}
