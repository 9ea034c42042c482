// Stand-in for the host: Minecraft client (ParticleEngine)
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

/** Keeps and ticks the live particles; nothing is drawn. */
public class ParticleEngine {
    public final List<Particle> particles = new ArrayList<>();

    public void add(Particle particle) { particles.add(particle); }

    public void tick() {
        for (Particle p : new ArrayList<>(particles)) p.tick();
        particles.removeIf(p -> !p.isAlive());
    }


    /**
     * The sprite set of a particle type, from the "textures" list of {@code assets/<ns>/particles/<path>.json};
     * empty when the file is missing.
     */
    public static MutableSpriteSet spriteSetFor(net.minecraft.resources.Identifier particle) {
        MutableSpriteSet set = new MutableSpriteSet();
        var mc = net.minecraft.client.Minecraft.getInstance();
        var res = mc.getResourceManager().getResource(particle.withPath(p -> "particles/" + p + ".json"));
        if (res.isEmpty()) return set;
        try (java.io.Reader r = res.get().openAsReader()) {
            var json = com.google.gson.JsonParser.parseReader(r).getAsJsonObject();
            var atlas = new net.minecraft.client.renderer.texture.TextureAtlas(net.minecraft.resources.Identifier.withDefaultNamespace("textures/atlas/particles.png"));
            if (json.has("textures"))
                for (var t : json.getAsJsonArray("textures")) set.sprites.add(atlas.getSprite(net.minecraft.resources.Identifier.parse(t.getAsString())));
        } catch (java.io.IOException | RuntimeException e) {
            set.sprites.clear();
        }
        return set;
    }

    public static class MutableSpriteSet implements SpriteSet {
        public final List<net.minecraft.client.renderer.texture.TextureAtlasSprite> sprites = new ArrayList<>();

        @Override
        public net.minecraft.client.renderer.texture.TextureAtlasSprite get(int age, int lifetime) {
            return sprites.isEmpty() ? null : sprites.get(Math.min(sprites.size() - 1, Math.max(0, age * (sprites.size() - 1) / Math.max(1, lifetime))));
        }

        @Override
        public net.minecraft.client.renderer.texture.TextureAtlasSprite get(net.minecraft.util.RandomSource random) {
            return sprites.isEmpty() ? null : sprites.get(random.nextInt(sprites.size()));
        }

        @Override
        public net.minecraft.client.renderer.texture.TextureAtlasSprite first() { return sprites.isEmpty() ? null : sprites.getFirst(); }
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends net.minecraft.core.particles.ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
