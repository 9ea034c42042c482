package net.mcreator.insidethebackrooms.neo.fml.loading;

/** The loading environment. */
public final class FMLEnvironment {
    private FMLEnvironment() {
    }

    /** False in a development run, which Fabric Loader marks with {@code -Dfabric.development=true}. */
    public static boolean isProduction() {
        // An absent property, or any value but "true", counts as production.
        return !Boolean.getBoolean("fabric.development");
    }
}
