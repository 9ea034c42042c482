package net.mcreator.insidethebackrooms.client.photon;

import java.util.List;

import net.mcreator.insidethebackrooms.backrooms.PrisonNight;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;

/**
 * Client-side ambience for the prison complex: cell lamps tinted warm, lamps flickering
 * near moving guards, a breathing dip on corridor lamps late in the phase, a scheduled
 * cell bang and rate-limited tube strike sounds.
 *
 * One client tick drives everything: guard positions every 5 ticks, the cell lamp list
 * every 40 ticks, the bang roll and strike reset every tick. Render hooks read the cache.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class PrisonFx {
   /** Master toggle, only effective inside the prison level. */
   public static boolean enabled = true;

   /**
    * Set each tick; render hooks return neutral values while false, so they never read stale
    * caches from outside the prison.
    */
   private static boolean active;
   private static net.minecraft.world.level.Level in;
   private static int tick;
   private static net.minecraft.world.level.block.Block light;   // prison_light block
   private static net.minecraft.world.level.block.Block cellFloor; // prison_cell_floor block
   /**
    * Keyed by BlockPos.asLong; cleared only on level change, so a cell floor placed or removed
    * later keeps its old answer.
    */
   private static final java.util.Map<Long, Boolean> CELL = new java.util.HashMap<>();
   private static final List<net.minecraft.world.phys.Vec3> GUARDS = new java.util.ArrayList<>();
   private static final List<net.minecraft.core.BlockPos> CELL_LAMPS = new java.util.ArrayList<>();

   /** The bang: at most one per slot, at a tick hashed from the slot index. */
   private static final int BANG_SLOT = 1600;  // 80s a 20tps
   private static final int BANG_LEN = 16;
   private static net.minecraft.core.BlockPos bangAt;
   /**
    * Long.MIN_VALUE means no bang yet; bangAt is null then, so the subtraction in bang() is never
    * reached.
    */
   private static long bangFrom = Long.MIN_VALUE;
   /**
    * Any real slot index differs from this, so the first scheduled bang can fire.
    */
   private static long bangSlot = Long.MIN_VALUE;
   private static boolean forceBang;
   private static int strikes;
   private static int strikeTick;
   /**
    * Warm tint as packed RGB, returned by rgb() in place of the lamp's own color.
    */
   private static final int CELL_RGB = 16767412;

   private static boolean inPrison(final Minecraft mc) {
      return mc.level != null && mc.player != null
         && BackroomsLevel.byDimension(mc.level.dimension()) == BackroomsLevel.PRISON_COMPLEX;
   }

   /** Requests a bang without waiting for the scheduled tick. */
   public static void bangNow() {
      forceBang = true;
   }

   /** Memoized cell test, cached per position until the level changes. */
   private static boolean cell(final net.minecraft.core.BlockPos p) {
      final Minecraft mc = Minecraft.getInstance();
      return mc.level != null && cellFloor != null
         && CELL.computeIfAbsent(p.asLong(), k -> PrisonNight.cellLamp(mc.level, p, cellFloor));
   }

   private static long phase(final Minecraft mc) {
      return net.mcreator.insidethebackrooms.backrooms.Prison.phase(mc.level);
   }

   @SubscribeEvent
   public static void onClientTick(final ClientTickEvent.Post event) {
      final Minecraft mc = Minecraft.getInstance();
      // Reference compare: a dimension change or reconnect gives a new level, and cached cell
      // answers and a bang position from the old one would point at the wrong blocks.
      if (mc.level != in) {
         in = mc.level;
         CELL.clear();
         bangAt = null;
      }
      active = enabled && inPrison(mc)
         && net.mcreator.insidethebackrooms.client.photon.PhotonFx.present();
      // Emptying the lists stops render hooks from flickering lamps on guards or lamps from an
      // earlier visit.
      if (!active) {
         GUARDS.clear();
         CELL_LAMPS.clear();
         return;
      }
      // Pausing freezes tick, so the 5/40 tick cadences and strike window stop too.
      if (mc.isPaused()) return;
      tick++;
      // Resolved lazily on the first active tick, when the registry is populated; cellFloor is
      // assumed set together with light.
      if (light == null) {
         light = net.minecraft.core.registries.BuiltInRegistries.BLOCK.getValue(
            net.minecraft.resources.Identifier.fromNamespaceAndPath("insidethebackrooms", "prison_light"));
         cellFloor = net.minecraft.core.registries.BuiltInRegistries.BLOCK.getValue(
            net.minecraft.resources.Identifier.fromNamespaceAndPath("insidethebackrooms", "prison_cell_floor"));
      }

      if (tick % 5 == 0) {
         GUARDS.clear();
         for (final net.mcreator.insidethebackrooms.entity.itb.PrisonGuardEntity g
            : mc.level.getEntitiesOfClass(net.mcreator.insidethebackrooms.entity.itb.PrisonGuardEntity.class,
               mc.player.getBoundingBox().inflate(28.0)))
            if (g.getDeltaMovement().horizontalDistanceSqr() > 0.0004D) GUARDS.add(g.position());
      }
      if (tick % 40 == 0) {
         CELL_LAMPS.clear();
         final net.minecraft.core.BlockPos c = mc.player.blockPosition();
         // Box of 29 x 10 x 29 blocks around the player, about 8400 lookups every 40 ticks.
         for (final net.minecraft.core.BlockPos p : net.minecraft.core.BlockPos.betweenClosed(
            c.offset(-14, -2, -14), c.offset(14, 7, 14)))
            if (mc.level.getBlockState(p).is(light) && cell(p))
               CELL_LAMPS.add(p.immutable());
         // A fixed order keeps the seed-based pick in bang() stable between scans.
         CELL_LAMPS.sort((a, b) -> Long.compare(a.asLong(), b.asLong()));
      }
      bang(mc);
      // Opens a new 10-tick window, reset on the client tick, for the limit of 3 in struck().
      if (tick - strikeTick > 10) {
         strikes = 0;
         strikeTick = tick;
      }
   }

   /** Plays the bang from a cell lamp between 3.5 and 13 blocks from the player, at the
    *  slot's scheduled tick or when forced. */
   @SuppressWarnings("null")
   private static void bang(final Minecraft mc) {
      final long time = mc.level.getGameTime();
      // A bang's flicker lasts BANG_LEN game ticks; until then no new bang starts.
      if (bangAt != null && time - bangFrom >= BANG_LEN) bangAt = null;
      if (bangAt != null) return;
      final long slot = Math.floorDiv(time, BANG_SLOT);
      // Multiplicative hash of the slot index; the same slot gives the same seed on every client.
      final int seed = (int) (slot * 2654435761L);
      // Scheduled tick is inside the first 1400 of the slot's 1600 ticks, e.g. slot 2 with offset
      // 700 fires at game tick 3900.
      final long at = slot * (long) BANG_SLOT + (long) Math.floorMod(seed, 1400);
      // Needs the exact tick; a tick skipped while paused or lagging loses that slot's bang.
      final boolean due = slot != bangSlot && time == at;
      if (!due && !forceBang) return;
      // eligible: more than 3.5 and less than 13 blocks away horizontally
      final java.util.List<net.minecraft.core.BlockPos> near = new java.util.ArrayList<>();
      for (final net.minecraft.core.BlockPos p : CELL_LAMPS) {
         final double dx = p.getX() + 0.5 - mc.player.getX(), dz = p.getZ() + 0.5 - mc.player.getZ();
         if (dx * dx + dz * dz > 3.5 * 3.5 && dx * dx + dz * dz < 13.0 * 13.0) near.add(p);
      }
      // With no eligible lamp, a forced request stays pending and the slot stays unused, so a
      // later tick can retry.
      if (near.isEmpty()) return;
      bangSlot = slot;
      forceBang = false;  // a forced bang also uses up this slot
      // Higher seed bits choose the lamp, separate from the low bits used for the offset.
      bangAt = near.get(Math.floorMod(seed >>> 8, near.size()));
      bangFrom = time;
      final String s = net.mcreator.insidethebackrooms.init.ItbSounds.has("prison.bang")
         ? "prison.bang" : net.mcreator.insidethebackrooms.init.ItbSounds.has("ambient.prison.additions")
            ? "ambient.prison.additions" : null;
      // Played 3.2 blocks under the lamp, near the cell floor rather than the ceiling fixture.
      if (s != null) mc.level.playLocalSound(bangAt.getX() + 0.5, bangAt.getY() - 3.2,
         bangAt.getZ() + 0.5, net.mcreator.insidethebackrooms.init.ItbSounds.get(s),
         net.minecraft.sounds.SoundSource.AMBIENT, 1f, 0.94f + 0.12f * mc.level.getRandom().nextFloat(), false);
      net.mcreator.insidethebackrooms.InsidethebackroomsMod.LOGGER.info("[autotest] prison bang at {}", bangAt);
   }

   /** prison_light color: cell lamps get a warm tint, other lamps keep their own. */
   public static int rgb(final net.minecraft.core.BlockPos p, final String id, final int rgb) {
      // Non-prison lamps and the inactive state pass the caller's color through unchanged.
      return active && "prison_light".equals(id) ? cell(p) ? CELL_RGB : rgb : rgb;
   }

   /** Brightness multiplier for prison_light fixtures. */
   public static float lightK(final String id, final net.minecraft.core.BlockPos p, final float partialTick) {
      if (!active || !"prison_light".equals(id)) return 1f;
      final Minecraft mc = Minecraft.getInstance();
      final long ph = phase(mc);
      // Seconds with sub-tick smoothing; one cosine cycle below lasts one second.
      final float t = (mc.level.getGameTime() + partialTick) / 20f;
      float k = 1f;

      final boolean cell = cell(p);
      if (cell) {
         // Cell lamps are 15% brighter in the first 1200 units of the phase.
         if (ph < 1200) k *= 1.15f;
         if (bangAt != null && bangAt.equals(p)) {
            final float a = mc.level.getGameTime() - bangFrom + partialTick;
            // The noise step changes every 2/3 tick, so the bang lamp strobes between 0.25 and
            // 1.1.
            if (a < BANG_LEN) k *= noise(p, (int) (a * 1.5f)) < 0.45f ? 0.25f : 1.1f;
         }
      } else if (ph >= 3400L) {
         // Corridor lamps breathe between 0.8 and 1.0 once the phase reaches 3400.
         k *= 1f - 0.20f * (0.5f + 0.5f * Mth.cos(t * 6.2831855f));
      }
      // lamps within 3.2 blocks of a moving guard flicker
      for (final net.minecraft.world.phys.Vec3 g : GUARDS) {
         final double dx = g.x - (p.getX() + 0.5), dz = g.z - (p.getZ() + 0.5);
         // The 7-block vertical limit keeps guards on other floors from flickering these lamps.
         if (dx * dx + dz * dz < 3.2 * 3.2 && Math.abs(g.y - p.getY()) < 7.0) {
            final float n = noise(p, tick / 2);
            // Only one guard applies; with noise n below 0.35 the lamp dims to 0.35 + n.
            k *= n < 0.35f ? 0.35f + n : 1f;
            break;
         }
      }
      return k;
   }

   /** Non-cell lamps are off while the phase is in [40, 60). */
   public static boolean quietOff(final net.minecraft.core.BlockPos p) {
      if (!active) return false;
      final Minecraft mc = Minecraft.getInstance();
      final long ph = phase(mc);
      // Cell lamps stay lit during the quiet window.
      return ph >= 40L && ph < 60L && !cell(p);
   }

   /** Tube strike sound within 16 blocks of the player, at most 3 per 10 ticks. */
   public static void struck(final net.minecraft.core.BlockPos p) {
      final Minecraft mc = Minecraft.getInstance();
      if (!active || mc.player == null
         || p.distToCenterSqr(mc.player.position()) > 16.0 * 16.0
         || strikes >= 3 || !net.mcreator.insidethebackrooms.init.ItbSounds.has("subway.tube_strike")) return;
      strikes++;
      mc.level.playLocalSound(p.getX() + 0.5, p.getY() - 0.1, p.getZ() + 0.5,
         net.mcreator.insidethebackrooms.init.ItbSounds.get("subway.tube_strike"),
         net.minecraft.sounds.SoundSource.BLOCKS, 0.5f, 0.9f + mc.level.getRandom().nextFloat() * 0.15f, false);
   }

   /** Stateless per-(cell, step) value in [0,1]: the same decision every frame of a step. */
   private static float noise(final net.minecraft.core.BlockPos p, final int step) {
      // Mixes position and step, so neighboring lamps flicker out of step with each other.
      int h = (int) (p.asLong() * 2654435761L) ^ step * 0x85ebca6b;
      h ^= h >>> 13; h *= 0xc2b2ae35; h ^= h >>> 16;
      // Low 16 bits scaled to [0,1]: 0 gives 0, 65535 gives 1.
      return (h & 0xffff) / 65535f;
   }
}
