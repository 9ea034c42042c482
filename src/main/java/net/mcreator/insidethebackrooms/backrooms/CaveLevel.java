package net.mcreator.insidethebackrooms.backrooms;

import java.util.ArrayDeque;
import java.util.Arrays;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.world.terrain.CaveShape;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

/** Le dessin des paliers de la grotte : à partir de {@link CaveShape}, donner les points de
 *  descente, et vérifier qu'on peut VRAIMENT aller de l'un à l'autre — à pied, en sautant
 *  ou en tombant, là où les plafonds laissent passer une tête.
 */
public final class CaveLevel {
    private CaveLevel() {
    }

    /** Le point d'arrivée dans la grotte : la chamber ou le hall le plus proche de (x,z),
     *  cherché anneau par anneau sur quatre anneaux de nœuds ; null si aucun n'offre de place sûre.
     */
    @Nullable
    public static BlockPos arrival(ServerLevel level, int x, int z) {
        long seed = CaveShape.SEED;
        // Node cells are 56 blocks wide. floorDiv keeps negative coordinates in the right cell, so
        // x = -1 falls in cell -1, not cell 0.
        int cx0 = Math.floorDiv(x, 56), cz0 = Math.floorDiv(z, 56);
        for (int ring = 0; ring <= 4; ring++) {
            CaveShape.Node best = null;
            double bestD = Double.MAX_VALUE;
            for (int cx = cx0 - ring; cx <= cx0 + ring; cx++)
                for (int cz = cz0 - ring; cz <= cz0 + ring; cz++) {
                    // Only the border of the square at Chebyshev distance ring is visited, so
                    // every cell is tested once across all rings. Ring 0 is the player's own cell,
                    // and ring 4 closes a 9×9 square.
                    if (Math.max(Math.abs(cx - cx0), Math.abs(cz - cz0)) != ring) continue;
                    CaveShape.Node n = CaveShape.node(seed, cx, cz);
                    // Only nodes of type 1 or 2 can serve as an arrival point.
                    if (n.type() != 1 && n.type() != 2) continue;
                    double d = (n.x() - x) * (n.x() - x) + (n.z() - z) * (n.z() - z);
                    if (d < bestD) { bestD = d; best = n; }
                }
            // The closest node of the first ring that has any candidate wins. A farther ring is
            // reached only when this ring has no candidate, or its floor or safe spot fails.
            if (best == null) continue;
            // pas au centre même du nœud : trois blocs à côté.
            int ax = (int) Math.floor(best.x()) + 3, az = (int) Math.floor(best.z());
            double floor = CaveShape.floorAt(seed, ax + 0.5, az + 0.5);
            // A NaN floor means CaveShape gives no floor here, so the next ring is tried.
            if (Double.isNaN(floor)) continue;
            // The chunk is loaded first so SafeSpot reads the real blocks there.
            level.getChunk(ax >> 4, az >> 4);
            // The search starts at the ceiling of the floor height, so it begins at or just above
            // the surface.
            BlockPos p = SafeSpot.find(level, ax, (int) Math.ceil(floor), az, 4, 3);
            if (p != null) return p;
        }
        return null;
    }

    /** Le palier {@code what} le plus proche de {@code near} (blocs XZ) ; null hors de la grotte ou si rien n'est trouvé.
     *  <p>{@code what} ∈ {chamber, hall, shaft, mega, hub, exit, rim, pier, great,
     *  spiral, lower, lowerexit, ledge, bridge, tunnel} — « lower » = une chamber ou un hall,
     *  « ledge » = un point de la corniche d'une grande salle, « bridge » = un point de la
     *  passerelle vers le nœud voisin, et « tunnel » = un point dégagé entre deux nœuds.
     */
    @Nullable
    public static BlockPos find(ServerLevel level, BlockPos near, String what) {
        if (BackroomsLevel.byDimension(level.dimension()) != BackroomsLevel.THE_CAVE) return null;
        long seed = CaveShape.SEED;
        int cx0 = Math.floorDiv(near.getX(), 56), cz0 = Math.floorDiv(near.getZ(), 56);
        for (int ring = 0; ring <= 8; ring++) // 17×17 nœuds autour
            for (int cx = cx0 - ring; cx <= cx0 + ring; cx++)
                for (int cz = cz0 - ring; cz <= cz0 + ring; cz++) {
                    if (Math.max(Math.abs(cx - cx0), Math.abs(cz - cz0)) != ring) continue;
                    // These five kinds read the tier-1 node layer; every other kind reads tier 0.
                    int tier = switch (what) {
                        case "spiral", "great", "ledge", "lower", "lowerexit" -> 1;
                        default -> 0;
                    };
                    CaveShape.Node n = CaveShape.node(seed, tier, cx, cz);
                    boolean ok = switch (what) {
                        case "chamber" -> n.type() == 1;
                        case "hall" -> n.type() == 2;
                        case "mega" -> n.type() == 3;
                        case "shaft" -> n.type() == 4;
                        case "hub" -> n.exit() == 1;
                        case "exit" -> n.exit() == 0;
                        // "spiral" and "ledge" both look for type 6; only "great" looks for type
                        // 5.
                        case "great", "spiral", "ledge" -> n.type()
                                == (what.equals("great") ? 5 : 6);
                        case "pier", "bridge" -> n.type() == 7;
                        case "rim" -> n.type() == 8;
                        case "tunnel" -> true;
                        case "lower" -> n.type() == 1 || n.type() == 2;
                        // Any non-negative exit value is accepted here, including both 0 ("exit")
                        // and 1 ("hub").
                        case "lowerexit" -> n.exit() >= 0;
                        default -> false;
                    };
                    if (!ok) continue;
                    // The default spot is 3 blocks east of the node centre.
                    double x = n.x() + 3, z = n.z();
                    if (what.equals("great")) {
                        // pas au centre : à 0,6 du rayon.
                        x = n.x() + n.r() * 0.6;
                    } else if (what.equals("rim")) {
                        // entre le rayon du nœud et celui du nœud bas.
                        x = n.x() + (n.r() + CaveShape.nodeLo(seed, cx, cz).r()) / 2;
                    } else if (what.equals("bridge")) {
                        // le long de la corde vers le nœud voisin, à un demi-rayon du nœud bas.
                        CaveShape.Node b = CaveShape.node(seed, cx + 1, cz);
                        CaveShape.Node g = CaveShape.nodeLo(seed, cx, cz);
                        // k is the fraction of the chord to the east neighbour. Math.max(1, …)
                        // keeps the division finite when both centres coincide. For example, g.r()
                        // = 10 and a chord of 40 give k = 0.125, which is 5 blocks along.
                        double k = g.r() * 0.5 / Math.max(1, Math.hypot(b.x() - n.x(), b.z() - n.z()));
                        x = n.x() + (b.x() - n.x()) * k;
                        z = n.z() + (b.z() - n.z()) * k;
                    }
                    if (what.equals("ledge")) {
                        // un point de la corniche en pente, à mi-hauteur entre ce palier et le nœud d'au-dessus.
                        double pitch = CaveShape.ledgePitch(n);
                        // Without a tier, node() gives the node above this one, and its floor is
                        // the top of the ledge.
                        double top = CaveShape.node(seed, cx, cz).floor();
                        double wall = n.r() - 1.15;
                        // a is the number of turns at half the drop. For example, a drop of 24
                        // with a pitch of 8 gives a = 1.5. That puts the point half a turn past
                        // the start, at floor + 12.
                        double a = (top - n.floor()) / pitch / 2;
                        double ang = CaveShape.ledgeStart(seed, n) + (a - Math.floor(a)) * Math.PI * 2;
                        // un peu en retrait du mur.
                        double lx = n.x() + Math.cos(ang) * (wall - 2.1), lz = n.z() + Math.sin(ang) * (wall - 2.1);
                        double ly = n.floor() + a * pitch;
                        level.getChunk((int) Math.floor(lx) >> 4, (int) Math.floor(lz) >> 4);
                        BlockPos p = SafeSpot.find(level, (int) Math.floor(lx), (int) Math.ceil(ly), (int) Math.floor(lz), 3, 2);
                        if (p != null) return p;
                        // A ledge never falls through to the general floor lookup. If no spot is
                        // found, the next cell is tried.
                        continue;
                    }
                    if (what.equals("tunnel")) {
                        // le point le plus creux, mais à l'air libre, du trajet vers le nœud voisin.
                        CaveShape.Node b = CaveShape.node(seed, cx + 1, cz);
                        double bestIn = -1;
                        // Only 3/16 to 13/16 of the chord is sampled, which keeps clear of both
                        // node centres.
                        for (int k = 3; k <= 13; k++) {
                            double tx = n.x() + (b.x() - n.x()) * k / 16;
                            double tz = n.z() + (b.z() - n.z()) * k / 16;
                            for (int o = -16; o <= 16; o += 2) { // balayage transverse
                                CaveShape.Column c = CaveShape.columnAt(seed, tx, tz + o);
                                // The kept point has open below 0.05 and the largest inside value.
                                // The sideways sweep moves only along z, in steps of 2 from -16 to
                                // 16.
                                if (c.open < 0.05 && c.inside > bestIn) { bestIn = c.inside; x = tx; z = tz + o; }
                            }
                        }
                        // bestIn starts at -1, so a cell where nothing reaches 1.5 is skipped.
                        if (bestIn < 1.5) continue; // rien d'assez creux ici
                    }
                    double floor = CaveShape.floorAt(seed, x, z, tier);
                    if (Double.isNaN(floor)) continue;
                    level.getChunk((int) Math.floor(x) >> 4, (int) Math.floor(z) >> 4);
                    BlockPos p = SafeSpot.find(level, (int) Math.floor(x), (int) Math.ceil(floor), (int) Math.floor(z), 4, 3);
                    if (p != null) return p;
                }
        return null;
    }

    /** Le sol tenable à (x,z) près de {@code near} (de 2 au-dessus à 4 en dessous), ou NaN : collisions réelles. */
    private static double stand(ServerLevel level, BlockPos.MutableBlockPos m, int x, int z, double near) {
        int y0 = (int) Math.floor(near);
        // The scan runs from 2 above down to 4 below, and the first block with a collision shape
        // and headroom above it is taken as the floor. A block without headroom is a wall, unless
        // it lies wholly above the head of one standing at near: that is a ceiling, and the scan
        // goes on below it.
        scan:
        for (int y = y0 + 2; y >= y0 - 4; y--) {
            VoxelShape s = level.getBlockState(m.set(x, y, z)).getCollisionShape(level, m);
            if (s.isEmpty()) continue;
            // Using the shape's own top makes slabs and other partial blocks give fractional
            // heights.
            double top = y + s.max(Direction.Axis.Y);
            // 1,8 bloc libre au-dessus du sol : la hauteur d'un joueur.
            for (int a = (int) Math.floor(top); a <= (int) Math.floor(top + 1.8); a++) {
                VoxelShape c = level.getBlockState(m.set(x, a, z)).getCollisionShape(level, m);
                if (c.isEmpty()) continue;
                for (var box : c.toAabbs())
                    if (a + box.maxY > top + 1e-4 && a + box.minY < top + 1.8) {
                        if (y >= near + 1.8) continue scan;
                        return Double.NaN;
                    }
            }
            return top;
        }
        return Double.NaN;
    }

    /**
     * Inondation des pieds depuis {@code from} dans un carré de {@code radius} : une marche monte
     * d'au plus 1,5 bloc et descend d'au plus 3. Compte aussi les cases d'où l'on ne revient pas
     * au départ, et les salles du voisinage atteintes.
     * @return {reached, stuck, roomsReached, roomsTotal}
     */
    public static int[] check(ServerLevel level, BlockPos from, int radius) {
        BlockPos.MutableBlockPos m = new BlockPos.MutableBlockPos();
        // The grid is n × n around from, with index = x * n + z. A radius of 10 gives 21 × 21
        // cells.
        int n = radius * 2 + 1, x0 = from.getX() - radius, z0 = from.getZ() - radius;
        double[] h = new double[n * n];
        Arrays.fill(h, Double.NaN);
        boolean[] seen = new boolean[n * n];
        double start = stand(level, m, from.getX(), from.getZ(), from.getY());
        // Without footing at the start, every count is zero.
        if (Double.isNaN(start)) return new int[]{0, 0, 0, 0};
        double up = 1.5, down = 3.0;
        ArrayDeque<Integer> q = new ArrayDeque<>();
        int s0 = radius * n + radius;
        h[s0] = start;
        seen[s0] = true;
        q.add(s0);
        int[][] dirs = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};
        int reached = 0;
        while (!q.isEmpty()) {
            int i = q.poll();
            int ix = i / n, iz = i % n;
            reached++;
            for (int[] d : dirs) {
                int jx = ix + d[0], jz = iz + d[1];
                if (jx < 0 || jz < 0 || jx >= n || jz >= n) continue;
                int j = jx * n + jz;
                if (seen[j]) continue;
                // Addition binds before >>, so this loads chunk (x0 + jx) / 16.
                level.getChunk(x0 + jx >> 4, z0 + jz >> 4);
                // Each neighbour is searched near the height of the cell it is entered from, so
                // the walk can keep climbing or descending past the ±2/4 window.
                double t = stand(level, m, x0 + jx, z0 + jz, h[i]);
                // A step may rise at most 1.5 and drop at most 3, measured between the two floor
                // heights.
                if (Double.isNaN(t) || t - h[i] > up || h[i] - t > down) continue;
                h[j] = t;
                seen[j] = true;
                q.add(j);
            }
        }
        // retour : cases atteintes d'où l'on remonte au départ selon les mêmes seuils.
        boolean[] back = new boolean[n * n];
        back[s0] = true;
        q.add(s0);
        while (!q.isEmpty()) {
            int i = q.poll();
            int ix = i / n, iz = i % n;
            for (int[] d : dirs) {
                int jx = ix + d[0], jz = iz + d[1];
                if (jx < 0 || jz < 0 || jx >= n || jz >= n) continue;
                int j = jx * n + jz;
                if (!seen[j] || back[j]) continue;
                // This walk runs the forward rule in reverse: going from j back to i must rise at
                // most up and drop at most down.
                if (h[i] - h[j] > up || h[j] - h[i] > down) continue;
                back[j] = true;
                q.add(j);
            }
        }
        int stuck = 0;
        for (int i = 0; i < n * n; i++)
            if (seen[i] && !back[i] && stuck++ == 0)
                InsidethebackroomsMod.LOGGER.warn("the cave: no way back from {} {} {}", x0 + i / n, h[i], z0 + i % n);
        // les nœuds du voisinage : une salle compte comme atteinte si une case à ±3 de son centre l'est.
        long seed = CaveShape.SEED;
        int rooms = 0, roomsReached = 0;
        // These are all node cells that overlap the square.
        for (int cx = Math.floorDiv(x0, 56); cx <= Math.floorDiv(x0 + n - 1, 56); cx++)
            for (int cz = Math.floorDiv(z0, 56); cz <= Math.floorDiv(z0 + n - 1, 56); cz++) {
                var node = CaveShape.node(seed, cx, cz);
                int px = (int) Math.floor(node.x()) - x0, pz = (int) Math.floor(node.z()) - z0;
                // Centres within 4 of the edge are skipped so that the ±3 window below stays
                // inside the grid.
                if (px < 4 || pz < 4 || px >= n - 4 || pz >= n - 4) continue;
                rooms++;
                boolean ok = false;
                for (int a = -3; a <= 3 && !ok; a++)
                    for (int b = -3; b <= 3 && !ok; b++)
                        ok = seen[(px + a) * n + pz + b];
                if (ok) roomsReached++;
            }
        return new int[]{reached, stuck, roomsReached, rooms};
    }

    /** Le sol de la grotte à (x,z), d'après {@link CaveShape} seul. */
    public static double floor(double x, double z) {
        return CaveShape.floorAt(CaveShape.SEED, x, z);
    }
}
