// Stand-in for Fabric API
package net.fabricmc.fabric.api.transfer.v1.storage;

/** Something that holds resources of type T (plain here: nothing moves through it). */
public interface Storage<T> {
}
