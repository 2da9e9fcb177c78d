package com.zentavia.static_mod.system;

import com.zentavia.static_mod.StaticConfig;
import com.zentavia.static_mod.data.PlayerMadness;

import java.util.Random;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Main player tick observer.
 * Increments madness over time and triggers anomalies based on player tier.
 * Runs server-side on every player tick post cycle.
 */
public class ObserverSystem {

    private static final Random RANDOM = new Random();

    /**
     * Fired every tick for each loaded player.
     * Increments madness level at configured intervals and fires events if chance allows.
     */
    @SubscribeEvent
    public void onPlayerTick(PlayerTickEvent.Post event) {
        // Client-side players are skipped, so madness data is only read and written on the server.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!StaticConfig.ENABLED.get()) return;

        ServerLevel level = player.level();
        // Game time is shared by the whole level, so every player in it gains madness on the same
        // ticks.
        long tick = level.getGameTime();

        // ── Madness accumulation ─────────────────────────────────────
        int rate = StaticConfig.MADNESS_INCREASE_RATE.getAsInt();
        if (tick % rate == 0) {
            int gain = 1;
            // Bonus madness when deep underground (below Y 40)
            if (player.getY() < 40) gain += 2;
            // Extra at night
            long dayTime = level.getDayTime() % 24000L;
            // The largest gain per interval is 1 + 2 + 1 = 4, when the player is underground at
            // night.
            if (dayTime > 13000 && dayTime < 23000) gain++;
            PlayerMadness.setLevel(player, PlayerMadness.getLevel(player) + gain);
        }

        // The tier is read after the increase, so crossing a threshold takes effect on this same
        // tick.
        int tier = PlayerMadness.getTier(player);
        if (tier == 0) return; // Too sane — no anomalies yet

        // ── Anomaly trigger ──────────────────────────────────────────
        long cooldown = AnomalySystem.getCooldownTicks(tier);
        // Once the cooldown has passed, the chance is rolled again every tick. At 0.35 an anomaly
        // usually follows within a few ticks.
        if (tick - PlayerMadness.getLastAnomalyTick(player) >= cooldown
                && RANDOM.nextDouble() < StaticConfig.EVENT_CHANCE.get()) {
            AnomalySystem.triggerRandom(player, tier);
            // The timestamp is only written when an anomaly fires, so a failed roll is retried on
            // the next tick.
            PlayerMadness.setLastAnomalyTick(player, tick);
        }

        // Rare event only at tier 2 and above
        if (tier >= 2 && RANDOM.nextDouble() < StaticConfig.RARE_EVENT_CHANCE.get()) {
            RareEventSystem.tryTrigger(player, tier);
        }
    }
}
