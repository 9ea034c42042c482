/*
 * Two shared thread groups, named SERVER and CLIENT, created when the class loads.
 */
package net.mcreator.insidethebackrooms.neo.fml.util.thread;

public final class SidedThreadGroups {
	public static final ThreadGroup SERVER = new ThreadGroup("SERVER");
	public static final ThreadGroup CLIENT = new ThreadGroup("CLIENT");

	private SidedThreadGroups() {
	}
}
