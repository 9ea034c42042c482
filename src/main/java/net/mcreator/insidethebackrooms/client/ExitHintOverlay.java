package net.mcreator.insidethebackrooms.client;

import java.util.Set;

import net.mcreator.insidethebackrooms.backrooms.PoolSlide;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.backrooms.level.LevelRoute;
import net.mcreator.insidethebackrooms.block.LevelExitBlock;
import net.mcreator.insidethebackrooms.block.entity.LevelExitBlockEntity;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/** The look-hint for level-exit blocks: the destination's name and colour, the route the exit
    belongs to and how to use it (walk in or use). Pool slides in the Poolrooms get a hint of
    their own. */
@EventBusSubscriber(value = Dist.CLIENT)
public class ExitHintOverlay {
	/** Route keys whose exits name their target even before routes open. */
	private static final Set<String> ALWAYS_OPEN = Set.of("", "main_story", "hub_return", "failed");

	@SubscribeEvent
	public static void onRender(RenderGuiEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		// Nothing is drawn until both a level and a player exist, for instance on the title screen
		// or while joining.
		if (mc.level == null || mc.player == null) return;
		// The hint stays off while the HUD is hidden or any screen is open, so it never draws over
		// a menu.
		if (mc.gui.hud.isHidden() || mc.gui.screen() != null) return;
		// Both the BlockHitResult type and HitResult.Type.BLOCK are required; a miss has type MISS
		// and must give no hint.
		if (!(mc.hitResult instanceof BlockHitResult bhr) || mc.hitResult.getType() != HitResult.Type.BLOCK) return;
		BlockState state = mc.level.getBlockState(bhr.getBlockPos());
		// A pool slide shows where it leads: Level Fun on the main story route.
		if (BackroomsLevel.byDimension(mc.level.dimension()) == BackroomsLevel.POOLROOMS
				&& PoolSlide.isSlide(state)) {
			slideHint(event.getGuiGraphics(), mc);
			return;
		}
		// Any block that is not a LevelExitBlock ends here, so every line below may rely on exit
		// being set.
		if (!(state.getBlock() instanceof LevelExitBlock exit)) return;
		LevelExitBlockEntity be = LevelExitBlock.exitAt(mc.level, bhr.getBlockPos());
		// An exit whose block entity is absent or has no target yet shows nothing at all, not even
		// a locked hint.
		if (be == null || be.getTarget() == null) return;
		BackroomsLevel target = be.getTarget();
		LevelRoute route = be.getRoute();

		GuiGraphicsExtractor g = event.getGuiGraphics();
		Font font = mc.font;
		int cx = g.guiWidth() / 2;
		// All hint lines sit 11 pixels apart below this y, so a third line is drawn at y + 22.
		int y = g.guiHeight() / 2 + 14; // just under the crosshair
		// Until routes open, exits outside ALWAYS_OPEN hide their target as "???" and read as locked.
		boolean opened = ClientState.routesOpen || ALWAYS_OPEN.contains(be.getRouteKey());
		// Locked exits always show exactly two lines and never name their route or how to use
		// them.
		if (!opened) {
			Component line = Component.translatable("hint.insidethebackrooms.exit",
					Component.literal("???").withStyle(ChatFormatting.DARK_GRAY)).withStyle(ChatFormatting.GRAY);
			g.text(font, line, cx - font.width(line) / 2, y, 0xFFFFFFFF, true);
			Component locked = Component.translatable("hint.insidethebackrooms.exit_locked")
					.withStyle(ChatFormatting.DARK_RED, ChatFormatting.ITALIC);
			g.text(font, locked, cx - font.width(locked) / 2, y + 11, 0xFFFFFFFF, true);
			return;
		}
		// The target's name in its own colour.
		Component name = target.displayName().copy().withColor(target.color);
		Component line = Component.translatable("hint.insidethebackrooms.exit", name).withStyle(ChatFormatting.GRAY);
		g.text(font, line, cx - font.width(line) / 2, y, 0xFFFFFFFF, true);

		// The route line is left out for an exit with no route, and the usage line then moves up
		// into its row.
		if (route != null) {
			Component r = route.displayName().copy().withColor(route.color);
			g.text(font, r, cx - font.width(r) / 2, y + 11, 0xFFFFFFFF, true);
		}
		// Sealed by the active route: another route's exit, or a shortcut the active route does
		// not pass at both ends. Exits of the failed route are never sealed.
		LevelRoute active = ClientState.routesPhase == 1 ? LevelRoute.byKey(ClientState.activeRoute) : null;
		// The equals calls below assume getRouteKey never returns null.
		String rk = be.getRouteKey();
		// Example: with main_story active, a shortcut in the current level counts as sealed unless
		// main_story passes both this level and the target.
		boolean sealed = active != null && !rk.equals("failed") && !rk.equals(active.key)
				&& (!rk.equals("shortcut")
					|| (!active.passes(BackroomsLevel.byDimension(mc.level.dimension())) || !active.passes(target)));
		// While the I.R.S. is active it replaces the route seal: open targets always lead on,
		// hub returns follow irsHubReturn, other exits irsTransport, and shortcuts to listed
		// skips stay open.
		boolean irsSealed = false;
		// The check order matters: targets in IRS_OPEN stay open even when the exit is a hub
		// return.
		if (ClientState.irsActive) {
			boolean open = ClientState.IRS_OPEN.contains(target.key)
					|| (rk.equals("hub_return") ? ClientState.irsHubReturn
							: ClientState.irsTransport || (rk.equals("shortcut")
									&& ClientState.IRS_SKIPS.contains(target.key)));
			irsSealed = !open;
			// An I.R.S. seal and a route seal never show together; the I.R.S. result replaces the
			// route one.
			sealed = false;
		}
		// When sealed is true, active cannot be null here, because sealed needs a non-null active.
		Component how = irsSealed
				? Component.translatable("hint.insidethebackrooms.exit_irs_sealed")
						.withStyle(ChatFormatting.DARK_RED, ChatFormatting.ITALIC)
				: sealed
						? Component.translatable("hint.insidethebackrooms.exit_other_route",
								active.displayName().copy().withColor(active.color))
								.withStyle(ChatFormatting.DARK_RED, ChatFormatting.ITALIC)
						: Component.translatable(exit.style().walkIn ? "hint.insidethebackrooms.walk"
								: "hint.insidethebackrooms.use")
								.withStyle(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC);
		// This is 22 below the first line with a route line and 11 without one, which keeps the
		// rows 11 pixels apart.
		g.text(font, how, cx - font.width(how) / 2, y + (route != null ? 22 : 11), 0xFFFFFFFF, true);
	}

	/** A pool slide reads like an open exit to Level Fun on the main story route. */
	private static void slideHint(GuiGraphicsExtractor g, Minecraft mc) {
		Font font = mc.font;
		int cx = g.guiWidth() / 2;
		int y = g.guiHeight() / 2 + 14;
		BackroomsLevel target = BackroomsLevel.LEVEL_FUN;
		LevelRoute route = LevelRoute.MAIN_STORY;
		Component line = Component.translatable("hint.insidethebackrooms.exit",
				target.displayName().copy().withColor(target.color)).withStyle(ChatFormatting.GRAY);
		g.text(font, line, cx - font.width(line) / 2, y, 0xFFFFFFFF, true);
		Component r = route.displayName().copy().withColor(route.color);
		g.text(font, r, cx - font.width(r) / 2, y + 11, 0xFFFFFFFF, true);
		// The route seal is skipped while the I.R.S. is active, so at most one seal message shows.
		LevelRoute active = ClientState.routesPhase == 1 && !ClientState.irsActive
				? LevelRoute.byKey(ClientState.activeRoute) : null;
		// A slide counts as a non-hub exit, so only IRS_OPEN or irsTransport keep it open under
		// the I.R.S.
		boolean irsSealed = ClientState.irsActive && !ClientState.IRS_OPEN.contains(target.key)
				&& !ClientState.irsTransport;
		Component how = irsSealed
				? Component.translatable("hint.insidethebackrooms.exit_irs_sealed")
						.withStyle(ChatFormatting.DARK_RED, ChatFormatting.ITALIC)
				: (active != null && active != route)
						? Component.translatable("hint.insidethebackrooms.exit_other_route",
								active.displayName().copy().withColor(active.color))
								.withStyle(ChatFormatting.DARK_RED, ChatFormatting.ITALIC)
						: Component.translatable("hint.insidethebackrooms.slide")
								.withStyle(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC);
		// A slide always has a route line, so this line is always in the third row.
		g.text(font, how, cx - font.width(how) / 2, y + 22, 0xFFFFFFFF, true);
	}
}
