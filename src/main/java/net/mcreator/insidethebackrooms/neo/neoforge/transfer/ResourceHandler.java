package net.mcreator.insidethebackrooms.neo.neoforge.transfer;

/** Resource-handler capability interface exposing its slot count. */
public interface ResourceHandler<T> {
	/**
	 * Number of slots the handler exposes.
	 */
	int size();
}
