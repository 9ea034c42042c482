/*
 * Declares five sound events in the insidethebackrooms namespace through a deferred register. Each
 * holder's supplier creates a variable-range event whose identifier repeats the name it was
 * registered under.
 */
package net.mcreator.insidethebackrooms.init;

import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredHolder;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredRegister;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public class InsidethebackroomsModSounds {
	/**
	 * Must come before the holders below, because static fields initialise in order and each
	 * holder calls REGISTRY.register.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "insidethebackrooms");
	/**
	 * Each line writes its name twice, once as the registry name and once as the identifier path
	 * (here "flashlight" in both places). The two strings are kept equal by hand, and if they
	 * drift apart the event's id no longer matches its registry entry.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> FLASHLIGHT = REGISTRY.register("flashlight", () -> SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("insidethebackrooms", "flashlight")));
	public static final DeferredHolder<SoundEvent, SoundEvent> TURN_OFF_LOGHTS = REGISTRY.register("turn_off_loghts", () -> SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("insidethebackrooms", "turn_off_loghts")));
	public static final DeferredHolder<SoundEvent, SoundEvent> ELEVATOR_MUSIC = REGISTRY.register("elevator_music", () -> SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("insidethebackrooms", "elevator_music")));
	public static final DeferredHolder<SoundEvent, SoundEvent> WALKINGGRASSROOMSGRASS = REGISTRY.register("walkinggrassroomsgrass", () -> SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("insidethebackrooms", "walkinggrassroomsgrass")));
	public static final DeferredHolder<SoundEvent, SoundEvent> GRASSROOMSWALKING = REGISTRY.register("grassroomswalking", () -> SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("insidethebackrooms", "grassroomswalking")));
}
