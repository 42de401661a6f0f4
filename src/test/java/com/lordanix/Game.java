/*
 * Sends standard output and error into one buffer and writes the config text before starting the
 * launcher; start and every run return the buffer's text and then empty it, so each call sees only
 * its own output.
 */
package com.lordanix;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;

/** Starts the game, once per JVM, and gives it inputs; each returns what was printed since. */
class Game {
    static final Path CONFIG = Path.of("config/double-hotbar.properties");
    private static final ByteArrayOutputStream PRINTED = new ByteArrayOutputStream();

    static String start(String config) throws Exception {
        System.setOut(new PrintStream(PRINTED, true));
        System.setErr(System.out);
        // writeString needs the folder to exist.
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, config);
        Main.start();
        return run();
    }

    static String run(String... lines) throws Exception {
        for (String line : lines)
            Main.handle(line);
        String printed = PRINTED.toString();
        PRINTED.reset();
        return printed;
    }
}
