// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

public class Screen {
    public final Component title;
    public final List<Button> widgets = new ArrayList<>();
    public int width, height;

    protected Screen(Component title) {
        this.title = title;
    }

    public void init(int width, int height) {
        this.width = width;
        this.height = height;
        widgets.clear();
        init();
    }

    protected void init() {
    }

    protected <T extends Button> T addRenderableWidget(T widget) {
        widgets.add(widget);
        return widget;
    }

    public boolean keyPressed(KeyEvent event) {
        // Handles only Escape, without Minecraft's shouldCloseOnEsc() check or its tab and focus
        // keys.
        if (event.key() != org.lwjgl.glfw.GLFW.GLFW_KEY_ESCAPE)
            return false;
        onClose();
        return true;
    }

    public void onClose() {
        Minecraft.getInstance().setScreen(null);
    }
}
