/*
 * Applies decoded server-to-client payloads on the client by passing each record's fields to
 * client state, the jumpscare overlay, the screen opener or the arcade screen. The methods are
 * package-private, and ItbNetwork's handlers call them inside enqueueWork, so each one runs on the
 * main thread.
 */
package net.mcreator.insidethebackrooms.network;

import net.mcreator.insidethebackrooms.client.ClientState;
import net.mcreator.insidethebackrooms.client.ItbScreens;
import net.mcreator.insidethebackrooms.client.JumpscareOverlay;
import net.mcreator.insidethebackrooms.client.arcade.ArcadeGameScreen;

/** Client-side packet handlers. */
public final class ItbClientPackets {

    private ItbClientPackets() {
    }

    static void sanity(ItbNetwork.Sanity p) {
        ClientState.setSanity(p.value());
    }

    static void jumpscare(ItbNetwork.Jumpscare p) {
        JumpscareOverlay.start(p.kind(), p.ticks());
    }

    static void cue(ItbNetwork.Cue p) {
        ClientState.cue(p.cue(), p.value());
    }

    static void screen(ItbNetwork.OpenScreen p) {
        ItbScreens.open(p.screen(), p.pos(), p.arg());
    }

    static void arcade(ItbNetwork.ArcadeOpen p) {
        ArcadeGameScreen.open(p.pos(), p.game());
    }
}
