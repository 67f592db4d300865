// Stand-in for Minecraft's ItemGroups: the key of the Ingredients creative tab.
package net.minecraft;

public class class_7706 {
    public static final class_5321<Object> field_41062 = new class_5321<>(class_2960.method_60654("ingredients"));
}
