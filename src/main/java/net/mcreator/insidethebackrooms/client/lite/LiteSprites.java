package net.mcreator.insidethebackrooms.client.lite;

import java.util.Map;

import net.mcreator.insidethebackrooms.init.ItbParticles;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RegisterParticleProvidersEvent;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.RandomSource;

/**
 * Every shipped quad material, keyed by the texture name the authoring formats use. The sprites are taken from the lite particle's sprite set by index.
 * Materials without a row here are not drawn: drawing the missing-texture tile in their place would be far worse than drawing nothing.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class LiteSprites {

    /** The lite sprite set's names, in index order. */
    private static final String[] NAMES = {"mote", "spark", "drop", "streak", "flame", "ember", "flake", "confetti", "coin", "chip"};

    /** Material name → sprite. Anything not here has no art. */
    private static final Map<String, String> OF = Map.ofEntries(
            Map.entry("mote", "mote"), Map.entry("spark", "spark"), Map.entry("drop", "drop"),
            Map.entry("candle_flame", "flame"), Map.entry("flame_sheet", "flame"),
            Map.entry("fluff", "flake"), Map.entry("confetti", "confetti"), Map.entry("coin", "coin"), Map.entry("grain", "chip"),
            // exact names for the authors who use them directly
            Map.entry("streak", "streak"), Map.entry("ember", "ember"), Map.entry("flame", "flame"), Map.entry("flake", "flake"), Map.entry("chip", "chip"));

    /**
     * Null until particle providers are registered; sprite() returns null until then.
     */
    private static SpriteSet set;

    private LiteSprites() {
    }

    @SubscribeEvent
    public static void providers(RegisterParticleProvidersEvent event) {
        // Captures the sprite set; the provider itself spawns nothing, since the emitters create their particles directly.
        event.registerSpriteSet(ItbParticles.LITE.get(), sprites -> {
            set = sprites;
            // Returns null for every request: this particle type is never spawned through the
            // engine.
            return (type, level, x, y, z, xd, yd, zd, random) -> null;
        });
    }

    /** Whether the material has shipped art here. Checked before a particle is created, so nothing is spawned that cannot be drawn. */
    public static boolean drawable(String texture) {
        // Checks the name table only, so it stays true before the sprite set is bound.
        return OF.containsKey(texture);
    }

    /** The sprite for {@code texture}, or null when the material has no art (the sprite set not yet bound counts as none). */
    static TextureAtlasSprite sprite(String texture, RandomSource random) {
        String n = OF.get(texture);
        if (n == null || set == null) return null;
        // Passing NAMES.length - 1 as the maximum makes the set pick frame i of that many; NAMES
        // must list the sprite set's frames in order.
        for (int i = 0; i < NAMES.length; i++) if (NAMES[i].equals(n)) return set.get(i, NAMES.length - 1);
        return null;
    }

    /** The stretched counterpart of a sprite: {@code drop} and {@code mote} become {@code streak}, the rest stay as they are. */
    public static String streakOf(String texture) {
        return "drop".equals(texture) || "mote".equals(texture) ? "streak" : texture;
    }
}
