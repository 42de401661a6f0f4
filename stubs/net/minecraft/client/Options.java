// Stand-in for Minecraft's Options: it saves the key mappings in options.txt.
package net.minecraft.client;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

public class Options {
    public final List<KeyMapping> keyMappings = new ArrayList<>();

    public void save() {
        // Saves only key codes, unlike Minecraft's full options file with key names.
        try (PrintWriter file = new PrintWriter("options.txt")) {
            keyMappings.forEach(mapping -> file.println("key_" + mapping.name + ":" + mapping.key.value()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
