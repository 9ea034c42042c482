package net.mcreator.insidethebackrooms.client.lite;

/**
 * Функциональный источник тумана.
 */
@FunctionalInterface
public interface FogProvider
{
	/**
	 * Записать один или несколько объёмов тумана за кадр. Ничего не писать =
	 * источник ничего не эмитит в этом кадре.
	 */
	void submitFog(FogSink sink, float partialTick);
}
