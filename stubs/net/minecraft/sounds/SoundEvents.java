// Stand-in for Minecraft's SoundEvents, no part of the mod: the sounds that the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public class SoundEvents {
    public static final SoundEvent GRASS_STEP = new SoundEvent("minecraft:block.grass.step");
    public static final SoundEvent WOODEN_DOOR_OPEN = new SoundEvent("minecraft:block.wooden_door.open");
    public static final SoundEvent STONE_BREAK = new SoundEvent("minecraft:block.stone.break");
    public static final SoundEvent ENDERMAN_AMBIENT = new SoundEvent("minecraft:entity.enderman.ambient");
    public static final Holder<SoundEvent> AMBIENT_CAVE = new Holder<>(new SoundEvent("minecraft:ambient.cave"));
}
