// Stand-in for Minecraft's ServerLevel, no part of the mod: its clocks, and the sounds played in it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class ServerLevel {

    public record PlayedSound(SoundEvent sound, SoundSource source, double x, double y, double z,
                              float volume, float pitch) {
    }

    private long gameTime;
    private long dayTime;
    public final List<PlayedSound> playedSounds = new ArrayList<>();

    public long getGameTime() { return gameTime; }
    public void setGameTime(long gameTime) { this.gameTime = gameTime; }
    public long getDayTime() { return dayTime; }
    public void setDayTime(long dayTime) { this.dayTime = dayTime; }

    /** A null player means that every player nearby hears it. */
    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source,
                          float volume, float pitch) {
        playedSounds.add(new PlayedSound(sound, source, x, y, z, volume, pitch));
    }
}
