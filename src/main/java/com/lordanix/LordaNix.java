/*
 * Common mod entry point: logs once at startup and offers a logger plus an identifier helper that
 * places any path under the MOD_ID namespace, which the client uses to name its extra HUD row.
 */
package com.lordanix;

import net.fabricmc.api.ModInitializer;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LordaNix implements ModInitializer {
    public static final String MOD_ID = "double-hotbar";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Double Hotbar initialized!");
    }

    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
