/*
 * Checks rare events, which with the rare chance at 1 fire on every tick from tier 2 up: a gray
 * italic chat line, nothing at all once chat messages are off, and darkness from tier 3.
 */
package com.zentavia.static_mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RareEventSystemTest extends ModTestBase {

    @BeforeEach
    void everyTick() {
        StaticConfig.RARE_EVENT_CHANCE.set(1.0);
    }

    /** A player of the given madness after 200 ticks, each with a rare event from tier 2. */
    private static ServerPlayer rareEvents(int madness) {
        ServerPlayer player = player(madness);
        // Event chance stays 0 from the base defaults, so whatever the player hears, gets or reads
        // here comes from rare events.
        for (int tick = 1; tick <= 200; tick++) {
            tick(player, tick);
        }
        return player;
    }

    @Test
    void aTierTwoPlayerGetsAGrayItalicChatLine() {
        ServerPlayer player = player(40);
        tick(player, 1);
        assertEquals(1, player.messages.size());
        Component message = player.messages.get(0);
        assertFalse(message.text().isEmpty());
        assertEquals(0x808080, message.style().color().rgb());
        assertEquals(Boolean.TRUE, message.style().italic());
    }

    @Test
    void noneAtTierOneAndChatOffMakesTheMessagePickSilent() {
        ServerPlayer tier1 = rareEvents(20);
        assertTrue(tier1.messages.isEmpty() && heardAndSeen(tier1).isEmpty());
        StaticConfig.ENABLE_CHAT_MESSAGES.set(false);
        ServerPlayer tier2 = rareEvents(40);
        // With chat off, a tier-2 player gets no sound or effect in place of the message.
        assertTrue(tier2.messages.isEmpty() && heardAndSeen(tier2).isEmpty());
    }

    @Test
    void skyDarkeningComesFromTierThree() {
        // Madness 59 is still tier 2 and 60 is the first level of tier 3.
        assertTrue(rareEvents(59).effects.isEmpty());
        assertOnlyDarkness(rareEvents(60), 100, 1);
    }
}
