package com.zentavia.static_mod;

import com.mojang.logging.LogUtils;
import com.zentavia.static_mod.system.ObserverSystem;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;

/**
 * Static – Horror Mod
 * Creates psychological horror through sound cues, effects and chat messages,
 * driven by an increasing madness level tracked per player in persistent NBT.
 */
@Mod(StaticMod.MOD_ID)
public class StaticMod {

    public static final String MOD_ID = "static_mod";
    public static final Logger LOGGER = LogUtils.getLogger();

    public StaticMod(IEventBus modEventBus, ModContainer modContainer) {
        // This spec is the only source of the values read through StaticConfig.
        modContainer.registerConfig(ModConfig.Type.COMMON, StaticConfig.SPEC);

        // An instance is registered, so only the non-static @SubscribeEvent methods of
        // ObserverSystem receive events.
        NeoForge.EVENT_BUS.register(new ObserverSystem());

        LOGGER.info("[Static] NeoForge 1.21.11 horror system loaded.");
    }
}
