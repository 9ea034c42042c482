package net.mcreator.insidethebackrooms.client.lite;

/**
 * Функциональный источник динамического света.
 */
@FunctionalInterface
public interface LightProvider
{
	/**
	 * Записать один или несколько источников света в кадр. Если ничего не писать —
	 * источник не эмитит в этом кадре.
	 */
	void submitLights(LightSink sink, float partialTick);
}
