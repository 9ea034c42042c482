// Stand-in for the host: Minecraft client (ParticleEngine)
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

/** Keeps and ticks the live particles and makes the registered particle providers; nothing is drawn. */
public class ParticleEngine {
    public final List<Particle> particles = new ArrayList<>();

    private final java.util.Map<net.minecraft.core.particles.ParticleType<?>, ParticleProvider<?>> providers = new java.util.HashMap<>();

    public void add(Particle particle) { particles.add(particle); }

    /** Makes the provider of every particle type the mods registered, with its sprites, once. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void ensureProviders() {
        var factories = net.fabricmc.fabric.api.client.particle.v1.ParticleProviderRegistry.getInstance().factories;
        factories.forEach((type, factory) -> providers.computeIfAbsent(type, t -> {
            var id = net.minecraft.core.registries.BuiltInRegistries.PARTICLE_TYPE.getKey((net.minecraft.core.particles.ParticleType) t);
            return factory.create(id == null ? new MutableSpriteSet() : spriteSetFor(id));
        }));
    }

    /** Spawns a particle through its type's provider; types without one spawn nothing. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Particle createParticle(net.minecraft.core.particles.ParticleOptions options, net.minecraft.client.multiplayer.ClientLevel level,
            double x, double y, double z, double dx, double dy, double dz) {
        ensureProviders();
        ParticleProvider provider = providers.get(options.getType());
        Particle p = provider == null ? null : provider.createParticle(options, level, x, y, z, dx, dy, dz, level.getRandom());
        if (p != null) add(p);
        return p;
    }

    public void tick() {
        ensureProviders();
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
            // Here an empty set gives null, and the index is clamped to the list with a lifetime
            // of at least 1, where Minecraft indexes age*(size-1)/lifetime unguarded; with 3
            // sprites, age 5 and lifetime 10, 5*2/10 = 1 picks the second sprite.
            return sprites.isEmpty() ? null : sprites.get(Math.min(sprites.size() - 1, Math.max(0, age * (sprites.size() - 1) / Math.max(1, lifetime))));
        }

        @Override
        public net.minecraft.client.renderer.texture.TextureAtlasSprite get(net.minecraft.util.RandomSource random) {
            // An empty set gives null here; Minecraft's random pick fails on one.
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
