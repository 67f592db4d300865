// Stand-in for Minecraft's ItemStack: an item, a count and its data components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);
    private final class_1792 item;
    private int count;
    private final Map<class_9334<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) { this(item, 1); }

    /**
     * Components start empty here, unlike Minecraft, where a new stack starts with its item's
     * default components.
     */
    public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }

    public <T> void method_57379(class_9334<T> type, T value) { components.put(type, value); }

    public boolean method_57826(class_9334<?> type) { return components.containsKey(type); }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9334<T> type) { return (T) components.get(type); }

    public class_2561 method_7964() {
        return method_57826(class_9334.field_49631) ? method_57824(class_9334.field_49631) : item.method_7864(this);
    }

    public void method_7934(int amount) { count -= amount; }

    public boolean method_7960() { return count <= 0 || item == class_1802.field_8162; }

    public class_1792 method_7909() { return item; }

    public boolean method_31574(class_1792 other) { return !method_7960() && item == other; }

    public int method_7947() { return count; }

    public void method_7933(int amount) { count += amount; }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }
}
