// Stand-in for the host: Minecraft client (Options)
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.sounds.SoundSource;

public class Options {
    public String languageCode = "en_us";
    public final KeyMapping keyUp = new KeyMapping("key.forward", 87, KeyMapping.Category.MOVEMENT);
    public final KeyMapping keyLeft = new KeyMapping("key.left", 65, KeyMapping.Category.MOVEMENT);
    public final KeyMapping keyDown = new KeyMapping("key.back", 83, KeyMapping.Category.MOVEMENT);
    public final KeyMapping keyRight = new KeyMapping("key.right", 68, KeyMapping.Category.MOVEMENT);
    public final KeyMapping keyJump = new KeyMapping("key.jump", 32, KeyMapping.Category.MOVEMENT);
    public final KeyMapping keyShift = new KeyMapping("key.sneak", 340, KeyMapping.Category.MOVEMENT);
    public final KeyMapping keySprint = new KeyMapping("key.sprint", 341, KeyMapping.Category.MOVEMENT);
    public final KeyMapping keyAttack = new KeyMapping("key.attack", -100, KeyMapping.Category.GAMEPLAY);
    public final KeyMapping keyUse = new KeyMapping("key.use", -99, KeyMapping.Category.GAMEPLAY);
    public final KeyMapping keyPickItem = new KeyMapping("key.pickItem", -98, KeyMapping.Category.GAMEPLAY);
    public final KeyMapping[] keyHotbarSlots = new KeyMapping[9];
    public KeyMapping[] keyMappings;

    private CameraType cameraType = CameraType.FIRST_PERSON;
    private final OptionInstance<Integer> fov = OptionInstance.of("options.fov", 70);
    private final OptionInstance<Integer> renderDistance = OptionInstance.of("options.renderDistance", 12);
    private final OptionInstance<Integer> framerateLimit = OptionInstance.of("options.framerateLimit", 120);
    private final OptionInstance<Boolean> enableVsync = OptionInstance.of("options.vsync", true);
    private final OptionInstance<Boolean> cutoutLeaves = OptionInstance.of("options.cutoutLeaves", true);
    private final OptionInstance<InactivityFpsLimit> inactivityFpsLimit = OptionInstance.of("options.inactivityFpsLimit", InactivityFpsLimit.AFK);
    private final java.util.Map<SoundSource, OptionInstance<Double>> soundVolumes = new java.util.EnumMap<>(SoundSource.class);

    public Options() {
        List<KeyMapping> all = new ArrayList<>(List.of(keyUp, keyLeft, keyDown, keyRight, keyJump, keyShift, keySprint, keyAttack, keyUse, keyPickItem));
        for (int i = 0; i < 9; i++) all.add(keyHotbarSlots[i] = new KeyMapping("key.hotbar." + (i + 1), 49 + i, KeyMapping.Category.INVENTORY));
        keyMappings = all.toArray(new KeyMapping[0]);
    }

    /** Adds the key mappings the mods registered that are not listed yet. */
    public void addModKeyMappings(List<KeyMapping> mod) {
        List<KeyMapping> all = new ArrayList<>(List.of(keyMappings));
        for (KeyMapping k : mod) if (!all.contains(k)) all.add(k);
        if (all.size() != keyMappings.length) keyMappings = all.toArray(new KeyMapping[0]);
    }

    public CameraType getCameraType() { return cameraType; }
    public void setCameraType(CameraType type) { cameraType = type; }
    public OptionInstance<Integer> fov() { return fov; }
    public OptionInstance<Integer> renderDistance() { return renderDistance; }
    /**
     * The server's view distance is ignored, while the game uses it to cap this value.
     */
    public int getEffectiveRenderDistance() { return renderDistance.get(); }
    public OptionInstance<Integer> framerateLimit() { return framerateLimit; }
    public OptionInstance<Boolean> enableVsync() { return enableVsync; }
    public OptionInstance<Boolean> cutoutLeaves() { return cutoutLeaves; }
    public OptionInstance<InactivityFpsLimit> inactivityFpsLimit() { return inactivityFpsLimit; }
    public OptionInstance<Double> getSoundSourceOptionInstance(SoundSource source) {
        return soundVolumes.computeIfAbsent(source, s -> OptionInstance.of("soundCategory." + s.name().toLowerCase(), 1.0));
    }
    public float getSoundSourceVolume(SoundSource source) { return getSoundSourceOptionInstance(source).get().floatValue(); }
    /**
     * Nothing is written here, while the game saves its options to a file.
     */
    public void save() {}
}
