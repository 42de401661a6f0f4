// Stand-in for Fabric API's HudStatusBarHeightRegistry.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;
import java.util.function.ToIntFunction;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;

public class HudStatusBarHeightRegistry {
    static final List<ToIntFunction<Player>> LEFT = new ArrayList<>(), RIGHT = new ArrayList<>();

    /**
     * The id is ignored and each height counts in that side's one sum, where Fabric keys the
     * height by the element's id.
     */
    public static void addLeft(Identifier id, ToIntFunction<Player> height) {
        LEFT.add(height);
    }

    public static void addRight(Identifier id, ToIntFunction<Player> height) {
        RIGHT.add(height);
    }

    static int sum(List<ToIntFunction<Player>> heights) {
        return heights.stream().mapToInt(height -> height.applyAsInt(Minecraft.getInstance().player)).sum();
    }
}
