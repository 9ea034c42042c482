/*
 * Adds to FabricMenuProvider a flag for closing the client's current container on open;
 * shouldCloseCurrentScreen delegates to it, so overriding the first changes both, and both default
 * to true.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.common.extensions;

import net.fabricmc.fabric.api.menu.v1.FabricMenuProvider;

/**
 * {@code net.neoforged.neoforge.common.extensions.IMenuProviderExtension} ——
 * 告诉客户端"打开这个菜单时要不要关掉当前屏幕"，默认要关。
 */
public interface IMenuProviderExtension extends FabricMenuProvider {

    default boolean shouldTriggerClientSideContainerClosingOnOpen() {
        return true;
    }

    default boolean shouldCloseCurrentScreen() {
        return shouldTriggerClientSideContainerClosingOnOpen();
    }
}
