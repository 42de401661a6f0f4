// Stand-in for Minecraft's GuiGraphics: it records each draw as a line, placed through the pose.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

import net.minecraft.world.item.ItemStack;

public record GuiGraphics(int guiWidth, int guiHeight, Matrix3x2fStack pose, List<String> drawn) {
    public GuiGraphics(int width, int height) {
        this(width, height, new Matrix3x2fStack(16), new ArrayList<>());
    }

    private String at(int x, int y) {
        Vector2f at = pose.transformPosition(new Vector2f(x, y));
        return Math.round(at.x) + " " + Math.round(at.y);
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        drawn.add("fill " + at(x1, y1) + " " + at(x2, y2) + String.format(" %08x", color));
    }

    public void outline(int x, int y, int width, int height, int color) {
        // Width and height are printed as given, though a scaled pose would also scale a real
        // outline.
        drawn.add("outline " + at(x, y) + " " + width + " " + height + String.format(" %08x", color));
    }

    public void item(ItemStack stack, int x, int y) {
        drawn.add("item " + at(x, y) + " " + stack);
    }

    public void itemDecorations(Font font, ItemStack stack, int x, int y) {
        drawn.add("itemDecorations " + at(x, y) + " " + stack);
    }
}
