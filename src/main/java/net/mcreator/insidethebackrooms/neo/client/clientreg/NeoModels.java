/*
 * Bridges a mod-side model API onto Fabric's model loading and baking. registerType registers
 * custom block-state model codecs with Fabric and records their ids, which fabricTypes uses to
 * rewrite block-state JSON "type" keys into "fabric:type". install registers a loading plugin
 * that, on each pass, collects standalone models through RegisterStandalone, adds each as a Fabric
 * extra model and records bake results in a fresh map. loading (or baked) stores the bakery and
 * block atlas, and modifyBakingResult then fires ModifyBakingResult with the baking result, the
 * standalone results, a texture lookup and that bakery. modifyBakingResult clears both stored
 * values afterwards, so each call needs a preceding loading call.
 */
package net.mcreator.insidethebackrooms.neo.client.clientreg;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.MapCodec;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.fabricmc.fabric.api.client.model.loading.v1.ExtraModelKey;
import net.fabricmc.fabric.api.client.model.loading.v1.ModelLoadingPlugin;
import net.fabricmc.fabric.api.client.model.loading.v1.UnbakedExtraModel;
import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ModelEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.model.block.CustomUnbakedBlockStateModel;
import net.mcreator.insidethebackrooms.neo.neoforge.client.model.standalone.StandaloneModelKey;
import net.mcreator.insidethebackrooms.neo.neoforge.client.model.standalone.StandaloneModelLoader;
import net.mcreator.insidethebackrooms.neo.neoforge.client.model.standalone.UnbakedStandaloneModel;
import net.minecraft.client.renderer.texture.SpriteLoader;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ModelBakery;
import net.minecraft.client.resources.model.ResolvableModel;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.Nullable;

/** Translates the event-driven model API onto Fabric's loading/baking plugins. */
public final class NeoModels {
    /** Ids of the registered custom block-state model types. */
    private static final Set<Identifier> TYPES = ConcurrentHashMap.newKeySet();

    /** Standalone keys to their Fabric extra-model keys, stable across reloads. */
    private static final Map<StandaloneModelKey<?>, ExtraModelKey<?>> FABRIC_KEYS = Collections
            .synchronizedMap(new IdentityHashMap<>());

    /** Current pass's bake results, replaced as a whole on each plugin pass. */
    private static volatile Map<StandaloneModelKey<?>, Object> baked = new ConcurrentHashMap<>();

    /**
     * Set by loading, read and then cleared by modifyBakingResult, so it is null outside that
     * window.
     */
    private static volatile @Nullable ModelBakery bakery;
    /**
     * Block atlas from loading; null when baked is the entry point, so texture lookups in that
     * pass find no sprite and only log a warning.
     */
    private static volatile SpriteLoader.@Nullable Preparations blockAtlas;

    private NeoModels() {
    }

    /** Registers a custom block-state model type with Fabric and remembers its id. */
    public static void registerType(Identifier id, MapCodec<? extends CustomUnbakedBlockStateModel> codec) {
        // The id is added only after Fabric's register returns, so if that call throws,
        // fabricTypes never rewrites that id.
        net.fabricmc.fabric.api.client.model.loading.v1.CustomUnbakedBlockStateModel.register(id, codec);
        TYPES.add(id);
    }

    /**
     * Rewrites vanilla {@code "type"} keys to {@code "fabric:type"} for registered types.
     */
    public static JsonElement fabricTypes(JsonElement root) {
        // Leaves the input untouched when no type is registered or the root is not an object;
        // otherwise it edits the tree in place and returns the same root.
        if (TYPES.isEmpty() || !(root instanceof JsonObject o)) return root;
        // A variant value may be one model object or an array of them; rename handles both.
        if (o.get("variants") instanceof JsonObject variants)
            for (Map.Entry<String, JsonElement> e : variants.entrySet()) rename(e.getValue());

        // Multipart entries hold their model under "apply", either a single object or an array.
        if (o.get("multipart") instanceof JsonArray parts)
            for (JsonElement p : parts)
                if (p instanceof JsonObject part) rename(part.get("apply"));
        return root;
    }

    /**
     * Recurses into arrays; with "example:glow" registered, {"type":"example:glow"} becomes
     * {"fabric:type":"example:glow"}.
     */
    private static void rename(@Nullable JsonElement model) {
        if (model instanceof JsonArray list) {
            for (JsonElement m : list) rename(m);
            return;
        }
        if (!(model instanceof JsonObject m)) return;
        // Skips objects already marked "fabric:type" and those whose "type" is missing, not a
        // primitive, or not a string.
        if (m.has("fabric:type") || !(m.get("type") instanceof JsonPrimitive type) || !type.isString()) return;
        // A malformed id parses to null and, like any unregistered id, is left as it is.
        Identifier id = Identifier.tryParse(type.getAsString());
        if (id != null && TYPES.contains(id)) {
            // The same primitive moves to the new key, so the id text is kept exactly.
            m.remove("type");
            m.add("fabric:type", type);
        }
    }

    // --- bake path ---

    public static void install() {
        // The callback runs on every model-loading pass, so RegisterStandalone fires again on each
        // reload into a new identity-keyed map, where keys match by reference.
        ModelLoadingPlugin.register(context -> {
            Map<StandaloneModelKey<?>, UnbakedStandaloneModel<?>> models = new IdentityHashMap<>();
            EventBus.fire(new ModelEvent.RegisterStandalone(models));
            // One fresh result map per plugin pass, swapped in before baking starts.
            Map<StandaloneModelKey<?>, Object> sink = new ConcurrentHashMap<>();
            // Swapped in before any model is added, so this pass's bakes fill sink and
            // modifyBakingResult reads this pass's results, not the previous pass's.
            baked = sink;
            for (Map.Entry<StandaloneModelKey<?>, UnbakedStandaloneModel<?>> e : models.entrySet())
                addModel(context, e.getKey(), e.getValue(), sink);
        });
    }

    @SuppressWarnings({ "unchecked",
            "rawtypes" }) private static <T> void addModel(ModelLoadingPlugin.Context context,
            StandaloneModelKey<T> key, UnbakedStandaloneModel<?> model, Map<StandaloneModelKey<?>, Object> sink) {
        // computeIfAbsent keeps one ExtraModelKey per StandaloneModelKey instance across reloads;
        // the name is supplied lazily through getName.
        ExtraModelKey<T> fabricKey = (ExtraModelKey) FABRIC_KEYS.computeIfAbsent(key,
                k -> ExtraModelKey.create(k::getName));
        // The cast relies on RegisterStandalone pairing each key with a model of the same type.
        UnbakedStandaloneModel<T> unbaked = (UnbakedStandaloneModel<T>) model;
        context.addModel(fabricKey, new UnbakedExtraModel<T>() {
            @Override
            public void resolveDependencies(ResolvableModel.Resolver resolver) {
                unbaked.resolveDependencies(resolver);
            }

            @Override
            public T bake(ModelBaker baker) {
                // A null bake is returned to Fabric but not recorded, so BakedModels holds no
                // entry for that key.
                T result = StandaloneModelLoader.bake(key, unbaked, baker);
                if (result != null) sink.put(key, result);
                return result;
            }
        });
    }

    /**
     * Must run before modifyBakingResult, which consumes and clears both values.
     */
    public static void loading(ModelBakery modelBakery, SpriteLoader.Preparations atlas) {
        bakery = modelBakery;
        blockAtlas = atlas;
    }

    /**
     * Called when {@code modelBakery} has finished baking: runs the ModifyBakingResult listeners on
     * the result and hands it on. No block atlas is at hand there, so none is passed to loading.
     */
    public static ModelBakery.BakingResult baked(ModelBakery modelBakery, ModelBakery.BakingResult result) {
        // Passing a null atlas overwrites any atlas stored earlier, so texture lookups in this
        // path log a warning and return no sprite.
        loading(modelBakery, null);
        modifyBakingResult(result);
        return result;
    }

    public static void modifyBakingResult(ModelBakery.BakingResult result) {
        // The atlas is read once into a local, so the lookup keeps working after the field is
        // cleared below.
        SpriteLoader.Preparations atlas = blockAtlas;
        // A found sprite is returned directly; a miss logs a warning with a stack trace and falls
        // back to the atlas's missing sprite.
        Function<Identifier, TextureAtlasSprite> textures = id -> {
            TextureAtlasSprite sprite = atlas != null ? atlas.getSprite(id) : null;
            if (sprite != null) return sprite;
            // Fall back to the atlas's missing sprite.
            InsidethebackroomsMod.LOGGER.warn("Failed to retrieve texture '{}' from the block atlas", id,
                    new Throwable());
            return atlas != null ? atlas.missing() : null;
        };
        // Wraps the current pass's map from install, so listeners see the standalone models baked
        // in this pass.
        StandaloneModelLoader.BakedModels standalone = new StandaloneModelLoader.BakedModels(baked);
        EventBus.fire(new ModelEvent.ModifyBakingResult(new ModelEvent.BakingResult(result, standalone), textures,
                bakery));
        // Cleared after the event, so a later call without a fresh loading sees neither value.
        bakery = null;
        blockAtlas = null;
    }

}
