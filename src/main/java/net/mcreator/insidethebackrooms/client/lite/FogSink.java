package net.mcreator.insidethebackrooms.client.lite;

/**
 * Перо тумана одного кадра. Только {@link #next()} — получить следующий
 * {@link FogVolume} и сконфигурировать его.
 */
public class FogSink
{
	/**
	 * Each call returns a new volume that this sink does not keep.
	 */
	public FogVolume next()
	{
		return new FogVolume();
	}
}
