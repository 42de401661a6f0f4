// Stand-in for Minecraft's MultiPlayerGameMode.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.ItemStack;

public class MultiPlayerGameMode {
    // Slots 9-35 of every menu here are inventory slots.
    public void handleContainerInput(int containerId, int slot, int button, ContainerInput input, Player player) {
        // Ignores containerId and swaps locally at once; the game sends the click to the server.
        ItemStack stack = player.getInventory().getItem(slot);
        if (input == ContainerInput.SWAP) {
            player.getInventory().setItem(slot, player.getInventory().getItem(button));
            player.getInventory().setItem(button, stack);
        }
    }
}
