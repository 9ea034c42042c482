package net.mcreator.insidethebackrooms.client.lite;

/**
 * Перо освещения одного кадра. Только {@link #next()} — получить следующий
 * {@link DynamicLight} и сконфигурировать его цепочкой.
 */
@FunctionalInterface
public interface LightSink
{

	/** Заглушка: каждый вызов отдаёт новый, никуда не переданный источник. */
	LightSink NONE = DynamicLight::new;

	DynamicLight next();
}
