/*
 * Runs one stronger event for a player, chosen uniformly from a pool that widens with tier: a gray
 * italic chat line, a longer darkness effect, or two layered sounds. The tick observer calls
 * tryTrigger after its own tier and chance check, and this class applies no cooldown or chance of
 * its own.
 */
package com.zentavia.static_mod.system;

import com.zentavia.static_mod.StaticConfig;

import java.util.List;
import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

/**
 * Rare high-intensity events.
 * Only fires at tier 2 or above.
 */
public class RareEventSystem {

    private static final Random RANDOM = new Random();
    private static final Style GRAY_ITALIC = Style.EMPTY
            .withColor(TextColor.fromRgb(0x808080))
            .withItalic(true);

    /**
     * Eight fixed lines; one is picked uniformly for each message event and sent only to that
     * player.
     */
    private static final List<String> MESSAGES = List.of(
            "signal unstable",
            "observer nearby",
            "they see you",
            "static_corrupted",
            "reality_error: null",
            "you are not alone",
            "do not look behind you",
            "signal lost"
    );

    enum RareType { MESSAGE, SKY_DARKEN, ECHO }

    public static void tryTrigger(ServerPlayer player, int tier) {
        // Tier 4 and above draws from all three types, tier 3 from message or darkness, and any
        // lower tier gets only the message.
        RareType[] pool = tier >= 4
                ? RareType.values()
                : tier >= 3
                ? new RareType[]{ RareType.MESSAGE, RareType.SKY_DARKEN }
                : new RareType[]{ RareType.MESSAGE };

        switch (pool[RANDOM.nextInt(pool.length)]) {
            case MESSAGE -> {
                // With chat messages disabled, this draw does nothing and no other type is chosen
                // in its place.
                if (StaticConfig.ENABLE_CHAT_MESSAGES.get()) {
                    player.sendSystemMessage(
                            Component.literal(MESSAGES.get(RANDOM.nextInt(MESSAGES.size())))
                                    .withStyle(GRAY_ITALIC)
                    );
                }
            }
            case SKY_DARKEN -> {
                // 100 ticks is 5 seconds at amplifier 1, stronger than the 50-tick, level-0
                // darkness anomaly.
                player.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 100, 1, false, false));
            }
            case ECHO -> {
                // Plays a pair of sounds at the player's position at once
                player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                        SoundEvents.AMBIENT_CAVE.value(), SoundSource.AMBIENT, 0.5f, 0.3f);
                player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                        SoundEvents.ENDERMAN_AMBIENT, SoundSource.AMBIENT, 0.3f, 0.45f);
            }
        }
    }
}
