// Stand-in for Fabric Loader
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.fabricmc.api.EnvType;

/**
 * The loader as the host sees it: a client environment, {@code config/} under the working
 * directory, and one mod per fabric.mod.json on the class path.
 */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private Map<String, Mod> mods;

    private record Mod(String id, List<Path> roots, JsonObject json) implements ModContainer {
        public net.fabricmc.loader.api.metadata.ModMetadata getMetadata() {
            return () -> id;
        }

        public List<Path> getRootPaths() {
            return roots;
        }
    }

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public EnvType getEnvironmentType() {
        // Always CLIENT in this stub, whereas Fabric Loader reports the side the game was actually
        // launched on.
        return EnvType.CLIENT;
    }

    public Path getConfigDir() {
        Path dir = Path.of("config").toAbsolutePath();
        try {
            Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return dir;
    }

    public Optional<ModContainer> getModContainer(String id) {
        return Optional.ofNullable(mods().get(id));
    }

    public boolean isModLoaded(String id) {
        return mods().containsKey(id);
    }

    public Collection<ModContainer> getAllMods() {
        return new ArrayList<>(mods().values());
    }

    /** Makes one instance of each class that a mod lists under the entrypoint {@code key}. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Mod mod : mods().values()) {
            JsonObject entrypoints = mod.json().getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(key))
                continue;
            for (JsonElement e : entrypoints.getAsJsonArray(key)) {
                // Only a plain class name is used here, built with its no-argument constructor,
                // and an object entry's adapter is ignored; Fabric's default adapter also accepts
                // Class::member references.
                String name = e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString();
                try {
                    out.add(type.cast(Class.forName(name).getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException ex) {
                    throw new IllegalStateException("Cannot create entrypoint " + name, ex);
                }
            }
        }
        return out;
    }

    private synchronized Map<String, Mod> mods() {
        if (mods != null)
            return mods;
        mods = new LinkedHashMap<>();
        try {
            Enumeration<URL> files = FabricLoader.class.getClassLoader().getResources("fabric.mod.json");
            while (files.hasMoreElements()) {
                URL url = files.nextElement();
                JsonObject json;
                try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    json = JsonParser.parseReader(r).getAsJsonObject();
                }
                String id = json.get("id").getAsString();
                // A second fabric.mod.json with an id already seen is skipped here, while Fabric
                // Loader refuses to start on duplicate mod ids.
                mods.putIfAbsent(id, new Mod(id, List.of(root(url)), json));
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Cannot read fabric.mod.json", e);
        }
        return mods;
    }

    /** The directory or jar root that holds fabric.mod.json. */
    private static Path root(URL url) throws IOException, java.net.URISyntaxException {
        URI uri = url.toURI();
        if ("jar".equals(uri.getScheme())) {
            try {
                return FileSystems.getFileSystem(uri).getPath("/");
            } catch (FileSystemNotFoundException e) {
                return FileSystems.newFileSystem(uri, Map.of()).getPath("/");
            }
        }
        return Path.of(uri).getParent();
    }
}
