// Stand-in for Minecraft's CompoundTag, no part of the mod: named numbers that it keeps.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class CompoundTag {

    private final Map<String, Number> values = new HashMap<>();

    public Optional<Integer> getInt(String key) {
        return Optional.ofNullable(values.get(key)).map(Number::intValue);
    }

    public Optional<Long> getLong(String key) {
        return Optional.ofNullable(values.get(key)).map(Number::longValue);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void putLong(String key, long value) {
        values.put(key, value);
    }
}
