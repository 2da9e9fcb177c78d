package com.zentavia.static_mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.zentavia.static_mod.data.PlayerMadness;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import org.junit.jupiter.api.BeforeEach;

/**
 * The mod started once per test JVM, as the host does, and stand-in players ticked on the game bus.
 */
abstract class ModTestBase {

    static final ModContainer CONTAINER = new ModContainer(StaticMod.MOD_ID);
    static final String DARKNESS = "minecraft:darkness";

    static {
        new StaticMod(BusBuilder.builder().build(), CONTAINER);
    }

    @BeforeEach
    void defaults() {
        StaticConfig.ENABLED.set(true);
        StaticConfig.ENABLE_CHAT_MESSAGES.set(true);
        StaticConfig.EVENT_CHANCE.set(0.0);
        StaticConfig.RARE_EVENT_CHANCE.set(0.0);
        // Only game times that are multiples of this raise madness.
        StaticConfig.MADNESS_INCREASE_RATE.set(72000);
    }

    static ServerPlayer player(int madness, double y, float yaw) {
        ServerPlayer player = new ServerPlayer(new ServerLevel(), 0, y, 0, yaw);
        PlayerMadness.setLevel(player, madness);
        return player;
    }

    static ServerPlayer player(int madness) {
        return player(madness, 64, 0);
    }

    static void tick(Player player, ServerLevel level, long gameTime) {
        level.setGameTime(gameTime);
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
    }

    static void tick(ServerPlayer player, long gameTime) {
        tick(player, player.level(), gameTime);
    }

    /** The ids of every sound the player's level played and every effect the player got. */
    static List<String> heardAndSeen(ServerPlayer player) {
        List<String> ids = new ArrayList<>();
        player.level().playedSounds.forEach(s -> ids.add(s.sound().id()));
        player.effects.forEach(e -> ids.add(e.effect().value().id()));
        return ids;
    }

    /** The player got darkness at least once, and only darkness of this duration and amplifier. */
    static void assertOnlyDarkness(ServerPlayer player, int duration, int amplifier) {
        assertFalse(player.effects.isEmpty());
        for (MobEffectInstance effect : player.effects) {
            assertEquals(DARKNESS, effect.effect().value().id());
            assertEquals(duration, effect.duration());
            assertEquals(amplifier, effect.amplifier());
        }
    }
}
