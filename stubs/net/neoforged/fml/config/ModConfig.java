// Stand-in for NeoForge's ModConfig, no part of the mod: only the config type that the mod uses.
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type { COMMON }
}
