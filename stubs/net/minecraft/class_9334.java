// Stand-in for Minecraft's DataComponentTypes; each instance is a component type whose values are of type T.
package net.minecraft;

public final class class_9334<T> {
    public static final class_9334<class_2561> field_49631 = new class_9334<>();
    public static final class_9334<class_9290> field_49632 = new class_9334<>();
}
