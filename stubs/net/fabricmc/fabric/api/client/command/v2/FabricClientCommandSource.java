// Stand-in for Fabric API's FabricClientCommandSource.
package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.network.chat.Component;

public class FabricClientCommandSource {
    /**
     * Prints to standard output instead of adding the message to the chat.
     */
    public void sendFeedback(Component message) {
        System.out.println("[chat] " + message.getString());
    }
}
