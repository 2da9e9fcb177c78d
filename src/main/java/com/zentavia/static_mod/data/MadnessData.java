/*
 * Keeps a madness level capped at 100 and a last-anomaly tick in memory, with a codec that maps
 * the fields "level" and "lastAnomalyTick" and clamps the decoded level; getTier buckets the level
 * into five bands of twenty.
 */
package com.zentavia.static_mod.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * Holds a madness level and the tick of the last anomaly, with a codec for serialization.
 */
public class MadnessData {

    public static final Codec<MadnessData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("level").forGetter(data -> data.level),
            Codec.LONG.fieldOf("lastAnomalyTick").forGetter(data -> data.lastAnomalyTick)
    ).apply(instance, (lvl, last) -> {
        MadnessData d = new MadnessData();
        // Decoded levels are clamped, so a stored 150 loads as 100 and a stored -5 loads as 0.
        d.level = Math.max(0, Math.min(100, lvl));
        d.lastAnomalyTick = last;
        return d;
    }));

    private int level = 0;
    private long lastAnomalyTick = 0L;

    public int getLevel() { return level; }

    public void increaseLevel(int amount) {
        // The sum is capped, so 95 plus 10 stores 100.
        this.level = Math.min(100, this.level + amount);
    }

    public long getLastAnomalyTick() { return lastAnomalyTick; }
    public void setLastAnomalyTick(long tick) { this.lastAnomalyTick = tick; }

    /**
     * Returns a horror tier (0–4) based on current madness level.
     *   0: 0–19
     *   1: 20–39
     *   2: 40–59
     *   3: 60–79
     *   4: 80–100
     */
    public int getTier() {
        // Example: level 39 returns tier 1, and level 40 returns tier 2.
        if (level < 20) return 0;
        if (level < 40) return 1;
        if (level < 60) return 2;
        if (level < 80) return 3;
        return 4;
    }
}
