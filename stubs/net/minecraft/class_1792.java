// Stand-in for Minecraft's Item: a max stack size, a display name and a use action.
package net.minecraft;

public class class_1792 {
    private final int maxCount;
    String name = "";

    public class_1792(class_1793 settings) { this.maxCount = settings.maxCount; }

    public class_2561 method_7864(class_1799 stack) { return class_2561.method_43470(name); }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        return class_1271.method_29237(player.method_5998(hand), false);
    }

    public int method_7882() { return maxCount; }

    public static class class_1793 {
        int maxCount = 64;

        public class_1793 method_7889(int maxCount) { this.maxCount = maxCount; return this; }
    }
}
