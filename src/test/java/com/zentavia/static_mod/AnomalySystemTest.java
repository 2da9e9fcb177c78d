/*
 * Checks when an anomaly fires for a ticked player. Each madness tier waits its own cooldown in
 * game ticks after the last anomaly tick, which reads 0 until one fires, and that tick is stored
 * only when an anomaly fires. The anomalies helper steps game time by whole cooldowns to gather
 * what each tier's pool holds, and the footstep test checks where step sounds land for a yaw.
 */
package com.zentavia.static_mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zentavia.static_mod.data.PlayerMadness;

import java.util.List;
import java.util.Set;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class AnomalySystemTest extends ModTestBase {

    private static final String STEP = "minecraft:block.grass.step";
    private static final String CAVE = "minecraft:ambient.cave";
    private static final String MOAN = "minecraft:entity.enderman.ambient";
    /**
     * Indexed by tier, with slot 0 unused: tier 1 (madness 20) waits 1200 ticks and tier 4
     * (madness 80) only 80.
     */
    private static final long[] COOLDOWN = {0, 1200, 600, 300, 80};

    @Test
    void aTierOnePlayerHearsAnAnomalyOnceTheCooldownHasPassed() {
        StaticConfig.EVENT_CHANCE.set(1.0);
        ServerPlayer player = player(20);
        // The last anomaly tick starts at 0, so game time 1200 is exactly one tier-1 cooldown
        // later.
        tick(player, 1200);
        List<String> heard = heardAndSeen(player);
        assertEquals(1, heard.size());
        assertTrue(Set.of(STEP, CAVE).contains(heard.get(0)));
        assertEquals(1200, PlayerMadness.getLastAnomalyTick(player));
    }

    @Test
    void cooldownPerTierAndTheLastTickIsWrittenOnlyWhenOneFires() {
        StaticConfig.EVENT_CHANCE.set(1.0);
        for (int tier = 1; tier <= 4; tier++) {
            ServerPlayer player = player(tier * 20);
            // One tick short, such as 299 for tier 3, so nothing may fire and the stored tick must
            // stay 0; each tier gets a fresh player and level.
            tick(player, COOLDOWN[tier] - 1);
            assertEquals(0, heardAndSeen(player).size(), "tier " + tier);
            assertEquals(0, PlayerMadness.getLastAnomalyTick(player));
            tick(player, COOLDOWN[tier]);
            assertEquals(1, heardAndSeen(player).size(), "tier " + tier);
            assertEquals(COOLDOWN[tier], PlayerMadness.getLastAnomalyTick(player));
        }
        // With chance 0 a cooldown that has passed still fires nothing, so no tick is stored.
        StaticConfig.EVENT_CHANCE.set(0.0);
        ServerPlayer unlucky = player(20);
        tick(unlucky, 5000);
        assertEquals(0, PlayerMadness.getLastAnomalyTick(unlucky));
    }

    /** What 200 anomalies in a row bring a player of the tier. */
    private static ServerPlayer anomalies(int tier, float yaw) {
        StaticConfig.EVENT_CHANCE.set(1.0);
        ServerPlayer player = player(tier * 20, 64, yaw);
        // An anomaly at k times the cooldown makes the next multiple exactly due, so each of the
        // 200 ticks draws once from the tier's pool.
        for (int k = 1; k <= 200; k++) {
            tick(player, k * COOLDOWN[tier]);
        }
        return player;
    }

    @Test
    void eachTierDrawsFromItsOwnPool() {
        assertTrue(Set.of(STEP, CAVE).containsAll(heardAndSeen(anomalies(1, 0))));
        List<String> tier2 = heardAndSeen(anomalies(2, 0));
        assertTrue(!tier2.contains(DARKNESS) && !tier2.contains(MOAN));
        ServerPlayer tier3 = anomalies(3, 0);
        assertFalse(heardAndSeen(tier3).contains(MOAN));
        // Tier 3's darkness lasts 50 ticks at amplifier 0, shorter and weaker than the rare sky
        // darkening of 100 ticks at amplifier 1.
        assertOnlyDarkness(tier3, 50, 0);
        assertTrue(heardAndSeen(anomalies(4, 0)).contains(MOAN));
    }

    @Test
    void footstepsSoundThreeBlocksBehindThePlayerForItsYaw() {
        // Yaw 0 faces +Z and yaw 90 faces -X, so behind is -Z and +X.
        float[][] yawAndBehind = {{0, 0, -3}, {90, 3, 0}};
        for (float[] yawCase : yawAndBehind) {
            ServerPlayer player = anomalies(1, yawCase[0]);
            // The player stands at the origin, so a sound's x and z are its offset from the
            // player.
            for (ServerLevel.PlayedSound sound : player.level().playedSounds) {
                if (!sound.sound().id().equals(STEP)) continue;
                assertEquals(yawCase[1], sound.x(), 1e-9, "yaw " + yawCase[0]);
                assertEquals(yawCase[2], sound.z(), 1e-9, "yaw " + yawCase[0]);
            }
        }
    }
}
