/*
 * Runs the client side of the subway trains: each client tick, outside the subway it ends all
 * train sounds and removes the car displays; inside, it gathers trains within 260 blocks and keeps
 * one set of block-display cars per non-eater train positioned along the train. When the game is
 * not paused it also pushes the player out of standing trains, shows a boarding hint and drives
 * the looping run sound and the stop cues. RUNS, PLAYED and CARS are all keyed by train id and
 * pruned each tick to the trains seen that tick. A use-key press aimed at a standing train is
 * turned into a "train_board" action sent to the server.
 */
package net.mcreator.insidethebackrooms.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.SubwayTrains;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.InputEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.network.ClientPacketDistributor;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.ProblemReporter;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Display;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

@EventBusSubscriber(Dist.CLIENT)
public final class SubwayTrainsClient {
    private static final RandomSource RANDOM = RandomSource.create();
    private static final Map<Long, Run> RUNS = new HashMap<>();                 // train id -> running sound
    /**
     * Bit n (1 to 4) marks that phase n of the current hop has been handled; sounds clears bits
     * 1–3 after the dwell and bit 4 during it.
     */
    private static final Map<Long, Integer> PLAYED = new HashMap<>();           // train id -> played cue bits
    /**
     * Ticks left before hint may query the crosshair again.
     */
    private static int hintCooldown;
    /**
     * Ticks, counted only while an eater is 50–250 blocks away, until its next distant call.
     */
    private static int callIn = 400;
    // train cars (client-only block displays)
    private static final int CARS_PER = 4;
    /**
     * Per train id, CARS_PER pairs of displays in body, glass order, so index i / 2 is the car
     * number.
     */
    private static final Map<Long, List<Display.BlockDisplay>> CARS = new HashMap<>();
    /**
     * Each new display takes this id and lowers it, so displays made in one session get distinct
     * ids.
     */
    private static int nextId = -1_414_680_064;
    /**
     * Level the CARS displays were added to.
     */
    private static ClientLevel carsIn;

    private SubwayTrainsClient() {
    }

    private static boolean inSubway(Minecraft mc) {
        return mc.level != null && mc.player != null && SubwayTrains.inSubway(mc.level);
    }

    /** Trains near the player's eye position. */
    public static List<SubwayTrains.Train> near(Minecraft mc, float partial, double range) {
        // Uses game time plus the partial tick so train positions match the frame being drawn.
        return SubwayTrains.near(mc.player.getEyePosition(partial), mc.level.getGameTime() + partial, range);
    }

    /** The standing car the crosshair hits — a block in the way stops it. */
    public static SubwayTrains.Train lookedAt(Minecraft mc) {
        if (!inSubway(mc))
            return null;
        net.minecraft.world.phys.Vec3 eye = mc.player.getEyePosition();
        net.minecraft.world.phys.Vec3 end = eye.add(mc.player.getLookAngle().scale(4.5));
        // Distance to whatever the crosshair already hits, or 99 when it hits nothing, so a nearer
        // block hides the train.
        double blockDist = mc.hitResult != null && mc.hitResult.getType() != net.minecraft.world.phys.HitResult.Type.MISS
                ? mc.hitResult.getLocation().distanceTo(eye) : 99;
        for (SubwayTrains.Train tr : near(mc, 1f, 80)) {
            if (!tr.standing())
                continue;
            java.util.Optional<net.minecraft.world.phys.Vec3> hit = tr.box().clip(eye, end);
            // The 0.3 slack lets the train win when its box and the hit block sit almost at the
            // same distance.
            if (hit.isPresent() && hit.get().distanceTo(eye) <= blockDist + 0.3)
                return tr;
        }
        return null;
    }

    @SubscribeEvent
    public static void onUse(InputEvent.InteractionKeyMappingTriggered event) {
        // Only the use key boards; attack and pick-block presses pass through.
        if (!event.isUseItem())
            return;
        Minecraft mc = Minecraft.getInstance();
        SubwayTrains.Train tr = lookedAt(mc);
        if (tr == null)
            return;
        // The train's x and z at y 37 tell the server which train was chosen.
        ClientPacketDistributor.sendToServer(new ItbNetwork.Action(
                "train_board", BlockPos.containing(tr.x(), 37, tr.z()), ""));
        event.setSwingHand(false);
        // Cancelling stops the held item from also being used on the same press.
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // A new level (or none) makes the stored displays stale, so the map is dropped without
        // removing them.
        if (mc.level != carsIn) {
            CARS.clear();
            carsIn = mc.level;
        }
        // Leaving the subway ends every run sound and removes all cars at once.
        if (!inSubway(mc)) {
            if (!RUNS.isEmpty()) {
                RUNS.values().forEach(Run::end);
                RUNS.clear();
            }
            PLAYED.clear();
            clearCars(mc.level);
            return;
        }
        LocalPlayer player = mc.player;
        List<SubwayTrains.Train> trains = near(mc, 0f, 260);
        // the cars keep moving even while the game is paused
        cars(mc.level, trains);
        if (mc.isPaused())
            return;
        // Collision, hint and sounds are skipped while paused, so cue timers and sound fades do
        // not run then.
        solid(player, trains);
        hint(mc);
        sounds(mc, trains);
    }

    /** You do not walk through a standing train. Pushed back out to a side, flat. */
    private static void solid(LocalPlayer player, List<SubwayTrains.Train> trains) {
        if (player.isSpectator() || player.noPhysics)
            return;
        AABB me = player.getBoundingBox();
        for (SubwayTrains.Train tr : trains) {
            if (!tr.standing())
                continue;
            AABB box = tr.box();
            if (!box.intersects(me))
                continue;
            // The player is pushed toward the side of the train centre they are on; for example,
            // with the player's z below the train's z, out is negative and leaves their max z 0.01
            // short of the box's min z.
            double out = player.getZ() < tr.z()
                    ? (box.minZ - me.maxZ - 0.01)
                    : (box.maxZ - me.minZ + 0.01);
            player.setPos(player.getX(), player.getY(), player.getZ() + out);
            // Zeroing z motion stops the player walking straight back into the car next tick.
            player.setDeltaMovement(player.getDeltaMovement().multiply(1, 1, 0));
        }
    }

    private static void hint(Minecraft mc) {
        if (hintCooldown > 0) {
            hintCooldown--;
            return;
        }
        SubwayTrains.Train tr = lookedAt(mc);
        if (tr == null)
            return;
        mc.gui.hud.setOverlayMessage(Component.translatable(
                tr.eater() ? "gui.insidethebackrooms.train.board_eater" : "gui.insidethebackrooms.train.board")
                .withStyle(tr.eater() ? ChatFormatting.RED : ChatFormatting.GRAY), false);
        // Refreshes the overlay about every 30 ticks while the train stays in view.
        hintCooldown = 30;
    }

    // The trains' cars, built from client-only block displays.

    private static void cars(ClientLevel level, List<SubwayTrains.Train> trains) {
        java.util.Set<Long> seen = new java.util.HashSet<>();
        for (SubwayTrains.Train tr : trains) {
            // Eater trains get no cars, and any cars under their id are removed below.
            if (tr.eater())
                continue;
            seen.add(tr.id());
            List<Display.BlockDisplay> parts = CARS.get(tr.id());
            if (parts == null) {
                parts = new ArrayList<>();
                for (int j = 0; j < CARS_PER; j++) {
                    parts.add(display(level, "subway_train_body", false));  // car body
                    parts.add(display(level, "subway_train_glass", true)); // the windows — lit
                }
                CARS.put(tr.id(), parts);
                // New displays are placed with their old position set too, then skip the normal
                // update.
                place(tr, parts, true);
                continue;
            }
            place(tr, parts, false);
        }
        // Trains no longer within range lose their displays from the level as well as from the
        // map.
        CARS.entrySet().removeIf((e) -> {
            if (seen.contains(e.getKey()))
                return false;
            e.getValue().forEach((d) -> level.removeEntity(d.getId(), Entity.RemovalReason.DISCARDED));
            return true;
        });
    }

    private static void place(SubwayTrains.Train tr, List<Display.BlockDisplay> parts, boolean fresh) {
        for (int i = 0; i < parts.size(); i++) {
            Display.BlockDisplay d = parts.get(i);
            // Cars are 16 blocks apart around the train's x; for i = 0..7 the x offsets are -24,
            // -24, -8, -8, 8, 8, 24, 24.
            double x = tr.x() - 4 * 8 + 16 * (i / 2) + 8.0;
            double y = 38.0;
            double z = tr.z();
            if (fresh) {
                d.setPos(x, y, z);
                // Setting the old position too keeps the first frame from interpolating from
                // wherever the new entity started.
                d.setOldPosAndRot();
            } else {
                d.setPos(x, y, z);
            }
        }
    }

    private static Display.BlockDisplay display(ClientLevel level, String block, boolean glow) {
        Display.BlockDisplay d = new Display.BlockDisplay(EntityTypes.BLOCK_DISPLAY, level);
        try {
            // Both parts are scaled 16 times and shifted by -8 in x, so each display covers one
            // 16-block car centred on its x; glass adds fixed block light 10.
            String nbt = "{block_state:{Name:\"insidethebackrooms:" + block + "\",Properties:{facing:\"north\"}}"
                    + ",view_range:4.0f,transformation:{left_rotation:[0f,0f,0f,1f],right_rotation:[0f,0f,0f,1f]"
                    + ",translation:[-8f,-2f,-1.5f],scale:[16f,16f,16f]}"
                    + (glow ? ",brightness:{block:10,sky:0}" : "") + "}";
            d.load(TagValueInput.create(ProblemReporter.DISCARDING, level.registryAccess(),
                    TagParser.parseCompoundFully(nbt)));
        } catch (Exception e) {
            InsidethebackroomsMod.LOGGER.warn("[subway trains] a car could not be made", e);
        }
        d.setId(nextId--);
        level.addEntity(d);
        return d;
    }

    private static void clearCars(ClientLevel level) {
        // Without a level the entities cannot be removed, but the map is still emptied.
        if (level != null)
            CARS.values().forEach((l) -> l.forEach((d) -> level.removeEntity(d.getId(), Entity.RemovalReason.DISCARDED)));
        CARS.clear();
    }

    // Sounds play from the point of the train nearest to the player.

    private static void sounds(Minecraft mc, List<SubwayTrains.Train> trains) {
        Vec3 me = mc.player.position();
        java.util.Set<Long> seen = new java.util.HashSet<>();
        for (SubwayTrains.Train tr : trains) {
            seen.add(tr.id());
            // dx runs to the nearest point of the train's length; a 64-long train at x 0 and a
            // player at x 50 give a clamp to 32 and dx -18.
            double dx = Mth.clamp(me.x, tr.x() - tr.length() / 2.0, tr.x() + tr.length() / 2.0) - me.x;
            double dist = Math.sqrt(dx * dx + (tr.z() - me.z) * (tr.z() - me.z));
            // the run
            Run run = RUNS.get(tr.id());
            // A run sound starts only for a moving train (speed above 0.5) within 70 blocks, and
            // only if its sound is registered.
            if (tr.speed() > 0.5 && dist < 70 && run == null
                    && ItbSounds.has(tr.eater() ? "subway.eater_walk" : "subway.train_run")) {
                run = new Run(ItbSounds.get(tr.eater() ? "subway.eater_walk" : "subway.train_run"), tr.id());
                RUNS.put(tr.id(), run);
                mc.getSoundManager().play(run);
            }
            if (run != null)
                run.follow(tr, me);
            // the stop. Each cue once a hop, within earshot.
            int mark = PLAYED.getOrDefault(tr.id(), 0);
            int cycle = tr.eater() ? SubwayTrains.EATER_CYCLE : SubwayTrains.CYCLE;
            int dwell = tr.eater() ? 300 : 200;
            double into = tr.hopTicks();
            // Phase by ticks into the hop: under 3 is 1 (doors), before dwell - 30 is 2 (silent),
            // before dwell is 3 (depart), past cycle - 175 is 4 (arrive), else 0; a non-eater at
            // 180 ticks is phase 3.
            int want = into < 3 ? 1 : into < dwell - 30 ? 2 : into < dwell ? 3 : into > cycle - 175 ? 4 : 0;
            if (want != 0 && (mark & (1 << want)) == 0 && dist < 60) {
                mark |= 1 << want;
                String s = switch (want) {
                    case 1 -> tr.eater() ? "subway.eater_breath" : "subway.train_doors";
                    case 3 -> tr.eater() ? "subway.eater_breath" : "train.depart";
                    case 4 -> tr.eater() ? null : "subway.train_arrive";
                    default -> null;
                };
                if (s != null && ItbSounds.has(s))
                    mc.level.playLocalSound(me.x + dx, 37.5, tr.z(), ItbSounds.get(s), SoundSource.BLOCKS,
                            want == 4 ? 1.4F : 1.0F, 1.0F, false);
            }
            // For 40 ticks after the dwell, bits 1–3 are cleared so the next hop can play them
            // again.
            if (into > dwell && into < dwell + 40)
                mark &= ~0b1110;      // after the dwell the stop cues are reset for the next hop
            // Bit 4 is cleared during the dwell so the next arrival can sound.
            if (into < dwell && into > 10)
                mark &= ~0b10000;
            PLAYED.put(tr.id(), mark);
            // the eater calls out now and then from a distance
            if (tr.eater() && dist > 50 && dist < 250 && (--callIn) <= 0
                    && ItbSounds.has("subway.eater_call")) {
                callIn = 500 + RANDOM.nextInt(700);
                mc.level.playLocalSound(me.x + Mth.clamp(dx, -40, 40), 38, tr.z(),
                        ItbSounds.get("subway.eater_call"), SoundSource.HOSTILE, 1.0F,
                        0.85F + RANDOM.nextFloat() * 0.2F, false);
            }
        }
        // Runs for trains not seen this tick, or that stopped themselves, are ended and dropped so
        // a new one can start later.
        RUNS.entrySet().removeIf((e) -> {
            if (seen.contains(e.getKey()) && !e.getValue().isStopped())
                return false;
            e.getValue().end();
            return true;
        });
        // Cue marks for trains gone from range are forgotten.
        PLAYED.keySet().retainAll(seen);
    }

    /**
     * Looping sound held at the train's nearest point, whose volume eases toward a target set from
     * the train's speed.
     */
    private static final class Run extends AbstractTickableSoundInstance {
        private final long id;
        private float want;

        Run(SoundEvent event, long id) {
            super(event, SoundSource.BLOCKS, RandomSource.create());
            this.id = id;
            this.looping = true;
            this.delay = 0;
            // Starts nearly silent and fades in through tick.
            this.volume = 0.01F;
            this.attenuation = SoundInstance.Attenuation.LINEAR;
        }

        void follow(SubwayTrains.Train tr, Vec3 me) {
            // nearest point of the train to you
            this.x = Mth.clamp(me.x, tr.x() - tr.length() / 2.0, tr.x() + tr.length() / 2.0);
            this.y = 37.2;
            this.z = tr.z();
            double top = tr.eater() ? 7.0 : 15.0;
            // Target volume is speed over top speed, capped at 1, times 1.6; a non-eater at speed
            // 7.5 gives 0.8, and pitch 0.7 + 0.35 × 0.5 = 0.875.
            want = (float) Mth.clamp(tr.speed() / top, 0, 1) * 1.6F;
            pitch = 0.7F + 0.35F * (float) (tr.speed() / top);
        }

        @Override
        public void tick() {
            // Volume moves at most 0.08 a tick, so rising from 0.01 to 0.8 takes about 10 ticks.
            volume += Mth.clamp(want - volume, -0.08F, 0.08F);
            // Once the train has stopped and the sound has faded out, the instance stops itself
            // and sounds drops it.
            if (want <= 0.01F && volume <= 0.02F)
                stop();
        }

        void end() {
            stop();
        }
    }
}
