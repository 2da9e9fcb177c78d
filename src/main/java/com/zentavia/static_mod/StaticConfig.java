/*
 * Builds the common config spec from toggles, per-tick probabilities and a madness interval,
 * grouped into three sections and read by the tick observer.
 */
package com.zentavia.static_mod;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Horror mod configuration.
 * All chances are expressed as double (0.0 – 1.0).
 * Ticks: 20 ticks = 1 second.
 */
public class StaticConfig {

    private static final ModConfigSpec.Builder B = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue ENABLED;
    public static final ModConfigSpec.DoubleValue  EVENT_CHANCE;
    public static final ModConfigSpec.DoubleValue  RARE_EVENT_CHANCE;
    public static final ModConfigSpec.IntValue     MADNESS_INCREASE_RATE; // ticks between madness increases
    public static final ModConfigSpec.BooleanValue ENABLE_CHAT_MESSAGES;

    static {
        B.push("general");
        ENABLED              = B.define("enabled", true);
        ENABLE_CHAT_MESSAGES = B.define("enableChatMessages", true);
        B.pop();

        B.push("events");
        EVENT_CHANCE      = B.defineInRange("eventChance", 0.35, 0.0, 1.0);
        // Rolled on every tick at tier 2 or above, so 0.00008 gives about one rare event per
        // 12,500 ticks, roughly ten minutes.
        RARE_EVENT_CHANCE = B.defineInRange("rareEventChance", 0.00008, 0.0, 1.0);
        B.pop();

        B.push("madness");
        // Used as a modulo divisor on game time, so the minimum of 20 keeps it nonzero; the
        // default 600 ticks is one gain every 30 seconds.
        MADNESS_INCREASE_RATE = B.defineInRange("madnessIncreaseRate", 600, 20, 72000);
        B.pop();
    }

    /**
     * Must stay after the static block, because static initializers run in textual order and an
     * earlier build would miss every define.
     */
    public static final ModConfigSpec SPEC = B.build();
}
