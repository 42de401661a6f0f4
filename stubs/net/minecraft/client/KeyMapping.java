// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();
    public final String name;
    InputConstants.Key key;
    // The key that the game's key-to-mapping lookup has for it.
    private InputConstants.Key lookupKey;
    private int clicks;

    public enum Category { GAMEPLAY }

    public KeyMapping(String name, InputConstants.Type type, int code, Category category) {
        this.name = name;
        key = lookupKey = new InputConstants.Key(type, code);
        ALL.add(this);
    }

    public boolean consumeClick() {
        if (clicks == 0)
            return false;
        clicks--;
        return true;
    }

    public void setKey(InputConstants.Key key) {
        this.key = key;
    }

    public Component getTranslatedKeyMessage() {
        // Shows the character or the code, where Minecraft shows the key's localized display name.
        return Component.literal(key.getName());
    }

    public static void resetMapping() {
        ALL.forEach(mapping -> mapping.lookupKey = mapping.key);
    }

    public static void click(InputConstants.Key key) {
        ALL.stream().filter(mapping -> mapping.lookupKey.equals(key)).forEach(mapping -> mapping.clicks++);
    }
}
