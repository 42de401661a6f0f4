/*
 * Adds a second hotbar row on the client: the HUD draws inventory slots 27 to 35 above the vanilla
 * hotbar, and key presses swap that row with the hotbar. One static enabled flag, read from and
 * written to a properties file, controls the drawing, the reserved status-bar height, the raised
 * info bar and experience level, and all key handling. onInitializeClient loads the flag,
 * registers two command trees, wraps two vanilla HUD elements, adds a tick handler that drains key
 * presses, and attaches the row renderer before the health bar. The key mappings are registered
 * during static initialization of the class, before onInitializeClient runs.
 */
package com.lordanix.client;

import com.lordanix.LordaNix;
import com.mojang.blaze3d.platform.InputConstants;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudStatusBarHeightRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.ItemStack;

import org.lwjgl.glfw.GLFW;

public class LordaNixClient implements ClientModInitializer {
    /**
     * Read by the HUD, tick and command code; it starts as true until loadConfig reads a stored
     * value, and only setEnabled saves changes.
     */
    private static boolean enabled = true;
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("double-hotbar.properties");

    /**
     * A missing file leaves enabled unchanged, a file without the key gives true, and an IO error
     * is logged and keeps the current value. parseBoolean treats any value other than a
     * case-insensitive true, such as yes or 1, as false.
     */
    private static void loadConfig() {
        Properties properties = new Properties();
        if (Files.exists(CONFIG_PATH)) {
            try (InputStream input = Files.newInputStream(CONFIG_PATH)) {
                properties.load(input);
                enabled = Boolean.parseBoolean(properties.getProperty("enabled", "true"));
            } catch (IOException e) {
                LordaNix.LOGGER.error("Could not load Double Hotbar config", e);
            }
        }
    }

    /**
     * Rewrites the whole file with only the enabled key and creates the config directory first; a
     * failure is only logged, and the in-memory flag keeps the value it was given.
     */
    private static void saveConfig() {
        Properties properties = new Properties();
        properties.setProperty("enabled", Boolean.toString(enabled));
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            try (OutputStream output = Files.newOutputStream(CONFIG_PATH)) {
                properties.store(output, "Double Hotbar settings");
            }
        } catch (IOException e) {
            LordaNix.LOGGER.error("Could not save Double Hotbar config", e);
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Saves on every call, so each toggle from the commands or the settings screen writes the
     * file, even when the value does not change.
     */
    public static void setEnabled(boolean value) {
        enabled = value;
        saveConfig();
    }

    /**
     * Default key R; the settings screen rebinds this same instance through the getter below.
     */
    private static final KeyMapping SWAP_HOTBARS = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "key.double-hotbar.swap_hotbars",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_R,
            KeyMapping.Category.GAMEPLAY));

    public static KeyMapping getSwapHotbarsKeyMapping() {
        return SWAP_HOTBARS;
    }

    /**
     * Names both the status-bar height entries and the attached HUD element, so one identifier
     * ties the reserved space to the row that fills it.
     */
    private static final Identifier EXTRA_ROW_ID = LordaNix.id("extra_hotbar");

    /**
     * One mapping per hotbar column, where index i means column i. lastPressedSlot and
     * lastPressTime hold the first press of a pending double press, and -1 means there is none.
     */
    private static final KeyMapping[] SLOT_KEYS = registerSlotKeys();
    private static int lastPressedSlot = -1;
    private static long lastPressTime = 0;
    private static final long DOUBLE_PRESS_WINDOW_MS = 300;

    /**
     * Builds the mappings slot_1 to slot_9, bound by default to the digit keys; the keyCodes array
     * gives index i the key for digit i + 1.
     */
    private static KeyMapping[] registerSlotKeys() {
        int[] keyCodes = { GLFW.GLFW_KEY_1, GLFW.GLFW_KEY_2, GLFW.GLFW_KEY_3, GLFW.GLFW_KEY_4, GLFW.GLFW_KEY_5,
                GLFW.GLFW_KEY_6, GLFW.GLFW_KEY_7, GLFW.GLFW_KEY_8, GLFW.GLFW_KEY_9 };
        KeyMapping[] mappings = new KeyMapping[9];
        for (int i = 0; i < mappings.length; i++) {
            mappings[i] = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                    "key.double-hotbar.slot_" + (i + 1),
                    InputConstants.Type.KEYSYM,
                    keyCodes[i],
                    KeyMapping.Category.GAMEPLAY));
        }
        return mappings;
    }

    @Override
    public void onInitializeClient() {
        loadConfig();

        // Both trees work the same way: the bare literal opens the settings screen, while on and
        // off set and save the flag and reply in chat.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ClientCommands.literal("lordanix")
                    .executes(context -> {
                        Minecraft client = Minecraft.getInstance();
                        // The screen change is queued with execute instead of being made inside
                        // the command callback, and client.screen is read as the parent only when
                        // the task runs.
                        client.execute(() -> client.setScreen(new LordaNixConfigScreen(client.screen)));
                        return 1;
                    })
                    .then(ClientCommands.literal("on")
                            .executes(context -> {
                                setEnabled(true);
                                context.getSource().sendFeedback(Component.literal("Double Hotbar enabled."));
                                return 1;
                            }))
                    .then(ClientCommands.literal("off")
                            .executes(context -> {
                                setEnabled(false);
                                context.getSource().sendFeedback(Component.literal("Double Hotbar disabled."));
                                return 1;
                            })));

            // This alias has the same three branches as /lordanix, so keep both trees
            // identical.
            dispatcher.register(ClientCommands.literal("dhb")
                    .executes(context -> {
                        Minecraft client = Minecraft.getInstance();
                        client.execute(() -> client.setScreen(new LordaNixConfigScreen(client.screen)));
                        return 1;
                    })
                    .then(ClientCommands.literal("on")
                            .executes(context -> {
                                setEnabled(true);
                                context.getSource().sendFeedback(Component.literal("Double Hotbar enabled."));
                                return 1;
                            }))
                    .then(ClientCommands.literal("off")
                            .executes(context -> {
                                setEnabled(false);
                                context.getSource().sendFeedback(Component.literal("Double Hotbar disabled."));
                                return 1;
                            })));
        });

        // Shift raised components up by 25 when enabled to make room for the second row
        HudElementRegistry.replaceElement(VanillaHudElements.INFO_BAR, original -> (graphics, deltaTracker) -> {
            // Pushing, then popping in finally, keeps the upward offset from leaking into later
            // HUD elements even if the wrapped renderer throws.
            graphics.pose().pushMatrix();
            graphics.pose().translate(0, isEnabled() ? -25 : 0);
            try {
                original.extractRenderState(graphics, deltaTracker);
            } finally {
                graphics.pose().popMatrix();
            }
        });

        // Same wrapper as the info bar, so the experience level number rises by the same 25
        // pixels.
        HudElementRegistry.replaceElement(VanillaHudElements.EXPERIENCE_LEVEL, original -> (graphics, deltaTracker) -> {
            graphics.pose().pushMatrix();
            graphics.pose().translate(0, isEnabled() ? -25 : 0);
            try {
                original.extractRenderState(graphics, deltaTracker);
            } finally {
                graphics.pose().popMatrix();
            }
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Turning the flag off clears any half-finished double press, so a press made before
            // disabling cannot pair with one made after re-enabling.
            if (!isEnabled()) {
                lastPressedSlot = -1;
                lastPressTime = 0;
                return;
            }
            for (int i = 0; i < SLOT_KEYS.length; i++) {
                // Drain every queued press so inputs are not delayed over time
                while (SLOT_KEYS[i].consumeClick()) {
                    long now = System.currentTimeMillis();
                    // A press counts only when a player and game mode exist and the player's own
                    // inventory menu (id 0) is the open menu; other presses are drained and
                    // ignored.
                    if (client.player != null && client.gameMode != null
                            && client.player.containerMenu.containerId == 0) {
                        // A second press of the same column within 300 ms swaps. Example: key 3 (i
                        // = 2) at t = 1000 stores slot 2; pressing it again at t = 1250 gives 250
                        // <= 300, so menu slot 29 is swapped with hotbar slot 2 and the state
                        // resets, and a third press starts a new pair.
                        if (lastPressedSlot == i && (now - lastPressTime) <= DOUBLE_PRESS_WINDOW_MS) {
                            // SWAP with button i exchanges menu slot 27 + i with hotbar slot i; in
                            // the inventory menu these are the inventory indexes 27 to 35 that the
                            // HUD row draws.
                            client.gameMode.handleContainerInput(
                                    client.player.containerMenu.containerId,
                                    27 + i, i,
                                    ContainerInput.SWAP,
                                    client.player);
                            client.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.EGG_THROW, 0.5F, 1.0F));
                            lastPressedSlot = -1;
                            lastPressTime = 0;
                        } else {
                            // A press on a different column, or a press that comes too late,
                            // becomes the new first press.
                            lastPressedSlot = i;
                            lastPressTime = now;
                        }
                    }
                }
            }

            // The sound plays for any press while a player exists, but the row swap happens only
            // when the inventory menu is the open menu.
            while (SWAP_HOTBARS.consumeClick()) {
                if (client.player != null) {
                    client.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.EGG_THROW, 0.5F, 1.0F));
                    if (client.player.containerMenu.containerId == 0) {
                        // Nine SWAP inputs, one per column, exchange the whole extra row with the
                        // hotbar, so pressing the key again swaps them back.
                        for (int i = 0; i < 9; i++) {
                            client.gameMode.handleContainerInput(
                                    client.player.containerMenu.containerId,
                                    27 + i, i,
                                    ContainerInput.SWAP,
                                    client.player);
                        }
                    }
                }
            }
        });

        // Reserves 25 pixels on each side so the vanilla status bars sit above the extra row;
        // returning 0 when disabled gives back the vanilla layout.
        HudStatusBarHeightRegistry.addLeft(EXTRA_ROW_ID, player -> isEnabled() ? 25 : 0);
        HudStatusBarHeightRegistry.addRight(EXTRA_ROW_ID, player -> isEnabled() ? 25 : 0);

        // Drawn just before the health bar, and skipped when there is no player or the flag is
        // off.
        HudElementRegistry.attachElementBefore(VanillaHudElements.HEALTH_BAR, EXTRA_ROW_ID, (graphics, deltaTracker) -> {
            Minecraft client = Minecraft.getInstance();
            if (client.player == null)
                return;

            if (!isEnabled())
                return;

            var inventory = client.player.getInventory();
            int centerX = graphics.guiWidth() / 2;
            // The row is 20 pixels tall, running from guiHeight - 44 to guiHeight - 24, just above
            // the vanilla hotbar.
            int rowY = graphics.guiHeight() - 44;

            for (int i = 0; i < 9; i++) {
                // Each column is 20 pixels wide, starting 90 pixels left of center: i = 0 sits at
                // centerX - 90 and i = 8 at centerX + 70, so the row spans 180 pixels.
                int x = centerX - 90 + i * 20;
                graphics.fill(x, rowY, x + 20, rowY + 20, 0xC0101010);
                graphics.outline(x, rowY, 20, 20, 0xFF777777); // Add a border so empty slots are visible

                // Inventory index 27 + i is the bottom row of the main inventory, the one the swap
                // keys exchange; items are inset 2 pixels, and the decorations add stack counts
                // and durability.
                ItemStack stack = inventory.getItem(i + 27);
                graphics.item(stack, x + 2, rowY + 2);
                graphics.itemDecorations(client.font, stack, x + 2, rowY + 2);
            }
        });
    }
}
