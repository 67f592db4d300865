// Stand-in for Minecraft's Items: only the vanilla items that the mod's screens show, and air.
package net.minecraft;

/**
 * Only these nine items exist here, so any other vanilla id is unknown to lookups and item
 * arguments.
 */
public class class_1802 {
    public static final class_1792 field_8162 = register("air", "Air", 64);
    public static final class_1792 field_20391 = register("stone", "Stone", 64);
    public static final class_1792 field_8477 = register("diamond", "Diamond", 64);
    public static final class_1792 field_19058 = register("red_wool", "Red Wool", 64);
    public static final class_1792 field_19055 = register("blue_wool", "Blue Wool", 64);
    public static final class_1792 field_19049 = register("lime_wool", "Lime Wool", 64);
    public static final class_1792 field_19048 = register("yellow_wool", "Yellow Wool", 64);
    public static final class_1792 field_8788 = register("oak_sign", "Oak Sign", 16);
    public static final class_1792 field_8407 = register("paper", "Paper", 64);

    private static class_1792 register(String path, String name, int maxCount) {
        class_1792 item = new class_1792(new class_1792.class_1793().method_7889(maxCount));
        item.name = name;
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60654(path), item);
    }
}
