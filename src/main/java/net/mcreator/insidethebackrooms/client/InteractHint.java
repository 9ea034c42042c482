/*
 * Draws a small click cursor beside the crosshair while the player aims at something that reacts
 * to a click. On each GUI render, onRender first checks for a world, a player, a shown HUD, no
 * open screen and a non-spectator mode. It then asks clickFor which button the aimed block wants,
 * or picks the right button for a lore note entity. The static lastClick and since fields carry
 * over between frames, so the cursor fades in from the moment a hint first appears and starts over
 * once nothing clickable is aimed at.
 */
package net.mcreator.insidethebackrooms.client;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.block.CrateBlock;
import net.mcreator.insidethebackrooms.block.DarkValveBlock;
import net.mcreator.insidethebackrooms.block.EndingBlock;
import net.mcreator.insidethebackrooms.block.HubDoorClosedBlock;
import net.mcreator.insidethebackrooms.block.HubDoorOpenedBlock;
import net.mcreator.insidethebackrooms.block.HubPortalDoorBlock;
import net.mcreator.insidethebackrooms.block.HubPortalDoorOpenedBlock;
import net.mcreator.insidethebackrooms.block.ItbBigPropBlock;
import net.mcreator.insidethebackrooms.block.ItbInteractiveBlock;
import net.mcreator.insidethebackrooms.block.LevelExitBlock;
import net.mcreator.insidethebackrooms.entity.itb.LoreNoteEntity;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.util.Util;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.LeverBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Whatever you are looking at that reacts to a click shows the matching
 * cursor next to the crosshair: the left tap for the balloon, the right
 * one for every ordinary press and the cog for the dark valve.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public class InteractHint {
	/**
	 * Which cursor texture to draw; WHEEL selects the cog picture used for the dark valve.
	 */
	public enum Click {
		LEFT, RIGHT, WHEEL
	}

	private static final Identifier LEFT = Identifier.fromNamespaceAndPath("insidethebackrooms", "textures/gui/interact_left.png");
	private static final Identifier RIGHT = Identifier.fromNamespaceAndPath("insidethebackrooms", "textures/gui/interact_right.png");
	private static final Identifier WHEEL = Identifier.fromNamespaceAndPath("insidethebackrooms", "textures/gui/interact_wheel.png");
	/**
	 * Size of each whole texture file; only its top-left W by H region is drawn.
	 */
	private static final int TEX_W = 64;
	private static final int TEX_H = 80;
	private static final int W = 13;
	private static final int H = 16;

	@Nullable
	private static BlockPos lastPos;
	@Nullable
	private static Click lastClick;
	/**
	 * Time in milliseconds when the current hint first appeared. It is set only when no hint was
	 * shown on the frame before, so moving straight from one clickable block to another keeps the
	 * cursor fully faded in.
	 */
	private static long since;

	/**
	 * Checks run in order and the first match wins: mod blocks first, then vanilla ones, and any
	 * block offering a menu last. Null means no hint.
	 */
	@Nullable
	public static Click clickFor(Level level, BlockPos pos, BlockState state) {
		Block b = state.getBlock();
		if (b instanceof LevelExitBlock exit) {
			// Exits whose style has walkIn set get no hint.
			return exit.style().walkIn ? null : Click.RIGHT;
		}
		if (b instanceof ItbInteractiveBlock ib)
			return "balloon".equals(ib.action()) ? Click.LEFT : Click.RIGHT;
		if (b instanceof ItbBigPropBlock bp)
			return !bp.action().isEmpty() && !"portal".equals(bp.action()) ? Click.RIGHT : null;
		if (b instanceof EndingBlock eb)
			return eb.mode() == EndingBlock.Mode.USE ? Click.RIGHT : null;
		if (b instanceof DarkValveBlock)
			return Click.WHEEL;
		if (b instanceof CrateBlock || b instanceof HubDoorClosedBlock || b instanceof HubDoorOpenedBlock || b instanceof HubPortalDoorBlock
				|| b instanceof HubPortalDoorOpenedBlock)
			return Click.RIGHT;
		if (b instanceof DoorBlock door)
			return door.type().canOpenByHand() ? Click.RIGHT : null;
		if (b instanceof TrapDoorBlock)
			return state.is(Blocks.IRON_TRAPDOOR) ? null : Click.RIGHT;
		if (b instanceof FenceGateBlock || b instanceof ButtonBlock || b instanceof LeverBlock)
			return Click.RIGHT;
		// Fallback for any block with a menu, such as a chest or furnace.
		if (state.getMenuProvider(level, pos) != null)
			return Click.RIGHT;
		return null;
	}

	@SubscribeEvent
	public static void onRender(RenderGuiEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		Click click = null;
		BlockPos pos = null;
		if (mc.level != null && mc.player != null && !mc.gui.hud.isHidden() && mc.gui.screen() == null && mc.gameMode != null && mc.gameMode.getPlayerMode() != GameType.SPECTATOR
				&& mc.hitResult instanceof BlockHitResult bhr && bhr.getType() == HitResult.Type.BLOCK) {
			pos = bhr.getBlockPos();
			click = clickFor(mc.level, pos, mc.level.getBlockState(pos));
		} else if (mc.level != null && mc.player != null && !mc.gui.hud.isHidden() && mc.gui.screen() == null && mc.gameMode != null && mc.gameMode.getPlayerMode() != GameType.SPECTATOR
				&& mc.hitResult instanceof EntityHitResult ehr && ehr.getEntity() instanceof LoreNoteEntity) {
			pos = ehr.getEntity().blockPosition();
			click = Click.RIGHT;
		}
		// Clearing lastClick makes the next hint restart its fade from zero.
		if (click == null) {
			lastPos = null;
			lastClick = null;
			return;
		}
		long now = Util.getMillis();
		if (lastClick == null)
			since = now;
		lastPos = pos.immutable();
		lastClick = click;
		// Fades in over 180 ms with a smoothstep curve up to alpha 235. For example, at 90 ms a is
		// 0.5, so 0.5*0.5*(3-1) = 0.5 and alpha is 117.
		float a = Mth.clamp((now - since) / 180f, 0f, 1f);
		int alpha = (int) (a * a * (3f - 2f * a) * 235f);

		GuiGraphicsExtractor g = event.getGuiGraphics();
		int cx = g.guiWidth() / 2;
		int cy = g.guiHeight() / 2;
		// Drawn 8 pixels right of the screen centre and centred vertically, with white tint and
		// the fade alpha in the top byte.
		g.blit(RenderPipelines.GUI_TEXTURED, click == Click.LEFT ? LEFT : click == Click.WHEEL ? WHEEL : RIGHT, cx + 8, cy - H / 2, 0, 0, W, H, TEX_W, TEX_H, TEX_W, TEX_H,
				(alpha << 24) | 0xFFFFFF);
	}

}
