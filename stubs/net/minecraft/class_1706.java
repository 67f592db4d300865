// Stand-in for Minecraft's AnvilScreenHandler: inputs at slots 0 and 1, the renamed result at slot 2.
package net.minecraft;

public abstract class class_1706 extends class_1703 {
    private final class_1277 result = new class_1277(1);

    public class_1706(int syncId, class_1661 playerInventory, class_3914 context) {
        super(new class_1277(2), playerInventory);
        slots.add(2, new class_1735(result, 0));
    }

    /** Closing the anvil gives the player back its inputs. */
    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        player.method_31548().method_7398(method_7611(0).method_7677());
        player.method_31548().method_7398(method_7611(1).method_7677());
    }

    /** Typing in the name field: the result becomes the first input, renamed. */
    public void method_7625(String name) {
        class_1799 input = method_7611(0).method_7677();
        class_1799 renamed = input.method_7972();
        renamed.method_57379(class_9334.field_49631, class_2561.method_43470(name));
        result.method_5447(0, input.method_7960() ? class_1799.field_8037 : renamed);
    }
}
