// Stand-in for NeoForge's ModConfigSpec, no part of the mod: config values by section, with their
// defaults and ranges.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

public class ModConfigSpec {

    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /**
     * A flat list in the order the values were defined. NeoForge's getValues gives them as a
     * config nested by section path.
     */
    public List<ConfigValue<?>> getValues() {
        return values;
    }

    public static class Builder {

        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder push(String name) {
            section.add(name);
            return this;
        }

        public Builder pop() {
            section.remove(section.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(path(name), defaultValue));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(path(name), defaultValue, min, max));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(path(name), defaultValue, min, max));
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(List.copyOf(values));
        }

        private List<String> path(String name) {
            List<String> path = new ArrayList<>(section);
            path.add(name);
            return List.copyOf(path);
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }
    }

    public abstract static class ConfigValue<T extends Comparable<T>> implements Supplier<T> {

        private final List<String> path;
        private final T min;
        private final T max;
        private T value;

        ConfigValue(List<String> path, T defaultValue, T min, T max) {
            this.path = path;
            this.value = defaultValue;
            this.min = min;
            this.max = max;
        }

        public List<String> getPath() {
            return path;
        }

        @Override
        public T get() {
            return value;
        }

        /**
         * Stores the value in this object alone, with no range check and no config file behind it.
         * In NeoForge, setting a value needs the spec to have a loaded config and writes into it.
         */
        public void set(T value) {
            this.value = value;
        }

        /**
         * Takes a value read from a config file: null or another type keeps the current value, and
         * a number outside the range is moved to its nearest end.
         */
        public void load(Object raw) {
            T read = convert(raw);
            if (read == null) return;
            if (min != null && read.compareTo(min) < 0) read = min;
            if (max != null && read.compareTo(max) > 0) read = max;
            value = read;
        }

        abstract T convert(Object raw);
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue) {
            super(path, defaultValue, null, null);
        }

        @Override
        Boolean convert(Object raw) {
            return raw instanceof Boolean b ? b : null;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double defaultValue, double min, double max) {
            super(path, defaultValue, min, max);
        }

        @Override
        Double convert(Object raw) {
            return raw instanceof Number n ? n.doubleValue() : null;
        }
    }

    public static class IntValue extends ConfigValue<Integer> implements IntSupplier {
        IntValue(List<String> path, int defaultValue, int min, int max) {
            super(path, defaultValue, min, max);
        }

        @Override
        public int getAsInt() {
            return get();
        }

        @Override
        Integer convert(Object raw) {
            return raw instanceof Integer i ? i : null;
        }
    }
}
