package net.mcreator.insidethebackrooms.client.lite;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/** Базовый контракт объекта дерева FX, удовлетворяемый {@link FXRuntime.Root} /
 *  {@link ParticleEmitter}. */
public interface IFXObject
{
	String getName();

	void updatePos(Vector3f pos);

	void updateRotation(Quaternionf rotation);

	void updateScale(Vector3f scale);

	Vector3f getPosition();

	/**
	 * Default does nothing; FXRuntime calls it with true on immediate destroy and on natural end.
	 */
	default void remove(boolean immediately) {}
}
