// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.inventory.AbstractContainerMenu;

public class Player {
    private final Inventory inventory = new Inventory();
    /**
     * One menu object whose id is changed, where Minecraft puts a new menu object here on opening
     * one.
     */
    public final AbstractContainerMenu containerMenu = new AbstractContainerMenu();

    public Inventory getInventory() {
        return inventory;
    }
}
