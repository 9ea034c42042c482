package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.block.ItbBigPropBlock;
import net.mcreator.insidethebackrooms.client.PortalClient;
import net.mcreator.insidethebackrooms.client.UnknownPresence;
import net.mcreator.insidethebackrooms.client.lite.DynamicLight;
import net.mcreator.insidethebackrooms.client.lite.LightSink;
import net.mcreator.insidethebackrooms.client.lite.PhotonLights;
import net.mcreator.insidethebackrooms.entity.itb.ScratcherEntity;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * The End — spatial light effects:
 *
 * <ul>
 * <li><b>Tired pendants</b>: a stable share of {@code end_pendant} lamps
 * briefly dip in brightness once per cycle, with a faint filament tick.</li>
 * <li><b>Desk flare</b>: when the end sequence plays, every end desk gives a
 * short cold flash.</li>
 * <li><b>Scratcher heads</b>: a small red glow at each nearby Scratcher's
 * head.</li>
 * <li><b>Exit-door spill</b>: once the end sequence has played, each exit
 * door in range throws a downward cone of warm light out the front.</li>
 * </ul>
 */
@EventBusSubscriber(value = Dist.CLIENT)
public final class EndFx {
	public static boolean enabled = true;
	public static boolean testPlayed;

	// Calibration.
	public static float tiredShare = 0.1F; // share of pendants that flicker
	/** Scratcher glow: {@code HEAD_FORWARD} blocks toward the body's facing,
	 *  {@code HEAD_UP}×body-height up from the feet (rough head). */
	public static double HEAD_FORWARD = 1.0, HEAD_UP = 0.86;

	private static final int SCAN = 40, SCAN_R = 24;
	/**
	 * registered guards init(); here mirrors the End-with-Photon check each tick; played holds
	 * last tick's end-sequence state for edge detection.
	 */
	private static boolean registered, here, played;
	private static Block door, desk;
	/**
	 * Starts one period in the past so the first tick in The End scans at once.
	 */
	private static long lastScan = -SCAN;

	private record Door(BlockPos pos, Direction in) {}
	private static final List<Door> DOORS = new ArrayList<>();
	private static final List<BlockPos> DESKS = new ArrayList<>();

	private EndFx() {
	}

	public static void init() {
		if (registered)
			return;
		registered = true;
		// Registered once; later init() calls are no-ops.
		PhotonLights.addProvider(UnknownPresence.artificial(EndFx::submit));
	}

	/** Whether the pendant at this position is a tired one; stable per block. */
	private static boolean tired(BlockPos p) {
		// Position hash: a fixed multiplier plus xor-shift, so the same block is always tired or
		// not across sessions.
		long h = p.asLong() * -7046029254386353131L;
		h ^= h >>> 29;
		// tiredShare 0.1 → residues 0–99 of 1000 pass, about one pendant in ten.
		return Math.floorMod(h, 1000) < tiredShare * 1000F;
	}

	/** Brightness multiplier for a light: tired end pendants drop to 0.3, then
	 *  0.65, and dip once more to 0.45, once per stable per-block cycle;
	 *  everything else stays at 1. Driven by game time. */
	public static float lightK(String id, BlockPos pos, float partial) {
		Minecraft mc = Minecraft.getInstance();
		if (!here || mc.level == null || !id.equals("end_pendant") || !tired(pos))
			return 1F;
		// Per-block cycle of 10–30 s, offset per block so the dips don't line up.
		long h = pos.asLong() * -4417276706812531889L;
		// Period 200–599 ticks (10–30 s at 20 tps).
		int period = 200 + Math.floorMod(h, 400); // 200–599 ticks
		// Per-block phase offset within its period, so neighbouring pendants dip at different
		// times.
		double t = mc.level.getGameTime() + partial + Math.floorMod(h >>> 20, period);
		double ph = t % period;
		// Dark for the first 2 ticks of each period, 0.65 for the third, full from tick 3 to 5,
		// 0.45 between 5 and 6, then full until the period wraps.
		if (ph < 2.0)
			return 0.3F; // the two-step drop
		if (ph < 3.0)
			return 0.65F;
		return (ph > 5.0 && ph < 6.0) ? 0.45F // one dip on the way back
				: 1F;
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		here = enabled && mc.level != null && mc.player != null
				&& BackroomsLevel.byDimension(mc.level.dimension()) == BackroomsLevel.THE_END
				&& PhotonFx.present();
		// Leaving The End drops cached blocks and the played flag, so coming back rescans and a
		// later end sequence can flare again.
		if (!here) {
			DOORS.clear();
			DESKS.clear();
			lastScan = -SCAN;
			played = false;
			return;
		}
		if (mc.isPaused())
			return;
		long now = mc.level.getGameTime();
		// Rescan every 40 ticks, or at once if game time jumped backwards (time set or a new
		// world).
		if (now - lastScan >= SCAN || now < lastScan) { // < : game time went backwards
			lastScan = now;
			scan(mc);
		}

		// The moment the end sequence plays, every scanned desk flares once.
		boolean p = PortalClient.endPlayed || testPlayed;
		// Rising edge only: flares on the first tick endPlayed/testPlayed turns true, not every
		// tick after.
		if (p && !played)
			for (BlockPos d : DESKS)
				flare(d);
		played = p;

		// Filament tick: a tired pendant that has just come back up from its
		// dark phase gives a faint tick at the lamp.
		if (now % 2 == 0 && ItbSounds.has("end.filament")) {
			BlockPos c = mc.player.blockPosition();
			// 17×5×17 box from 2 to 6 blocks above the feet, where pendants hang.
			for (BlockPos q : BlockPos.betweenClosed(c.offset(-8, 2, -8), c.offset(8, 6, 8)))
				if (tired(q) && !(lightK("end_pendant", q, 0F) >= 0.5F)
						&& !(lightK("end_pendant", q, -2F) < 0.5F)
						&& BuiltInRegistries.BLOCK.getKey(mc.level.getBlockState(q).getBlock()).getPath().equals("end_pendant"))
					mc.level.playLocalSound(q.getX() + 0.5, q.getY() + 0.3, q.getZ() + 0.5,
							ItbSounds.get("end.filament"),
							SoundSource.BLOCKS, 0.25F, 0.9F + mc.level.getRandom().nextFloat() * 0.2F, false);
		}
	}

	private static void scan(Minecraft mc) {
		// Blocks are looked up once, on the first scan, and kept.
		if (door == null) {
			door = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", "exit_door_white"));
			desk = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", "end_desk"));
		}
		DOORS.clear();
		DESKS.clear();
		BlockPos c = mc.player.blockPosition();
		// 49×9×49 box, about 21,600 states per scan. Only the lower door half and desk part 0 are
		// kept, so each multi-block prop is counted once.
		for (BlockPos p : BlockPos.betweenClosed(c.offset(-SCAN_R, -4, -SCAN_R), c.offset(SCAN_R, 4, SCAN_R))) {
			BlockState st = mc.level.getBlockState(p);
			if (st.getBlock() == door && st.hasProperty(BlockStateProperties.DOUBLE_BLOCK_HALF)
					&& st.getValue(BlockStateProperties.DOUBLE_BLOCK_HALF) == DoubleBlockHalf.LOWER
					&& st.hasProperty(BlockStateProperties.HORIZONTAL_FACING))
				DOORS.add(new Door(p.immutable(), st.getValue(BlockStateProperties.HORIZONTAL_FACING)));
			else if (st.getBlock() == desk && st.hasProperty(ItbBigPropBlock.PART)
					&& st.getValue(ItbBigPropBlock.PART) == 0)
				DESKS.add(p.immutable());
		}
	}

	/** A short cold flash above the desk's lamp, one block to the clockwise
	 *  side of the desk's part 0. */
	private static void flare(BlockPos deskPart) {
		Minecraft mc = Minecraft.getInstance();
		BlockState st = mc.level.getBlockState(deskPart);
		// Desks without a facing use north.
		Direction f = st.hasProperty(BlockStateProperties.HORIZONTAL_FACING)
				? st.getValue(BlockStateProperties.HORIZONTAL_FACING)
				: Direction.NORTH;
		Direction east = f.getClockWise();
		Vec3 at = Vec3.atBottomCenterOf(deskPart.relative(east))
				.add(0, 1.22, 0).add(Vec3.atLowerCornerOf(f.getUnitVec3i()).scale(0.21875));
		DynamicLight l = new DynamicLight().at(at.x, at.y, at.z).range(6).sourceRadius(0.2F).shadows(false);
		l.color(0.75F, 0.85F, 1.0F);
		// Flashes are fire-and-forget; the 18-tick life is left to PhotonLights.
		PhotonLights.flash(l.intensity(2.4F), 18); // 18 ticks
	}

	private static void submit(LightSink sink, float partialTick) {
		Minecraft mc = Minecraft.getInstance();
		// Runs during rendering, so it re-checks the per-tick flag and the player.
		if (!here || !LampLights.enabled || mc.player == null)
			return;
		Vec3 eye = mc.player.getEyePosition(partialTick);

		// The exit spill, once the end sequence has played: a warm spotlight
		// angled down and out of each door within 32 blocks.
		if (played) for (Door d : DOORS) {
			// Compares squared distances: 32 blocks = 1024.
			if (Vec3.atCenterOf(d.pos()).distanceToSqr(eye) > 32 * 32) continue;
			Vec3 in = Vec3.atLowerCornerOf(d.in().getUnitVec3i());
			// 0.42 out of the lower half's front, 0.03 up so the source sits just above the floor.
			Vec3 at = Vec3.atBottomCenterOf(d.pos()).add(in.scale(0.42)).add(0, 0.03, 0);
			DynamicLight l = sink.next().at(at.x, at.y, at.z).spot(62, 88)
					.direction((float) in.x, -0.35F, (float) in.z) // pools in front of the door
					.range(3.2F).sourceRadius(0.45F).shadows(false)
					.volumetric(0);
			l.color(1.0F, 0.8156863F, 0.5647059F); // warm tint
			l.intensity(1.8F);
		}

		// Scratcher head glow, for at most three Scratchers within 32 blocks.
		float t = (mc.level.getGameTime() + partialTick) / 20F;
		int n = 0;
		for (ScratcherEntity s : mc.level.getEntitiesOfClass(ScratcherEntity.class,
				new AABB(eye, eye).inflate(32))) {
			// Caps the lights at three; which three depends on entity query order.
			if (n++ >= 3) break;
			// Head position from the interpolated body yaw; the pulse phase
			// comes from the entity id so each one breathes on its own.
			float yaw = Mth.lerp(partialTick, s.yBodyRotO, s.yBodyRot) * Mth.DEG_TO_RAD;
			Vec3 head = s.getPosition(partialTick)
					.add(-Mth.sin(yaw) * HEAD_FORWARD, s.getBbHeight() * HEAD_UP, Mth.cos(yaw) * HEAD_FORWARD);
			DynamicLight l = sink.next().at(head.x, head.y, head.z).range(2.6F).sourceRadius(0.05F).shadows(false)
					.volumetric(0.6F);
			l.color(1.0F, 0.16470589F, 0.078431375F); // red
			// ~2.7 s pulse, per-Scratcher phase
			l.intensity(0.35F + 0.08F * Mth.sin(t * 2.3F + s.getId()));
		}
	}
}
