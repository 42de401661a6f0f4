/*
 * Settings screen with three stacked buttons: a master toggle, a rebind button for the swap key,
 * and Done. Clicking the rebind button sets waitingForKey, and keyPressed then takes the next key
 * as the new binding instead of passing it on. Closing the screen in any way returns to the screen
 * passed in.
 */
package com.lordanix.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

public class LordaNixConfigScreen extends Screen {
    private final Screen parent;
    private Button changeKeyButton;
    private Button toggleButton;
    /**
     * True from a click on the rebind button until the next key press, which either binds that key
     * or, if it is Escape, cancels.
     */
    private boolean waitingForKey = false;

    private Component getToggleText() {
        return Component.literal("Double Hotbar: " + (LordaNixClient.isEnabled() ? "ON" : "OFF"));
    }

    public LordaNixConfigScreen(Screen parent) {
        super(Component.literal("Double Hotbar Settings"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int centerX = this.width / 2;

        changeKeyButton = this.addRenderableWidget(Button.builder(
                Component.literal("Swap Key: "
                        + LordaNixClient.getSwapHotbarsKeyMapping().getTranslatedKeyMessage().getString()),
                button -> {
                    waitingForKey = true;
                    button.setMessage(Component.literal("Press any key..."));
                })
                .bounds(centerX - 100, this.height / 2 - 10, 200, 20)
                .build());

        // The toggle goes through setEnabled, so the change is saved at once and the label is
        // rebuilt from the new flag value.
        toggleButton = this.addRenderableWidget(Button.builder(getToggleText(), button -> {
            LordaNixClient.setEnabled(!LordaNixClient.isEnabled());
            button.setMessage(getToggleText());
        }).bounds(centerX - 100, this.height / 2 - 35, 200, 20).build());

        this.addRenderableWidget(Button.builder(Component.literal("Done"), button -> this.onClose())
                .bounds(centerX - 100, this.height / 2 + 20, 200, 20)
                .build());
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        if (waitingForKey) {
            // Escape cancels the rebind and restores the label; returning true stops Screen's
            // default Escape handling from closing the screen.
            if (event.key() == org.lwjgl.glfw.GLFW.GLFW_KEY_ESCAPE) {
                waitingForKey = false;
                updateKeyButton();
                return true;
            }

            KeyMapping mapping = LordaNixClient.getSwapHotbarsKeyMapping();
            // resetMapping rebuilds the key lookup so the new key works right away, and saving the
            // options writes the binding to the game's options file.
            mapping.setKey(InputConstants.getKey(event));
            KeyMapping.resetMapping();
            Minecraft.getInstance().options.save();

            waitingForKey = false;
            updateKeyButton();
            return true;
        }
        return super.keyPressed(event);
    }

    /**
     * Called after both an Escape cancel and a successful bind, replacing the prompt text with the
     * name of the current key.
     */
    private void updateKeyButton() {
        KeyMapping mapping = LordaNixClient.getSwapHotbarsKeyMapping();
        changeKeyButton
                .setMessage(Component.literal("Swap Key: " + mapping.getTranslatedKeyMessage().getString()));
    }

    @Override
    public void onClose() {
        Minecraft.getInstance().setScreen(this.parent);
    }
}
