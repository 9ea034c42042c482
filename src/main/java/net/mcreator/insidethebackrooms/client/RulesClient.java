package net.mcreator.insidethebackrooms.client;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.InputEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.MovementInputUpdateEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.network.ClientPacketDistributor;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Input;

@EventBusSubscriber(value = Dist.CLIENT)
public final class RulesClient {
	private RulesClient() {
	}

	// === petrify ===
	public static int petrify = 0;
	private static int petrifyAge = 0;

	public static void petrify(int amount) {
		petrify = amount;
		petrifyAge = 0;
	}

	// === wake ===
	private static int wakeTicks = 0, wakeTotal = 0;

	public static void wake(int total) {
		// Both counters start equal, so the wake animation begins at progress 0, fully black.
		wakeTicks = wakeTotal = total;
		ClientState.play("wake.up", 1.0F);
	}

	// === protect ===
	private static int protectTicks = 0;
	private static int protectTotal = 0;

	public static void protect(int seconds) {
		// Seconds become ticks at 20 per second; protectTotal keeps the full length so the HUD bar
		// can draw the remaining fraction.
		protectTicks = protectTotal = seconds * 20;
	}

	// === chase / watch spectator ===
	@Nullable
	private static String watching = null;
	private static int index = 1, count = 1;
	// 0 = chase, 1 = watch (command note), 2 = watch (death note).
	private static int kind = 0;
	public static void chase(String data) {
		// Chase data defaults to kind 0.
		watch(data, 0);
	}

	/**
	 * Data is "name|index|count|kind" split on '|'; missing fields default to 1, 1 and
	 * defaultKind. An empty string stops watching. A non-numeric field throws
	 * NumberFormatException, and the name is set before the numbers are parsed.
	 */
	public static void watch(String data, int defaultKind) {
		if (data.isEmpty()) {
			watching = null;
			return;
		}
		String[] p = data.split("\\|");
		watching = p[0];
		index = p.length > 1 ? Integer.parseInt(p[1]) : 1;
		count = p.length > 2 ? Integer.parseInt(p[2]) : 1;
		kind = p.length > 3 ? Integer.parseInt(p[3]) : defaultKind;
	}

	/**
	 * Watching needs a name from the server and a local player that is a spectator; leaving
	 * spectator mode ends every lock below without clearing the name.
	 */
	public static boolean isWatching() {
		Minecraft mc = Minecraft.getInstance();
		return watching != null && mc.player != null && mc.player.isSpectator();
	}

	@SubscribeEvent
	public static void onClientTickPre(ClientTickEvent.Pre event) {
		Minecraft mc = Minecraft.getInstance();
		if (protectTicks > 0 && !mc.isPaused())
			protectTicks--;
		if (wakeTicks > 0 && !mc.isPaused())
			wakeTicks--;
		// Petrify holds for 30 unpaused ticks after petrify() resets the age, then drops by 4 per
		// tick, floored at 0; e.g. 100 clears about 25 ticks after the hold ends.
		if (petrify > 0 && !mc.isPaused() && ++petrifyAge > 30)
			petrify = Math.max(0, petrify - 4);
		// Clearing the edge flags means a key that is already held when watching starts does not
		// count as a fresh press.
		if (mc.player == null || !isWatching()) {
			rightWas = leftWas = false;
			return;
		}
		// Swallow hotbar, attack, use and pick-item clicks while watching.
		for (KeyMapping k : mc.options.keyHotbarSlots) {
			// Drain every queued click so none fires in this tick or is still pending when
			// watching ends.
			while (k.consumeClick()) {
			}
		}
		while (mc.options.keyAttack.consumeClick()) {
		}
		while (mc.options.keyUse.consumeClick()) {
		}
		while (mc.options.keyPickItem.consumeClick()) {
		}
		if (mc.gui.screen() != null)
			return; // switching only while playing, not in menus/chat
		// Left/right as edge detection, read from the vanilla bindings so
		// rebinding "left"/"right" works too.
		boolean left = mc.options.keyLeft.isDown();
		boolean right = mc.options.keyRight.isDown();
		// Kind 0 sends the chase switch and every other kind sends the watch switch; "-1" and "1"
		// step backward and forward.
		String action = kind == 0 ? "chase_switch" : "watch_switch";
		if (left && !leftWas) {
			ClientPacketDistributor.sendToServer(new ItbNetwork.Action(action, BlockPos.ZERO, "-1"));
		}
		if (right && !rightWas) {
			ClientPacketDistributor.sendToServer(new ItbNetwork.Action(action, BlockPos.ZERO, "1"));
		}
		leftWas = left;
		rightWas = right;
	}

	/**
	 * Previous key states for edge detection, so one packet goes out per press and not one per
	 * tick held.
	 */
	private static boolean leftWas = false, rightWas = false;

	// Lock movement while watching, whatever the kind.
	@SubscribeEvent
	public static void onMovementInput(MovementInputUpdateEvent event) {
		if (isWatching())
			event.getInput().keyPresses = Input.EMPTY;
	}

	@SubscribeEvent
	public static void onScroll(InputEvent.MouseScrollingEvent event) {
		// The hotbar stays locked while watching.
		if (isWatching())
			event.setCanceled(true);
	}

	@SubscribeEvent
	public static void onRender(RenderGuiEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.player == null || mc.gui.hud.isHidden())
			return;
		GuiGraphicsExtractor g = event.getGuiGraphics();
		int w = g.guiWidth(), h = g.guiHeight();

		// Wakeup: cinematic two-phase eye-opening over a black veil,
		// closed = fully obscured (black), open = fully clear.
		if (wakeTicks > 0 && wakeTotal > 0) {
			// The partial tick smooths the animation between the 20 per second ticks at the frame
			// rate.
			float pt = (event.getPartialTick().getGameTimeDeltaPartialTick(false));
			// 0 = just woke (pitch black), 1 = eyes wide open (clear)
			float k = 1F - (wakeTicks - pt) / (float) wakeTotal;
			float open;
			// The phases join up: at k 0.45 open is 0.55, at k 0.6 it is 0.11, and at k 1 it is 1.
			if (k < 0.45F) // straining open
				open = (k / 0.45F) * 0.55F;
			else if (k < 0.6F) // flutter shut
				open = 0.55F * (1F - (k - 0.45F) / 0.15F * 0.8F);
			else // the real opening
				open = 0.11F + (k - 0.6F) / 0.4F * 0.89F;
			open = Math.max(0F, Math.min(1F, open));
			// Each lid covers half the screen times what is still closed; at open 0.5 each lid
			// covers a quarter of the height.
			int lid = (int) (h / 2F * (1F - open));
			// The soft edge is at least 4 pixels so the gradient still shows on very small GUI
			// scales.
			int soft = Math.max(4, h / 10);
			g.fill(0, 0, w, lid, 0xFF000000);
			g.fill(0, h - lid, w, h, 0xFF000000);
			g.fillGradient(0, lid, w, lid + soft, 0xFF000000, 0);
			g.fillGradient(0, h - lid - soft, w, h - lid, 0, 0xFF000000);
			// Extra veil over the whole screen that fades as the eyes open.
			g.fill(0, 0, w, h, ((int) ((1F - k) * 170) << 24));
		}

		// Stone: grey film, and stone bands close in from top and bottom.
		if (petrify > 0) {
			// Petrify maps 0..100 to k 0..1; at 100 the inset is 0 and the two bands meet at
			// mid-screen.
			float k = petrify / 100F;
			g.fill(0, 0, w, h, ((int) (k * 170) << 24) | 0x807E78);
			int inset = (int) (Math.min(w, h) * 0.5F * (1F - k));
			int c = ((int) (60 + 160 * k) << 24) | 0x5A5852;
			g.fill(0, 0, w, h / 2 - inset, c);
			g.fill(0, h / 2 + inset, w, h, c);
		}

		if (isWatching()) {
			// Spectator panel: who is being watched, which of how many,
			// and a note per kind. The accent line is light for plain
			// watches and red otherwise.
			String k = kind == 0 ? "chase" : "watch";
			Component top = Component.translatable("gui.insidethebackrooms." + k + ".watching", watching);
			Component sub = Component.translatable("gui.insidethebackrooms." + k + ".switch", index, count);
			Component note = Component.translatable(kind == 0 ? "gui.insidethebackrooms.chase.note"
					: kind == 1 ? "gui.insidethebackrooms.watch.note_cmd" : "gui.insidethebackrooms.watch.note_death");
			int bw = Math.max(mc.font.width(top), Math.max(mc.font.width(sub), mc.font.width(note))) + 20;
			int y = h - 70;
			g.fill(w / 2 - bw / 2, y - 6, w / 2 + bw / 2, y + 32, 0xA0000000);
			// Only kind 1 gets the light accent; chase and death-note watches get red.
			g.fill(w / 2 - bw / 2, y - 6, w / 2 + bw / 2, y - 5, kind == 1 ? 0xFFE8E8E8 : 0xFFC03030);
			g.centeredText(mc.font, top, w / 2, y, 0xFFFFFFFF);
			g.centeredText(mc.font, sub, w / 2, y + 11, 0xFFC8C8C8);
			g.centeredText(mc.font, note, w / 2, y + 22, 0xFF909090);
		} else if (protectTicks > 0 && protectTotal > 0) {
			// Rounds up to whole seconds, so 1 to 20 ticks shows 1 and the number never reaches 0
			// while shown.
			int secs = (protectTicks + 19) / 20;
			Component c = Component.translatable("gui.insidethebackrooms.protected", secs);
			int tw = mc.font.width(c) + 16;
			int y = 30;
			g.fill(w / 2 - tw / 2, y - 4, w / 2 + tw / 2, y + 12, 0x90000000);
			// The bar width shrinks in step with protectTicks over protectTotal; protectTotal is
			// checked above as non-zero.
			g.fill(w / 2 - tw / 2, y + 12, w / 2 - tw / 2 + Math.round((float) (tw * protectTicks) / protectTotal), y + 13,
					0xFF60C0FF);
			g.centeredText(mc.font, c, w / 2, y, 0xFF9AD8FF);
		}
	}
}
