package net.mcreator.insidethebackrooms.client.secret;

import net.mcreator.insidethebackrooms.backrooms.SecretEnding;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.block.ItbPropBlock;
import net.mcreator.insidethebackrooms.client.Cutscene;
import net.mcreator.insidethebackrooms.init.ItbBlocks;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.network.ClientPacketDistributor;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * The client side of the secret ending. It keeps the computer's screen up to
 * date and runs the parts of the ending in turn: the camera move onto the
 * screen, the film, the finale and the credits. The parts are started through
 * {@link #cue(String, int)}, and the server is told about the progress.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public final class SecretScene {

	/** The position of the computer. See {@link SecretEnding}. */
	public static final BlockPos COMPUTER = SecretEnding.COMPUTER;

	/** The screen glass of the computer, in world coordinates. */
	public static final double GLASS_X = COMPUTER.getX() + 1 - 0.459375;
	/**
	 * The glass is a plane at x = GLASS_X; left and right run along z, and top and bottom along y.
	 */
	public static final double GLASS_TOP = COMPUTER.getY() + 1.3;
	public static final double GLASS_BOTTOM = COMPUTER.getY() + 0.85;
	public static final double GLASS_LEFT = COMPUTER.getZ() + 0.78125;
	public static final double GLASS_RIGHT = COMPUTER.getZ() + 0.19375;

	/** The cursor on the button, as a fraction of the screen. */
	public static final double CURSOR_U = 0.308;
	public static final double CURSOR_V = 0.78;

	/** The length of the camera move up to the film. */
	public static final double INTRO = 13.6;

	private static int state;
	private static int armed;
	/** Which part of the scene is running right now - 0 means none, the player is free again. */
	private static int part;

	/** A tick counter for refreshing the computer's screen every ten ticks. */
	private static int upkeep;

	private SecretScene() {}

	public static boolean playing() {
		return part != 0;
	}

	// ---------------------------------------------------------------------------------------------
	// THE INSTRUCTIONS
	// ---------------------------------------------------------------------------------------------

	public static void cue(String what, int value) {
		switch (what) {
			case "state" -> state = value;
			// Armed: once no screen has been open for a moment, the server is asked to begin.
			case "arm" -> armed = 1;
			case "begin" -> intro();
			case "film" -> film();
			case "finale" -> finale();
			case "credits" -> credits();
			default -> {}
		}
	}

	public static void skip() {
		Minecraft mc = Minecraft.getInstance();
		if (Cutscene.running()) {
			Cutscene.end();
		} else if (mc.gui.screen() instanceof SecretFilm film) {
			film.skip();
		} else if (mc.gui.screen() instanceof CreditsScreen credits) {
			credits.skip();
		}
	}

	// ---------------------------------------------------------------------------------------------
	// THE HELPERS
	// ---------------------------------------------------------------------------------------------

	private static void send(String action) {
		if (Minecraft.getInstance().getConnection() != null)
			ClientPacketDistributor.sendToServer(new ItbNetwork.Action(action, COMPUTER, ""));
	}

	private static boolean inBase(Minecraft mc) {
		return mc.level != null && BackroomsLevel.byDimension(mc.level.dimension()) == BackroomsLevel.MEG_HUB_BASE;
	}

	/**
	 * Swaps the computer block for the one showing the given picture (0 is the
	 * plain computer), keeping its facing.
	 */
	public static void screen(int picture) {
		Minecraft mc = Minecraft.getInstance();
		// Changing a block that is not loaded is skipped, so a later upkeep tick must reapply the
		// picture.
		if (mc.level == null || !mc.level.isLoaded(COMPUTER))
			return;
		BlockState current = mc.level.getBlockState(COMPUTER);
		Block want = switch (picture) {
			case 1 -> ItbBlocks.HUBBASE_COMPUTER_ON_1.get();
			case 2 -> ItbBlocks.HUBBASE_COMPUTER_ON_2.get();
			case 3 -> ItbBlocks.HUBBASE_COMPUTER_ON_3.get();
			case 4 -> ItbBlocks.HUBBASE_COMPUTER_ON_4.get();
			default -> ItbBlocks.HUBBASE_COMPUTER.get();
		};
		if (current.getBlock() == want)
			return;
		// Only a computer may be swapped, not whatever else stands there now.
		if (!current.hasProperty(ItbPropBlock.FACING) || !current.getBlock().getDescriptionId().contains("hubbase_computer"))
			return;
		// Flag 18 combines 2 (tell clients) and 16 (no neighbour shape updates); this change is
		// client-side only.
		mc.level.setBlock(COMPUTER, want.defaultBlockState().setValue(ItbPropBlock.FACING, current.getValue(ItbPropBlock.FACING)), 18);
	}

	private static void sound(String name, float volume) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level != null && ItbSounds.has(name))
			mc.level.playLocalSound(GLASS_X, (GLASS_TOP + GLASS_BOTTOM) / 2, (GLASS_LEFT + GLASS_RIGHT) / 2,
					ItbSounds.get(name), SoundSource.BLOCKS, volume, 1, false);
	}

	// ---------------------------------------------------------------------------------------------
	// THE SCENE
	// ---------------------------------------------------------------------------------------------

	private static void intro() {
		Minecraft mc = Minecraft.getInstance();
		LocalPlayer player = mc.player;
		if (player == null || mc.level == null)
			return;
		part = 1;
		armed = 0;
		screen(0);

		Vec3 eye = player.getEyePosition();
		double cy = (GLASS_TOP + GLASS_BOTTOM) / 2;
		double cz = (GLASS_LEFT + GLASS_RIGHT) / 2;
		// The cursor on the screen, as a point in world coordinates.
		double tx = GLASS_X + 0.085;
		double ty = Mth.lerp(CURSOR_V, GLASS_TOP, GLASS_BOTTOM);
		double tz = Mth.lerp(CURSOR_U, GLASS_LEFT, GLASS_RIGHT);
		// The move starts from the player's own field of view.
		double fov = mc.options.fov().get();

		double yaw0 = player.getYRot();
		// Face west, turning the shortest way from the current yaw.
		double west = yaw0 + Mth.wrapDegrees(90 - yaw0);

		Cutscene.begin();
		Cutscene.showSelf(false);
		Cutscene.key(0, eye.x, eye.y, eye.z, yaw0, player.getXRot(), 0, fov);
		Cutscene.key(1.3, eye.x, eye.y, eye.z, yaw0, player.getXRot(), 0, fov);

		// Approach points, only used when the player stands farther back than they are.
		double[][] way = {{2.9, 0.5, 5.2, 60}, {1.45, 0.36, 8.6, 52}};
		for (double[] point : way) {
			// A point is skipped unless the eye is more than half a block beyond it along x, so
			// the camera never moves backwards.
			if (eye.x - GLASS_X <= point[0] + 0.5)
				continue;
			// The pitch looks down from the offset point onto the glass centre.
			Cutscene.key(point[2], GLASS_X + point[0], cy + point[1], cz, west, Math.toDegrees(Math.atan2(point[1], point[0])), 0, point[3]);
		}
		// In front of the screen, then onto the cursor.
		Cutscene.key(11.3, GLASS_X + 0.5, cy + 0.02, cz, west, 2, 0, 46);
		Cutscene.key(INTRO, tx, ty, tz, west, 0, 0, 46);

		// The glow veil fades in over the last 0.75 s of the move and holds for one second past
		// its end, hiding the switch to the film.
		Cutscene.veil(SecretFilm.GLOW, INTRO - 0.75, 0, INTRO, 1);
		Cutscene.veil(SecretFilm.GLOW, INTRO, 1, INTRO + 1, 1);

		// The computer boots and steps through its pictures while the camera moves.
		Cutscene.at(0.25, () -> sound("hub.computer_boot", 1));
		Cutscene.at(2.0, () -> screen(1));
		Cutscene.at(4.3, () -> screen(2));
		Cutscene.at(6.6, () -> screen(3));
		Cutscene.at(9.0, () -> screen(4));

		Cutscene.play(SecretScene::film);
	}

	private static void film() {
		part = 2;
		screen(4);
		// The server is told the film has begun before the film screen opens.
		send("secret_stage");
		SecretFilm.play(SecretScene::finale);
	}

	private static void finale() {
		part = 3;
		screen(4);
		Finale.play(SecretScene::credits);
	}

	private static void credits() {
		part = 4;
		send("secret_done");
		CreditsScreen.play(SecretScene::over);
	}

	private static void over() {
		part = 0;
		upkeep = 0;
	}

	// ---------------------------------------------------------------------------------------------
	// THE TICK
	// ---------------------------------------------------------------------------------------------

	@SubscribeEvent
	public static void tick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null || mc.player == null) {
			// No world: reset everything so that nothing carries over into the next one.
			part = 0;
			armed = 0;
			state = 0;
			return;
		}
		// The scene only drives the computer and arming while idle inside the base; leaving the
		// base clears the state.
		if (part != 0 || !inBase(mc)) {
			if (!inBase(mc))
				state = 0;
			return;
		}
		// The begin request goes out after 16 ticks, about 0.8 seconds, with no screen open, so
		// that closing a menu does not trigger it instantly.
		if (armed > 0 && mc.gui.screen() == null && ++armed > 16) {
			armed = 0;
			send("secret_begin");
		}
		// Keep the computer's screen in line with the state of the ending.
		if (armed == 0 && ++upkeep % 10 == 0) {
			screen(state >= 1 ? 4 : 0);
		}
	}
}
