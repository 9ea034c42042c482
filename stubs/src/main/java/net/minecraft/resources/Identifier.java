// Stand-in for the host: Minecraft Identifier (namespace:path)
package net.minecraft.resources;

import com.mojang.serialization.Codec;

public final class Identifier implements Comparable<Identifier> {
    public static final Codec<Identifier> CODEC = Codec.STRING.xmap(Identifier::parse, Identifier::toString);
    private final String namespace, path;

    private Identifier(String namespace, String path) { this.namespace = namespace; this.path = path; }

    public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }
    public static Identifier withDefaultNamespace(String path) { return new Identifier("minecraft", path); }
    /**
     * Any characters are accepted, whereas the game throws on invalid ones; a leading colon gives
     * an empty namespace here, where the game uses minecraft.
     */
    public static Identifier parse(String s) {
        int i = s.indexOf(':');
        return i < 0 ? new Identifier("minecraft", s) : new Identifier(s.substring(0, i), s.substring(i + 1));
    }
    public static Identifier tryParse(String s) {
        if (s == null) return null;
        try {
            Identifier id = parse(s);
            return id.namespace.matches("[a-z0-9_.-]*") && id.path.matches("[a-z0-9_./-]*") ? id : null;
        } catch (RuntimeException e) { return null; }
    }

    public String getNamespace() { return namespace; }
    public String getPath() { return path; }
    public Identifier withPath(String p) { return new Identifier(namespace, p); }
    public Identifier withPath(java.util.function.UnaryOperator<String> f) { return new Identifier(namespace, f.apply(path)); }

    @Override public String toString() { return namespace + ":" + path; }
    @Override public boolean equals(Object o) { return o instanceof Identifier i && i.namespace.equals(namespace) && i.path.equals(path); }
    @Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
    @Override public int compareTo(Identifier o) {
        int c = path.compareTo(o.path);
        return c != 0 ? c : namespace.compareTo(o.namespace);
    }
}
