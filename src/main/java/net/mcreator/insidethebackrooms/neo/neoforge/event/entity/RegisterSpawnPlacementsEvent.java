package net.mcreator.insidethebackrooms.neo.neoforge.event.entity;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;

/**
 * {@code net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent} —— 空壳事件，不带任何数据。
 */
public class RegisterSpawnPlacementsEvent extends Event {
}
