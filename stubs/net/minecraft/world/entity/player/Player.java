// Stand-in for Minecraft's Player, no part of the mod: a position, a facing and persistent data.
package net.minecraft.world.entity.player;

import net.minecraft.nbt.CompoundTag;

public class Player {

    private final double x;
    private final double y;
    private final double z;
    private final float yRot;
    private final CompoundTag persistentData = new CompoundTag();

    public Player(double x, double y, double z, float yRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
    }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    /** Yaw in degrees: 0 faces +Z (south), 90 faces -X (west). */
    public float getYRot() { return yRot; }

    public CompoundTag getPersistentData() { return persistentData; }
}
