// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public class SoundEvents {
    public static final SoundEvent EGG_THROW = new SoundEvent(
            Identifier.fromNamespaceAndPath("minecraft", "entity.egg.throw"));
}
