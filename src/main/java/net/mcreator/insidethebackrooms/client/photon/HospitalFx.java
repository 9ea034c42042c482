package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * Client-side ambience for the {@code central_city_hospital} level: the hum of
 * the flickering lights, the beeping of nearby monitors, and a periodic device
 * alarm with a blinking red light.
 * <p>
 * Nothing here runs on any other dimension ({@link BackroomsLevel} check every
 * tick), and nothing runs without Photon present.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public final class HospitalFx {

    /**
     * Guards init so the light provider is added only once, however often init is called.
     */
    private static boolean registered;

    /**
     * Own kill switch - see {@link PhotonFx#enabled}.
     */
    public static boolean enabled = true;

    /**
     * Flickering lights within the scan box around the player, rebuilt by scan once a second.
     */
    private static final List<BlockPos> TWINS = new ArrayList<>();

    /**
     * Devices with an alarm light near the player, found by {@link #scan}.
     */
    private static final List<BlockPos> DEVICES = new ArrayList<>();

    /**
     * The monitor block, looked up together with twin on the first tick in the hospital.
     */
    private static Block monitor;

    /**
     * Looping beeps of the nearest monitors, by position.
     */
    private static final Map<BlockPos, SoundInstance> BEEP = new HashMap<>();

    /**
     * Where the alarm light sits on each device - block-relative {@code {x, y, z}},
     * in px of a 16px block, for a north-facing block.
     */
    private static final Map<String, double[]> BAR = Map.of(
            "hosp_monitor", new double[] {8.00, 19.42, 5.01},
            "hosp_ventilator", new double[] {8.00, 20.72, 7.02},
            "hosp_crash_cart", new double[] {7.68, 19.14, 5.76});

    /**
     * The live subset of {@link #BAR}, by looked-up block - built once the
     * registry answers.
     */
    private static final Map<Block, double[]> BAR_OF = new HashMap<>();

    /**
     * The flickering hospital light, looked up on the first tick.
     */
    private static Block twin;

    /**
     * Counts unpaused ticks in the hospital only, so the once-a-second scan and the forced-alarm
     * window follow this count, not game time.
     */
    private static int tick;

    /**
     * One alarm per slot of this many ticks, lasting {@link #ALARM_LEN} ticks.
     */
    private static final int ALARM_SLOT = 80 * 60;
    /**
     * Eight seconds at 20 ticks per second; the alarm start is drawn from the first ALARM_SLOT -
     * ALARM_LEN ticks of a slot, so a burst always ends inside its slot.
     */
    private static final int ALARM_LEN = 8 * 20;

    /**
     * Device currently alarming, or null; everything alarm-related keys off this being non-null.
     */
    private static BlockPos alarmAt;

    /**
     * Game time the current alarm started; for a scheduled alarm this is the planned start, which
     * can lie a little before the tick it was picked up.
     */
    private static long alarmFrom;

    /**
     * The slot whose alarm has already played, so it is not played again. MIN so
     * slot 0 is not counted as done.
     */
    private static long alarmSlot = Long.MIN_VALUE;

    /**
     * The last alarm clip played, kept so the next burst or endAlarm can stop it.
     */
    private static SoundInstance alarmSound;

    /**
     * Tick until which a forced alarm is pending, or -1.
     */
    private static int forceUntil = -1;

    /**
     * Period of the alarm tone, in ticks.
     */
    private static final int BURST = 50;

    /**
     * Period of the alarm light's blink, in ticks.
     */
    private static final int BLINK = 10;

    /**
     * Ticks within each BURST at which the fallback beep sounds; each entry pairs with PULSE_PITCH
     * by index, so both arrays must keep the same length.
     */
    private static final int[] PULSE_AT = {0, 5, 10, 20, 25};

    private static final float[] PULSE_PITCH = {1.189F, 1.0F, 0.794F, 1.0F, 0.794F};

    public static void init() {
        if (registered)
            return;
        registered = true;
        PhotonLights.addProvider(UnknownPresence.artificial(HospitalFx::submit));
    }

    private static boolean inHospital(Minecraft mc) {
        return mc.level != null && mc.player != null && BackroomsLevel.byDimension(mc.level.dimension())
                == BackroomsLevel.CENTRAL_CITY_HOSPITAL;
    }

    /**
     * Forces an alarm at the nearest device within the next 100 ticks.
     */
    public static void alarmNow() {
        // Relative to the unpaused tick count, so time spent paused or outside the hospital does
        // not use up the 100-tick window.
        forceUntil = tick + 100;
    }

    // -- upkeep -----------------------------------------------------------

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // Leaving the hospital, disabling, or losing Photon tears down all loops and the alarm, so
        // no sound keeps playing elsewhere.
        if (!enabled || !inHospital(mc) || !PhotonFx.present()) {
            TWINS.clear();
            DEVICES.clear();
            stopBuzz(null);
            stopBeep(null);
            endAlarm();
            return;
        }
        // Paused: keep state and sounds as they are, and do not advance tick.
        if (mc.isPaused())
            return;
        tick++;
        // twin stays null until its first lookup, so the registry is read once per session; BAR_OF
        // is filled in the same pass.
        if (twin == null) {
            twin = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", "hosp_light_flicker"));
            monitor = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", "hosp_monitor"));
            for (var e : BAR.entrySet()) {
                var b = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", e.getKey()));
                // Missing entries are skipped, so BAR_OF holds only blocks that really exist.
                if (b != null && b != Blocks.AIR)
                    BAR_OF.put(b, e.getValue());
            }
        }
        if (tick % 20 == 0)
            scan(mc);
        // Runs every tick, so an alarm burst and its tone timing are tick-exact; hum and beep only
        // need refreshing twice a second.
        alarm(mc);
        if (tick % 10 == 0) {
            buzz(mc);
            beep(mc);
        }
    }

    /**
     * Once a second: collects the flickering lights and the devices within 14
     * blocks around the player.
     */
    private static void scan(Minecraft mc) {
        TWINS.clear();
        DEVICES.clear();
        BlockPos c = mc.player.blockPosition();
        // The box spans 29 x 11 x 29 blocks, from 4 below to 6 above the player; devices are
        // further cut to a 14-block sphere, lights are not.
        for (BlockPos p : BlockPos.betweenClosed(c.offset(-14, -4, -14), c.offset(14, 6, 14))) {
            Block b = mc.level.getBlockState(p).getBlock();
            if (b == Blocks.AIR)
                continue;
            if (b == twin) {
                TWINS.add(p.immutable());
                continue;
            }
            if (BAR_OF.containsKey(b) && p.distSqr(c) <= 14 * 14)
                DEVICES.add(p.immutable());
        }
        // position order, not player order - the alarm picks one off this list by
        // index, and that means nothing if the list reorders under it.
        DEVICES.sort(Comparator.comparingLong(BlockPos::asLong));
    }

    // -- the alarm --------------------------------------------------------

    private static void alarm(Minecraft mc) {
        long time = mc.level.getGameTime();
        if (alarmAt != null) {
            long a = time - alarmFrom;
            // A finished burst or a device that is gone ends the alarm.
            if (a < 0 || a >= ALARM_LEN || !BAR_OF.containsKey(mc.level.getBlockState(alarmAt).getBlock())) {
                endAlarm();
                return;
            }
            tone(mc, a);
            return;
        }
        long slot = Math.floorDiv(time, ALARM_SLOT);
        // Start time and device are picked from the slot alone.
        int seed = (int) (slot * 2654435761L);
        // Offset ranges over 0 to ALARM_SLOT - ALARM_LEN - 1; with 4800 and 160 that is 0 to 4639
        // ticks into the slot.
        long at = slot * ALARM_SLOT + Math.floorMod(seed, ALARM_SLOT - ALARM_LEN);
        // alarmSlot stops a finished alarm from replaying while time is still inside its window.
        boolean due = slot != alarmSlot && time >= at && time < at + ALARM_LEN;
        boolean forced = tick <= forceUntil;
        // Without a device near, a due slot is simply skipped; a forced request stays pending
        // until forceUntil runs out.
        if ((!due && !forced) || DEVICES.isEmpty())
            return;
        if (forced) {
            // Forced: the device nearest the player, starting now.
            BlockPos me = mc.player.blockPosition();
            alarmAt = DEVICES.stream().min(Comparator.comparingDouble(p -> p.distSqr(me))).orElse(null);
            alarmFrom = time;
            forceUntil = -1;
            InsidethebackroomsMod.LOGGER
                    .info("[autotest] hospital alarm forced at {} ({} devices near)", alarmAt, DEVICES.size());
        } else {
            // Unsigned shift keeps the index non-negative and uses bits other than the start
            // offset; relies on DEVICES being in position order.
            alarmAt = DEVICES.get(Math.floorMod(seed >>> 8, DEVICES.size()));
            alarmFrom = at;
            // Forced alarms leave alarmSlot untouched, so the scheduled alarm of that slot can
            // still play later.
            alarmSlot = slot;
        }
        tone(mc, time - alarmFrom);
    }

    /**
     * The alarm sound at the device: the own alarm clip once per burst, or
     * else a pattern of beeps.
     */
    private static void tone(Minecraft mc, long a) {
        if (alarmAt == null)
            return;
        double x = alarmAt.getX() + 0.5;
        double y = alarmAt.getY() + 1.2;
        double z = alarmAt.getZ() + 0.5;
        // Prefers the monitor alarm clip, then the older name; null falls through to the synthetic
        // beep pattern.
        String own = ItbSounds.has("hospital.monitor_alarm") ? "hospital.monitor_alarm" : ItbSounds.has("hosp.alarm") ? "hosp.alarm" : null;
        // a is never negative here, so b runs 0 to BURST - 1; with ALARM_LEN 160 a burst restarts
        // at a = 0, 50, 100 and 150.
        long b = a % BURST;
        if (own != null) {
            // restarted at the start of every burst
            if (b != 0)
                return;
            if (alarmSound != null)
                mc.getSoundManager().stop(alarmSound);
            alarmSound = new SimpleSoundInstance(ItbSounds.get(own), SoundSource.BLOCKS, 0.7F, 1.0F,
                    SoundInstance.createUnseededRandom(), x, y, z);
            mc.getSoundManager().play(alarmSound);
            return;
        }
        if (!ItbSounds.has("arcade.beep0"))
            return;
        // Five beeps per 50-tick burst, at the tick offsets in PULSE_AT.
        for (int k = 0; k < PULSE_AT.length; k++)
            if (b == PULSE_AT[k])
                mc.getSoundManager().play(new SimpleSoundInstance(ItbSounds.get("arcade.beep0"), SoundSource.BLOCKS, 0.45F,
                                PULSE_PITCH[k], SoundInstance.createUnseededRandom(), x, y, z));
    }

    private static void endAlarm() {
        if (alarmSound != null)
            Minecraft.getInstance().getSoundManager().stop(alarmSound);
        alarmSound = null;
        // alarmSlot is kept, so the ended slot is not replayed.
        alarmAt = null;
    }

    // -- the alarm light --------------------------------------------------

    /**
     * The alarm light of a device: 1 or 0 as it blinks, -1 when it is not
     * alarming.
     */
    public static float alarm(BlockPos p, float partialTick) {
        if (!enabled || alarmAt == null || !alarmAt.equals(p))
            return -1F;
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null)
            return -1F;
        // partialTick makes the blink follow rendered frames, not whole ticks.
        float a = mc.level.getGameTime() - alarmFrom + partialTick;
        if (a < 0 || a >= ALARM_LEN)
            return -1F;
        // Lit for the first half of each BLINK: on for 5 ticks, off for 5.
        return a % BLINK < BLINK / 2 ? 1F : 0F;
    }

    private static Direction facing(BlockState st) {
        return st.hasProperty(BlockStateProperties.HORIZONTAL_FACING)
                ? st.getValue(BlockStateProperties.HORIZONTAL_FACING) : Direction.NORTH;
    }

    /**
     * A north-facing offset turned to the given facing.
     */
    private static double[] turned(Direction facing, double dx, double dz) {
        // Quarter turns of the north offset (x east, z south) about the block centre; for example
        // an offset of (0, -0.5) becomes (0.5, 0) facing east.
        switch (facing) {
            case EAST:
                return new double[] {-dz, dx};
            case SOUTH:
                return new double[] {-dx, -dz};
            case WEST:
                return new double[] {dz, -dx};
            default:
                return new double[] {dx, dz};
        }
    }

    /**
     * The red light at the alarming device's bar, while it is lit.
     */
    private static void submit(LightSink sink, float partialTick) {
        Minecraft mc = Minecraft.getInstance();
        if (!enabled || alarmAt == null || !inHospital(mc))
            return;
        // k is 0 during the dark half of the blink and -1 past the burst; both add no light.
        float k = alarm(alarmAt, partialTick);
        if (k <= 0)
            return;
        BlockState st = mc.level.getBlockState(alarmAt);
        double[] bar = BAR_OF.get(st.getBlock());
        if (bar == null)
            return;
        // px to blocks, centred on the block, so it can be turned by facing; height needs no turn.
        double[] r = turned(facing(st), bar[0] / 16.0 - 0.5, bar[2] / 16.0 - 0.5);
        DynamicLight l = sink.next()
                .at(alarmAt.getX() + 0.5 + r[0], alarmAt.getY() + bar[1] / 16.0, alarmAt.getZ() + 0.5 + r[1])
                .range(3.5F).sourceRadius(0.05F).shadows(false).volumetric(2.0F);
        l.color(1.0F, 0.14117648F, 0.078431375F);
        l.intensity(0.8F * k);
    }

    // -- the hum ----------------------------------------------------------

    private static void buzz(Minecraft mc) {
        // the ballast buzz first, the hotel lamp's buzz only when it is missing
        String name = ItbSounds.has("lamp.ballast_buzz") ? "lamp.ballast_buzz" : "hotel.lamp_buzz";
        // Neither buzz clip is registered: no hum at all.
        if (!ItbSounds.has(name))
            return;
        SoundEvent hum = ItbSounds.get(name);
        // a looping hum for the three nearest flickering lights within 9 blocks
        List<BlockPos> near = new ArrayList<>();
        for (BlockPos p : TWINS)
            if (p.distToCenterSqr(mc.player.position()) < 9 * 9)
                near.add(p);
        // Nearest first, so the subList keeps the closest three.
        near.sort((a, b) -> Double.compare(a.distToCenterSqr(mc.player.position()), b.distToCenterSqr(mc.player.position())));
        if (near.size() > 3)
            near = near.subList(0, 3);
        // Stops loops of lights no longer among the nearest before new ones start.
        stopBuzz(near);
        for (BlockPos p : near) {
            SoundInstance s = BUZZ.get(p);
            // still playing - leave it
            if (s != null && mc.getSoundManager().isActive(s))
                continue;
            s = new SimpleSoundInstance(hum.location(), SoundSource.BLOCKS, 0.3F, 1F, SoundInstance.createUnseededRandom(),
                    true, 0, SoundInstance.Attenuation.LINEAR, p.getX() + 0.5, p.getY() + 0.05, p.getZ() + 0.25, false);
            mc.getSoundManager().play(s);
            BUZZ.put(p, s);
        }
    }

    /**
     * Looping hums of the nearest flickering lights, by position.
     */
    private static final Map<BlockPos, SoundInstance> BUZZ = new HashMap<>();

    /**
     * A looping beep for the two nearest monitors within 9 blocks, leaving out
     * the one that is alarming.
     */
    private static void beep(Minecraft mc) {
        // With no beep clip, any loops still running are stopped as well.
        if (!ItbSounds.has("hospital.monitor_beep")) {
            stopBeep(null);
            return;
        }
        SoundEvent tone = ItbSounds.get("hospital.monitor_beep");
        List<BlockPos> near = new ArrayList<>();
        for (BlockPos p : DEVICES) {
            // only monitors beep, and the alarming one has its alarm instead
            if (!mc.level.getBlockState(p).is(monitor) || p.equals(alarmAt))
                continue;
            if (p.distToCenterSqr(mc.player.position()) < 9 * 9)
                near.add(p);
        }
        near.sort((a, b) -> Double.compare(a.distToCenterSqr(mc.player.position()), b.distToCenterSqr(mc.player.position())));
        if (near.size() > 2)
            near = near.subList(0, 2);
        stopBeep(near);
        for (BlockPos p : near) {
            SoundInstance s = BEEP.get(p);
            if (s != null && mc.getSoundManager().isActive(s))
                continue;
            // pitch varies a little per monitor so neighbours do not beep alike
            s = new SimpleSoundInstance(tone.location(), SoundSource.BLOCKS, 0.35F, 0.94F + Math.floorMod(p.hashCode(), 13)
                    * 0.01F, SoundInstance.createUnseededRandom(), true, 0, SoundInstance.Attenuation.LINEAR,
                    p.getX() + 0.5, p.getY() + 1.0, p.getZ() + 0.5, false);
            mc.getSoundManager().play(s);
            BEEP.put(p, s);
        }
    }

    /**
     * null keeps nothing and stops every beep; otherwise only the positions in keep survive.
     */
    private static void stopBeep(List<BlockPos> keep) {
        BEEP.entrySet().removeIf(e -> {
            if (keep != null && keep.contains(e.getKey()))
                return false;
            Minecraft.getInstance().getSoundManager().stop(e.getValue());
            return true;
        });
    }

    /**
     * Same rule as stopBeep, for the hum loops.
     */
    private static void stopBuzz(List<BlockPos> keep) {
        BUZZ.entrySet().removeIf(e -> {
            if (keep != null && keep.contains(e.getKey()))
                return false;
            Minecraft.getInstance().getSoundManager().stop(e.getValue());
            return true;
        });
    }
}
