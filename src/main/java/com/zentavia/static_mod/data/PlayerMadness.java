/*
 * Stores a player's madness level and last-anomaly tick under two keys in persistent NBT, clamps
 * level writes to 0–100 and derives the 0–4 tier on each call.
 */
package com.zentavia.static_mod.data;

import net.minecraft.server.level.ServerPlayer;

/**
 * Convenience helper for getting/setting madness data on a player.
 * The data is saved in the player's persistent NBT.
 */
public class PlayerMadness {

    private static final String KEY_LEVEL = "static_madness_level";
    private static final String KEY_TICK  = "static_last_anomaly";

    public static int getLevel(ServerPlayer p) {
        // A missing key yields 0, so a player with no stored data reads as level 0 and tier 0.
        return p.getPersistentData().getInt(KEY_LEVEL).orElse(0);
    }

    public static void setLevel(ServerPlayer p, int v) {
        // Example: a stored 99 plus a gain of 4 is written as 100.
        p.getPersistentData().putInt(KEY_LEVEL, Math.max(0, Math.min(100, v)));
    }

    public static long getLastAnomalyTick(ServerPlayer p) {
        return p.getPersistentData().getLong(KEY_TICK).orElse(0L);
    }

    public static void setLastAnomalyTick(ServerPlayer p, long tick) {
        p.getPersistentData().putLong(KEY_TICK, tick);
    }

    public static int getTier(ServerPlayer p) {
        int lv = getLevel(p);
        if (lv < 20) return 0;
        if (lv < 40) return 1;
        if (lv < 60) return 2;
        if (lv < 80) return 3;
        return 4;
    }
}
