package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * Client-only effects for the office level: a watcher "tell", a timed floor-wide blackout ("dip")
 * and looping block sounds. All state is static and reset whenever the player leaves the level or
 * the level object changes.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public final class OfficeFx {

	/** Turns the office light and sound effects on or off. */
	public static boolean enabled = true;

	private static final Random RND = new Random();
	private static final int DIP_RADIUS = 34;
	/** Horizontal reach of the tell around a watcher. */
	private static final int TELL_REACH = 2;

	private static Block troffer;
	private static Block twin;
	/** Lights we are currently faking dark, with the real state we stole. */
	private static final Map<BlockPos, BlockState> OUT = new HashMap<>();
	/** {@code pos -> deadline}: lights flickering above a watcher. */
	private static final Map<BlockPos, Long> TELL = new HashMap<>();
	/**
	 * dipStart is Long.MIN_VALUE when no dip runs; that value is the idle marker checked each
	 * tick.
	 */
	private static long nextDip, dipStart = Long.MIN_VALUE, dipHold;
	private static final List<BlockPos> DIP = new ArrayList<>();
	private static net.minecraft.world.phys.Vec3 dipFrom;
	private static ClientLevel in;

	/** {@code {block, sound, volume, max}}: the nearest blocks, up to max, get the sound. */
	private static final String[][] LOOPS = {
			{"office_vending", "office.vending", "0.45", "2"},
			{"office_drinks", "office.vending", "0.45", "2"},
			{"office_server", "ambient.servers", "0.35", "2"},
			{"office_clock", "kitty.clock", "0.35", "1"},
			{"office_ceiling_light_flicker", "lamp.ballast_buzz", "0.3", "3"}};
	private static final Map<BlockPos, SoundInstance> PLAYING = new HashMap<>();
	private static Block[] loopBlocks;

	/** Starts the dip right away when {@code what} is "dip". */
	public static void now(String what) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level != null && what.equals("dip"))
			nextDip = mc.level.getGameTime();
	}

	private OfficeFx() {
	}

	/**
	 * Looks both blocks up once; returns false if either id resolves to air, and then every effect
	 * stays off.
	 */
	private static boolean blocks() {
		if (troffer == null) {
			troffer = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", "office_ceiling_light"));
			twin = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", "office_ceiling_light_flicker"));
		}
		return troffer != Blocks.AIR && twin != Blocks.AIR;
	}

	/**
	 * Swaps a real troffer for an unlit twin and records the real state so back() can restore it.
	 * Flag 18 (2|16) sends the update without neighbour shape updates, so nearby blocks do not
	 * react to the fake.
	 */
	private static void out(ClientLevel level, BlockPos p) {
		if (OUT.containsKey(p))
			return;
		BlockState st = level.getBlockState(p);
		if (!st.is(troffer))
			return;
		OUT.put(p.immutable(), st);
		level.setBlock(p, twin.defaultBlockState().setValue(BlockStateProperties.LIT, false), 18);
	}

	/**
	 * Restores only if the block is still the twin; if something replaced it meanwhile, the entry
	 * is just dropped.
	 */
	private static void back(ClientLevel level, BlockPos p) {
		BlockState real = OUT.remove(p);
		if (real != null && level.isLoaded(p) && level.getBlockState(p).is(twin))
			level.setBlock(p, real, 18);
	}

	/** Stops every loop we started, except the ones named in {@code keep}. */
	private static void stopLoops(java.util.Set<BlockPos> keep) {
		PLAYING.entrySet().removeIf(e -> {
			if (keep != null && keep.contains(e.getKey()))
				return false;
			Minecraft.getInstance().getSoundManager().stop(e.getValue());
			return true;
		});
	}

	/**
	 * Every 40 ticks, keeps looping sounds on the nearest few sound blocks of
	 * each kind around the player and stops the rest.
	 */
	private static void loops(Minecraft mc, long now) {
		// Scans a 29x10x29 box (about 8,400 blocks), so it runs only once every 2 seconds.
		if (now % 40 != 0)
			return;
		if (loopBlocks == null) {
			loopBlocks = new Block[LOOPS.length];
			for (int i = 0; i < LOOPS.length; i++)
				loopBlocks[i] = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", LOOPS[i][0]));
		}
		BlockPos c = mc.player.blockPosition();
		List<List<BlockPos>> found = new ArrayList<>();
		for (int i = 0; i < LOOPS.length; i++)
			found.add(new ArrayList<>());
		for (BlockPos q : BlockPos.betweenClosed(c.offset(-14, -3, -14), c.offset(14, 6, 14))) {
			net.minecraft.world.level.block.Block b = mc.level.getBlockState(q).getBlock();
			if (b == Blocks.AIR)
				continue;
			for (int i = 0; i < LOOPS.length; i++)
				if (b == loopBlocks[i] && loopBlocks[i] != Blocks.AIR && !OUT.containsKey(q)) {
					found.get(i).add(q.immutable());
					break;
				}
		}
		java.util.Set<BlockPos> keep = new java.util.HashSet<>();
		for (int i = 0; i < LOOPS.length; i++) {
			if (!ItbSounds.has(LOOPS[i][1]))
				continue;
			// keep only the nearest max blocks of this kind
			List<BlockPos> near = found.get(i);
			// Sorts nearest first by squared distance from the player; only the first max entries
			// are kept.
			near.sort((x, y) -> Double.compare(x.distToCenterSqr(mc.player.position()), y.distToCenterSqr(mc.player.position())));
			int max = Integer.parseInt(LOOPS[i][3]);
			for (int k = 0; k < Math.min(max, near.size()); k++)
				keep.add(near.get(k));
		}
		// Stops every loop not kept before starting new ones, so at most max sounds per kind play
		// at once.
		stopLoops(keep);
		for (BlockPos p : keep) {
			SoundInstance playing = PLAYING.get(p);
			// A loop that is still active is left alone; a stopped one (e.g. culled by the sound
			// engine) is started again.
			if (playing != null && mc.getSoundManager().isActive(playing))
				continue;
			net.minecraft.world.level.block.Block b = mc.level.getBlockState(p).getBlock();
			for (int i = 0; i < LOOPS.length; i++)
				if (b == loopBlocks[i]) {
					SoundInstance s = new SimpleSoundInstance(ItbSounds.get(LOOPS[i][1]).location(),
							SoundSource.BLOCKS, Float.parseFloat(LOOPS[i][2]), 1.0f,
							SoundInstance.createUnseededRandom(), true, 0, SoundInstance.Attenuation.LINEAR,
							p.getX() + 0.5, p.getY() + 0.5, p.getZ() + 0.5, false);
					mc.getSoundManager().play(s);
					PLAYING.put(p, s);
					break;
				}
		}
	}

	/**
	 * Must run while in is still the old level, because back() writes to that level.
	 */
	private static void restoreAll() {
		stopLoops(null);
		if (in != null)
			for (BlockPos p : new ArrayList<>(OUT.keySet()))
				back(in, p);
		OUT.clear();
		TELL.clear();
		DIP.clear();
		dipStart = Long.MIN_VALUE;
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		boolean here = enabled && mc.level != null && mc.player != null
				&& BackroomsLevel.byDimension(mc.level.dimension()) == BackroomsLevel.OFFICE_ROOMS;
		if (!here || !blocks()) {
			stopLoops(null);
			// Restores only when the level that was faked is still the current one; otherwise the
			// fakes died with the old level.
			if (mc.level == in)
				restoreAll(); // put faked lights back so the level is not left half-dark
			OUT.clear();
			TELL.clear();
			DIP.clear();
			dipStart = Long.MIN_VALUE;
			in = null;
			return;
		}
		if (mc.isPaused())
			return;
		long now = mc.level.getGameTime();
		if (in != mc.level) {
			in = mc.level;
			// The first dip comes 360 to 599 seconds (7,200 to 11,980 ticks) after entering.
			nextDip = now + 20L * (360 + RND.nextInt(240));
			OUT.clear();
			TELL.clear();
			DIP.clear();
			dipStart = Long.MIN_VALUE;
		}
		if (dipStart == Long.MIN_VALUE)
			tell(mc, now); // the tell pauses during a blackout
		dip(mc, now);
		loops(mc, now);
	}

	/**
	 * Ceiling lights above each watcher near the player flicker dark while it
	 * stands there and come back once it moves away.
	 */
	private static void tell(Minecraft mc, long now) {
		// Refreshes the deadline every 5 ticks to now + 30, so a light drops out of TELL at most
		// 30 ticks after the watcher leaves its reach.
		if (now % 5 == 0) {
			net.minecraft.world.phys.AABB box = mc.player.getBoundingBox().inflate(48);
			for (net.mcreator.insidethebackrooms.entity.itb.OfficeWatcherEntity w
					: mc.level.getEntitiesOfClass(net.mcreator.insidethebackrooms.entity.itb.OfficeWatcherEntity.class, box)) {
				BlockPos head = w.blockPosition();
				// ceiling lights 2 to 6 blocks above the watcher
				for (BlockPos q : BlockPos.betweenClosed(head.offset(-TELL_REACH, 2, -TELL_REACH),
						head.offset(TELL_REACH, 6, TELL_REACH)))
					if (mc.level.getBlockState(q).is(troffer) || OUT.containsKey(q))
						TELL.put(q.immutable(), now + 30);
			}
		}
		Iterator<Map.Entry<BlockPos, Long>> it = TELL.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<BlockPos, Long> e = it.next();
			BlockPos p = e.getKey();
			if (now > e.getValue()) { // gone: the lights spring back when it steps away
				back(mc.level, p);
				it.remove();
				continue;
			}
			// pure function of position and time, so it needs no bookkeeping
			long h = (p.asLong() * 31L + now / 3) * 0x9E3779B97F4A7C15L;
			boolean dark = ((h >>> 40) & 7) < 3;
			if (dark)
				out(mc.level, p);
			else
				back(mc.level, p);
		}
	}

	/** The floor kills its lights from the edge inward toward the player, then they spring back. */
	private static void dip(Minecraft mc, long now) {
		if (dipStart == Long.MIN_VALUE) {
			if (now < nextDip)
				return;
			// The next dip is scheduled before the scan, so an empty scan still waits a full
			// interval rather than retrying each tick.
			nextDip = now + 20L * (360 + RND.nextInt(240));
			// end any running tell first
			for (BlockPos p : new ArrayList<>(TELL.keySet()))
				back(mc.level, p);
			TELL.clear();
			DIP.clear();
			BlockPos c = mc.player.blockPosition();
			// Scans a 69x10x69 box; lights in unloaded chunks are left out.
			for (BlockPos q : BlockPos.betweenClosed(c.offset(-DIP_RADIUS, -2, -DIP_RADIUS), c.offset(DIP_RADIUS, 7, DIP_RADIUS)))
				if (mc.level.isLoaded(q) && mc.level.getBlockState(q).is(troffer))
					DIP.add(q.immutable());
			// With no lights found, dipStart stays idle and nothing plays.
			if (DIP.isEmpty())
				return;
			dipStart = now;
			dipFrom = mc.player.position();
			dipHold = 160 + RND.nextInt(80); // ticks the floor stays dark
			if (ItbSounds.has("meg.blackout"))
				mc.level.playLocalSound(dipFrom.x + 12, dipFrom.y + 3, dipFrom.z - 9,
						ItbSounds.get("meg.blackout"), SoundSource.BLOCKS, 2.5f, 0.9f, false);
			return;
		}
		long a = now - dipStart;
		boolean left = false;
		for (BlockPos p : DIP) {
			double d = Math.sqrt(p.distToCenterSqr(dipFrom));
			// Outer lights die first: a light 34 blocks out dies at tick 0, one 4 blocks out dies
			// at tick 54 (30 x 1.8).
			long dieAt = (long) ((DIP_RADIUS - d) * 1.8);          // inward
			// Lights come back from the centre outward. With dipHold 200, d 10 gives backAt 272
			// and d 30 gives backAt 296.
			long backAt = 60 + dipHold + (long) (d * 1.2);
			if (a >= dieAt && a < backAt)
				out(mc.level, p);
			else if (a >= backAt && OUT.containsKey(p)) {
				back(mc.level, p);
				if (d < 14 && ItbSounds.has("subway.tube_strike") && RND.nextInt(3) == 0)
					mc.level.playLocalSound(p.getX() + 0.5, p.getY() + 0.3, p.getZ() + 0.5,
							ItbSounds.get("subway.tube_strike"), SoundSource.BLOCKS, 1.1f,
							0.9f + RND.nextFloat() * 0.15f, false);
			}
			// The dip ends only after every light has passed its backAt tick, so none is left
			// faked dark.
			if (a < backAt + 1)
				left = true;
		}
		if (!left) {
			DIP.clear();
			dipStart = Long.MIN_VALUE;
		}
	}
}
