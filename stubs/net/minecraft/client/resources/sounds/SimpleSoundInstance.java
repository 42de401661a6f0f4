// Stand-in for Minecraft's SimpleSoundInstance.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;

/**
 * The second argument is taken as volume here, while Minecraft's forUI takes pitch before volume.
 */
public record SimpleSoundInstance(SoundEvent event, float volume, float pitch) {
    public static SimpleSoundInstance forUI(SoundEvent event, float volume, float pitch) {
        return new SimpleSoundInstance(event, volume, pitch);
    }
}
