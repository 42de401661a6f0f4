// Stand-in for Fabric API's VanillaHudElements.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.resources.Identifier;

public class VanillaHudElements {
    /**
     * Only four of Fabric's vanilla element ids are defined here.
     */
    public static final Identifier HOTBAR = id("hotbar"), HEALTH_BAR = id("health_bar"), INFO_BAR = id("info_bar"),
            EXPERIENCE_LEVEL = id("experience_level");

    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath("minecraft", path);
    }
}
