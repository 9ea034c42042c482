package net.mcreator.insidethebackrooms.neo.neoforge.capabilities;

public final class Capabilities {
	private Capabilities() {}

	public static final class Item {
		/** Block-side capability: provides the sided item Storage of a block entity. */
		public static final Object BLOCK = new Object();

		private Item() {}
	}
}
