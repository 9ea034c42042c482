package net.mcreator.insidethebackrooms.neo.neoforge.transfer.item;

import net.mcreator.insidethebackrooms.neo.neoforge.transfer.ResourceHandler;

/** Item resource handler with a fixed number of slots. */
public class ItemStacksResourceHandler implements ResourceHandler<ItemResource> {
	/**
	 * Fixed at construction; the handler stores this count and no stacks.
	 */
	private final int size;

	/**
	 * No range check, so a negative or zero size is stored and reported as given.
	 */
	public ItemStacksResourceHandler(int size) {
		this.size = size;
	}

	@Override
	public int size() {
		return size;
	}
}
