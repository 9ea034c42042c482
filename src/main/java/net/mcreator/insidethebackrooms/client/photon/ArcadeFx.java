package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.block.ItbBigPropBlock;
import net.mcreator.insidethebackrooms.client.lite.DynamicLight;
import net.mcreator.insidethebackrooms.client.lite.FX;
import net.mcreator.insidethebackrooms.client.lite.PhotonLights;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.Vec3;

/**
 * The arcade's unseen players. Now and then an invisible customer puts a coin in a cabinet near
 * the player, the joystick clicks, the cabinet's light reacts to the play, a win or a lose sounds
 * at random, and the customer goes. Step up to the machine being played and they laugh and leave.
 *
 * Only one customer plays at a time.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class ArcadeFx {
  private ArcadeFx() {}

  public static boolean enabled = true;

  /**
   * RANGE is the horizontal search radius in blocks for a cabinet; PLAY is the length of one play
   * in game ticks, 120 being six seconds.
   */
  private static final int RANGE = 10, PLAY = 120;

  /** The cabinet currently being played, for {@link #lightK}. */
  private static BlockPos customer;
  /** Game tick the current play started, and when the next customer is due. */
  private static long playStart = Long.MIN_VALUE, nextVisit = Long.MIN_VALUE;
  /**
   * True only while in the arcade with effects on; lightK reads it from the render side, so it
   * must be cleared whenever the tick bails out early.
   */
  private static boolean here;
  private static boolean forceCustomer;
  private static int tick;

  /** Test hook: the next tick brings a customer at once instead of waiting for the next visit. */
  public static void customerNow() { forceCustomer = true; }

  /** The light brightens in time with whoever is playing it. */
  public static float lightK(String id, BlockPos pos, float partial) {
    Minecraft mc = Minecraft.getInstance();
    // Any state without a live play leaves the light at its normal strength of 1.
    if (!here || customer == null || mc.level == null) return 1f;
    if (!pos.equals(customer)) return 1f;
    // Adding the partial tick makes the pulse move smoothly between game ticks.
    float a = (mc.level.getGameTime() - playStart) + partial;
    if (a < 0 || a > PLAY) return 1f;
    // The product of two sines at unrelated rates gives an irregular flicker between 1.6 and 2.5,
    // so a played cabinet always reads brighter than its idle 1.
    return 1.6f + 0.9f * Mth.abs(Mth.sin(a * 0.9f) * Mth.sin(a * 0.31f + 1.1f));
  }

  @SubscribeEvent
  public static void onClientTick(ClientTickEvent.Post event) {
    Minecraft mc = Minecraft.getInstance();
    here = enabled && mc.player != null && mc.level != null
        && BackroomsLevel.byDimension(mc.level.dimension()) == BackroomsLevel.THE_ARCADE
        && PhotonFx.present();
    // Leaving the level drops the play and the schedule, so coming back waits a fresh 30 to 60
    // seconds before the first customer.
    if (!here) {
      customer = null;
      nextVisit = Long.MIN_VALUE;
      return;
    }
    // Paused, nothing advances, but the state above is still kept current.
    if (mc.isPaused()) return;
    tick++;
    long now = mc.level.getGameTime();
    RandomSource rnd = mc.level.getRandom();

    // schedule the first visit, then start one when it is due
    if (nextVisit == Long.MIN_VALUE) nextVisit = now + 600 + rnd.nextInt(600);
    // A forced visit only starts when nobody is playing, and the flag stays set until then.
    if (customer == null && (now >= nextVisit || forceCustomer)) {
      forceCustomer = false;
      customer = cabinetNear(mc, rnd);
      playStart = now;
      // The next visit is scheduled even when no cabinet was found, so an empty area is searched
      // again only after 60 to 120 seconds rather than every tick.
      nextVisit = now + 1200 + rnd.nextInt(1200);
      if (customer != null) sound(mc, customer, "arcade.coin", 0.7f, 1f);
    }
    if (customer == null) return;

    long a = now - playStart;
    Vec3 c = Vec3.atCenterOf(customer);
    // walk up to the machine being played and the customer laughs and leaves
    if (mc.player.position().distanceToSqr(c) < 2.4) {
      sound(mc, customer, "scare.laugh", 0.6f, 1.1f);
      customer = null;
      return;
    }
    // button mashing, now and then
    if (a > 6 && a < PLAY - 10 && a % 34 == 6)
      sound(mc, customer, "arcade.joystick", 0.55f, 0.95f + rnd.nextFloat() * 0.1f);
    // a win or a lose, at random
    if (a == PLAY - 8) sound(mc, customer, rnd.nextBoolean() ? "arcade.win" : "arcade.lose", 0.5f, 1f);
    // The play ends one tick after PLAY, matching the cut-off in lightK.
    if (a > PLAY) customer = null;
  }

  /** A random cabinet base near the player, not right next to them; null when there is none. */
  private static BlockPos cabinetNear(Minecraft mc, RandomSource rnd) {
    BlockPos c = mc.player.blockPosition();
    List<BlockPos> found = new ArrayList<>();
    // 21 by 5 by 21 blocks around the player, 2205 lookups per visit.
    for (BlockPos p : BlockPos.betweenClosed(c.offset(-RANGE, -2, -RANGE), c.offset(RANGE, 2, RANGE))) {
      BlockState st = mc.level.getBlockState(p);
      String id = BuiltInRegistries.BLOCK.getKey(st.getBlock()).getPath();
      // Every cabinet_ block except "over" counts; the suffix is kept as it stands.
      if (!id.startsWith("arcade_cabinet_") || id.equals("arcade_cabinet_over")) continue;
      // Multi-block props count only at their part 0, so one machine is not picked once per block.
      if (st.hasProperty(ItbBigPropBlock.PART) && st.getValue(ItbBigPropBlock.PART) != 0) continue;
      // Skips cabinets within 3 blocks, so a play never starts where the laugh would fire at once.
      if (p.distSqr(c) < 9) continue;
      // betweenClosed reuses one mutable position, so each kept one must be copied.
      found.add(p.immutable());
    }
    return found.isEmpty() ? null : found.get(rnd.nextInt(found.size()));
  }

  private static void sound(Minecraft mc, BlockPos p, String id, float vol, float pitch) {
    // Sound ids not registered are silently skipped; the sound comes from one block above the
    // base, at the screen height.
    if (ItbSounds.has(id)) mc.level.playLocalSound(p.getX() + 0.5, p.getY() + 1.0, p.getZ() + 0.5,
        ItbSounds.get(id), SoundSource.BLOCKS, vol, pitch, false);
  }

  /** A cabinet paying out - coins up and a flash of light. Animation only. */
  public static void jackpot(double x, double y, double z) {
    Minecraft mc = Minecraft.getInstance();
    // Without Photon the jackpot does nothing, light included.
    if (mc.level == null || !PhotonFx.present()) return;
    PhotonFx.atPoint(PhotonFx.fx("arcade/jackpot", ArcadeFx::fountain), x, y, z);
    DynamicLight flash =
        new DynamicLight().at(x, y, z).range(10f).sourceRadius(0.6f).shadows(false);
    flash.color(1f, 0.82f, 0.5f);
    // A warm flash lasting 12 ticks next to the particles.
    PhotonLights.flash(flash.intensity(2.2f), 12);
  }

  /** Coins thrown up out of the machine, with two colours of confetti. */
  private static FX fountain() {
    // Coins come in three bursts at ticks 0, 10 and 20 and collide with blocks; the two confetti
    // emitters differ only in colour and count.
    return Fx.build("arcade/jackpot",
        Fx.emitter("coins").world().duration(40, false)
            .burst(0, 60).burst(10, 40).burst(20, 30)
            .life(60, 100).size(0.035, 0.045).cone(0.15, 30).turn(-90, 0, 0).speed(3.0, 5.5)
            .gravity(0.06).collide(true).spin(14)
            .texture("coin").color(Fx.argb(255, 0xFFFFFF)).glow(0xFFE0A0, 1.2f).lit().pure().max(160),
        Fx.emitter("confetti").world().duration(30, false)
            .burst(0, 50).burst(8, 40).life(80, 140).size(0.03, 0.05).sphere(0.4)
            .speed(1.5, 3.0).gravity(0.012).drift(0.02, 0, 0.02).spin(30)
            .texture("confetti").color(Fx.argb(255, 0xFF60C8)).lit().pure().max(120),
        Fx.emitter("confetti_c").world().duration(30, false)
            .burst(2, 40).life(80, 140).size(0.03, 0.05).sphere(0.4)
            .speed(1.5, 3.0).gravity(0.012).drift(0.02, 0, 0.02).spin(30)
            .texture("confetti").color(Fx.argb(255, 0x60E8FF)).lit().pure().max(60));
  }
}
