// Stand-in for the host: Minecraft vanilla sound events
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
    /**
     * Not registered in this stub, while Minecraft registers this event like the others.
     */
    public static final SoundEvent EMPTY = SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace("intentionally_empty"));
    public static final SoundEvent IRON_DOOR_CLOSE = register("block.iron_door.close");
    private SoundEvents() {}

    private static SoundEvent register(String name) {
        return net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.SOUND_EVENT,
                Identifier.withDefaultNamespace(name), SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace(name)));
    }
}
