/*
 * Mod entry point: on startup it attaches the observer system's tick handler to the server and
 * logs that loading finished.
 */
package com.zentavia.static_mod;

import com.zentavia.static_mod.system.ObserverSystem;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

public class StaticModFabric implements ModInitializer {
    public static final String MOD_ID = "static_mod";

    @Override
    public void onInitialize() {
        // Runs once after every server tick.
        ServerTickEvents.END_SERVER_TICK.register(ObserverSystem::onServerTick);

        System.out.println("[Static] Fabric 1.19.4 horror system loaded.");
    }
}
