/*
 * Checks the mod as ModTestBase starts it: its config registered as COMMON, the enabled switch,
 * and how madness grows. Madness rises only at game times that are multiples of the increase rate,
 * by 1, plus 2 below y 40, plus 1 at night, capped at 100. It is kept in persistent data; tiers
 * are bands of twenty, and only server players are handled.
 */
package com.zentavia.static_mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zentavia.static_mod.data.PlayerMadness;

import java.util.Optional;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.config.ModConfig;

import org.junit.jupiter.api.Test;

class StaticModTest extends ModTestBase {

    @Test
    void startRegistersTheConfigAndTheObserver() {
        assertSame(StaticConfig.SPEC, CONTAINER.configs.get(ModConfig.Type.COMMON));
        // Rate 600 makes game time 1200 a multiple, so one base gain of 1 happens.
        StaticConfig.MADNESS_INCREASE_RATE.set(600);
        ServerPlayer player = player(0);
        tick(player, 1200);
        assertEquals(1, PlayerMadness.getLevel(player));
    }

    @Test
    void disabledStopsMadnessAndAnomalies() {
        StaticConfig.ENABLED.set(false);
        StaticConfig.EVENT_CHANCE.set(1.0);
        StaticConfig.RARE_EVENT_CHANCE.set(1.0);
        ServerPlayer player = player(80);
        // 72000 is a multiple of the default rate, so an enabled mod would raise this tier-4
        // player's madness here.
        tick(player, 72000);
        assertEquals(80, PlayerMadness.getLevel(player));
        assertTrue(heardAndSeen(player).isEmpty());
        assertTrue(player.messages.isEmpty());
    }

    @Test
    void madnessRisesOnlyOnMultiplesOfTheRateAndIsKeptInPersistentData() {
        StaticConfig.MADNESS_INCREASE_RATE.set(20);
        ServerPlayer player = player(0);
        // Neither 19 nor 21 is a multiple of 20, so madness stays 0 until game time 40.
        tick(player, 19);
        tick(player, 21);
        assertEquals(0, PlayerMadness.getLevel(player));
        tick(player, 40);
        assertEquals(Optional.of(1), player.getPersistentData().getInt("static_madness_level"));
    }

    private static int gainAfterOneInterval(int madness, double y, long dayTime) {
        ServerPlayer player = player(madness, y, 0);
        player.level().setDayTime(dayTime);
        tick(player, 72000);
        return PlayerMadness.getLevel(player) - madness;
    }

    @Test
    void gainIsOneMoreTwoBelowY40AndOneMoreAtNightClampedAt100() {
        // y 40 is not below 40, so the gain is 1; at 39.9 it is 3. Day time 13000 gains 1 and
        // 13001 gains 2, and 23000 gets no night bonus. 37001 gains like 13001, so day time counts
        // within a 24000-tick day. y 12 at 18000 gains 1+2+1=4; from 98 the cap at 100 leaves a
        // gain of 2.
        assertEquals(1, gainAfterOneInterval(0, 40, 6000));
        assertEquals(3, gainAfterOneInterval(0, 39.9, 6000));
        assertEquals(1, gainAfterOneInterval(0, 64, 13000));
        assertEquals(2, gainAfterOneInterval(0, 64, 13001));
        assertEquals(1, gainAfterOneInterval(0, 64, 23000));
        assertEquals(2, gainAfterOneInterval(0, 64, 24000 + 13001));
        assertEquals(4, gainAfterOneInterval(0, 12, 18000));
        assertEquals(2, gainAfterOneInterval(98, 12, 18000));
    }

    @Test
    void tiersAreBandsOfTwentyAndTierZeroFiresNothing() {
        // Pairs test both edges of each band, as in 19 and 20 or 39 and 40.
        int[][] levelAndTier = {{19, 0}, {20, 1}, {39, 1}, {40, 2}, {59, 2}, {60, 3}, {79, 3}, {80, 4}};
        for (int[] pair : levelAndTier) {
            assertEquals(pair[1], PlayerMadness.getTier(player(pair[0])), "level " + pair[0]);
        }
        StaticConfig.EVENT_CHANCE.set(1.0);
        StaticConfig.RARE_EVENT_CHANCE.set(1.0);
        ServerPlayer sane = player(19);
        // Far past every cooldown and with both chances at 1, tier 0 still fires nothing and
        // stores no tick.
        tick(sane, 1_000_001);
        assertTrue(heardAndSeen(sane).isEmpty());
        assertTrue(sane.messages.isEmpty());
        assertEquals(0, PlayerMadness.getLastAnomalyTick(sane));
    }

    @Test
    void aPlayerThatIsNotAServerPlayerIsSkipped() {
        StaticConfig.MADNESS_INCREASE_RATE.set(20);
        // A plain Player, ticked at game time 40 with rate 20, gets no madness key written at all.
        Player client = new Player(0, 64, 0, 0);
        tick(client, new ServerLevel(), 40);
        assertEquals(Optional.empty(), client.getPersistentData().getInt("static_madness_level"));
    }
}
