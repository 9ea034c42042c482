package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.UnknownPresence;
import net.mcreator.insidethebackrooms.client.lite.DynamicLight;
import net.mcreator.insidethebackrooms.client.lite.LightSink;
import net.mcreator.insidethebackrooms.client.lite.PhotonLights;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.sound.PlaySoundEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;

/**
 * Make the Terror Hotel read as one awful place.
 *
 * <ol>
 *   <li><b>The room feels them.</b> A bellhop notice draws the lamps down around it, as if the whole
 *       corridor breathed in at once.</li>
 *   <li><b>Behind the doors.</b> A little light leaks out under some doors - a sick strip, very still,
 *       nothing like a hall lamp.</li>
 *   <li><b>A storm.</b> Lightning through the windows, thunder after it.</li>
 *   <li><b>Worse lamps.</b> Tired lamps hum.</li>
 * </ol>
 */
@EventBusSubscriber(value = Dist.CLIENT)
public final class HotelFx {
	private static boolean registered;
	/** All Hotel atmosphere off. */
	public static boolean enabled = true;

	private static final List<BlockPos> SLITS = new ArrayList<>();
	private static final List<BlockPos> WINDOWS = new ArrayList<>();
	private static final Map<BlockPos, SoundInstance> BUZZ = new HashMap<>();
	private static Block doorLower;
	private static Block window;
	private static int tick;

	/**
	 * Starts far in the past so lightning() sees an age over 14 ticks and returns 0 until the
	 * first strike.
	 */
	private static long strikeStart = -1000L;
	/** The storm is a schedule, not a mood: the same moments every time a player comes back. */
	private static long thunderAt = -1L;
	private static int strikeSeed;
	private static final int STORM_SLOT = 1000;

	/** Start of the last pass; -1000 keeps the past out of the clock. */
	private static long passStart = -1000L;

	/** Skip the waiting: strike now. */
	public static void strikeNow() {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null) return;
		strikeStart = mc.level.getGameTime();
		strikeSeed = 16;
		thunderAt = strikeStart + 24L;
	}

	/** Send a pass along the door slits now. */
	public static void passNow() {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level != null) passStart = mc.level.getGameTime();
	}

	public static void init() {
		// Guards against adding the light provider twice.
		if (registered) return;
		registered = true;
		PhotonLights.addProvider(UnknownPresence.artificial(HotelFx::submit));
	}

	private static boolean inHotel(Minecraft mc) {
		return mc.level != null && mc.player != null
				&& BackroomsLevel.byDimension(mc.level.dimension()) == BackroomsLevel.TERROR_HOTEL;
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		// Off, away, or no photon: forget everything.
		if (!enabled || !inHotel(mc) || !PhotonFx.present()) {
			SLITS.clear();
			WINDOWS.clear();
			// Null stops every hum, so nothing keeps playing after leaving the Hotel.
			stopBuzz(null);
			return;
		}
		if (mc.isPaused()) return;
		tick++;

		if (doorLower == null) {
			doorLower = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", "hotel_door_lower"));
			window = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", "hotel_window"));
		}
		// Scan once a second; the 41x7x41 box is too many block reads to repeat each tick.
		if (tick % 20 == 0) scan(mc);
		storm(mc);
		// Hum is reconsidered twice a second.
		if (tick % 10 == 0) buzz(mc);
	}

	/** Read the shell for the lit cracks and the windows. */
	private static void scan(Minecraft mc) {
		SLITS.clear();
		WINDOWS.clear();
		BlockPos c = mc.player.blockPosition();
		for (BlockPos p : BlockPos.betweenClosed(c.offset(-20, -3, -20), c.offset(20, 3, 20))) {
			Block b = mc.level.getBlockState(p).getBlock();
			// Roughly one door in three leaks light, picked by position hash so the same doors
			// stay lit across scans; at most 12 are kept, in scan order.
			if (b == doorLower && Math.floorMod(p.hashCode(), 3) == 0 && SLITS.size() < 12) {
				SLITS.add(p.immutable());
			} else if (b == window && WINDOWS.size() < 6 && p.distSqr(c) < 24 * 24) {
				WINDOWS.add(p.immutable());
			}
		}
	}

	/** One strike at a fixed moment in every slot, thunder a little after it. */
	private static void storm(Minecraft mc) {
		long time = mc.level.getGameTime();
		long slot = time / STORM_SLOT;
		// Multiplicative hash of the slot number; the same slot always yields the same seed, so a
		// strike lands at the same game time on every visit.
		int seed = (int) (slot * 2654435761L);
		// Strike falls 0..799 ticks into the 1000-tick slot, e.g. slot 3 with floorMod 250 strikes
		// at tick 3250, leaving at least 200 ticks before the next slot.
		long at = slot * STORM_SLOT + Math.floorMod(seed, 800);
		if (time == at) {
			strikeStart = time;
			strikeSeed = seed;
			// Thunder follows 20..79 ticks after the strike, derived from the same seed.
			thunderAt = time + 20 + Math.floorMod(seed >> 8, 60);
		}
		// After the strike, not during it - a late report is thunder in the hills.
		if (time == thunderAt && !WINDOWS.isEmpty()) {
			SoundEvent thunder = BuiltInRegistries.SOUND_EVENT.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", "hotel.thunder"));
			BlockPos w = WINDOWS.get(0);
			if (thunder != null) mc.getSoundManager().play(new SimpleSoundInstance(thunder,
					SoundSource.WEATHER, 1.0F, 0.85F + Math.floorMod(seed, 30) / 100.0F,
					SoundInstance.createUnseededRandom(), w.getX() + 0.5, w.getY() + 0.5, w.getZ() + 0.5));
		}
	}

	/** 0..1 by time since the latest strike. */
	private static float lightning(long time, float partial) {
		float a = time - strikeStart + partial;
		if (a < 0 || a > 14) return 0.0F;
		// Two or three flashes, the first the brightest.
		int n = 2 + Math.floorMod(strikeSeed >> 4, 2);
		float[] on = {0.0F, 4.5F, 9.0F};
		for (int i = 0; i < n; i++) {
			// First flash lasts 2 ticks at full strength, later ones 1.5 ticks at 0.7; between
			// flashes the result is 0.
			if (a >= on[i] && a < on[i] + (i == 0 ? 2.0F : 1.5F)) {
				return i == 0 ? 1.0F : 0.7F;
			}
		}
		return 0.0F;
	}

	private static Direction facing(BlockState st) {
		return st.hasProperty(BlockStateProperties.HORIZONTAL_FACING)
				? st.getValue(BlockStateProperties.HORIZONTAL_FACING) : Direction.NORTH;
	}

	private static void submit(LightSink sink, float partialTick) {
		Minecraft mc = Minecraft.getInstance();
		if (!enabled || !inHotel(mc)) return;
		long time = mc.level.getGameTime();

		// 1. Under every door, the same sick colour - each at its own pace.
		for (BlockPos p : SLITS) {
			Vec3 n = Vec3.atLowerCornerOf(facing(mc.level.getBlockState(p)).getUnitVec3i());
			// Horizontal perpendicular to the door's facing, used to slide the light sideways.
			Vec3 side = new Vec3(-n.z, 0, n.x);
			// Per-door phase and period.
			int h = p.hashCode() & 0xFFF;
			// Period 120..279 ticks from the low 12 bits of the position hash; the time offset by
			// h keeps doors out of step.
			int period = 120 + h % 160;
			float a = Math.floorMod(time + h, period) + partialTick;
			// During a pass every slit dips at once, exactly alike, like they have rehearsed.
			if (time - passStart < 40) a = (time - passStart) + partialTick;
			float k = 1.0F;
			float shift = 0.0F;
			if (a < 14) {
				float u = a / 14.0F;
				// Brightness drops to 0.15 at the middle of the dip and returns to 1 at both ends.
				k = 1.0F - 0.85F * Mth.sin(u * Mth.PI);
				// The dip slides along the door, as if something passed on the other side.
				shift = (u - 0.5F) * 0.6F;
			}
			Vec3 at = Vec3.atCenterOf(p).add(n.scale(0.12))
					.add(side.scale(shift)).add(0.0, -0.47, 0.0);
			// Tilted down: a leak along the floor, not a ray thrown at someone's eyes.
			Vec3 dir = n.add(0.0, -0.45, 0.0).normalize();
			DynamicLight l = sink.next().at(at.x, at.y, at.z).spot(70.0F, 88.0F)
					.direction((float) dir.x, (float) dir.y, (float) dir.z)
					.range(1.8F).sourceRadius(0.45F).shadows(false).volumetric(0.0F);
			l.color(1.0F, 0.69F, 0.44F);
			l.intensity(0.25F * k);
		}

		// 2. Out the windows. One flash reaches all of them: it is one storm.
		float flash = lightning(time, partialTick);
		// No flash means no window lights; this returns, so anything added after the windows would
		// be skipped too.
		if (flash <= 0.0F) return;
		for (BlockPos p : WINDOWS) {
			Vec3 n = Vec3.atLowerCornerOf(facing(mc.level.getBlockState(p)).getUnitVec3i());
			Vec3 at = Vec3.atCenterOf(p).add(n.scale(-0.4)).add(0.0, 0.03, 0.0);
			Vec3 dir = n.add(0.0, -0.3, 0.0).normalize();
			DynamicLight l = sink.next().at(at.x, at.y, at.z).spot(45.0F, 85.0F)
					.direction((float) dir.x, (float) dir.y, (float) dir.z)
					.range(12.0F).sourceRadius(0.6F).shadows(true).volumetric(5.0F);
			l.color(0.89F, 0.92F, 1.0F);
			l.intensity(2.2F * flash);
		}
	}

	/* ---- 3. The lamps flinch at the bellhop's notice. ------------------------------------- */

	@SubscribeEvent
	public static void onSound(PlaySoundEvent event) {
		SoundInstance s = event.getSound();
		if (s == null || !enabled) return;
		Identifier id = s.getIdentifier();
		if (id != null && id.getNamespace().equals("insidethebackrooms")
				&& id.getPath().equals("entity.bellhop.notice")) {
			LampLights.sag(new Vec3(s.getX(), s.getY(), s.getZ()), 16.0F);
		}
	}

	/* ---- 4. Tired lamps hum. --------------------------------------------------------------- */

	private static void buzz(Minecraft mc) {
		SoundEvent hum = BuiltInRegistries.SOUND_EVENT.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", "hotel.lamp_buzz"));
		if (hum == null) return;
		List<BlockPos> near = new ArrayList<>();
		for (BlockPos p : LampLights.litPositions()) {
			if (LampLights.tired(p) && p.distToCenterSqr(mc.player.position()) < 9 * 9) near.add(p);
		}
		// Only the three nearest hum.
		near.sort((a, b) -> Double.compare(a.distToCenterSqr(mc.player.position()), b.distToCenterSqr(mc.player.position())));
		if (near.size() > 3) near = near.subList(0, 3);
		// Stops hum at lamps no longer among the nearest three before starting new ones, so at
		// most three play.
		stopBuzz(near);
		for (BlockPos p : near) {
			SoundInstance playing = BUZZ.get(p);
			// A lamp already humming keeps its sound rather than getting a second copy.
			if (playing != null && mc.getSoundManager().isActive(playing)) continue;
			SoundInstance s = new SimpleSoundInstance(hum.location(), SoundSource.BLOCKS,
					0.35F, 1.0F, SoundInstance.createUnseededRandom(), true, 0,
					SoundInstance.Attenuation.LINEAR, p.getX() + 0.5, p.getY() + 0.3, p.getZ() + 0.5, false);
			mc.getSoundManager().play(s);
			BUZZ.put(p, s);
		}
	}

	private static void stopBuzz(List<BlockPos> keep) {
		BUZZ.entrySet().removeIf(e -> {
			if (keep != null && keep.contains(e.getKey())) return false;
			Minecraft.getInstance().getSoundManager().stop(e.getValue());
			return true;
		});
	}
}
