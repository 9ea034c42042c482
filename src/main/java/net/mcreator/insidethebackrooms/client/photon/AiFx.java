/*
 * Drives a red glow and tracking beam from nearby AI core blocks while the player is in the AI
 * Center level and PhotonFx is present. Each client tick rescans for cores every 40 ticks and
 * picks the nearest core within 20 blocks as active. It then ramps the fade-in and lock levels and
 * steers the beam toward the player or through an idle sweep. The light callback added by init
 * reads that shared static state, blending previous and current values by partial tick. init must
 * run once for any light to appear.
 */
package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.UnknownPresence;
import net.mcreator.insidethebackrooms.client.lite.DynamicLight;
import net.mcreator.insidethebackrooms.client.lite.LightSink;
import net.mcreator.insidethebackrooms.client.lite.PhotonLights;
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
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Ai Center core presence: glow and a tracking beam from nearby AI cores.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class AiFx {
	public static boolean enabled = true;
	/**
	 * Multiplies only the beam's intensity in submit, not the glow.
	 */
	public static float beamGain = 1.0f;

	/**
	 * SEE and NEAR are block radii compared as squares, SCAN is a tick interval, and SCAN_R is the
	 * horizontal scan radius; the vertical reach is fixed at four.
	 */
	private static final int SEE = 12;
	private static final int NEAR = 20;
	private static final int SCAN = 40;
	private static final int SCAN_R = 24;
	private static boolean registered;

	private static boolean here;
	private static boolean forceWatch;
	private static Block core;
	/**
	 * Starting at -SCAN makes the first tick scan even at game time 0, since 0 - (-40) = 40.
	 */
	private static long lastScan = -SCAN;
	/**
	 * The eye sits 1.32 above the block's bottom centre, pushed half a block along the unit facing
	 * vector out.
	 */
	private record Core(BlockPos pos, Vec3 eye, Vec3 out) {}
	private static final List<Core> CORES = new ArrayList<>();

	/**
	 * The prev/current pairs let submit interpolate between the last two ticks.
	 */
	private static Core active;
	private static Vec3 dir = new Vec3(0, 0, 1);
	private static Vec3 dirPrev = dir;
	private static float lock, lockPrev;
	private static float on, onPrev;
	private static int submitted;

	private AiFx() {
	}

	/** Register the dynamic-light provider. */
	public static void init() {
		if (registered)
			return;
		registered = true;
		PhotonLights.addProvider(UnknownPresence.artificial(AiFx::submit));
	}

	/** Treat the core as watching regardless of line of sight. */
	public static void watch(boolean yes) {
		forceWatch = yes;
	}

	public static void logState() {
		InsidethebackroomsMod.LOGGER.info("[ai fx] here {} cores {} active {} on {} lock {} dir {} submitted {}", here, CORES.size(), active == null ? null : active.pos(), on, lock, dir, submitted);
	}

	/** Dev: teleport so the player stands [dist] out from the facing
	 *  of the nearest core, offset [side] sideways, looking at the core. */
	public static void front(double dist, double side) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.player == null || mc.level == null)
			return;
		scan(mc);
		Core best = null;
		for (Core c : CORES)
			if (best == null || c.eye().distanceToSqr(mc.player.position()) < best.eye().distanceToSqr(mc.player.position()))
				best = c;
		if (best == null) {
			InsidethebackroomsMod.LOGGER.warn("[ai fx] front: no core near");
			return;
		}
		// Rotates out a quarter turn in the horizontal plane; out (0,0,1) gives right (-1,0,0).
		Vec3 right = new Vec3(-best.out().z, 0, best.out().x);
		Vec3 at = best.eye().add(best.out().scale(dist)).add(right.scale(side));
		// Aims from the core block's Y plus a standing eye height of 1.62 to the core's eye.
		Vec3 look = best.eye().subtract(at.x, best.pos().getY() + 1.62, at.z);
		// Looking along +z gives yaw 0, and along +x gives yaw -90.
		float yaw = (float) Math.toDegrees(Math.atan2(-look.x, look.z));
		float pitch = (float) -Math.toDegrees(Math.atan2(look.y, Math.sqrt(look.x * look.x + look.z * look.z)));
		mc.player.connection.sendCommand(String.format(Locale.ROOT, "tp @s %.2f %d %.2f %.1f %.1f", at.x, best.pos().getY(), at.z, yaw, pitch));
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		here = enabled && mc.level != null && mc.player != null && BackroomsLevel.byDimension(mc.level.dimension()) == BackroomsLevel.AI_CENTER && PhotonFx.present();
		if (!here) {
			CORES.clear();
			active = null;
			onPrev = on = lockPrev = lock = 0;
			// Resetting lastScan makes re-entry scan on the first tick.
			lastScan = -SCAN;
			return;
		}
		if (mc.isPaused())
			return;
		long now = mc.level.getGameTime();
		// The second test rescans when game time moves backwards.
		if (now - lastScan >= SCAN || now < lastScan) {
			lastScan = now;
			scan(mc);
		}
		Vec3 eye = mc.player.getEyePosition();
		Core best = null;
		// Only cores within NEAR qualify; afterwards bd holds the chosen core's squared distance,
		// reused for the SEE test.
		double bd = NEAR * NEAR;
		for (Core c : CORES) {
			double d = c.eye().distanceToSqr(eye);
			if (d < bd) {
				best = c;
				bd = d;
			}
		}
		// Identity holds across rescans because scan reuses the active instance, so fades only
		// reset on a real change of core.
		if (best != active) {
			active = best;
			onPrev = on = lockPrev = lock = 0;
			if (best != null)
				dirPrev = dir = best.out();
		}
		// Previous values are copied before updating, even with no active core.
		onPrev = on;
		lockPrev = lock;
		dirPrev = dir;
		if (active == null)
			return;

		// Fades in fully over 25 ticks.
		on = Math.min(1, on + 0.04f);
		// Without forceWatch, the player must be within 12 blocks, in front of the core's face
		// (positive dot), and unobstructed.
		boolean sees = forceWatch || bd < SEE * SEE && active.out().dot(eye.subtract(active.eye())) > 0 && sees(mc, active, eye);
		// Plays when sight starts while lock is nearly zero; a single 0.06 step lifts lock past
		// the threshold.
		if (sees && lock < 0.05f && ItbSounds.has("ambient.servers.additions"))
			mc.level.playLocalSound(active.eye().x, active.eye().y, active.eye().z, ItbSounds.get("ambient.servers.additions"), SoundSource.AMBIENT, 0.8f, 0.9f, false);
		// Locks fully in about 17 ticks and releases over about 34.
		lock = sees ? Math.min(1, lock + 0.06f) : Math.max(0, lock - 0.03f);

		Vec3 target;
		if (sees) {
			target = mc.player.position().add(0, 1.1, 0).subtract(active.eye()).normalize();
		} else {
			// Sweeps ±55° around the facing, one cycle about every 18 seconds of game time, tilted
			// slightly down.
			double a = Math.sin(now / 20.0 * 0.35) * Math.toRadians(55);
			Vec3 o = active.out();
			Vec3 r = new Vec3(-o.z, 0, o.x);
			target = o.scale(Math.cos(a)).add(r.scale(Math.sin(a))).add(0, -0.18, 0).normalize();
		}
		// Exponential smoothing: 20% of the gap per tick while watching, 8% while idle.
		dir = dir.add(target.subtract(dir).scale(sees ? 0.2 : 0.08)).normalize();
	}

	private static boolean sees(Minecraft mc, Core c, Vec3 eye) {
		var hit = mc.level.clip(new ClipContext(c.eye(), eye, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, mc.player));
		// A hit within half a block of the player's eye still counts as seen.
		return hit.getType() == HitResult.Type.MISS || hit.getLocation().distanceToSqr(eye) < 0.25;
	}

	private static void scan(Minecraft mc) {
		if (core == null)
			core = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", "ai_core"));
		CORES.clear();
		BlockPos c = mc.player.blockPosition();
		// Checks 49 × 9 × 49 positions around the player.
		for (BlockPos p : BlockPos.betweenClosed(c.offset(-SCAN_R, -4, -SCAN_R), c.offset(SCAN_R, 4, SCAN_R))) {
			BlockState st = mc.level.getBlockState(p);
			if (st.getBlock() != core)
				continue;
			// Cores without a horizontal facing are treated as facing south.
			Direction f = st.hasProperty(BlockStateProperties.HORIZONTAL_FACING) ? st.getValue(BlockStateProperties.HORIZONTAL_FACING) : Direction.SOUTH;
			Vec3 out = Vec3.atLowerCornerOf(f.getUnitVec3i());
			Core k = new Core(p.immutable(), Vec3.atBottomCenterOf(p).add(0, 1.32, 0).add(out.scale(0.5)), out);
			CORES.add(active != null && active.pos().equals(k.pos()) ? active : k);
		}
	}

	private static void submit(LightSink sink, float partialTick) {
		Minecraft mc = Minecraft.getInstance();
		if (!here || CORES.isEmpty() || !LampLights.enabled || mc.player == null)
			return;
		float t = (mc.level.getGameTime() + partialTick) / 20f;
		Vec3 eye = mc.player.getEyePosition(partialTick);
		List<Core> order = new ArrayList<>(CORES);
		// A key of -1 puts the active core first, then the rest by distance.
		order.sort(Comparator.comparingDouble(c -> c == active ? -1 : c.eye().distanceToSqr(eye)));
		int n = 0;
		for (Core c : order) {
			// n++ runs only for cores within 28 blocks, so at most two in-range cores get lights.
			if (c.eye().distanceToSqr(eye) > 28 * 28 || n++ >= 2)
				continue;
			boolean act = c == active;
			float lk = act ? Mth.lerp(partialTick, lockPrev, lock) : 0;
			float ok = act ? Mth.lerp(partialTick, onPrev, on) : 0;
			// Breath swings between 0.35 and 1, pulsing faster as lock rises.
			float breath = 0.35f + 0.65f * (0.5f + 0.5f * Mth.sin(t * (1.26f + 2.4f * lk)));

			Vec3 at = c.eye().add(c.out().scale(0.6));
			DynamicLight l = sink.next().at(at.x, at.y, at.z).range(4.5f + 2f * lk).sourceRadius(0.15f).shadows(true).volumetric(0.8f);
			l.color(1.0f, 0.16470589f, 0.101960786f);
			l.intensity((0.45f + 0.5f * lk) * breath);

			if (act && ok > 0.01f) {
				Vec3 d = dirPrev.add(dir.subtract(dirPrev).scale(partialTick)).normalize();
				// Haze drops from 6.0 unlocked to 1.2 fully locked.
				DynamicLight beam = sink.next().at(c.eye().x, c.eye().y, c.eye().z).spot(9f, 18f).direction((float) d.x, (float) d.y, (float) d.z).range(18f).sourceRadius(0.05f).shadows(false).volumetric(6.0f - 4.8f * lk);
				beam.color(1.0f, 0.11764706f, 0.07058824f);
				submitted++;
				// With full fade-in and breath at 1, this gives 20 × beamGain unlocked and 12 ×
				// beamGain locked.
				beam.intensity(beamGain * ok * (20f - 8f * lk) * (0.85f + 0.15f * breath));
			}
		}
	}
}
