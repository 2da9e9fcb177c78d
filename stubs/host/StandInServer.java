// Stand-in for the game server that hosts the mod, no part of the mod: it loads the config,
// constructs the mod and ticks players in one level, printing what they hear, get and read.
package host;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import com.zentavia.static_mod.StaticMod;
import com.zentavia.static_mod.data.PlayerMadness;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class StandInServer {

    public static void main(String[] args) {
        if (args.length < 3) {
            System.out.println("usage: <ticks> <start day time> <name:x:y:z[:yaw]>...");
            return;
        }
        new StaticMod(BusBuilder.builder().build(), new ModContainer(StaticMod.MOD_ID) {
            @Override
            public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
                super.registerConfig(type, spec);
                // As NeoForge does: config/<mod id>-<type>.toml, when there is one.
                Path file = Path.of("config", getModId() + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
                // When the file is missing, an empty config is read and every value keeps its
                // default. NeoForge instead writes a new file holding the defaults.
                Config toml = new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING);
                spec.getValues().forEach(value -> value.load(toml.get(value.getPath())));
            }
        });

        ServerLevel level = new ServerLevel();
        level.setDayTime(Long.parseLong(args[1]));
        Map<String, ServerPlayer> players = new LinkedHashMap<>();
        for (int i = 2; i < args.length; i++) {
            String[] p = args[i].split(":");
            players.put(p[0], new ServerPlayer(level, Double.parseDouble(p[1]), Double.parseDouble(p[2]),
                    Double.parseDouble(p[3]), p.length > 4 ? Float.parseFloat(p[4]) : 0f));
        }

        long ticks = Long.parseLong(args[0]);
        for (long tick = 1; tick <= ticks; tick++) {
            level.setGameTime(tick);
            // Game time and day time each advance by one per tick, as on a running server with its
            // daylight cycle on.
            level.setDayTime(level.getDayTime() + 1);
            for (Map.Entry<String, ServerPlayer> entry : players.entrySet()) {
                ServerPlayer player = entry.getValue();
                NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
                String at = "[tick " + tick + "] " + entry.getKey() + ": ";
                level.playedSounds.forEach(s -> System.out.printf(Locale.ROOT,
                        "%ssound %s %s at %.1f %.1f %.1f, volume %.2f, pitch %.2f%n",
                        at, s.sound().id(), s.source(), s.x(), s.y(), s.z(), s.volume(), s.pitch()));
                player.effects.forEach(e -> System.out.println(at + "effect " + e.effect().value().id()
                        + ", " + e.duration() + " ticks, amplifier " + e.amplifier()));
                player.messages.forEach(m -> System.out.printf("%schat \"%s\" colour %06X%s%n", at, m.text(),
                        m.style().color().rgb(), Boolean.TRUE.equals(m.style().italic()) ? " italic" : ""));
                level.playedSounds.clear();
                player.effects.clear();
                player.messages.clear();
            }
        }
        players.forEach((name, player) -> System.out.println(name + ": madness level "
                + PlayerMadness.getLevel(player) + ", last anomaly tick " + PlayerMadness.getLastAnomalyTick(player)));
    }
}
