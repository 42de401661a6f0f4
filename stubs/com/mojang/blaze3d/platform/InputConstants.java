// Stand-in for Minecraft's InputConstants.
package com.mojang.blaze3d.platform;

import net.minecraft.client.input.KeyEvent;

public class InputConstants {
    public enum Type { KEYSYM }

    public record Key(Type type, int value) {
        /**
         * Gives the character or the code number, where Minecraft gives the key's translation
         * name.
         */
        public String getName() {
            return value >= 33 && value <= 126 ? String.valueOf((char) value) : String.valueOf(value);
        }
    }

    public static Key getKey(KeyEvent event) {
        return new Key(Type.KEYSYM, event.key());
    }
}
