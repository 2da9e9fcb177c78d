/*
 * Keeps two per-player maps keyed by UUID, a madness level and a last tick, inside a saved-data
 * object that get fetches from server storage under one fixed key and factory. load rebuilds both
 * maps from a "players" list of compounds, and method_75 writes the same shape back. Because
 * method_75 iterates levels only, a lastTick with no matching level is dropped on save. Each
 * setter calls method_80 after changing a map, and getTier sorts the 0–100 level into five bands
 * of 20.
 */
package com.zentavia.static_mod.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_26;
import net.minecraft.class_7225;
import net.minecraft.server.MinecraftServer;

public class MadnessPersistentState extends class_18 {

    private static final String KEY = "static_mod_madness";

    private final Map<UUID, Integer> levels = new HashMap<>();
    private final Map<UUID, Long> lastTicks = new HashMap<>();

    private static final class_18.class_8645<MadnessPersistentState> FACTORY =
            new class_18.class_8645<>(MadnessPersistentState::new,
                    MadnessPersistentState::load,
                    null);

    public static MadnessPersistentState get(MinecraftServer server) {
        class_26 storage = server.method_30002().method_17983();
        return storage.method_17924(FACTORY, KEY);
    }

    private static MadnessPersistentState load(class_2487 nbt, class_7225.class_7874 registries) {
        MadnessPersistentState state = new MadnessPersistentState();
        // Type 10 is the NBT compound tag, so the list is read as compound entries, one per
        // player.
        class_2499 list = nbt.method_10554("players", 10);
        for (int i = 0; i < list.size(); i++) {
            class_2487 entry = list.method_10602(i);
            UUID uuid = entry.method_25926("uuid");
            state.levels.put(uuid, entry.method_10550("level"));
            state.lastTicks.put(uuid, entry.method_10537("lastTick"));
        }
        return state;
    }

    @Override
    public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registries) {
        class_2499 list = new class_2499();
        levels.forEach((uuid, level) -> {
            class_2487 entry = new class_2487();
            entry.method_25927("uuid", uuid);
            entry.method_10569("level", level);
            // A player with a level but no recorded tick is saved with 0, the same default
            // getLastTick returns.
            entry.method_10544("lastTick", lastTicks.getOrDefault(uuid, 0L));
            list.add(entry);
        });
        nbt.method_10566("players", list);
        return nbt;
    }

    // == DATA METHODS ==

    public int getLevel(UUID id) {
        return levels.getOrDefault(id, 0);
    }

    public void setLevel(UUID id, int value) {
        // Clamped to 0–100: for example, 130 stores 100 and -5 stores 0.
        levels.put(id, Math.max(0, Math.min(100, value)));
        method_80();
    }

    public void increaseLevel(UUID id, int amount) {
        setLevel(id, getLevel(id) + amount);
    }

    public long getLastTick(UUID id) {
        return lastTicks.getOrDefault(id, 0L);
    }

    public void setLastTick(UUID id, long tick) {
        lastTicks.put(id, tick);
        method_80();
    }

    public int getTier(UUID id) {
        int lvl = getLevel(id);
        // Example: level 59 fails the first two checks and returns tier 2; any level of 80 or
        // above returns 4.
        if (lvl < 20) return 0;
        if (lvl < 40) return 1;
        if (lvl < 60) return 2;
        if (lvl < 80) return 3;
        return 4;
    }
}
