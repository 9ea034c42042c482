package net.mcreator.insidethebackrooms.client.photon;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.lite.DynamicLight;
import net.mcreator.insidethebackrooms.client.lite.LightSink;
import net.mcreator.insidethebackrooms.client.lite.PhotonLights;
import net.mcreator.insidethebackrooms.world.terrain.StaircaseShape;
import net.minecraft.client.Minecraft;

/**
 * Photon provider for the infinite staircase: one ceiling light per nearby landing, four angled
 * spot lights per landing, and a small flickering fixture near landing 100.
 */
public final class StairLights {

    private static final float R = 0.93F, G = 0.96F, B = 1.00F;   // cool white

    private static boolean registered;

    static void init() {
        if (registered) return;
        registered = true;
        PhotonLights.addProvider(StairLights::submit);
    }

    public static float lightK = 1f;   // global intensity multiplier for all staircase lights

    private static void submit(LightSink sink, float partialTick) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null || mc.player == null || !LampLights.enabled
                || BackroomsLevel.byDimension(mc.level.dimension()) != BackroomsLevel.INFINITE_STAIRCASE) return;

        int here = StaircaseShape.floorAt(mc.player.getY());
        float hk = StairFx.height(here) * lightK;   // height-dependent scaling

        // ceiling lights on the shaft axis, landings here-3 .. here+3
        for (int f = here - 3; f <= here + 3; f++) {
            // Landings outside 1..400 get no light, so near either end of the staircase fewer than
            // seven ceiling lights are submitted.
            if (f < 1 || f > 400) continue;
            double y = StaircaseShape.landingY(f) + 3.0;
            // Only here-1..here+1 are near: they cast shadows at 0.80 intensity, and the outer
            // four landings light at 0.60 without shadows.
            boolean near = Math.abs(f - here) <= 1;                // only adjacent landings cast shadows
            sink.next().at(0, y, 0).color(R, G, B)
                    .intensity((near ? 0.80f : 0.60f) * hk).range(10).sourceRadius(1.3f).shadows(near).volumetric(4.0f);
        }

        // four diagonal spot lights per landing, aimed inward and slightly down; landings here-2 .. here+2
        for (int f = here - 2; f <= here + 2; f++) {
            if (f < 1 || f > 400) continue;
            // hk already includes lightK and the height factor, so the flicker multiplies on top.
            // A landing with flare 0.5 and hk 1 gets spot intensity 0.20.
            float k = hk * StairFx.flare(f, partialTick);   // per-landing flicker factor
            for (int q = 0; q < 4; q++) {
                // Angles 45, 135, 225 and 315 degrees put the four spots on the diagonals, each
                // 5.25 blocks from the shaft axis.
                double a = Math.toRadians(q * 90 + 45);
                double cx = Math.cos(a), cz = Math.sin(a);
                double r = 5.25, y = StaircaseShape.landingY(f) + 2.90;
                // The direction is the negated offset, so each spot points back toward the axis,
                // tilted down by 0.32.
                DynamicLight l = sink.next().at(r * cx, y, r * cz).spot(14, 38)
                        .direction((float) -cx, -0.32f, (float) -cz)
                        .range(11).sourceRadius(0.25f).shadows(f == here && q < 2).volumetric(7.0f);
                l.color(R, G, B).intensity(0.40f * k);
            }
        }

        // small warm, flickering spot just above landing 100, visible within two landings of it
        if (Math.abs(here - 100) <= 2) {
            double a = Math.toRadians(70);
            double r = 5.32, cx = Math.cos(a), cz = Math.sin(a);
            DynamicLight l = sink.next().at(r * cx, StaircaseShape.landingY(100) + 0.04, r * cz)
                    .spot(40, 85).direction((float) -cx, -0.15f, (float) -cz)
                    .range(2.6f).sourceRadius(0.45f).shadows(false).volumetric(3.0f);
            // The product of two sines keeps flick within 0.84..1.0. The slow 0.07 term modulates
            // how deep the faster 0.31 term dips.
            float flick = 0.92f + 0.08f * (float) Math.sin(mc.level.getGameTime() * 0.31 + partialTick * 0.31)
                    * (float) Math.sin(mc.level.getGameTime() * 0.07);
            l.color(1.0f, 0.72f, 0.42f).intensity(0.50f * flick);
        }
    }
}
