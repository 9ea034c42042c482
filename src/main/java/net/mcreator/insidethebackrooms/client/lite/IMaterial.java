package net.mcreator.insidethebackrooms.client.lite;

/** Маркер материала FX. Дефолт — {@link #NONE}. */
public interface IMaterial
{
	/** Дефолтный материал — пустое тело. */
	IMaterial NONE = new IMaterial() { };

	/** Записать float-юниформу; по умолчанию ничего не делает. */
	default void setUniformValue(String name, float x, float y, float z, float w) {}
}
