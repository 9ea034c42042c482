package net.mcreator.insidethebackrooms.neo.neoforge.common.extensions;

/** Extra methods for players; added to {@code Player} by {@code NeoPlayerMixin}. None are used yet. */
public interface IPlayerExtension {
}
