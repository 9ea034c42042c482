package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.block.ItbBigPropBlock;
import net.mcreator.insidethebackrooms.block.ItbPropBlock;
import net.mcreator.insidethebackrooms.client.UnknownPresence;
import net.mcreator.insidethebackrooms.client.lite.BlockEffectExecutor;
import net.mcreator.insidethebackrooms.client.lite.FX;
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
import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/** Pipe Dreams dressing: steam from leaking wall pipes and rag leaks, drips that fall and splash on the floor, hiss loops near the closest leaks, and LED strips on chamfers no work-light reaches. The leak pattern is derived from block position, so it stays put across rescans. */
@EventBusSubscriber(value = Dist.CLIENT)
public final class PipeFx {
	/** Master toggle for these effects. */
	public static boolean enabled = true;

	private static final int RADIUS = 40, RESCAN = 20, STEAM = 8, HISS = 3, DRIPS = 8;
	private static final double HISS_R = 12, DRIP_R = 16, DROP_G = 0.61, DROP_DRAG = 0.955;
	private static final int HANG = 26;

	// time for a drop to reach a floor |falloff| below, from the drop FX's own fall-accel step
	private static int fallTicks(double falloff) {
		double v = 0, y = 0;
		int t = 0;
		// Simulates the drop one tick at a time with the same gravity and drag the drop FX uses,
		// so the splash lines up with the rendered fall. The 600-tick cap bounds the loop when the
		// drop would never arrive. For example, the first tick gives v = (0 + 0.61 * 0.04) *
		// 0.955, about 0.0233.
		while (y < falloff && t < 600) {
			v = (v + DROP_G * 0.04) * DROP_DRAG;
			y += v;
			t++;
		}
		// A zero or negative falloff still returns 1, so FX life and landing time are never zero.
		return Math.max(1, t);
	}

	// A leak: 'steam' is the steam emitter anchor, 'dir' the direction the steam leaves in,
	// 'drip' where drops start, 'floor' the floor Y under the drip (NaN = nothing within 4 blocks),
	// 'rag' picks a seep instead of a jet, 'period'/'phase' the drip cadence.
	public record Leak(BlockPos pos, Vec3 steam, Vec3 dir, Vec3 drip, double floor, boolean rag, int period, int phase) {}

	private static final Map<BlockPos, BlockEffectExecutor> steam = new HashMap<>();
	private static final Map<BlockPos, BlockEffectExecutor> leds = new HashMap<>();
	private static final List<BlockPos> LED_AT = new ArrayList<>();
	private static final List<Leak> LEAKS = new ArrayList<>();
	private static final List<BlockPos> TWINS = new ArrayList<>();
	private static final Map<BlockPos, PipeLoop> HISSING = new HashMap<>();
	/** Ducked leaks: leak -> game time until which its hiss stays quiet. */
	private static final Map<BlockPos, Long> DUCK = new HashMap<>();
	/** Live droplets: {landTime, x, floorY, z}. Retired onto a short-lived splash FX. */
	private static final java.util.List<double[]> FALLING = new java.util.ArrayList<>();
	/** Drip floor circles from last scan: floor BlockPos -> {x, y, z} of the spot under the drip. */
	private static final Map<BlockPos, double[]> PUDDLES = new HashMap<>();
	private static Block wallPipe, chamfer, worklight, twin, pipeLeak;
	private static Level in;
	private static int tick;
	private static long lastPlink;

	private static boolean registered;

	static void init() {
		if (registered) return;
		registered = true;
		PhotonLights.addProvider(UnknownPresence.artificial(PipeFx::submit));
		PipeEnds.init();
	}

	private static net.minecraft.world.level.block.Block block(String path) {
		return BuiltInRegistries.BLOCK.getValue(net.minecraft.resources.Identifier.fromNamespaceAndPath("insidethebackrooms", path));
	}

	// The leak stations, deterministic in map coordinates: about one wall-pipe column in 15 leaks.
	static boolean leaks(int x, int z) {
		// Depends only on x and z, so every wall pipe in a column agrees and the pattern survives
		// rescans. floorMod keeps the result non-negative for negative coordinates, which gives a
		// hit rate of about 1 in 15.
		long h = (long) x * 73856093L ^ (long) z * 19349663L;
		h ^= h >>> 13;
		h *= 1540483477L;
		return Math.floorMod(h >> 7, 15) == 0;
	}

	private static int hash(long key, int salt) {
		long h = key * -7046029254386353131L + salt * -4417276706812531889L;
		h ^= h >>> 31;
		h *= -4658895280553007687L;
		h ^= h >>> 29;
		// The unsigned shift by 33 leaves 31 bits, so the result is never negative. That keeps h %
		// 110, h % 46 and the pitch term in range.
		return (int) (h >>> 33);
	}

	/**
	 * Leaving a level tears everything down and resets tick to 0, so the first tick in the new
	 * level runs a scan at once. Block lookups are done lazily, once, on the first tick inside
	 * Pipe Dreams.
	 */
	@SubscribeEvent public static void onClientTick(ClientTickEvent.Post event) { if (!PhotonFx.present()) return; Minecraft mc = Minecraft.getInstance(); if (mc.level != in) { stop(); in = mc.level; tick = 0; } if (mc.level == null || mc.player == null || mc.isPaused()) return; if (!enabled || BackroomsLevel.byDimension(mc.level.dimension()) != BackroomsLevel.PIPE_DREAMS) { if (!steam.isEmpty() || !leds.isEmpty() || !HISSING.isEmpty() || !LEAKS.isEmpty()) stop(); return; } if (wallPipe == null) { wallPipe = block("pd_wall_pipe"); chamfer = block("pd_chamfer"); worklight = block("pipes_worklight"); twin = block("pipes_worklight_flicker"); pipeLeak = block("pd_pipe_leak"); } if (tick++ % RESCAN == 0) scan(mc); long time = mc.level.getGameTime(); drips(mc, time); land(mc, time); if (tick % 10 == 0) hiss(mc, time); }

	private static Direction facing(BlockState st) {
		return st.hasProperty(ItbPropBlock.FACING) ? st.getValue(ItbPropBlock.FACING) : null;
	}

	// Map a pipe-local (right, out) offset to world (x, z) through a pipe model's horizontal yaw.
	private static double[] turned(Direction facing, double right, double out) {
		return switch (facing) {
			// For example, NORTH (the default) keeps (right, out) as (x, z). EAST maps right 0.55,
			// out 0.375 to (-0.375, 0.55).
			case EAST -> new double[]{-out, right};
			case SOUTH -> new double[]{-right, -out};
			case WEST -> new double[]{out, -right};
			default -> new double[]{right, out};
		};
	}

	private static void scan(Minecraft mc) {
		BlockPos c = mc.player.blockPosition();
		List<Leak> leaks = new ArrayList<>();
		List<BlockPos> chamfers = new ArrayList<>(), lamps = new ArrayList<>(), twins = new ArrayList<>();
		// The scan box is 81 x 10 x 13 blocks around the player. It is wide along x and narrow
		// along z.
		for (BlockPos p : BlockPos.betweenClosed(c.offset(-RADIUS, -4, -6), c.offset(RADIUS, 5, 6))) {
			BlockState st = mc.level.getBlockState(p);
			net.minecraft.world.level.block.Block b = st.getBlock();
			if (b == Blocks.AIR) continue;
			// betweenClosed hands back one mutable position, so every kept position must be copied
			// with immutable().
			if (b == worklight) { lamps.add(p.immutable()); continue; }
			// Flicker lights that PipeDark reports as out light nothing. They count neither as
			// lamps nor as twins.
			if (twin != Blocks.AIR && b == twin) {
				if (!PipeDark.isOut(p)) { lamps.add(p.immutable()); twins.add(p.immutable()); }
				continue;
			}
			if (b == wallPipe && facing(st) == Direction.NORTH && leaks(p.getX(), p.getZ())) {
				leaks.add(wallLeak(mc.level, p.immutable()));
				continue;
			}
			// Only one chamfer in every 8 along x can hold an LED strip.
			if (b == chamfer && facing(st) == Direction.NORTH && Math.floorMod(p.getX(), 8) == 4) {
				chamfers.add(p.immutable());
				continue;
			}
			// Only the part-0 block of a big pipe-leak prop yields a leak, so a multi-block prop
			// counts once.
			if (pipeLeak != Blocks.AIR && b == pipeLeak && b instanceof ItbBigPropBlock && st.getValue(ItbBigPropBlock.PART) == 0)
				leaks.add(ragLeak(mc.level, p.immutable(), st.getValue(ItbBigPropBlock.FACING)));
		}
		// LEAKS keeps scan order. Only the local list is sorted by distance below, so the drip cap
		// in drips() works in scan order.
		LEAKS.clear();
		LEAKS.addAll(leaks);
		TWINS.clear();
		TWINS.addAll(twins);

		// Steam: nearest STEAM leaks get a steam FX (a veil + wisps for seeps, a jet for wall
		// pipes), others get released. Anchors are baked onto the leak itself.
		Vec3 eye = mc.player.position();
		leaks.sort(Comparator.comparingDouble(l -> l.steam().distanceToSqr(eye)));
		List<BlockPos> keep = new ArrayList<>();
		for (int i = 0; i < Math.min(STEAM, leaks.size()); i++) keep.add(leaks.get(i).pos());
		// Retiring before starting lets a leak whose effect has died drop out of the map and be
		// started again in this same pass.
		retire(steam, keep);
		for (int i = 0; i < Math.min(STEAM, leaks.size()); i++) {
			Leak l = leaks.get(i);
			if (steam.containsKey(l.pos())) continue;
			BlockEffectExecutor e;
			if (l.rag()) {
				// The yaw is part of the FX name, so seeps facing different ways get separate
				// definitions.
				String name = "pd/seep_" + yawKey(l.dir());
				e = new BlockEffectExecutor(PhotonFx.fx(name, () -> seep(name, l.dir())), mc.level, l.pos());
				// move the seep from the block centre to the leak's steam anchor
				Vec3 off = l.steam().subtract(Vec3.atCenterOf(l.pos()));
				e.setOffset(new org.joml.Vector3f((float) off.x, (float) off.y, (float) off.z));
			} else {
				e = new BlockEffectExecutor(PhotonFx.fx("pd/steam", PipeFx::steamJet), mc.level, l.pos());
				e.setOffset(new org.joml.Vector3f(0, 0.2f, -0.3f));
			}
			e.setRotation(new org.joml.Quaternionf());
			e.setCheckState(true);
			e.setForcedDeath(true);
			e.start();
			steam.put(l.pos(), e);
		}

		// LEDs: a chamfer gets a strip when no work-light is near it (up to 6 blocks
		// along, 4 across, 3 tall).
		List<BlockPos> dark = new ArrayList<>();
		for (BlockPos ch : chamfers) {
			boolean lit = false;
			for (BlockPos l : lamps)
				if (Math.abs(l.getX() - ch.getX()) <= 6 && Math.abs(l.getZ() - ch.getZ()) <= 4 && Math.abs(l.getY() - ch.getY()) <= 3)
					{ lit = true; break; }
			if (!lit) dark.add(ch);
		}
		retire(leds, dark);
		LED_AT.clear();
		LED_AT.addAll(dark);
		for (BlockPos p : dark) if (!leds.containsKey(p)) {
			// flush with the chamfer's plane: iron-side face, top lip
			BlockEffectExecutor e = PhotonFx.atBlock(PhotonFx.fx("pd/led", PipeFx::led), p, 0.0, -0.42, -0.36, true);
			if (e != null) leds.put(p, e);
		}

		// Drip floor circles: mark the spot under each drip while it's near enough to matter
		// (the exit spot, not where the bead formed — drops look straight down).
		PUDDLES.clear();
		for (PipeFx.Leak l : leaks) {
			// 256 is 16 blocks squared. Leaks with no floor within 4 blocks get no puddle.
			if (l.drip().distanceToSqr(eye) < 256 && !Double.isNaN(l.floor()))
				PUDDLES.put(BlockPos.containing(l.drip().x, l.floor() + 0.02, l.drip().z),
						new double[]{l.drip().x, l.floor() + 0.012, l.drip().z});
		}
	}

	/** A wall pipe leak: steam from a point above the pipe, angled 12 degrees up, and drips from
	 *  baseY + .375 (1.5/4) on the pipe's north face, jittered along x. */
	private static Leak wallLeak(net.minecraft.world.level.Level level, BlockPos p) {
		int h = hash(p.asLong(), 7);
		Vec3 steam = new Vec3(p.getX() + 0.5, p.getY() + 0.82, p.getZ() - 0.28); // a touch out of the iron, well above the drip
		Vec3 dir = new Vec3(0, Math.sin(Math.toRadians(12)), -Math.cos(Math.toRadians(12)));
		// Low 8 bits of the hash jitter the drip by up to plus or minus 0.25 along x. The 0.01
		// drop keeps the start just below the pipe face.
		Vec3 drip = new Vec3(p.getX() + 0.5 + ((h & 255) / 255.0 - 0.5) * 0.5, p.getY() + 0.375 - 0.01, p.getZ() - 0.1875);
		// The period runs from 70 to 179 ticks. The phase, from 0 to 65535, staggers leaks that
		// share a period.
		return new Leak(p, steam, dir, drip, floorUnder(level, drip), false, 70 + h % 110, (h >> 8) & 0xFFFF);
	}

	/** A rag leak: steam and drip offset to the side and out by the block's facing; the steam points along the facing. */
	private static Leak ragLeak(net.minecraft.world.level.Level level, BlockPos p, Direction f) {
		int h = hash(p.asLong(), 11);
		double[] s = turned(f, 0.55, 0.375), d = turned(f, 0.55, 0.425);
		Vec3 steam = new Vec3(p.getX() + 0.5 + s[0], p.getY() + 0.4, p.getZ() + 0.5 + s[1]);
		Vec3 drip = new Vec3(p.getX() + 0.5 + d[0], p.getY() + 0.33 - 0.01, p.getZ() + 0.5 + d[1]);
		Vec3i n = f.getUnitVec3i();
		Vec3 dir = new Vec3(n.getX(), 0.08, n.getZ()).normalize();
		// Rag leaks drip faster, every 32 to 77 ticks. The small 0.08 y lifts the steam slightly
		// above horizontal.
		return new Leak(p, steam, dir, drip, floorUnder(level, drip), true, 32 + h % 46, (h >> 8) & 0xFFFF);
	}

	/** World Y of the floor under a point, or NaN if nothing within 4. */
	private static double floorUnder(net.minecraft.world.level.Level level, Vec3 from) {
		net.minecraft.world.phys.BlockHitResult down = level.clip(new net.minecraft.world.level.ClipContext(
				from, from.add(0, -4, 0), net.minecraft.world.level.ClipContext.Block.COLLIDER,
				net.minecraft.world.level.ClipContext.Fluid.NONE, net.minecraft.world.phys.shapes.CollisionContext.empty()));
		// A hit at or within 0.05 below the start point means the ray began inside a collider, and
		// it is treated as no floor.
		return down.getType() == net.minecraft.world.phys.HitResult.Type.BLOCK && down.getLocation().y < from.y - 0.05
				? down.getLocation().y : Double.NaN;
	}

	private static String yawKey(Vec3 dir) {
		return Integer.toString((int) Math.round(Math.toDegrees(Math.atan2(dir.x, dir.z))));
	}

	private static void retire(Map<BlockPos, BlockEffectExecutor> running, List<BlockPos> keep) {
		// Entries that are no longer wanted, or whose runtime is missing or dead, are removed and
		// destroyed, so a later scan can start a fresh one.
		running.entrySet().removeIf(e -> { boolean gone = !keep.contains(e.getKey()) || e.getValue().getRuntime() == null || !e.getValue().getRuntime().isAlive(); if (gone && e.getValue().getRuntime() != null) e.getValue().getRuntime().destroy(true); return gone; });
	}

	/** Leaks from the last scan. */
	public static java.util.List<Leak> leaks() { return new java.util.ArrayList<>(LEAKS); }

	/** Nearest leak whose steam anchor lies inside [min,max] of {@code from}, or null. */
	public static Leak nearest(Vec3 from, double min, double max) {
		Leak best = null;
		// The limit shrinks to each better match, so the last leak kept is the nearest one that is
		// at least min away.
		double bd = max * max;
		for (Leak l : LEAKS) {
			double d = l.steam().distanceToSqr(from);
			if (d >= min * min && d <= bd) { bd = d; best = l; }
		}
		return best;
	}

	/** Flicker work-lights from the last scan that aren't out. */
	public static java.util.List<BlockPos> twins() { return new java.util.ArrayList<>(TWINS); }

	/** Hush a leak's hiss for the given number of ticks. */
	public static void duck(BlockPos leak, int ticks) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null) return;
		DUCK.put(leak, mc.level.getGameTime() + ticks);
		PipeLoop loop = HISSING.get(leak);
		// Ducking works at once on a playing loop. hiss() keeps it quiet until the duck time
		// passes.
		if (loop != null) { loop.rate = 0.5f; loop.want = 0f; } // fade out fast
	}

	/** Floor circles from the last scan: BlockPos -> {x, y, z} under each drip. */
	public static java.util.Map<BlockPos, double[]> puddles() { return new java.util.HashMap<>(PUDDLES); }

	/** Hiss loops on the nearest three leaks within HISS_R; ducked leaks fade to quiet. */
	private static void hiss(Minecraft mc, long time) {
		Vec3 eye = mc.player.position();
		java.util.List<Leak> near = new java.util.ArrayList<>();
		for (Leak l : LEAKS) if (l.steam().distanceToSqr(eye) < HISS_R * HISS_R) near.add(l);
		near.sort(Comparator.comparingDouble(l -> l.steam().distanceToSqr(eye)));
		// At most HISS loops play, on the nearest leaks within HISS_R.
		if (near.size() > HISS) near = near.subList(0, HISS);
		java.util.Set<BlockPos> keep = new java.util.HashSet<>();
		for (Leak l : near) keep.add(l.pos());
		PipeLoop.retire(HISSING, keep);
		// Duck entries are dropped only 200 ticks after they expire, so a leak ducked again soon
		// keeps its record.
		DUCK.values().removeIf(t -> t < time - 200);
		for (Leak l : near) {
			PipeLoop loop = HISSING.get(l.pos());
			if (loop == null) {
				// The pitch is fixed per leak at 0.88 to 1.12, so nearby leaks don't hiss in
				// unison.
				float pitch = 0.88f + hash(l.pos().asLong(), 3) % 25 / 100f;
				loop = PipeLoop.start("pipes.leak_hiss", net.minecraft.sounds.SoundSource.BLOCKS, l.steam().x, l.steam().y, l.steam().z, pitch);
				// If the loop fails to start, the leak stays out of HISSING and is tried again on
				// the next hiss pass.
				if (loop == null) continue;
				HISSING.put(l.pos(), loop);
			}
			Long until = DUCK.get(l.pos());
			boolean blown = until != null && time < until;
			loop.rate = blown ? 0.5f : 0.06f;
			loop.want = blown ? 0f : l.rag() ? 0.45f : 0.7f; // rags hiss softer
		}
	}

	/** Near leaks release a drop on their own cadence; each landing is queued for a splash. */
	private static void drips(Minecraft mc, long time) {
		Vec3 eye = mc.player.position();
		int n = 0;
		for (Leak l : LEAKS) {
			if (Double.isNaN(l.floor()) || l.drip().distanceToSqr(eye) > DRIP_R * DRIP_R) continue;
			// The cap counts near leaks whether or not they drip this tick, so at most DRIPS leaks
			// ever drip.
			if (++n > DRIPS) break;
			if ((time + l.phase()) % l.period() != 0) continue;
			int fall = fallTicks(l.drip().y - l.floor());
			// The fall time is part of the FX name because the drop's life is built from it.
			String key = "pd/drip_" + fall;
			PhotonFx.atPoint(PhotonFx.fx(key, () -> drop(key, fall)), l.drip().x, l.drip().y, l.drip().z);
			// Landing happens after the bead's HANG ticks plus the fall, matching the drop FX
			// burst at tick 26.
			FALLING.add(new double[]{time + HANG + fall, l.drip().x, l.floor(), l.drip().z});
		}
	}

	private static void land(Minecraft mc, long time) {
		if (FALLING.isEmpty()) return;
		java.util.List<double[]> now = new java.util.ArrayList<>();
		// Entries due are moved out first, so splashes play outside the removeIf.
		FALLING.removeIf(e -> { if (e[0] > time) return false; now.add(e); return true; });
		for (double[] e : now) {
			PhotonFx.atPoint(PhotonFx.fx("pd/splash", PipeFx::splash), e[1], e[2] + 0.01, e[3]);
			// Splashes always show. The sound plays at most once every 3 ticks and only within 16
			// blocks.
			if (time - lastPlink >= 3 && !(mc.player.distanceToSqr(e[1], e[2], e[3]) > 256)) {
				// Falls back to dirty.drip when pipes.drip is not registered.
				String s = ItbSounds.has("pipes.drip") ? "pipes.drip" : "dirty.drip";
				mc.level.playLocalSound(e[1], e[2], e[3], ItbSounds.get(s), net.minecraft.sounds.SoundSource.AMBIENT,
						0.6f, 0.9f + mc.level.getRandom().nextFloat() * 0.25f, false);
				lastPlink = time;
			}
		}
	}

	/** A droplet: a faint bead that hangs at the leak for 26 ticks, then a drop falling
	 *  for 'fall' ticks, lit by nearby lights. */
	private static FX drop(String key, int fall) {
		Fx.Emitter bead = Fx.pure("bead").duration(28, false).rate(0).burst(0, 1)
				.life(26, 26).size(0.02, 0.02).sizeOverLife(0.35f, 1f).color(Fx.argb(255, 0x121410))
				.texture("mote").additive().dim().litByLights(2.5f).max(2);
		Fx.Emitter drop = Fx.pure("drop").duration(28, false).rate(0).burst(26, 1)
				.life(fall, fall).card(0.014, 0.045).upright()
				.color(Fx.argb(255, 0x1A1C18)).texture("drop").additive()
				.gravity(DROP_G).dim().litByLights(2.5f).max(2);
		// Friction is set to DROP_DRAG to match fallTicks, so the drop lands at the computed tick.
		drop.cfg.physics.setFriction(Fx.c(DROP_DRAG));
		return Fx.build(key, bead, drop);
	}

	/** A floor splash: a ripple ring and a little spray. */
	private static FX splash() {
		return Fx.build("pd/splash",
				Fx.pure("ring").duration(2, false).rate(0).burst(0, 1)
						.life(11, 11).card(0.13, 0.13).flat()
						.sizeOverLife(0.25f, 1f).color(Fx.argb(255, 0x1A1C18))
						.alphaOverLife(0.7f, 0.35f, 0f).texture("ripple").additive().dim().litByLights(2.0f).max(2),
				Fx.pure("spray").duration(2, false).rate(0).burst(0, 3)
						.life(5, 10).size(0.006, 0.011).speed(0.6, 1.3)
						.cone(0.01, 50).color(Fx.argb(255, 0x161814))
						.gravity(DROP_G).texture("mote").additive().dim().litByLights(2.0f).max(6));
	}

	private static void submit(LightSink sink, float partialTick) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null) return;
		if (LED_AT.isEmpty()) return;
		// One purple light per dark chamfer, without shadows, kept to a 4-block range.
		for (BlockPos p : LED_AT) sink.next().at(p.getX() + 0.5, p.getY() + 0.06, p.getZ() + 0.12).color(0.48f, 0.24f, 1.0f).intensity(0.22f).range(4.0f).sourceRadius(0.3f).shadows(false).volumetric(12.0f);
	}

	// Wall pipe steam: a jet tilted up out of the pipe, swelling and thinning as it rises.
	private static FX steamJet() {
		return Fx.build("pd/steam",
				Fx.emitter("jet").duration(40, true).rate(4).life(14, 30).size(0.08, 0.12)
						.sizeOverLife(1.0f, 9f).speed(2.6, 3.6).cone(0.03, 8).turn(-120, 0, 0).gravity(-0.02)
						.noise(0.06, 1.4f).color(Fx.argb(255, 0xE8E4DC)).alphaOverLife(0, 0.09f, 0.05f, 0)
						.rotation(0, 360).spin(25)
						.texture("glow_soft").soft(0.6).dim().litByLights(1.6f).max(140));
	}

	/** Rag leak steam: wisps drifting out along the leak's direction and a slow veil of soft smoke around it. */
	private static FX seep(String name, Vec3 dir) {
		double yaw = Math.toDegrees(Math.atan2(dir.x, dir.z));
		return Fx.build(name,
				Fx.pure("wisp").duration(40, true).rate(1.6).life(30, 60).size(0.06, 0.1)
						.sizeOverLife(1.0f, 6f).speed(0.25, 0.6).cone(0.06, 35).turn(70, 0, yaw)
						.gravity(-0.035).noise(0.05, 1.1f).color(Fx.argb(255, 0xE6E2DA))
						.alphaOverLife(0, 0.07f, 0.04f, 0).rotation(0, 360).spin(14)
						.texture("glow_soft").soft(0.5).dim().litByLights(1.6f).max(110),
				// the veil: few large, long-lived puffs that slowly inflate around the leak
				Fx.pure("veil").duration(40, true).rate(0.08).life(80, 120).size(0.3, 0.45)
						.sizeOverLife(0.8f, 2.2f).speed(0.05, 0.12).sphere(0.15)
						.gravity(-0.01).noise(0.03, 0.6f)
						.color(Fx.argb(255, 0xD8D6D0)).alphaOverLife(0, 0.05f, 0.03f, 0)
						.rotation(0, 360).spin(5)
						.texture("smoke_4").alphaBlend().soft(0.6).dim().litByLights(1.4f).max(14));
	}

	private static FX led() {
		return Fx.build("pd/led",
				Fx.emitter("strip").still(1).card(0.6, 0.05).flat().texture("glow_soft")
						.glow(0x7A3CFF, 2.2f).color(Fx.argb(230, 0xFFFFFF)).additive().lit()
						.cull(false).max(2),
				Fx.emitter("glow").still(1).card(1.0, 0.35).texture("glow_soft")
						.glow(0x7A3CFF, 0.8f).color(Fx.argb(60, 0xFFFFFF))
						.additive().soft(0.3).dim().max(2));
	}

	static void stop() {
		for (Map<BlockPos, BlockEffectExecutor> m : List.of(steam, leds)) {
			for (BlockEffectExecutor e : m.values()) if (e.getRuntime() != null) e.getRuntime().destroy(true);
			m.clear();
		}
		LED_AT.clear();
		LEAKS.clear();
		TWINS.clear();
		// A null keep set retires every hiss loop.
		PipeLoop.retire(HISSING, null);
		DUCK.clear();
		FALLING.clear();
		PUDDLES.clear();
	}
}
