package com.zentavia.static_mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.zentavia.static_mod.data.PlayerMadness;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.config.ModConfig;

import org.junit.jupiter.api.Test;

class StaticModTest extends ModTestBase {

    @Test
    void startRegistersTheConfigAndTheObserver() {
        assertSame(StaticConfig.SPEC, CONTAINER.configs.get(ModConfig.Type.COMMON));
        StaticConfig.MADNESS_INCREASE_RATE.set(600);
        ServerPlayer player = player(0);
        tick(player, 1200);
        assertEquals(1, PlayerMadness.getLevel(player));
    }
}
