// Stand-in for Minecraft's launcher: it loads the mod as Fabric Loader does and takes typed inputs.
package net.minecraft.client.main;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.brigadier.CommandDispatcher;
import java.util.Scanner;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Main {
    private static final CommandDispatcher<FabricClientCommandSource> DISPATCHER = new CommandDispatcher<>();

    /**
     * Takes inputs line by line from standard input, where Minecraft's main opens the game window.
     */
    public static void main(String[] args) throws Exception {
        start();
        for (Scanner input = new Scanner(System.in); input.hasNextLine();)
            handle(input.nextLine());
    }

    public static void start() throws Exception {
        String json = new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        for (String kind : new String[] { "main", "client" }) {
            // Finds only plain class-name strings inside the entrypoint arrays; Fabric Loader also
            // accepts objects with an adapter and a value.
            String list = json.replaceAll("(?s).*\"" + kind + "\"\\s*:\\s*\\[([^\\]]*)].*", "$1");
            for (String name : list.replaceAll("[\"\\s]", "").split(",")) {
                Object entrypoint = Class.forName(name).getDeclaredConstructor().newInstance();
                if (entrypoint instanceof ModInitializer mod)
                    mod.onInitialize();
                else
                    ((ClientModInitializer) entrypoint).onInitializeClient();
            }
        }
        Minecraft client = Minecraft.getInstance();
        client.player = new Player();
        client.gameMode = new MultiPlayerGameMode();
        ClientCommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(DISPATCHER, null));
    }

    public static void handle(String line) throws Exception {
        Minecraft client = Minecraft.getInstance();
        String[] words = line.split(" ");
        String rest = line.substring(words[0].length()).trim();
        switch (line.startsWith("/") ? "/" : words[0]) {
            case "/" -> {
                try {
                    DISPATCHER.execute(line.substring(1), new FabricClientCommandSource());
                } catch (IllegalArgumentException e) {
                    System.out.println(e.getMessage());
                }
            }
            case "key" -> {
                KeyEvent key = new KeyEvent(Integer.parseInt(rest));
                if (client.screen != null)
                    client.screen.keyPressed(key);
                else
                    KeyMapping.click(InputConstants.getKey(key));
            }
            case "click" -> client.screen.widgets.stream().filter(b -> b.getMessage().getString().startsWith(rest))
                    .findFirst().ifPresent(Button::onPress);
            case "item" -> client.player.getInventory().setItem(Integer.parseInt(words[1]),
                    new ItemStack(words[2], Integer.parseInt(words[3])));
            case "menu" -> client.player.containerMenu.containerId = Integer.parseInt(rest);
            case "wait" -> Thread.sleep(Long.parseLong(rest));
            case "hud" -> {
                GuiGraphics graphics = new GuiGraphics(320, 240);
                HudElementRegistry.render(graphics);
                graphics.drawn().forEach(System.out::println);
            }
            case "inv" -> {
                for (int slot = 0; slot < 36; slot = slot == 8 ? 27 : slot + 1)
                    System.out.println(slot + ": " + client.player.getInventory().getItem(slot));
            }
            case "screen" -> System.out.println(client.screen == null ? "no screen" : client.screen.title.getString()
                    + String.join("", client.screen.widgets.stream()
                            .map(b -> "\n[" + b.getMessage().getString() + "]").toList()));
            default -> System.out.println("Unknown input: " + line);
        }
        // Ticks once after each input, where the game ticks on its own twenty times a second.
        client.tick();
    }
}
