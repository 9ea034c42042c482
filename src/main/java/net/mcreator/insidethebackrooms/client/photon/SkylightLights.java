package net.mcreator.insidethebackrooms.client.photon;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.lite.DynamicLight;
import net.mcreator.insidethebackrooms.client.lite.PhotonLights;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.Blocks;

/**
 * Dynamic sky light for the Poolrooms. Once a second the open columns around the player are
 * flood-filled to find holes in the roof; each of the nearest holes gets a sun spot shining in
 * along the sun direction, an upward bounce light where the ray hits the floor, and a downward
 * sky fill from the ceiling. Roofed hall floors on a fixed grid and nearby light blocks get soft
 * point lights. Only the nearest few holes cast shadows.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public final class SkylightLights {
	/** One hole in the roof: a w x d patch of open air under a roof at yRoof, dist from the player. */
	private record Opening(double cx, double cz, int w, int d,
			int yRoof, int yCeil, int floorY, double dist){}

	public static boolean enabled = false;

	private static final java.util.List<Opening> OPENINGS = new java.util.ArrayList<>();
	private static final java.util.List<net.minecraft.core.BlockPos> FILLS = new java.util.ArrayList<>();
	/** sparse grid of cool point lights, one every [HALL_STEP] blocks over roofed hall floor */
	private static final java.util.List<net.minecraft.world.phys.Vec3> HALL = new java.util.ArrayList<>();
	private static final int HALL_STEP = 7;
	private static final int HALL_MAX = 12;

	private static final int RADIUS = 40;
	private static final int MAX = 6;
	/** only the nearest few holes pay for a shadow map; all of them still light the room */
	private static final int SHADOWED = 4;
	private static boolean registered;
	private static int tick;

	public static void init() {
		if (registered) {
			return;
		}
		registered = true;
		PhotonLights.addProvider(SkylightLights::submit);
	}

	private static boolean here(Minecraft mc) {
		return mc.level != null && mc.player != null
				&& BackroomsLevel.byDimension(mc.level.dimension()) == BackroomsLevel.POOLROOMS;
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		if (!enabled || !here(mc) || !PhotonFx.present()) {
			OPENINGS.clear();
			FILLS.clear();
			HALL.clear();
			return;
		}
		// rebuilding the openings is the one real cost here (one heightmap per column, once a
		// second): outside the Pools it is skipped outright, and inside it still waits out pause
		if (mc.isPaused()) {
			return;
		}
		if (++tick % 20 != 0) {
			return;
		}
		scan(mc);
	}

	private static void scan(Minecraft mc) {
		OPENINGS.clear();
		FILLS.clear();
		net.minecraft.core.BlockPos c = mc.player.blockPosition();
		int n = RADIUS * 2 + 1;
		int py = c.getY();
		// h holds the heightmap top per column, with Integer.MIN_VALUE marking a column whose
		// chunk is not loaded; those columns stay closed and the flood fill never crosses them.
		int[][] h = new int[n][n];
		boolean[][] open = new boolean[n][n];
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < n; j++) {
				int x = c.getX() - RADIUS + i, z = c.getZ() - RADIUS + j;
				if (!mc.level.hasChunk(x >> 4, z >> 4)) {
					h[i][j] = Integer.MIN_VALUE;
					continue;
				}
				h[i][j] = mc.level.getHeight(
						net.minecraft.world.level.levelgen.Heightmap.Types.MOTION_BLOCKING, x, z);
				// A column is open when nothing motion-blocking stands more than two blocks above
				// the player's feet.
				open[i][j] = h[i][j] <= py + 2;
			}
		}
		// flood-fill connected open columns; a patch counts as a hole in the roof when a
		// neighbouring column rises well above the player and the patch is at most 12x12
		boolean[][] seen = new boolean[n][n];
		java.util.List<Opening> found = new java.util.ArrayList<>();
		// Each cell is queued at most once because seen is set on enqueue, so n*n slots (81*81)
		// always suffice.
		int[] qi = new int[n * n], qj = new int[n * n];
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < n; j++) {
				if (!open[i][j] || seen[i][j]) {
					continue;
				}
				int head = 0, tail = 0, i0 = i, i1 = i, j0 = j, j1 = j, roof = Integer.MIN_VALUE;
				int floor = h[i][j];
				qi[tail] = i;
				qj[tail++] = j;
				seen[i][j] = true;
				boolean roofed = false;
				while (head < tail) {
					int ci = qi[head], cj = qj[head++];
					i0 = Math.min(i0, ci);
					i1 = Math.max(i1, ci);
					j0 = Math.min(j0, cj);
					j1 = Math.max(j1, cj);
					for (int[] d : new int[][]{{1, 0}, {-1, 0}, {0, 1}, {0, -1}}) {
						int a2 = ci + d[0], b2 = cj + d[1];
						if (a2 < 0 || b2 < 0 || a2 >= n || b2 >= n || h[a2][b2] == Integer.MIN_VALUE) {
							continue;
						}
						if (open[a2][b2]) {
							if (!seen[a2][b2] && tail < qi.length) {
								seen[a2][b2] = true;
								qi[tail] = a2;
								qj[tail++] = b2;
							}
						} else if (h[a2][b2] > py + 4) {
							// a lid: only lids well over the player's head count as overhead
							roofed = true;
							roof = Math.max(roof, h[a2][b2] - 1);
						}
					}
				}
				// A patch with no high neighbour is open sky, not a hole; a bounding box wider
				// than 12 in either axis is skipped as too large to be a skylight.
				if (!roofed || i1 - i0 > 11 || j1 - j0 > 11) {
					continue;
				}
				int w = i1 - i0 + 1, d = j1 - j0 + 1;
				// The centre is the middle of the covered cells: cells 3..5 give (3+5+1)/2 = 4.5,
				// the centre of the three blocks.
				double cx = c.getX() - RADIUS + (i0 + i1 + 1) / 2.0, cz = c.getZ() - RADIUS + (j0 + j1 + 1) / 2.0;
				// The ceiling is probed at the diagonal corner just outside the patch, where the
				// roof solid is expected.
				int ceil = ceiling(mc, c.getX() - RADIUS + i0 - 1, c.getZ() - RADIUS + j0 - 1, roof, py);
				found.add(new Opening(cx, cz, w, d, roof, ceil, floor,
						Math.hypot(cx - mc.player.getX(), cz - mc.player.getZ())));
			}
		}
		found.sort(java.util.Comparator.comparingDouble(Opening::dist));
		// Only the MAX nearest holes are kept, so at most six suns, bounces and fills are
		// submitted.
		OPENINGS.addAll(found.subList(0, Math.min(MAX, found.size())));
		for (net.minecraft.core.BlockPos p : net.minecraft.core.BlockPos.betweenClosed(
				c.offset(-24, -6, -24), c.offset(24, 6, 24))) {
			// The scan stops collecting at 64 light blocks in iteration order, so the final
			// nearest eight come from those first 64, not from the whole box.
			if (mc.level.getBlockState(p).is(net.minecraft.world.level.block.Blocks.LIGHT) && FILLS.size() < 64) {
				FILLS.add(p.immutable());
			}
		}
		FILLS.sort(java.util.Comparator.comparingDouble((net.minecraft.core.BlockPos pos) -> pos.distSqr(c)));
		if (FILLS.size() > 8) {
			FILLS.subList(8, FILLS.size()).clear();
		}
		// every roofed floor cell on the grid: soft light spaced over the halls
		hall(mc, c);
	}

	/** builds the cheap hallway light pass: roofed grid nodes with a floor under them, up to 12 nearest */
	private static void hall(Minecraft mc, net.minecraft.core.BlockPos c) {
		HALL.clear();
		java.util.List<net.minecraft.world.phys.Vec3> found = new java.util.ArrayList<>();
		net.minecraft.core.BlockPos.MutableBlockPos p = new net.minecraft.core.BlockPos.MutableBlockPos();
		int gx0 = Math.floorDiv(c.getX(), HALL_STEP) * HALL_STEP;
		int gz0 = Math.floorDiv(c.getZ(), HALL_STEP) * HALL_STEP;
		for (int i = -3; i <= 3; i++) {
			for (int j = -3; j <= 3; j++) {
				// The +3 puts each node in the middle of its 7-block cell; cells are aligned to
				// world coordinates so nodes stay fixed as the player moves.
				int x = gx0 + i * HALL_STEP + 3, z = gz0 + j * HALL_STEP + 3;
				// find the floor under this node (within 8 blocks down)
				int y = c.getY() + 2, floor = Integer.MIN_VALUE;
				for (int k = 0; k < 8; k++, y--) {
					if (!mc.level.getBlockState(p.set(x, y, z)).isAir()
							&& !mc.level.getBlockState(p).is(Blocks.LIGHT)) {
						floor = y;
						break;
					}
				}
				// The light sits at floor+2.5, so floor+3 must be air or the node would be inside
				// a wall.
				if (floor == Integer.MIN_VALUE || !mc.level.getBlockState(p.set(x, floor + 3, z)).isAir()) {
					continue; // no floor, or the node is stuffed into a wall
				}
				boolean roofed = false;
				for (int k = 1; k <= 14; k++) {
					if (!mc.level.getBlockState(p.set(x, floor + 3 + k, z)).isAir()) {
						roofed = true;
						break;
					}
				}
				if (roofed) {
					found.add(new net.minecraft.world.phys.Vec3(x + 0.5, floor + 2.5, z + 0.5));
				}
			}
		}
		found.sort(java.util.Comparator.comparingDouble(v -> v.distanceToSqr(mc.player.position())));
		HALL.addAll(found.subList(0, Math.min(HALL_MAX, found.size())));
	}

	/** walks down from the roof top to the first air and returns the block just above it: the ceiling's underside */
	private static int ceiling(Minecraft mc, int x, int z, int roofTop, int py) {
		net.minecraft.core.BlockPos.MutableBlockPos p = new net.minecraft.core.BlockPos.MutableBlockPos();
		// If no air is found above the player's height the roof top itself is used.
		for (int y = roofTop; y > py; y--) {
			if (mc.level.getBlockState(p.set(x, y, z)).isAir()) {
				return y + 1;
			}
		}
		return roofTop;
	}

	/**
	 * Smoothstep: 0 below lo, 1 above hi, with an S-curve between; x halfway gives 0.5.
	 */
	private static float smooth(float lo, float hi, float x) {
		float t = net.minecraft.util.Mth.clamp((x - lo) / (hi - lo), 0, 1);
		return t * t * (3 - 2 * t);
	}

	private static void submit(net.mcreator.insidethebackrooms.client.lite.LightSink sink, float partialTick) {
		Minecraft mc = Minecraft.getInstance();
		if (!enabled || !here(mc) || (OPENINGS.isEmpty() && FILLS.isEmpty() && HALL.isEmpty())) {
			return;
		}
		float angle = mc.gameRenderer.mainCamera().attributeProbe()
				.getValue(net.minecraft.world.attribute.EnvironmentAttributes.SUN_ANGLE, partialTick)
				* Mth.DEG_TO_RAD;
		net.minecraft.world.phys.Vec3 toSun = new net.minecraft.world.phys.Vec3(
				-Mth.sin(angle), Mth.cos(angle), 0);
		float rain = mc.level.getRainLevel(partialTick);
		// day weight: how strongly the holes pour sunlight in right now
		float day = smooth(0.0f, 0.25f, (float) toSun.y) * (1 - 0.8f * rain);
		// sky fill weight: a dim base at night, rising with the sun, damped by rain
		float floor = 0.08f + 0.92f * smooth(-0.1f, 0.3f, (float) toSun.y) * (1 - 0.4f * rain);
		// sun colour: near-white at high sun, warming to amber as it gets low
		float low = 1 - smooth(0.05f, 0.3f, (float) toSun.y);
		float sr = 1f, sg = net.minecraft.util.Mth.lerp(low, 0.945f, 0.784f),
				sb = net.minecraft.util.Mth.lerp(low, 0.871f, 0.541f);
		int rank = 0;
		for (Opening op : OPENINGS) {
			double roofY = op.yRoof() + 1;
			// Room height is floored at 3 so range and intensity never collapse for shallow or
			// inverted data.
			int roomH = Math.max(3, op.yCeil() - op.floorY());
			// well is the roof thickness above the ceiling underside, the shaft the beam passes
			// through.
			int well = (int) Math.max(0, roofY - op.yCeil());
			// Below 0.05 the division by toSun.y for the bounce point would throw the patch far
			// away, so low sun skips the beam.
			if (day > 0.01f && toSun.y > 0.05) {
				// the sun spot sits 48 blocks back along the sun ray from the hole, with a cone
				// just wide enough to cover the opening
				net.minecraft.world.phys.Vec3 apex = new net.minecraft.world.phys.Vec3(
						op.cx(), roofY, op.cz()).add(toSun.scale(48));
				double halfDiag = 0.5 * Math.sqrt(op.w() * op.w() + op.d() * op.d());
				// The cone half-angle covers the opening's half diagonal plus half a block at 48
				// blocks: a 4x4 hole gives atan(3.33/48), about 4 degrees.
				float outer = (float) Math.toDegrees(Math.atan((halfDiag + 0.5) / 48));
				float reach = (48 + well + roomH) * 1.6f;
				DynamicLight sun = sink.next().at(apex.x, apex.y, apex.z)
						.spot(outer * 0.6f, outer)
						.direction((float) -toSun.x, (float) -toSun.y, (float) -toSun.z)
						.range(reach).sourceRadius(0.05f).shadows(rank < SHADOWED).volumetric(1.5f);
				sun.color(sr, sg, sb);
				float mid = 48 + well + roomH / 2f;
				// scaled with distance squared so the beam keeps its strength down in the room
				sun.intensity(0.18f * mid * mid * day);
				// bounce light: an upward spot where the sun ray through the hole meets the floor
				double t = (roofY - op.floorY()) / toSun.y;
				net.minecraft.world.phys.Vec3 patch = new net.minecraft.world.phys.Vec3(
						op.cx(), roofY, op.cz()).subtract(toSun.scale(t));
				DynamicLight back = sink.next().at(patch.x, op.floorY() + 0.4, patch.z)
						.spot(60f, 89f).direction(0, 1, 0)
						.range(2 * roomH + 14).sourceRadius(2.5f).shadows(false).volumetric(0f);
				back.color(1f, 0.965f, 0.925f);
				back.intensity(1.5f * op.w() * op.d() * day);
			}
			// sky fill: a wide downward spot just under the ceiling at the hole, scaled by room
			// height and opening size
			float area = Math.min(1f, op.w() * op.d() / 36f); // 6x6 and up is full power
			DynamicLight fill = sink.next().at(op.cx(), op.yCeil() - 0.3, op.cz())
					.spot(50f, 89f).direction(0, -1, 0)
					.range(2.5f * roomH + 16).sourceRadius(Math.min(3f, 0.5f * Math.min(op.w(), op.d())))
					.shadows(rank < SHADOWED).volumetric(0f);
			fill.color(0.81f, 0.886f, 1);
			fill.intensity(1.2f * (roomH + 1) * (roomH + 1) * area * floor);
			// rank counts holes in distance order, so the first SHADOWED holes get shadow maps.
			rank++;
		}
		// hallways: one soft cool unshadowed light per grid node
		for (net.minecraft.world.phys.Vec3 h : HALL) {
			DynamicLight l = sink.next().at(h.x, h.y, h.z)
					.range(11f).sourceRadius(2f).shadows(false).volumetric(0f);
			l.color(0.62f, 0.76f, 1.0f);
			l.intensity(2.2f);
		}
		for (net.minecraft.core.BlockPos p : FILLS) {
			DynamicLight l = sink.next().at(p.getX() + 0.5, p.getY() + 0.5, p.getZ() + 0.5)
					.range(10f).sourceRadius(1f).shadows(false).volumetric(0f);
			l.color(0.6f, 0.75f, 1.0f);
			l.intensity(5.0f * floor);
		}
	}
}
