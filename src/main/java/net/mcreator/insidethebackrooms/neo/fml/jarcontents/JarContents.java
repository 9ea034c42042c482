/*
 * Walks one folder inside each root path of a Fabric mod and hands every regular file to a
 * visitor. Each file comes with a forward-slash path relative to that folder and a resource that
 * opens a UTF-8 reader on demand.
 */
package net.mcreator.insidethebackrooms.neo.fml.jarcontents;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.loader.api.ModContainer;

public final class JarContents {
	private final ModContainer mod;

	public JarContents(ModContainer mod) {
		this.mod = mod;
	}

	public void visitContent(String folder, Visitor visitor) throws IOException {
		for (Path root : this.mod.getRootPaths()) {
			Path dir = root.resolve(folder);

			// A root without the folder is skipped, so a mod lacking it produces no visits.
			if (!Files.isDirectory(dir)) {
				continue;
			}

			List<Path> files;

			// The walk is collected and its stream closed before any visit, so the directory
			// handles are released even if a visitor throws.
			try (Stream<Path> s = Files.walk(dir)) {
				files = s.filter(Files::isRegularFile).toList();
			}

			for (Path f : files) {
				// Backslashes become slashes, so "a\b.json" reads as "a/b.json"; each
				// bufferedReader call opens a fresh reader that the caller must close.
				visitor.visit(dir.relativize(f).toString().replace('\\', '/'),
						() -> Files.newBufferedReader(f, StandardCharsets.UTF_8));
			}
		}
	}

	@FunctionalInterface
	public interface Visitor {
		void visit(String path, Resource resource);
	}

	@FunctionalInterface
	public interface Resource {
		BufferedReader bufferedReader() throws IOException;
	}
}
