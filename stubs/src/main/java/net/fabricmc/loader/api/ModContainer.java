// Stand-in for Fabric Loader
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.List;
import net.fabricmc.loader.api.metadata.ModMetadata;

public interface ModContainer {
    ModMetadata getMetadata();

    /** The roots the mod's files are found under (a classes directory or a jar's root). */
    List<Path> getRootPaths();
}
