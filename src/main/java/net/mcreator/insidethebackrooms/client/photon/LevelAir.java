/*
 * Defines the ambient particle effect for each level name. Three helpers return preconfigured
 * emitters: dust motes, drifting pollen and flapping butterflies. register binds each level key to
 * a supplier that builds an "air/" plus key effect from those helpers or from inline emitters.
 * Because suppliers are lambdas, the emitters are only constructed when AirBox invokes them. Most
 * levels differ only in dust parameters plus a drift or pure call added afterwards; the outdoor
 * levels combine several emitters.
 */
package net.mcreator.insidethebackrooms.client.photon;

/**
 * Ambient air particles per level, each registered as a world-space AirBox effect.
 */
public final class LevelAir {
    /** Still dust motes fading in and out, lit mainly by nearby lights. */
    private static Fx.Emitter dust(String name, double box, double height, double rate, double sizeMin,
        double sizeMax, int rgb, int lifeMin, int lifeMax, float lit) {
        // The emitter box is `box` wide on both horizontal axes and `height` tall. Alpha ramps
        // from 0 to 1, holds, then falls back to 0. The helper does not call pure or drift, so
        // callers chain those on the returned emitter when they want them. Its cap is 2000
        // particles.
        return Fx.emitter(name)
            .world()
            .prewarm(120)
            .box(box, height, box)
            .rate(rate)
            .life(lifeMin, lifeMax)
            .size(sizeMin, sizeMax)
            .color(Fx.argb(255, rgb))
            .alphaOverLife(0f, 1f, 1f, 0f)
            .noise(0.03, 0.3f)
            .texture("mote")
            .additive()
            .soft(0.3)
            .dim()
            .litByLights(lit)
            .max(2000);
    }

    /** Long-lived pollen motes carried by a steady breeze ('dx' horizontal, 'dy' vertical). */
    private static Fx.Emitter pollen(String name, double box, double height, double rate, double sizeMin,
        double sizeMax, int rgb, float alpha, double dx, double dy) {
        // Drift on z is 40% of dx, so picnic pollen with dx 0.12 drifts 0.048 on z. Alpha rises to
        // `alpha`, holds and falls to zero. Life is fixed at 200–500 for every pollen level.
        return Fx.emitter(name)
            .world()
            .prewarm(160)
            .box(box, height, box)
            .rate(rate)
            .life(200, 500)
            .size(sizeMin, sizeMax)
            .color(Fx.argb(255, rgb))
            .alphaOverLife(0f, alpha, alpha, 0f)
            .noise(0.05, 0.4f)
            .drift(dx, dy, dx * 0.4)
            .texture("mote")
            .alphaBlend()
            .soft(0.3)
            .lit()
            .pure()
            .max(1200);
    }

    /** Slow butterflies near the ground with a two-frame wing flap from the given sprite sheet. */
    private static Fx.Emitter butterflies(String name, String tex, double rate) {
        // The volume is fixed at 26 × 1.4 × 26 and shifted down 0.4; sheet(2, 1, 220.0) reads the
        // two wing frames from one row of the texture. At most 30 butterflies exist at once.
        return Fx.emitter(name)
            .world()
            .prewarm(300)
            .box(26.0, 1.4, 26.0)
            .at(0, -0.4, 0)
            .rate(rate)
            .life(500, 900)
            .size(0.08, 0.11)
            .color(Fx.argb(255, 0xFFFFFF))
            .alphaOverLife(0f, 1f, 1f, 0f)
            .noise(0.9, 0.08f)
            .drift(0.05, 0, 0.02)
            .texture(tex)
            .sheet(2, 1, 220.0)
            .alphaBlend()
            .lit()
            .pure()
            .max(30);
    }

    /**
     * Each key is also the suffix of the effect id, so "backrooms" builds "air/backrooms".
     */
    public static void register() {
        // The dust arguments run in order as name, width, height, rate, minimum and maximum size,
        // colour, minimum and maximum life, and light response. Here that is width 24, height 3.6,
        // rate 0.8, size 0.010–0.022, life 300–700 and light response 2.5.
        AirBox.register("backrooms", () -> Fx.build("air/backrooms", dust("l0_dust", 24, 3.6, 0.8, 0.010, 0.022, 0x0A0906, 300, 700, 2.5f)));
        // Shorter life of 100–220 with a higher rate of 1.4 gives quicker turnover than the plain
        // backrooms dust.
        AirBox.register("dirty_backrooms", () -> Fx.build("air/dirty_backrooms", dust("dirty_dust", 24, 3.2, 1.4, 0.009, 0.020, 0x0C0A06, 100, 220, 2.5f)));
        AirBox.register("garages", () -> Fx.build("air/garages", dust("garage_grit", 28, 3.0, 0.3, 0.010, 0.020, 0x0A0A0A, 200, 500, 2.0f)));
        AirBox.register("the_hub", () -> Fx.build("air/the_hub", dust("hub_dust", 20, 3.0, 0.2, 0.009, 0.018, 0x0A0806, 400, 900, 2.0f)));
        AirBox.register("pipe_dreams", () -> Fx.build("air/pipe_dreams", dust("pd_dust", 20, 3.5, 0.4, 0.009, 0.020, 0x0C0806, 200, 400, 2.0f).drift(0, 0.03, 0))); // rises
        AirBox.register("horror_library", () -> Fx.build("air/horror_library", dust("lib_dust", 22, 3.8, 0.5, 0.008, 0.018, 0x0C0906, 400, 900, 2.2f).drift(0, -0.004, 0))); // slow fall
        AirBox.register("the_cave", () -> Fx.build("air/the_cave", dust("cave_motes", 22, 6.0, 0.6, 0.008, 0.016, 0x0A0B0C, 300, 800, 3.0f).drift(0, 0.004, 0)));
        // Adds pure without any drift, so the motes only follow the helper's noise.
        AirBox.register("central_city_hospital", () -> Fx.build("air/central_city_hospital", dust("hosp_dust", 22, 3.6, 0.35, 0.008, 0.016, 0x0A0A0A, 300, 700, 2.0f).pure()));
        AirBox.register("sewers", () -> Fx.build("air/sewers", dust("sewer_droplets", 24, 4.5, 0.5, 0.008, 0.016, 0x0A0B09, 200, 500, 2.2f).drift(0, -0.010, 0).pure())); // fall
        // A strong negative x drift of -0.25 makes the ash blow sideways while it sinks.
        AirBox.register("run_for_your_life", () -> Fx.build("air/run_for_your_life", dust("rf_ash", 22, 3.8, 0.45, 0.008, 0.020, 0x0A0806, 300, 700, 2.2f).drift(-0.25, -0.012, 0).pure()));
        AirBox.register("level_run", () -> Fx.build("air/level_run", dust("lr_dust", 22, 3.8, 0.35, 0.008, 0.016, 0x0A0A0A, 300, 700, 2.0f).drift(0.12, -0.006, 0).pure()));
        AirBox.register("kitty", () -> Fx.build("air/kitty", dust("kitty_dust", 18, 3.8, 0.4, 0.007, 0.016, 0x0C0A08, 400, 900, 2.4f).drift(0, -0.003, 0).pure()));
        AirBox.register("subway", () -> Fx.build("air/subway", dust("subway_dust", 24, 5.0, 0.3, 0.008, 0.016, 0x0A0A0A, 300, 700, 2.0f).drift(0.05, -0.006, 0).pure()));
        AirBox.register("prison_complex", () -> Fx.build("air/prison_complex", dust("prison_dust", 22, 3.6, 0.35, 0.008, 0.016, 0x0A0A0A, 300, 700, 2.0f).drift(0, -0.004, 0).pure()));
        AirBox.register("nuclear_power_plant", () -> Fx.build("air/nuclear_power_plant", dust("npp_dust", 24, 6.0, 0.45, 0.008, 0.018, 0x0A0A0A, 300, 700, 2.2f).drift(0.02, 0.006, 0).pure()));
        AirBox.register("meg_outpost", () -> Fx.build("air/meg_outpost", dust("meg_outpost_dust", 22, 6.5, 0.4, 0.008, 0.016, 0x0A0A0A, 300, 700, 2.0f).drift(0.01, -0.004, 0).pure()));
        // The enhanced-for variable is a fresh effectively-final value each pass, so every lambda
        // captures its own name. This yields ids such as "air/meg_base" and emitter names such as
        // "meg_base_dust".
        for (String meg : new String[] {"meg_base", "meg_hub_base", "meg_reality_portal"})
            AirBox.register(meg, () -> Fx.build("air/" + meg, dust(meg + "_dust", 20, 3.6, 0.3, 0.008, 0.016, 0x0A0A0A, 300, 700, 2.0f).drift(0, -0.004, 0).pure()));
        AirBox.register("the_arcade", () -> Fx.build("air/the_arcade", dust("arcade_smoke_motes", 20, 3.6, 0.5, 0.008, 0.018, 0x0A080A, 300, 700, 2.4f).drift(0, 0.004, 0).pure()));
        AirBox.register("ai_center", () -> Fx.build("air/ai_center", dust("ai_dust", 22, 4.0, 0.25, 0.007, 0.014, 0x0A0A0C, 200, 500, 2.0f).drift(0.12, 0, 0).pure()));
        AirBox.register("the_end", () -> Fx.build("air/the_end", dust("end_dust", 20, 3.6, 0.4, 0.008, 0.018, 0x0C0906, 400, 900, 2.2f).drift(0, -0.004, 0).pure()));
        // The narrow 14-wide box with a 6.0 height gives a tall, tight volume.
        AirBox.register("tightrooms", () -> Fx.build("air/tightrooms", dust("tight_dust", 14, 6.0, 0.55, 0.008, 0.016, 0x0C0906, 400, 900, 2.2f).drift(0, -0.003, 0).pure()));
        AirBox.register("research_laboratory", () -> Fx.build("air/research_laboratory", dust("lab_dust", 20, 3.6, 0.25, 0.007, 0.014, 0x0A0A0A, 300, 700, 2.0f).pure()));
        AirBox.register("devils_mall", () -> Fx.build("air/devils_mall", dust("mall_dust", 24, 5.0, 0.4, 0.008, 0.018, 0x0A0808, 300, 700, 2.2f).drift(0, -0.004, 0).pure()));
        AirBox.register("horror_factory", () -> Fx.build("air/horror_factory", dust("factory_soot", 24, 6.0, 0.6, 0.009, 0.020, 0x0A0806, 200, 500, 2.4f).drift(0.04, -0.010, 0).pure())); // soot falls
        // Drift here has both x (0.12) and z (0.05) parts, unlike most levels, which drift on x or
        // y only.
        AirBox.register("city_that_never_sleeps", () -> Fx.build("air/city_that_never_sleeps", dust("city_motes", 26, 8.0, 0.3, 0.008, 0.016, 0x0A0A0C, 300, 700, 2.4f).drift(0.12, -0.004, 0.05).pure()));

        // Four emitters share one effect: pollen, inline fluff and two butterfly kinds with
        // different spawn rates.
        AirBox.register("a_lonely_picnic", () -> Fx.build("air/a_lonely_picnic",
            pollen("picnic_pollen", 26, 5.0, 0.35, 0.012, 0.026, 0xFFF4C8, 0.55f, 0.12, 0.010),
            Fx.emitter("picnic_fluff")
                .world()
                .prewarm(200)
                .box(30, 5.0, 30)
                .rate(0.07)
                .life(500, 900)
                .size(0.025, 0.045)
                .color(Fx.argb(255, 0xFFFFFF))
                .alphaOverLife(0f, 0.9f, 0.9f, 0f)
                .noise(0.04, 0.30f)
                .drift(0.35, -0.015, 0.12)
                .spin(25)
                .texture("fluff")
                .alphaBlend()
                .lit()
                .pure()
                .max(120),
            // white and yellow butterflies
            butterflies("picnic_whites", "butterfly_white", 0.03),
            butterflies("picnic_brimstones", "butterfly_yellow", 0.012)));

        // The chaff volume sits 0.6 lower and drifts fast along x at 1.4; stretched(1.8f) is
        // applied only to this emitter.
        AirBox.register("the_field", () -> Fx.build("air/the_field",
            pollen("field_fluff", 28, 6.0, 0.45, 0.014, 0.030, 0xFFF0D8, 0.6f, 0.25, 0.020),
            Fx.emitter("field_chaff")
                .world()
                .prewarm(100)
                .box(24, 3.0, 24)
                .at(0, -0.6, 0)
                .rate(0.6)
                .life(60, 120)
                .size(0.015, 0.030)
                .color(Fx.argb(255, 0xC0B080))
                .alphaOverLife(0f, 0.7f, 0.6f, 0f)
                .noise(0.08, 0.6f)
                .drift(1.4, 0.02, 0.45)
                .stretched(1.8f)
                .texture("mote")
                .alphaBlend()
                .lit()
                .pure()
                .max(240)));

        AirBox.register("the_neighborhood", () -> Fx.build("air/the_neighborhood",
            pollen("hood_pollen", 26, 5.0, 0.3, 0.012, 0.024, 0xFFF4C8, 0.5f, 0.10, 0.010)));
        AirBox.register("grassrooms", () -> Fx.build("air/grassrooms",
            pollen("grass_pollen", 24, 5.0, 0.3, 0.012, 0.024, 0xFFF4D0, 0.5f, 0.08, 0.010),
            Fx.emitter("grass_fluff")
                .world()
                .prewarm(200)
                .box(30, 6.0, 30)
                .rate(0.03)
                .life(500, 900)
                .size(0.025, 0.040)
                .color(Fx.argb(255, 0xFFFFFF))
                .alphaOverLife(0f, 0.85f, 0.85f, 0f)
                .noise(0.04, 0.30f)
                .drift(0.30, -0.012, 0.10)
                .spin(25)
                .texture("fluff")
                .alphaBlend()
                .lit()
                .pure()
                .max(80)));
        // A small 14-wide box, short life of 10–40, high rate and strong noise make brief
        // flickering specks; the cap is 1500.
        AirBox.register("the_void", () -> Fx.build("air/the_void", Fx.emitter("void_snow")
            .world()
            .prewarm(60)
            .box(14, 6.0, 14)
            .rate(1.4)
            .life(10, 40)
            .size(0.005, 0.011)
            .color(Fx.argb(255, 0x1C1C1E))
            .alphaOverLife(0f, 1f, 1f, 0f)
            .noise(0.20, 2.00f)
            .texture("mote")
            .additive()
            .lit()
            .pure()
            .max(1500)));
        // With dy at 0.0 the haze gets no vertical drift, only 0.30 on x and 0.12 on z.
        AirBox.register("baywalk", () -> Fx.build("air/baywalk", pollen("bay_haze_motes", 28, 6.0, 0.25, 0.012, 0.022, 0xFFE8C8, 0.4f, 0.30, 0.0)));
    }
}
