// Stand-in for Minecraft's ServerPlayer, no part of the mod: keeps the effects and chat messages
// it is given.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {

    private final ServerLevel level;
    public final List<MobEffectInstance> effects = new ArrayList<>();
    public final List<Component> messages = new ArrayList<>();

    public ServerPlayer(ServerLevel level, double x, double y, double z, float yRot) {
        super(x, y, z, yRot);
        this.level = level;
    }

    public ServerLevel level() {
        return level;
    }

    public boolean addEffect(MobEffectInstance effect) {
        return effects.add(effect);
    }

    public void sendSystemMessage(Component message) {
        messages.add(message);
    }
}
