package com.lordanix;

import static org.junit.jupiter.api.Assertions.*;

import com.lordanix.client.LordaNixClient;

import org.junit.jupiter.api.Test;

// The config is read at start: a class, and so a JVM, a case.
class ConfigTest {
    @Test
    void anyValueButTrueReadsAsOff() throws Exception {
        Game.start("enabled=yes");
        assertFalse(LordaNixClient.isEnabled());
    }
}

class NoEnabledKeyConfigTest {
    @Test
    void readsAsOn() throws Exception {
        Game.start("other=1");
        assertTrue(LordaNixClient.isEnabled());
    }
}
