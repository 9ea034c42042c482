/*
 * plays a named one-shot particle effect at a world position. play maps the name to a key and a
 * builder, hands both to PhotonFx.fx to get an FX, and then asks PhotonFx.atPoint to play it at
 * the given coordinates. Each builder describes its effect as one or more Fx emitters passed to
 * Fx.build under the same key that play uses. Unknown names play nothing.
 */
package net.mcreator.insidethebackrooms.client.photon;

import net.mcreator.insidethebackrooms.client.lite.FX;

// one-shot particle bursts played at a point in space.
public final class PointFx {
    /**
     * holds only static methods, so it is never instantiated.
     */
    private PointFx() {}

    // `value` carries the RGB colour for balloon_pop.
    public static void play(String what, double x, double y, double z, int value) {
        // every case pairs a key with a builder whose Fx.build name is the same key, so the key
        // and the built effect stay matched; any name not listed gives null.
        FX fx = switch (what) {
            // the mask keeps only the low 24 colour bits, so extra high bits in value neither
            // reach the colour nor split the key; for example 0xFFFF0000 becomes 0xFF0000 and the
            // key "point/balloon_pop_ff0000". toHexString does not pad, so 0x0000FF gives "ff",
            // but distinct colours still give distinct keys.
            case "balloon_pop" -> PhotonFx.fx("point/balloon_pop_" + Integer.toHexString(value & 0xFFFFFF), () -> balloonPop(value & 0xFFFFFF));
            case "sawdust" -> PhotonFx.fx("point/sawdust", PointFx::sawdust);
            case "machine_make" -> PhotonFx.fx("point/machine_make", PointFx::machineMake);
            case "portal_open" -> PhotonFx.fx("point/portal_open", PointFx::portalOpen);
            case "scratcher_gone" -> PhotonFx.fx("point/scratcher_gone", PointFx::scratcherGone);
            case "skin_tear" -> PhotonFx.fx("point/skin_tear", PointFx::skinTear);
            case "kitty_warm" -> PhotonFx.fx("point/kitty_warm", PointFx::kittyWarm);
            default -> null;
        };
        // an unknown name leaves fx null and nothing is played, with no error.
        if (fx != null) PhotonFx.atPoint(fx, x, y, z);
    }

    /**
     * rgb arrives already masked, so the key built here is the same as the one play passed to
     * PhotonFx.fx. The shreds take the caller's colour at full alpha; the talc puff always uses
     * its own fixed pale colour.
     */
    private static FX balloonPop(int rgb) {
        return Fx.build("point/balloon_pop_" + Integer.toHexString(rgb),
                Fx.emitter("shreds").world().duration(2, false).burst(0, 16).life(50, 90).size(0.025, 0.06)
                        .sphere(0.18).speed(2.5, 5.0).gravity(0.05).collide(false)
                        .rotation(0, 360).spin(540)
                        .color(Fx.argb(255, rgb)).alphaOverLife(1, 1, 1, 0).texture("confetti").dim().litByLights(1.5f).max(20),
                Fx.emitter("talc").duration(2, false).burst(0, 8).life(12, 22).size(0.06, 0.12).sizeOverLife(0.6f, 1.6f)
                        .sphere(0.12).speed(0.4, 1.0).color(Fx.argb(70, 0xF4F1EA)).alphaOverLife(0.5f, 0)
                        .texture("puff").soft(0.3).dim().litByLights(1.2f).max(10));
    }

    /**
     * three emitters share a duration of 14 and the same tall box of 0.5 by 1.6 by 0.5 (0.4 by 1.4
     * by 0.4 for the haze). Chips and dust use a steady rate, while the haze comes as two bursts,
     * 6 at the start and 4 at 8.
     */
    private static FX sawdust() {
        return Fx.build("point/sawdust",
                Fx.emitter("chips").world().duration(14, false).rate(11).life(60, 120).size(0.012, 0.03)
                        .box(0.5, 1.6, 0.5).speed(0.05, 0.4).gravity(0.04).collide(false)
                        .rotation(0, 360).spin(120)
                        .color(Fx.argb(255, 0xC9A878), Fx.argb(255, 0xE8CFA8)).alphaOverLife(1, 1, 1, 0)
                        .texture("confetti").dim().litByLights(1.4f).max(170),
                Fx.emitter("dust").world().duration(14, false).rate(10).life(40, 60).size(0.008, 0.016)
                        .box(0.5, 1.6, 0.5).speed(0, 0.1).drift(0, 0.5, 0).noise(0.03, 1.2f)
                        .color(Fx.argb(255, 0xE8CFA8)).alphaOverLife(0, 1, 0.6f, 0)
                        .texture("mote").dim().litByLights(1.6f).max(150),
                Fx.emitter("haze").duration(14, false).burst(0, 6).burst(8, 4).life(40, 60).size(0.4, 0.8)
                        .sizeOverLife(0.7f, 1.5f).box(0.4, 1.4, 0.4).speed(0.05, 0.2)
                        .color(Fx.argb(45, 0xD8C29C)).alphaOverLife(0, 0.5f, 0.3f, 0)
                        .texture("puff").soft(0.5).dim().litByLights(1.2f).max(12));
    }

    /**
     * steam and sparks each fire a second, smaller burst (at 3 and at 4) after the opening one.
     * The sparks are the only part that collides with blocks and gives off light.
     */
    private static FX machineMake() {
        return Fx.build("point/machine_make",
                Fx.emitter("steam").duration(4, false).burst(0, 14).burst(3, 6).life(18, 36).size(0.1, 0.18).sizeOverLife(1.0f, 5.0f)
                        .sphere(0.3).speed(1.0, 2.2).drift(0, 0.6, 0).noise(0.06, 1.4f)
                        .rotation(0, 360).spin(25)
                        .color(Fx.argb(255, 0xE8E6E2)).alphaOverLife(0, 0.35f, 0.15f, 0)
                        .texture("glow_soft").soft(0.6).dim().litByLights(1.6f).max(30),
                Fx.emitter("sparks").world().duration(6, false).burst(0, 22).burst(4, 10).life(6, 14).size(0.008, 0.016)
                        .sphere(0.15).speed(3.0, 6.0).gravity(0.25).collide(true)
                        .color(Fx.argb(255, 0xFFFFFF)).glow(0xFFB040, 3).stretched(0.5f).alphaOverLife(1, 1, 0)
                        .texture("spark").additive().lit().emitsLight(0.1f, 2, 1.2, 3.0, 0.05).max(40));
    }

    /**
     * the flash and shards both burst at 30, the same value as the inrush duration, so the flash
     * lands as the wind-up ends; change these numbers together. The flash emitter and the shards
     * emitter run for 40, leaving room after the burst at 30.
     */
    private static FX portalOpen() {
        return Fx.build("point/portal_open",
                // motes drawn inward during the wind-up before the flash.
                Fx.emitter("inrush").duration(30, false).rate(12).life(18, 26).size(0.015, 0.03)
                        .sphere(3.0, 0.3).pull(-4.0, 1.5)
                        .color(Fx.argb(255, 0xBFE8FF)).glow(0x9FDFFF, 3).alphaOverLife(0, 1, 1)
                        .texture("mote").additive().lit().max(400),
                Fx.emitter("flash").duration(40, false).burst(30, 1).life(8, 8).size(3.0, 3.0)
                        .color(Fx.argb(255, 0xFFFFFF)).glow(0xDFF4FF, 6).alphaOverLife(1, 0).texture("glow_soft")
                        .additive().lit().emitsLight(1.0f, 1, 6, 16, 0.5).max(2),
                // shards burst out together with the flash.
                Fx.emitter("shards").world().duration(40, false).burst(30, 40).life(10, 20).size(0.01, 0.02).sphere(0.2)
                        .speed(6.0, 12.0).color(Fx.argb(255, 0xFFFFFF)).glow(0xCFEFFF, 4)
                        .stretched(0.8f).alphaOverLife(1, 1, 0).texture("spark").additive().lit().max(60));
    }

    /**
     * a large, slow dust cloud in two bursts (24, then 8 at 3) plus 40 falling flakes mixed
     * between two muted tones, both spread through a box of about a block.
     */
    private static FX scratcherGone() {
        return Fx.build("point/scratcher_gone",
                Fx.emitter("dust").duration(4, false).burst(0, 24).burst(3, 8).life(40, 80).size(0.25, 0.5).sizeOverLife(0.6f, 1.4f)
                        .box(1.2, 1.2, 1.2).speed(0.1, 0.4)
                        .color(Fx.argb(60, 0x8A8070)).alphaOverLife(0, 0.6f, 0.4f, 0)
                        .texture("puff").soft(0.5).dim().litByLights(1.4f).max(40),
                Fx.emitter("flakes").world().duration(4, false).burst(0, 40).life(50, 90).size(0.02, 0.05)
                        .box(1.0, 1.0, 1.0).speed(0, 0.3).gravity(0.02).noise(0.03, 1.0f).collide(false)
                        .rotation(0, 360).spin(200)
                        .color(Fx.argb(255, 0x6E6252), Fx.argb(255, 0xB8AA90)).alphaOverLife(1, 1, 1, 0)
                        .texture("confetti").dim().litByLights(1.5f).max(50));
    }

    /**
     * a short burst of dark drops that collide with blocks, plus a smaller burst of flakes mixed
     * between two skin tones that fall through blocks without colliding.
     */
    private static FX skinTear() {
        return Fx.build("point/skin_tear",
                Fx.emitter("blood").world().duration(2, false).burst(0, 26).life(14, 30).size(0.02, 0.045)
                        .sphere(0.3).speed(2.0, 4.0).gravity(0.12).collide(true)
                        .color(Fx.argb(255, 0x5A0A08)).texture("drop").dim().litByLights(1.6f).max(30),
                Fx.emitter("flakes").world().duration(2, false).burst(0, 12).life(40, 70).size(0.03, 0.07).sphere(0.35)
                        .speed(1, 2.5).gravity(0.07).collide(false)
                        .rotation(0, 360).spin(300)
                        .color(Fx.argb(255, 0xC89A86), Fx.argb(255, 0x9A6A58)).alphaOverLife(1, 1, 1, 0)
                        .texture("confetti").dim().litByLights(1.5f).max(14));
    }

    /**
     * the only single-emitter effect here: a few warm glowing motes in two small bursts (6, then 4
     * at 5) that drift upward with noise.
     */
    private static FX kittyWarm() {
        return Fx.build("point/kitty_warm",
                Fx.emitter("motes").duration(10, false).burst(0, 6).burst(5, 4).life(30, 50).size(0.012, 0.02).sphere(0.35)
                        .drift(0, 0.35, 0).noise(0.03, 1.5f)
                        .color(Fx.argb(255, 0xFFD9A0)).glow(0xFFC070, 2).alphaOverLife(0, 1, 0)
                        .texture("mote").additive().lit().max(16));
    }
}
