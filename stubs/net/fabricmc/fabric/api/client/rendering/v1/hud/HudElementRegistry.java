// Stand-in for Fabric API's HudElementRegistry.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import static net.fabricmc.fabric.api.client.rendering.v1.hud.HudStatusBarHeightRegistry.*;
import static net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements.*;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.Identifier;

public class HudElementRegistry {
    /**
     * Holds only four of the game's HUD elements, where Fabric knows many more; any other id gives
     * index -1 here, and the list call then throws.
     */
    private static final List<Identifier> IDS = new ArrayList<>(List.of(HOTBAR, HEALTH_BAR, INFO_BAR, EXPERIENCE_LEVEL));
    // The game's own elements as boxes: x from the centre, y up from the bottom.
    private static final List<HudElement> ELEMENTS = new ArrayList<>(List.<HudElement>of(
            (graphics, delta) -> box(graphics, -91, 22, 91, 0),
            (graphics, delta) -> {
                box(graphics, -91, 39 + sum(LEFT), -10, 30 + sum(LEFT));
                box(graphics, 10, 39 + sum(RIGHT), 91, 30 + sum(RIGHT));
            },
            (graphics, delta) -> box(graphics, -91, 29, 91, 24),
            (graphics, delta) -> box(graphics, -4, 35, 4, 27)));

    private static void box(GuiGraphics graphics, int x1, int y1, int x2, int y2) {
        int cx = graphics.guiWidth() / 2, h = graphics.guiHeight();
        graphics.fill(cx + x1, h - y1, cx + x2, h - y2, 0xFFFFFFFF);
    }

    public static void replaceElement(Identifier id, Function<HudElement, HudElement> replacer) {
        int index = IDS.indexOf(id);
        ELEMENTS.set(index, replacer.apply(ELEMENTS.get(index)));
    }

    public static void attachElementBefore(Identifier before, Identifier id, HudElement element) {
        int index = IDS.indexOf(before);
        IDS.add(index, id);
        ELEMENTS.add(index, element);
    }

    public static void render(GuiGraphics graphics) {
        for (int i = 0; i < IDS.size(); i++) {
            graphics.drawn().add(IDS.get(i).toString());
            ELEMENTS.get(i).extractRenderState(graphics, null);
        }
    }
}
