// Stand-in for Minecraft's LootPool and its builder: each roll gives one item from the weighted entries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;

public class class_55 {
    public static class_56 method_347() { return new class_56(); }

    public static class class_56 {
        private class_5662 rolls = class_5662.method_32462(1, 1);
        private final List<class_77> entries = new ArrayList<>();

        public class_56 method_352(class_5662 rolls) { this.rolls = rolls; return this; }

        public class_56 method_351(class_77 entry) { entries.add(entry); return this; }

        /**
         * Entries here have no conditions or functions, and pools have no bonus rolls, unlike
         * Minecraft; each roll gives one item.
         */
        void generate(Random random, Consumer<class_1799> loot) {
            int total = entries.stream().mapToInt(e -> e.weight).sum();
            for (int roll = rolls.roll(random); roll > 0 && total > 0; roll--) {
                int pick = random.nextInt(total);
                for (class_77 entry : entries) {
                    if ((pick -= entry.weight) < 0) {
                        loot.accept(new class_1799(entry.item));
                        break;
                    }
                }
            }
        }
    }
}
