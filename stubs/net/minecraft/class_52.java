// Stand-in for Minecraft's LootTable and its builder: pools of loot, vanilla's own pools left out.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;

public class class_52 {
    public static class class_53 {
        private final List<class_55.class_56> pools = new ArrayList<>();

        public class_53 method_336(class_55.class_56 pool) { pools.add(pool); return this; }

        public void generate(Random random, Consumer<class_1799> loot) { pools.forEach(pool -> pool.generate(random, loot)); }
    }
}
