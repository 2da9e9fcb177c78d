/*
 * Picks and plays one small scare for a player: the tier selects a pool of anomaly types, one is
 * drawn at random, and execute turns it into a sound near or behind the player or a short darkness
 * effect. getCooldownTicks gives the minimum gap the tick observer waits between anomalies,
 * shrinking as the tier rises.
 */
package com.zentavia.static_mod.system;

import java.util.Random;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

/**
 * Plays sound anomalies near the player or applies a brief darkness effect.
 * All methods are server-side only; sounds are broadcast to nearby clients.
 */
public class AnomalySystem {

    private static final Random RANDOM = new Random();

    enum Type {
        FOOTSTEPS, DOOR, BLOCK_BREAK, CAVE_BREATH, DARKNESS, MOAN
    }

    /**
     * Tier 1 waits 1200 ticks (60 s) and tier 4 only 80 (4 s); any other tier gets Long.MAX_VALUE,
     * so the elapsed-tick check cannot pass for ordinary game times.
     */
    public static long getCooldownTicks(int tier) {
        return switch (tier) {
            case 1 -> 1200L;
            case 2 -> 600L;
            case 3 -> 300L;
            case 4 -> 80L;
            default -> Long.MAX_VALUE;
        };
    }

    public static void triggerRandom(ServerPlayer player, int tier) {
        Type[] pool = getPool(tier);
        execute(player, pool[RANDOM.nextInt(pool.length)]);
    }

    /**
     * Each tier adds types to the previous pool; tier 4 and any unlisted tier get every type, so
     * MOAN appears only there.
     */
    private static Type[] getPool(int tier) {
        return switch (tier) {
            case 1 -> new Type[]{ Type.FOOTSTEPS, Type.CAVE_BREATH };
            case 2 -> new Type[]{ Type.FOOTSTEPS, Type.CAVE_BREATH, Type.DOOR, Type.BLOCK_BREAK };
            case 3 -> new Type[]{ Type.FOOTSTEPS, Type.CAVE_BREATH, Type.DOOR, Type.BLOCK_BREAK, Type.DARKNESS };
            default -> Type.values();
        };
    }

    private static void execute(ServerPlayer player, Type type) {
        double px = player.getX();
        double py = player.getY();
        double pz = player.getZ();
        // Position three blocks behind the player
        double angle = Math.toRadians(player.getYRot() + 180.0f);
        double bx = px - Math.sin(angle) * 3.0;
        double bz = pz + Math.cos(angle) * 3.0;
        ServerLevel lvl = player.level();

        // A null player argument sends the sound to all nearby clients, the source player
        // included; pitches are randomized within a range, e.g. footsteps vary from 0.85 to 1.15.
        switch (type) {
            case FOOTSTEPS -> lvl.playSound(null, bx, py, bz,
                    SoundEvents.GRASS_STEP, SoundSource.AMBIENT, 0.9f, 0.85f + RANDOM.nextFloat() * 0.3f);

            case DOOR -> lvl.playSound(null, px, py, pz,
                    SoundEvents.WOODEN_DOOR_OPEN, SoundSource.BLOCKS, 1.0f, 0.7f + RANDOM.nextFloat() * 0.3f);

            case BLOCK_BREAK -> lvl.playSound(null, bx, py, bz,
                    SoundEvents.STONE_BREAK, SoundSource.BLOCKS, 0.8f, 0.7f + RANDOM.nextFloat() * 0.5f);

            case CAVE_BREATH -> lvl.playSound(null, px, py, pz,
                    SoundEvents.AMBIENT_CAVE.value(), SoundSource.AMBIENT, 0.25f, 0.4f);

            case MOAN -> lvl.playSound(null, px, py, pz,
                    SoundEvents.ENDERMAN_AMBIENT, SoundSource.AMBIENT, 0.35f, 0.5f);

            // 50 ticks is 2.5 seconds at amplifier 0, with the ambient flag and particles both
            // off.
            case DARKNESS -> player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 50, 0, false, false));
        }
    }
}
