// Stand-in for Minecraft's Registry: values by identifier, with a default value for unknown ids.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final class_2960 defaultId;
    private final Map<class_2960, T> values = new LinkedHashMap<>();

    public class_2378(class_2960 defaultId) { this.defaultId = defaultId; }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        // A repeated id silently replaces its value here; Minecraft refuses a duplicate
        // registration.
        registry.values.put(id, value);
        return value;
    }

    public T method_10223(class_2960 id) { return values.getOrDefault(id, values.get(defaultId)); }

    public boolean method_10250(class_2960 id) { return values.containsKey(id); }

    public class_2960 method_10221(T value) {
        return values.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(defaultId);
    }
}
