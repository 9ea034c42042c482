/*
 * Keeps a thread-safe set of dimension namespaces, seeded with insidethebackrooms, and answers
 * whether a level's dimension belongs to one of them.
 */
package net.mcreator.insidethebackrooms.backrooms;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.level.Level;

public class VanillaFx {
	/**
	 * A concurrent key set, so adds and lookups may come from different threads; a duplicate add
	 * changes nothing.
	 */
	private static final Set<String> NAMESPACES = ConcurrentHashMap.newKeySet();
	
	static {
		NAMESPACES.add("insidethebackrooms");
	}
	
	/**
	 * 登记一个维度命名空间，其维度不使用原版效果。
	 */
	public static void addNamespace(String namespace) {
		NAMESPACES.add(namespace);
	}
	
	/**
	 * 该维度的命名空间是否已登记；level 为 null 时返回 false。
	 */
	public static boolean none(Level level) {
		return level != null && NAMESPACES.contains(level.dimension().identifier().getNamespace());
	}
}
