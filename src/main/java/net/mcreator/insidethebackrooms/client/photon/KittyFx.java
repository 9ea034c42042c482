/*
 * Drives the client-side look and sound of Kitty's house on each client tick, but only while
 * PhotonFx reports itself present, the player is in that level and enabled is set. A stage from 0
 * to 4, set from outside, picks targets that lamp, sun, dusk and haze values ease towards a little
 * each tick. Renderers read these values back through lightK, fairyK, sunColour, haze and draught,
 * which return neutral values whenever the effects are inactive. Every RESCAN ticks the blocks
 * around the player are scanned: the nearest fireplaces get Photon fire effects, and looping
 * sounds are kept on the nearest fireplaces, clocks and TV. stop() tears down every fire and loop,
 * and runs on a level change, when a condition fails, and before the per-level state is reset.
 */
package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.block.ItbBigPropBlock;
import net.mcreator.insidethebackrooms.client.CallsClient;
import net.mcreator.insidethebackrooms.client.ClientState;
import net.mcreator.insidethebackrooms.client.lite.BlockEffectExecutor;
import net.mcreator.insidethebackrooms.client.lite.FX;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Client effects for Kitty's house while Photon is present: lamps and window light dimming
 * with the stage, fires in up to three fireplaces (nearest first), looping fire, clock and
 * TV sounds, and TV static surges.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public final class KittyFx {

	/**
	 * Public switches read every tick or scan; clearing fire or sounds empties the fires or loops
	 * at the next scan rather than at once.
	 */
	public static boolean enabled = true;
	public static boolean fire = true;
	public static boolean sounds = true;
	/**
	 * Extra multiplier applied to window and sash light on top of the eased sun value.
	 */
	public static float sunK = 1.0F;

	/**
	 * The scan covers a 49 by 9 by 49 box around the player (x and z within 24, y from 3 below to
	 * 5 above), which is 21,609 block reads every 20 ticks.
	 */
	private static final int RADIUS = 24, RESCAN = 20, MAX_FIRES = 3, FIRE_SOUNDS = 2, CLOCK_SOUNDS = 2;

	private static boolean active;
	/**
	 * The level seen on the last tick; a different level triggers stop() and a reset of all eased
	 * values and counters.
	 */
	private static Level in;
	/**
	 * Counts only unpaused ticks while active, so surges, flicker steps and the TV blink freeze
	 * while the game is paused.
	 */
	private static int tick;
	private static int stage;

	/**
	 * Current eased values; each moves towards a stage-based target by a fixed step per tick, so
	 * stage changes fade in rather than jump.
	 */
	private static float lampNow = 1.0F;
	private static float sunNow = 1.0F;
	private static float duskNow = 0.0F;
	private static float hazeNow = 0.0F;
	private static float gust = 0.0F;

	/**
	 * Looked up lazily on the first active tick; a block missing from the registry stays null and
	 * then never matches in scan.
	 */
	private static Block fireplace, clock, tv;

	/**
	 * The TV position and the tick before which its surge glow applies.
	 */
	private static BlockPos surgeAt;
	private static int surgeUntil;

	/**
	 * Fire effects keyed by the fireplace's base position; keepFires adds and removes entries so
	 * at most MAX_FIRES stay alive.
	 */
	private static final Map<BlockPos, BlockEffectExecutor> FIRES = new HashMap<>();
	/**
	 * Looping sounds keyed by block position, so one block never carries two loops.
	 */
	private static final Map<BlockPos, SoundInstance> LOOPS = new HashMap<>();

	private static boolean inKitty(Minecraft mc) {
		return mc.level != null && mc.player != null && BackroomsLevel.byDimension(mc.level.dimension()) == BackroomsLevel.KITTY;
	}

	/**
	 * The block registry hands back air for an unknown id, which is mapped to null here so callers
	 * can test for absence.
	 */
	private static Block block(String id) {
		Block b = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", id));
		return b == Blocks.AIR ? null : b;
	}

	/** Sets the stage (clamped to 0..4) and the matching LevelGrade hold. */
	public static void setStage(int value) {
		// Out-of-range values are clamped, so setStage(7) gives stage 4 and setStage(-1) gives
		// stage 0. Stages 0 and 1 clear the grade hold; 2 to 4 hold the base look with gain
		// lowered step by step.
		stage = Mth.clamp(value, 0, 4);
		LevelGrade.Look b = LevelGrade.base("kitty");
		switch (stage) {
			case 2 -> LevelGrade.hold("kitty", b.gain(0.96F), 40);
			case 3 -> LevelGrade.hold("kitty", b.gain(0.92F), 40);
			case 4 -> LevelGrade.hold("kitty", b.gain(0.86F), 40);
			default -> LevelGrade.clear("kitty", 40);
		}
	}

	public static int stage() {
		return stage;
	}

	/** Makes the TV at p flare for a while and plays a burst of static there. */
	public static void tvSurge(BlockPos p) {
		Minecraft mc = Minecraft.getInstance();
		surgeAt = p;
		// The surge lasts 70 of this class's ticks from now; lightK reads surgeAt and surgeUntil
		// to brighten the TV in that window.
		surgeUntil = tick + 70;
		if (mc.level != null && ItbSounds.has("kitty.tv_static")) {
			mc.getSoundManager().play(new SimpleSoundInstance(ItbSounds.get("kitty.tv_static").location(), SoundSource.BLOCKS, 1.3F, 1.0F, SoundInstance.createUnseededRandom(), false, 0, SoundInstance.Attenuation.LINEAR, p.getX() + 0.5, p.getY() + 0.8, p.getZ() + 0.5, false));
		}
	}

	/** Stops the looping sound at p, if any. */
	public static void hush(BlockPos p) {
		// The loop only stops until the next scan; if the block is still wanted there, scan starts
		// a new loop at it.
		SoundInstance s = LOOPS.remove(p);
		if (s != null) Minecraft.getInstance().getSoundManager().stop(s);
	}

	public static void gust() {
		// gust is multiplied by 0.95 each tick, so after 20 ticks it has fallen to about 0.36.
		gust = 1.0F;
	}

	/** Current gust strength, fading each tick. */
	public static float draught() {
		return active ? gust : 0.0F;
	}

	/** Light multiplier for a kitty block at p. */
	public static float lightK(String id, BlockPos p) {
		if (!active) return 1.0F;
		float f = switch (id) {
			case "kitty_pendant", "kitty_lamp" -> lampNow * flicker(p);
			case "kitty_sash", "kitty_window" -> sunNow * sunK;
			case "kitty_tv" -> {
				// At stage 4 the TV blinks, switching between 2.2 and 0.35 every 5 ticks.
				float k = stage >= 4 ? ((tick / 5) % 2 == 0 ? 2.2F : 0.35F) : 1.0F;
				// Within Manhattan distance 1 of the surge block the factor swings between 1.6 and
				// 2.8 while 20 or more ticks remain, then its swing shrinks to nothing over the
				// last 20 ticks, leaving 1.6 until the surge ends.
				if (surgeAt != null && tick < surgeUntil && p.distManhattan(surgeAt) <= 1)
					k *= 1.6F + 1.2F * Math.abs(Mth.sin(tick * 0.9F)) * Math.min(1.0F, (surgeUntil - tick) / 20.0F);
				yield k * flicker(p);
			}
			default -> 1.0F;
		};
		return f;
	}

	private static float flicker(BlockPos p) {
		// Without flicker every light keeps full strength. With it, each block draws a new noise
		// value every 2 ticks, and values under 0.4 dim it to between 0.12 and 0.32.
		if (ClientState.flicker <= 0) return 1.0F;
		float n = noise(p, tick / 2);
		return n < 0.4F ? 0.12F + n * 0.5F : 1.0F;
	}

	/** Blends the given colour towards a dusk tint as duskNow rises. */
	public static int sunColour(int rgb) {
		// Each channel is lerped towards the dusk colour; at duskNow 0.5, a white input's red
		// channel becomes round(lerp(0.5, 255, 122)) = 189.
		if (!active || duskNow <= 0.001F) return rgb;
		int dusk = 0x7A5AA0;
		float t = duskNow;
		int r = Math.round(Mth.lerp(t, (rgb >> 16) & 0xFF, (dusk >> 16) & 0xFF));
		int g = Math.round(Mth.lerp(t, (rgb >> 8) & 0xFF, (dusk >> 8) & 0xFF));
		int b = Math.round(Mth.lerp(t, rgb & 0xFF, dusk & 0xFF));
		return (r << 16) | (g << 8) | b;
	}

	/** Fairy light brightness: flickers and wavers, and follows the lamps nearly out at stage 4. */
	public static float fairyK(BlockPos p) {
		if (!active) return 1.0F;
		// At stage 4 this maps lampNow from 0.06..1.0 onto 0..0.2, so the fairy lights reach zero
		// when the lamps settle at their stage-4 target.
		if (stage >= 4) return Math.max(0.0F, lampNow - 0.06F) / 0.94F * 0.2F;
		// Below stage 4 a slow sine wave, offset per block from its hash, scales flicker by 0.88
		// to 1.0.
		return flicker(p) * (0.94F + 0.06F * Mth.sin(tick * 0.05F + (p.hashCode() & 63)));
	}

	/** Haze strength, rising from stage 3. */
	public static float haze() {
		return active ? hazeNow : 0.0F;
	}

	/**
	 * Hashes the position and step into a repeatable value in 0..1 by mixing the bits and scaling
	 * the low 16 bits; the same block and step always give the same value.
	 */
	private static float noise(BlockPos p, int step) {
		long h = p.asLong() * 0x9E3779B97F4A7C15L + step * 0xC2B2AE3D27D4EB4FL;
		h ^= h >>> 31;
		h *= 0xBF58476D1CE4E5B9L;
		h ^= h >>> 29;
		return (h & 0xFFFFL) / 65535.0F;
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		// Runs before the presence checks, so returning to a level after leaving it always starts
		// from stage 0 with fresh values.
		if (mc.level != in) {
			stop();
			in = mc.level;
			tick = 0;
			surgeAt = null;
			surgeUntil = 0;
			stage = 0;
			sunNow = 1.0F;
			lampNow = 1.0F;
			gust = 0.0F;
			hazeNow = 0.0F;
			duskNow = 0.0F;
		}
		// Leaving the house, Photon going away or disabling tears everything down once; active
		// stays false until conditions hold again.
		if (!PhotonFx.present() || !inKitty(mc) || !enabled) {
			if (active) stop();
			return;
		}
		if (mc.isPaused()) return;
		active = true;
		tick++;

		float lampWant = switch (stage) {
			case 1 -> 0.95F;
			case 2 -> 0.85F;
			case 3 -> 0.62F;
			case 4 -> 0.06F;
			default -> 1.0F;
		};
		// The lamp steps at most 0.02 per tick, so going from 1.0 to the stage-4 target of 0.06
		// takes 47 ticks.
		lampNow += Mth.clamp(lampWant - lampNow, -0.02F, 0.02F);
		// Sun and dusk step 0.00625 per tick: sun takes 120 ticks to fall from 1.0 to 0.25, and
		// dusk 160 ticks to rise from 0 to 1. Haze takes 120 ticks to reach 0.6.
		sunNow += Mth.clamp((stage >= 4 ? 0.25F : stage >= 2 ? 0.45F : 1.0F) - sunNow, -0.00625F, 0.00625F);
		duskNow += Mth.clamp((stage >= 2 ? 1 : 0) - duskNow, -0.00625F, 0.00625F);
		hazeNow += Mth.clamp((stage >= 3 ? 0.6F : 0.0F) - hazeNow, -0.005F, 0.005F);
		gust *= 0.95F;

		if (fireplace == null) {
			fireplace = block("kitty_fireplace");
			clock = block("kitty_clock");
			tv = block("kitty_tv");
		}

		// With tick starting at 0 after a reset, the first scan runs on the first active tick and
		// then every 20 ticks.
		if (tick % RESCAN == 1) scan(mc);
	}

	static void stop() {
		for (BlockEffectExecutor e : FIRES.values())
			if (e.getRuntime() != null) e.getRuntime().destroy(true);
		FIRES.clear();
		for (SoundInstance s : LOOPS.values()) Minecraft.getInstance().getSoundManager().stop(s);
		LOOPS.clear();
		active = false;
	}

	/**
	 * Looks around the player for fireplaces, clocks and TVs, keeps fires burning in the
	 * nearest fireplaces and starts or stops the looping sounds of the nearest ones.
	 */
	private static void scan(Minecraft mc) {
		// Lists are filled in scan order and then sorted by squared distance to the player's
		// block, so sublists from index 0 pick the nearest.
		BlockPos c = mc.player.blockPosition();
		List<BlockPos> fires = new ArrayList<>(), clocks = new ArrayList<>(), tvs = new ArrayList<>();
		BlockPos.MutableBlockPos m = new BlockPos.MutableBlockPos();
		for (int x = c.getX() - RADIUS; x <= c.getX() + RADIUS; x++)
			for (int y = c.getY() - 3; y <= c.getY() + 5; y++)
				for (int z = c.getZ() - RADIUS; z <= c.getZ() + RADIUS; z++) {
					BlockState st = mc.level.getBlockState(m.set(x, y, z));
					Block b = st.getBlock();
					if (b == Blocks.AIR) continue;
					// Only the block whose PART is 0 counts, so a fireplace spread over several
					// blocks yields one entry.
					if (b == fireplace && st.getValue(ItbBigPropBlock.PART) == 0) fires.add(m.immutable());
					else if (b == clock) clocks.add(m.immutable());
					else if (b == tv) tvs.add(m.immutable());
				}
		Comparator<BlockPos> near = Comparator.comparingDouble(p -> p.distSqr(c));
		fires.sort(near);
		clocks.sort(near);
		tvs.sort(near);

		// Up to MAX_FIRES fireplaces keep effects; when fire is off an empty list makes keepFires
		// remove them all.
		keepFires(mc, fire ? fires.subList(0, Math.min(MAX_FIRES, fires.size())) : List.of());

		Map<BlockPos, String> want = new HashMap<>();
		if (sounds) {
			for (BlockPos p : fires.subList(0, Math.min(FIRE_SOUNDS, fires.size()))) want.put(p, "kitty.fire");
			// Clocks are only wanted at stage 0, so from stage 1 the next scan stops any clock
			// loops.
			if (stage == 0)
				for (BlockPos p : clocks.subList(0, Math.min(CLOCK_SOUNDS, clocks.size())))
					want.put(p, "kitty.clock");
			// No static on a TV that CallsClient is already playing on.
			for (BlockPos p : tvs.subList(0, Math.min(1, tvs.size()))) if (!CallsClient.playing(p)) want.put(p, "kitty.tv_static");
		}
		// A loop is dropped when it is no longer wanted or the sound manager no longer reports it
		// active, which lets a finished loop be restarted just below.
		LOOPS.entrySet().removeIf(e -> {
			boolean gone = !want.containsKey(e.getKey()) || !mc.getSoundManager().isActive(e.getValue());
			if (gone) mc.getSoundManager().stop(e.getValue());
			return gone;
		});
		for (Map.Entry<BlockPos, String> e : want.entrySet()) {
			if (LOOPS.containsKey(e.getKey()) || !ItbSounds.has(e.getValue())) continue;
			BlockState st = mc.level.getBlockState(e.getKey());
			Vec3 at = switch (e.getValue()) {
				// Sound positions are model-pixel points on each kind of block, turned with its
				// facing; the TV takes the default branch.
				case "kitty.fire" -> point(e.getKey(), st, 16.0, 4.83, 12.0);
				case "kitty.clock" -> point(e.getKey(), st, 8.0, 26.96, 12.96);
				default -> point(e.getKey(), st, 8.96, 10.56, 5.78);
			};
			float vol = e.getValue().equals("kitty.fire") ? 0.9F : e.getValue().equals("kitty.clock") ? 0.7F : 0.45F;
			SoundInstance s = new SimpleSoundInstance(ItbSounds.get(e.getValue()).location(), SoundSource.BLOCKS, vol, 1.0F, SoundInstance.createUnseededRandom(), true, 0, SoundInstance.Attenuation.LINEAR, at.x, at.y, at.z, false);
			mc.getSoundManager().play(s);
			LOOPS.put(e.getKey(), s);
		}
	}

	/**
	 * A point given in model pixels (1/16 block), turned with the blockstate's horizontal
	 * facing around the block centre.
	 */
	static Vec3 point(BlockPos p, BlockState st, double x, double y, double z) {
		Direction f = st.hasProperty(BlockStateProperties.HORIZONTAL_FACING)
				? st.getValue(BlockStateProperties.HORIZONTAL_FACING) : Direction.NORTH;
		// Example: facing EAST with x = 16, z = 12 gives dx 0.5 and dz 0.25, turned to (-0.25,
		// 0.5), so the point is at p.x + 0.25 and p.z + 1.0. y is not turned.
		double[] r = turned(f, x / 16.0 - 0.5, z / 16.0 - 0.5);
		return new Vec3(p.getX() + 0.5 + r[0], p.getY() + y / 16.0, p.getZ() + 0.5 + r[1]);
	}

	/** Rotates a model-local (x, z) offset for each way the blockstate faces. */
	private static double[] turned(Direction facing, double dx, double dz) {
		// NORTH and any state without a horizontal facing keep the offset unchanged.
		return switch (facing) {
			case EAST -> new double[]{-dz, dx};
			case SOUTH -> new double[]{-dx, -dz};
			case WEST -> new double[]{dz, -dx};
			default -> new double[]{dx, dz};
		};
	}

	private static void keepFires(Minecraft mc, List<BlockPos> keep) {
		FIRES.entrySet().removeIf(e -> {
			// An entry also goes when its runtime is missing or no longer alive, so a dead effect
			// is rebuilt on the same scan by the loop below.
			boolean gone = !keep.contains(e.getKey()) || e.getValue().getRuntime() == null || !e.getValue().getRuntime().isAlive();
			if (gone && e.getValue().getRuntime() != null) Fx.windDown(e.getValue().getRuntime());
			return gone;
		});
		for (BlockPos p : keep) {
			if (FIRES.containsKey(p)) continue;
			BlockState st = mc.level.getBlockState(p);
			Direction f = st.hasProperty(BlockStateProperties.HORIZONTAL_FACING) ? st.getValue(BlockStateProperties.HORIZONTAL_FACING) : Direction.NORTH;
			// True when the fireplace faces north or south; it selects the hearth variant and
			// swaps the emitter box's width and depth.
			boolean alongX = f.getAxis() == Direction.Axis.Z;
			// Offset of the flames from the hearth block, turned with its facing.
			double[] r = turned(f, 0.5, 0.259375);
			// Each orientation uses its own effect key, and its builder is passed along with it.
			String key = "kitty/hearth_" + (alongX ? "x" : "z");
			BlockEffectExecutor e = new BlockEffectExecutor(PhotonFx.fx(key, () -> hearth(key, alongX)), mc.level, p);
			e.setOffset(new Vector3f((float) r[0], -0.368125F, (float) r[1]));
			e.setRotation(new Quaternionf());
			e.setCheckState(true);
			e.setForcedDeath(true);
			e.start();
			FIRES.put(p.immutable(), e);
		}
	}

	/** A tongue cluster, a hot core underneath, and a drift of embers over the top. */
	private static FX hearth(String key, boolean alongX) {
		// The emitter box is long along the hearth's width.
		double w = alongX ? 0.52 : 0.19, d = alongX ? 0.19 : 0.52;
		// Three emitters: flame tongues across the hearth, a narrower core at 0.8 of the width and
		// 0.6 of the depth, and sparse embers drifting up.
		return Fx.build(key,
				Fx.emitter("tongues").box(w, 0.02, d).rate(0.55).life(9, 16).card(0.08, 0.20).upright().drift(0, 0.4, 0).sizeOverLife(0.7f, 1.0f, 0.3f)
						.alphaOverLife(0, 1, 0.8f, 0).texture("flame_sheet").sheet(4, 4, 1.0).glow(0xFF8436, 2f).additive().noise(0.02, 2.5f).soft(0.08).dim().max(24),
				Fx.emitter("cores").box(w * 0.8, 0.02, d * 0.6).rate(0.25).life(6, 11).card(0.06, 0.13).upright().drift(0, 0.25, 0).alphaOverLife(0, 1, 0.6f, 0)
						.texture("candle_flame").sheet(4, 2, 1.0).glow(0xFFFFFF, 1.7f).additive().noise(0.01, 3.0f).dim().max(10),
				Fx.emitter("embers").world().box(w, 0.02, d).rate(0.05).life(18, 40).size(0.008, 0.014).drift(0, 0.8, 0).noise(0.05, 1.5f).texture("spark").glow(0xFF7A2A, 3f)
						.color(Fx.argb(255, 0xFFFFFF)).alphaOverLife(1, 1, 0.6f, 0).additive().lit().max(10));
	}

	/** Goes to the nth block of the named kind: fire, tv, sash, window, pendant, lamp, candle, fairy, clock, table or piano. */
	public static void goTo(String what, int nth) {
		Minecraft mc = Minecraft.getInstance();
		if (!inKitty(mc)) {
			InsidethebackroomsMod.LOGGER.warn("[kitty fx] goto {}: not in Kitty's house", what);
			return;
		}
		// Unknown names are logged and ignored; known ones map to a block id and a view offset for
		// FxGoto.
		String id = switch (what) {
			case "fire" -> "kitty_fireplace";
			case "tv" -> "kitty_tv";
			case "sash" -> "kitty_sash";
			case "window" -> "kitty_window";
			case "pendant" -> "kitty_pendant";
			case "lamp" -> "kitty_lamp";
			case "candle" -> "kitty_candle";
			case "fairy" -> "kitty_fairy_lights";
			case "clock" -> "kitty_clock";
			case "table" -> "kitty_dining_table_big";
			case "piano" -> "kitty_piano";
			default -> null;
		};
		if (id == null) {
			InsidethebackroomsMod.LOGGER.warn("[kitty fx] goto {}: unknown", what);
			return;
		}
		Vec3 lift = switch (what) {
			case "fire" -> new Vec3(0.5, -0.1, 0);
			case "sash" -> new Vec3(0, 0.4, 0);
			case "clock" -> new Vec3(0, 0.6, 0);
			case "table", "piano" -> new Vec3(0.5, 0.4, 0);
			default -> Vec3.ZERO;
		};
		FxGoto.goTo(what, FxGoto.of(FxGoto.blocks(id)), lift, nth);
	}
}
