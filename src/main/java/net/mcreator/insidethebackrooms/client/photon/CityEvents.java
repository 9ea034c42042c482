package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.UnknownPresence;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Distant city sounds. Every few minutes a car alarm goes off at a car or a phone rings at a
 * window or door, taking turns, out of the player's sight when it can. Sound only.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class CityEvents {
  private CityEvents() {}

  public static boolean enabled = true;
  /**
   * Its own Random, not the level's, so these rolls do not touch the world's random.
   */
  private static final Random RND = new Random();
  private static long next;
  private static boolean firstNext = true;
  private static String force;

  /** Test hook: the next event fires at once ("alarm" or "phone"). */
  public static void now(String what) {
    Minecraft mc = Minecraft.getInstance();
    if (mc.level != null) { next = mc.level.getGameTime(); force = what; }
  }
  /**
   * The level last seen; a new one restarts the first delay.
   */
  private static ClientLevel in;

  private static boolean car(BlockState s) {
    String p = BuiltInRegistries.BLOCK.getKey(s.getBlock()).getPath();
    return p.startsWith("car_") && p.endsWith("_front")
        || p.startsWith("cityk_car");
  }
  private static boolean house(BlockState s) {
    String p = BuiltInRegistries.BLOCK.getKey(s.getBlock()).getPath();
    return p.startsWith("city_") && p.contains("window")
        || p.startsWith("city_door") || p.startsWith("suburb_door_lower");
  }

  @SubscribeEvent
  public static void onClientTick(ClientTickEvent.Post event) {
    Minecraft mc = Minecraft.getInstance();
    if (!enabled || mc.level == null || mc.player == null
        || BackroomsLevel.byDimension(mc.level.dimension()) != BackroomsLevel.CITY_THAT_NEVER_SLEEPS) {
      in = null;
      return;
    }
    if (mc.isPaused()) return;
    long now = mc.level.getGameTime();
    // The first event comes 150 to 300 seconds after entering.
    if (in != mc.level) { in = mc.level; next = now + 20L * (150 + RND.nextInt(150)); }
    if (now < next) return;
    // Rescheduled before the presence check, so a quiet skip still waits the full interval.
    next = now + 20L * (300 + RND.nextInt(180)); // 5 to 8 minutes until the next one
    // while the presence is about the city stays quiet; a forced event still plays
    boolean him = !UnknownPresence.figures().isEmpty();
    if (him && force == null) return;
    boolean first = force != null ? "alarm".equals(force) : firstNext;
    force = null;
    boolean done = first ? play(mc, CityEvents::car, "city.car_alarm", "a car alarm")
                         : play(mc, CityEvents::house, "city.phone", "a phone rings");
    // When the chosen kind has no place nearby, the other kind plays in its place.
    if (!done) done = first ? play(mc, CityEvents::house, "city.phone", "a phone rings")
                            : play(mc, CityEvents::car, "city.car_alarm", "a car alarm");
    // Flips even when neither played and after a forced event.
    firstNext = !firstNext; // the two take turns
  }

  /** Sound one matching block 10-30 blocks out, hidden ones first; false when there is none or the sound is missing. */
  private static boolean play(Minecraft mc, Predicate<BlockState> kind, String snd, String what) {
    if (!ItbSounds.has(snd)) return false;
    BlockPos o = mc.player.blockPosition();
    Vec3 eye = mc.player.getEyePosition();
    List<BlockPos> hid = new ArrayList<>(), any = new ArrayList<>();
    BlockPos.MutableBlockPos q = new BlockPos.MutableBlockPos();
    for (int dx = -30; dx <= 30; dx++) for (int dz = -30; dz <= 30; dz++) {
      int d2 = dx * dx + dz * dz;
      // Squared distances, so 100 to 900 is a ring from 10 to 30 blocks.
      if (d2 < 100 || d2 > 900) continue; // 10 to 30, never on top of you
      for (int dy = -3; dy <= 12; dy++) {
        q.set(o.getX() + dx, o.getY() + dy, o.getZ() + dz);
        if (!mc.level.isLoaded(q) || !kind.test(mc.level.getBlockState(q))) continue;
        BlockPos p = q.immutable();
        any.add(p);
        // hidden: the raycast from the eye hits something well short of it
        Vec3 c = Vec3.atCenterOf(p);
        HitResult hit = mc.level.clip(new ClipContext(
            eye, c, ClipContext.Block.COLLIDER,
            ClipContext.Fluid.NONE, mc.player));
        // More than 1.2 from the centre means a wall stands before the block, not the block's own
        // face.
        if (hit.getType() != HitResult.Type.MISS
            && hit.getLocation().distanceTo(c) > 1.2) hid.add(p);
        // Only the lowest match in each column is kept, so a tall car or window counts once.
        break;
      }
    }
    List<BlockPos> pick = hid.isEmpty() ? any : hid;
    if (pick.isEmpty()) return false;
    BlockPos p = pick.get(RND.nextInt(pick.size()));
    Vec3 c = Vec3.atCenterOf(p);
    mc.level.playLocalSound(c.x, c.y, c.z, ItbSounds.get(snd), SoundSource.AMBIENT, 1.8f,
        0.97f + RND.nextFloat() * 0.06f, false); // played at the block's position
    InsidethebackroomsMod.LOGGER.info(
        "[city] {} at {} ({})", what, p, hid.isEmpty() ? "in sight" : "out of sight");
    return true;
  }
}
