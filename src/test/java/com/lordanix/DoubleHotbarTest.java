/*
 * Checks the mod's commands, config screen, HUD layout and slot swaps by feeding text inputs
 * through Game and reading back the printed lines and the player's slots. The game starts once for
 * the class and its state carries across tests, so reset restores a known state before each test,
 * and swapsAfter does the same before each case it judges.
 */
package com.lordanix;

import static org.junit.jupiter.api.Assertions.*;

import com.lordanix.client.LordaNixClient;
import com.lordanix.client.LordaNixConfigScreen;
import com.mojang.blaze3d.platform.InputConstants;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each job through the launcher, on a game started with "enabled=TRUE" (any case reads as true). */
class DoubleHotbarTest {
    static final Minecraft CLIENT = Minecraft.getInstance();
    static final String SOUND = "[sound] minecraft:entity.egg.throw\n";
    static String startLog;
    static boolean onAtStart;

    @BeforeAll
    static void start() throws Exception {
        // Saved for startLoadsTheModOn, since every later run empties the buffer.
        startLog = Game.start("enabled=TRUE");
        onAtStart = LordaNixClient.isEnabled();
    }

    // On, no pending press, no screen, own menu; hotbar slot 0 holds dirt, row slot 27 stone.
    @BeforeEach
    void reset() throws Exception {
        CLIENT.setScreen(null);
        // Turning the mod off and on also drops a half-made double press, as the last case of
        // doublePressRules checks.
        Game.run("/dhb off", "/dhb on", "menu 0", "item 0 dirt 1", "item 27 stone 1");
    }

    static String slot(int slot) {
        return CLIENT.player.getInventory().getItem(slot).toString();
    }

    boolean swapsAfter(String... inputs) throws Exception {
        reset();
        Game.run(inputs);
        return slot(0).equals("1 stone");
    }

    @Test
    void startLoadsTheModOn() {
        assertTrue(startLog.contains("Double Hotbar initialized!"));
        assertTrue(onAtStart);
    }

    @Test
    void toggleRewritesConfigInNewFolder() throws Exception {
        Files.delete(Game.CONFIG);
        Files.delete(Game.CONFIG.getParent());
        Game.run("/lordanix off");
        assertTrue(Files.readString(Game.CONFIG).contains("enabled=false"));
    }

    @Test
    void onAndOffCommands() throws Exception {
        for (String command : new String[] { "/lordanix", "/dhb" }) {
            assertEquals("[chat] Double Hotbar disabled.\n", Game.run(command + " off"));
            assertFalse(LordaNixClient.isEnabled());
            assertEquals("[chat] Double Hotbar enabled.\n", Game.run(command + " on"));
            assertTrue(LordaNixClient.isEnabled());
        }
    }

    @Test
    void commandAloneOpensScreenOverTheOpenOne() throws Exception {
        Game.run("/lordanix");
        var first = assertInstanceOf(LordaNixConfigScreen.class, CLIENT.screen);
        Game.run("/dhb", "click Done");
        assertSame(first, CLIENT.screen);
    }

    @Test
    void toggleButton() throws Exception {
        assertTrue(Game.run("/dhb", "click Double", "screen").contains("[Double Hotbar: OFF]"));
    }

    @Test
    void swapKeyButtonRebindsAtOnce() throws Exception {
        assertTrue(Game.run("/dhb", "click Swap", "screen").contains("[Press any key...]"));
        // 84 is the T key; its label shows as T because the key's name prints codes 33 to 126 as
        // characters.
        assertTrue(Game.run("key 84", "screen").contains("[Swap Key: T]"));
        assertTrue(Files.readString(Path.of("options.txt")).contains("swap_hotbars:84"));
        // A press reaches a KeyMapping through its lookup key, which only resetMapping refreshes,
        // so this passing shows that the new key works at once.
        assertTrue(swapsAfter("key 84"));
        // Escape cancels the capture; the screen stays open.
        Game.run("/dhb", "click Swap", "key 82");
        // R (82) is bound again first because the game is shared and swapKeySwapsWholeRow presses
        // 82; 256 is Escape, which leaves R in place.
        assertTrue(Game.run("click Swap", "key 256", "screen").contains("[Swap Key: R]"));
        assertNotNull(CLIENT.screen);
    }

    @Test
    void doneAndEscapeGoBackToTheGame() throws Exception {
        Game.run("/dhb", "click Done");
        assertNull(CLIENT.screen);
        Game.run("/dhb", "key 256");
        assertNull(CLIENT.screen);
    }

    @Test
    void extraRowBeforeHealthBar() throws Exception {
        String hud = Game.run("item 27 stone 3", "hud");
        assertTrue(hud.contains("extra_hotbar\nfill 70 196 90 216 c0101010\noutline 70 196 20 20 ff777777\n"
                + "item 72 198 3 stone\nitemDecorations 72 198 3 stone\n"));
        // The ninth slot sits at 72 + 8 * 20 = 232 and the health bar id follows it directly, so
        // the row is the last thing drawn before the health bar.
        assertTrue(hud.contains("itemDecorations 232 198 0 air\nminecraft:health_bar"));
    }

    // Hearts, food, experience bar and level: 25 px higher when on.
    @Test
    void barsRaisedAboveTheRowWhenOn() throws Exception {
        // With the boxes on a 240-high screen, hearts sit at 240 - (39 + 25) = 176, the info bar
        // at 211 - 25 = 186 and the level at 205 - 25 = 180; when off, the row draws nothing.
        assertTrue(Game.run("hud").matches("(?s).*fill 69 176 .*fill 170 176 .*fill 69 186 .*fill 156 180 .*"));
        assertTrue(Game.run("/dhb off", "hud").matches("(?s).*extra_hotbar\nminecraft:health_bar\n"
                + "fill 69 201 .*fill 170 201 .*fill 69 211 .*fill 156 205 .*"));
    }

    @Test
    void doublePressSwapsOneColumn() throws Exception {
        assertEquals(SOUND, Game.run("key 49", "key 49"));
        assertEquals("1 stone", slot(0));
    }

    @Test
    void doublePressRules() throws Exception {
        var one = new InputConstants.Key(InputConstants.Type.KEYSYM, 49);
        KeyMapping.click(one);
        KeyMapping.click(one);
        CLIENT.tick(); // Both presses in one tick.
        assertEquals("1 stone", slot(0));
        // Presses 350 ms apart are no double press, but the late one counts as a first press, as
        // the next line shows.
        assertFalse(swapsAfter("key 49", "wait 350", "key 49"));
        Game.run("key 49");
        assertEquals("1 stone", slot(0));
        assertFalse(swapsAfter("key 49", "key 50", "key 49"));
        assertTrue(swapsAfter("key 49", "key 49", "key 49"));
        // The second press with menu 5 open does not swap, yet back in menu 0 one more press does.
        assertFalse(swapsAfter("key 49", "menu 5", "key 49"));
        Game.run("menu 0", "key 49");
        assertEquals("1 stone", slot(0));
        assertFalse(swapsAfter("key 49", "/dhb off", "/dhb on", "key 49"));
    }

    @Test
    void swapKeySwapsWholeRow() throws Exception {
        assertEquals(SOUND, Game.run("item 35 apple 2", "key 82"));
        assertEquals("1 stone", slot(0));
        assertEquals("2 apple", slot(8));
        // With another menu open: the sound, no swap.
        assertEquals(SOUND, Game.run("menu 5", "key 82"));
        // Slot 0 already held stone from the row swap, so stone still being there means nothing
        // was swapped back.
        assertEquals("1 stone", slot(0));
    }
}
