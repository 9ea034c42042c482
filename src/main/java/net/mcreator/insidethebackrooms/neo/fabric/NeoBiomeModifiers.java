/*
 * Gathers the JSON biome-modifier files from every root path of the insidethebackrooms mod
 * container into one name-sorted map, and only then turns each add_features entry into Fabric
 * feature additions. A name seen in more than one root is read once, from the earliest root.
 * biomes builds one selection predicate per file, and strings lets each list field be a single
 * string or an array. An error while listing or parsing stops the scan of that root only, and
 * files already read from it stay in the map.
 */
package net.mcreator.insidethebackrooms.neo.fabric;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * NeoForge biome modifiers on Fabric: reads the mod's
 * {@code data/insidethebackrooms/neoforge/biome_modifier/*.json} files and registers
 * their {@code neoforge:add_features} entries as Fabric biome modifications. Other
 * modifier types and feature tags are skipped with a warning.
 */
public final class NeoBiomeModifiers {
    private static final Logger LOGGER = LoggerFactory.getLogger("insidethebackrooms/biome_modifiers");
    private static final String DIR = "data/insidethebackrooms/neoforge/biome_modifier";

    private NeoBiomeModifiers() {}

    public static void install() {
        // The first root path that provides a file name wins; names are processed in sorted order.
        Map<String, JsonObject> files = new TreeMap<>();
        // orElseThrow makes install require the insidethebackrooms mod to be loaded; otherwise it
        // throws before anything is read.
        ModContainer mod = FabricLoader.getInstance().getModContainer("insidethebackrooms").orElseThrow();
        for(Path root : mod.getRootPaths()) {
            Path dir = root.resolve(DIR);
            if(!Files.isDirectory(dir)) continue;
            try(Stream<Path> s = Files.list(dir)) {
                // The cast turns the stream into an Iterable so a plain for loop can run inside
                // the try-with-resources that closes the directory listing.
                for(Path p : (Iterable<Path>) s::iterator) {
                    String name = p.getFileName().toString();
                    // Skipping names already in the map keeps the copy from the first root that
                    // had it.
                    if(!name.endsWith(".json") || files.containsKey(name)) continue;
                    try(Reader r = Files.newBufferedReader(p, StandardCharsets.UTF_8)) {
                        files.put(name, JsonParser.parseReader(r).getAsJsonObject());
                    }
                }
            } catch(Exception e) {
                // One file that is not valid JSON or not an object ends this root's loop, so files
                // listed after it in the same root are not read.
                LOGGER.error("reading {} of {} failed", DIR, root, e);
            }
        }

        int n = 0;
        for(Map.Entry<String, JsonObject> e : files.entrySet()) {
            JsonObject o = e.getValue();
            // A file without type or step makes get return null and the call throw, which nothing
            // here catches, so install stops for all later files.
            String type = o.get("type").getAsString();
            if(!type.equals("neoforge:add_features")) {
                LOGGER.warn("{}: modifier type {} is not supported on Fabric - left out", e.getKey(), type);
                continue;
            }
            Predicate<BiomeSelectionContext> biomes = biomes(o.get("biomes"));
            // The step name is upper-cased to match the enum, e.g. underground_ores becomes
            // UNDERGROUND_ORES; an unknown name makes valueOf throw.
            GenerationStep.Decoration step = GenerationStep.Decoration.valueOf(o.get("step").getAsString().toUpperCase(Locale.ROOT));
            for(String f : strings(o.get("features"))) {
                if(f.startsWith("#")) {
                    LOGGER.warn("{}: feature tags ({}) are not supported - left out", e.getKey(), f);
                    continue;
                }
                BiomeModifications.addFeature(biomes, step,
                        ResourceKey.create(Registries.PLACED_FEATURE, Identifier.parse(f)));
                n++;
            }
        }
        // files.size() also counts files whose type was skipped, so it can be larger than the
        // number of files that added features.
        LOGGER.info("{} biome modifiers: {} features added", files.size(), n);
    }

    /**
     * Tag entries become tag selectors and plain ids are pooled into one includeByKey selector; a
     * biome passes when any selector matches, so a missing or empty biomes field selects no biome.
     */
    private static Predicate<BiomeSelectionContext> biomes(JsonElement e) {
        List<Predicate<BiomeSelectionContext>> any = new ArrayList<>();
        List<ResourceKey<Biome>> keys = new ArrayList<>();
        for(String s : strings(e)) {
            if(s.startsWith("#")) {
                any.add(BiomeSelectors.tag(TagKey.create(Registries.BIOME, Identifier.parse(s.substring(1)))));
            } else {
                keys.add(ResourceKey.create(Registries.BIOME, Identifier.parse(s)));
            }
        }
        if(!keys.isEmpty()) any.add(BiomeSelectors.includeByKey(keys));
        return ctx -> {
            for(Predicate<BiomeSelectionContext> p : any) if(p.test(ctx)) return true;
            return false;
        };
    }

    /**
     * A missing field yields an empty list, an array yields one string per element, and a lone
     * string yields a one-element list.
     */
    private static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if(e == null) return out;
        if(e.isJsonArray()) for(JsonElement x : (JsonArray) e) out.add(x.getAsString());
        else out.add(e.getAsString());
        return out;
    }
}
