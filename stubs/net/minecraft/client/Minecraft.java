// Stand-in for Minecraft's Minecraft, the client game.
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.Queue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    public final Options options = new Options();
    public final Font font = new Font();
    public Screen screen;
    public Player player;
    public MultiPlayerGameMode gameMode;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void setScreen(Screen screen) {
        // Uses a fixed 320 by 240 and skips the removed() call that Minecraft makes on the old
        // screen.
        this.screen = screen;
        if (screen != null)
            screen.init(320, 240);
    }

    public SoundManager getSoundManager() {
        return new SoundManager();
    }

    public void tick() {
        while (!tasks.isEmpty())
            tasks.poll().run();
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this));
    }
}
