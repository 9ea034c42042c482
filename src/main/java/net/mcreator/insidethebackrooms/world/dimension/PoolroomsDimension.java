/*
 * Empty class with no members; it declares nothing and does nothing.
 */
package net.mcreator.insidethebackrooms.world.dimension;

public class PoolroomsDimension {}
