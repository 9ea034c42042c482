// Stand-in for the host: Minecraft built-in registries (filled by registration at start)
package net.minecraft.core.registries;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.placement.PlacementModifierType;

public final class BuiltInRegistries {
    private BuiltInRegistries() {}
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Registry<Registry<?>> REGISTRY = new MappedRegistry<>((ResourceKey) Registries.REGISTRY);
    public static final Registry<Block> BLOCK = make(Registries.BLOCK, Identifier.withDefaultNamespace("air"));
    public static final Registry<Item> ITEM = make(Registries.ITEM, Identifier.withDefaultNamespace("air"));
    /**
     * The game's entity type registry falls back to pig; here it has no default, so unknown ids
     * give null.
     */
    public static final Registry<EntityType<?>> ENTITY_TYPE = make(Registries.ENTITY_TYPE, null);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = make(Registries.BLOCK_ENTITY_TYPE, null);
    public static final Registry<SoundEvent> SOUND_EVENT = make(Registries.SOUND_EVENT, null);
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = make(Registries.PARTICLE_TYPE, null);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = make(Registries.CREATIVE_MODE_TAB, null);
    public static final Registry<MenuType<?>> MENU = make(Registries.MENU, null);
    public static final Registry<Feature<?>> FEATURE = make(Registries.FEATURE, null);
    public static final Registry<MapCodec<? extends ChunkGenerator>> CHUNK_GENERATOR = make(Registries.CHUNK_GENERATOR, null);
    public static final Registry<PlacementModifierType<?>> PLACEMENT_MODIFIER_TYPE = make(Registries.PLACEMENT_MODIFIER_TYPE, null);
    public static final Registry<PoiType> POINT_OF_INTEREST_TYPE = make(Registries.POINT_OF_INTEREST_TYPE, null);

    static { CreativeModeTabs.bootstrap(CREATIVE_MODE_TAB); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> Registry<T> make(ResourceKey<? extends Registry<T>> key, Identifier defaultId) {
        MappedRegistry<T> r = new MappedRegistry<>(key, defaultId, null);
        ((Registry) REGISTRY).register(ResourceKey.create((ResourceKey) Registries.REGISTRY, key.identifier()), r);
        return r;
    }
}
