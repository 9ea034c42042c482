// Stand-in for the host: Minecraft ResourceManager (files of one pack type, read from the class path)
package net.minecraft.server.packs.resources;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackType;

/**
 * Reads only the class path here, with no packs, pack order or metadata; getResource gives the
 * first match the class loader finds.
 */
public interface ResourceManager {
    Optional<Resource> getResource(Identifier id);
    Map<Identifier, Resource> listResources(String path, Predicate<Identifier> filter);

    default Resource getResourceOrThrow(Identifier id) throws FileNotFoundException {
        return getResource(id).orElseThrow(() -> new FileNotFoundException(id.toString()));
    }
    default BufferedReader openAsReader(Identifier id) throws IOException { return getResourceOrThrow(id).openAsReader(); }

    /** The files under {@code assets/} or {@code data/} of every class path root. */
    static ResourceManager classPath(PackType type) {
        String root = type.getDirectory();
        ClassLoader loader = ResourceManager.class.getClassLoader();
        return new ResourceManager() {
            @Override public Optional<Resource> getResource(Identifier id) {
                URL url = loader.getResource(root + "/" + id.getNamespace() + "/" + id.getPath());
                return url == null ? Optional.empty() : Optional.of(new Resource(url));
            }

            @Override public Map<Identifier, Resource> listResources(String path, Predicate<Identifier> filter) {
                Map<Identifier, Resource> out = new TreeMap<>();
                try {
                    Enumeration<URL> roots = loader.getResources(root);
                    for (URL r : Collections.list(roots)) {
                        Path base = toPath(r.toURI());
                        if (base == null) continue;
                        try (Stream<Path> namespaces = Files.list(base)) {
                            for (Path ns : (Iterable<Path>) namespaces::iterator) {
                                Path dir = ns.resolve(path);
                                if (!Files.isDirectory(dir)) continue;
                                String nsName = ns.getFileName().toString().replace("/", "");
                                try (Stream<Path> files = Files.walk(dir)) {
                                    for (Path f : (Iterable<Path>) files::iterator) {
                                        if (!Files.isRegularFile(f)) continue;
                                        Identifier id = Identifier.fromNamespaceAndPath(nsName, ns.relativize(f).toString().replace('\\', '/'));
                                        // When one id exists under several roots, the first root
                                        // listed keeps it, where Minecraft lets the higher pack
                                        // override.
                                        if (filter.test(id)) out.putIfAbsent(id, new Resource(f.toUri().toURL()));
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    throw new IllegalStateException("Cannot list " + root + "/*/" + path, e);
                }
                return out;
            }

            private Path toPath(URI uri) throws IOException {
                if (uri.getScheme().equals("file")) return Path.of(uri);
                if (!uri.getScheme().equals("jar")) return null;
                FileSystem fs;
                try { fs = FileSystems.newFileSystem(uri, Map.of()); }
                catch (FileSystemAlreadyExistsException e) { fs = FileSystems.getFileSystem(uri); }
                String s = uri.toString();
                return fs.getPath(s.substring(s.indexOf("!/") + 1));
            }
        };
    }
}
