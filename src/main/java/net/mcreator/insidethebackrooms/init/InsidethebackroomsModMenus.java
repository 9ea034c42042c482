/*
 * Creates a deferred register for menu types under the mod id and adds the emote wheel and voting
 * menus to it. Each type is built with IMenuTypeExtension.create, which hands the menu constructor
 * the buffer the opener wrote. The holders have no value until REGISTRY is attached to the mod bus
 * and registration has run.
 */
package net.mcreator.insidethebackrooms.init;

import net.mcreator.insidethebackrooms.neo.neoforge.common.extensions.IMenuTypeExtension;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredHolder;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredRegister;
import net.mcreator.insidethebackrooms.world.inventory.EmoteWheelMenu;
import net.mcreator.insidethebackrooms.world.inventory.VotingStyleGUIMenu;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;

/**
 * The mod's menu types; the opener's extra data (the block position) reaches the client menu.
 */
public class InsidethebackroomsModMenus {
	/**
	 * REGISTRY must be registered on the mod bus before registration fires; otherwise neither
	 * holder below is filled.
	 */
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, "insidethebackrooms");
	/**
	 * The supplier runs only during registration, so the menu type is created then.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<EmoteWheelMenu>> EMOTE_WHEEL = REGISTRY.register("emote_wheel",
			() -> IMenuTypeExtension.create(EmoteWheelMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<VotingStyleGUIMenu>> VOTING_STYLE_GUI = REGISTRY.register("voting_style_gui",
			() -> IMenuTypeExtension.create(VotingStyleGUIMenu::new));
}
