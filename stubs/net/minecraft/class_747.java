// Stand-in for Minecraft's SimpleNamedScreenHandlerFactory: builds a screen for a player, under a title.
package net.minecraft;

public record class_747(Factory factory, class_2561 title) {
    public interface Factory {
        class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player);
    }
}
