// Stand-in for the host: Minecraft player (all player state lives here; ServerPlayer adds the server bits)
package net.minecraft.world.entity.player;

import java.util.OptionalInt;

import com.mojang.authlib.GameProfile;

import net.mcreator.insidethebackrooms.neo.neoforge.common.extensions.IPlayerExtension;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Avatar;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public abstract class Player extends Avatar implements IPlayerExtension {
	private final GameProfile gameProfile;
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	protected FoodData foodData = new FoodData();
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	public final InventoryMenu inventoryMenu;
	public AbstractContainerMenu containerMenu;
	/** The game mode; ServerPlayer's setGameMode sets it. */
	protected GameType gameMode = GameType.SURVIVAL;
	public int experienceLevel, totalExperience;
	public float experienceProgress;

	public Player(Level level, GameProfile gameProfile) {
		super(EntityTypes.PLAYER, level);
		this.gameProfile = gameProfile;
		this.uuid = gameProfile.id();
		this.inventoryMenu = new InventoryMenu(inventory, !level.isClientSide(), this);
		this.containerMenu = inventoryMenu;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1);
	}

	public GameProfile getGameProfile() {
		return gameProfile;
	}

	@Override
	public Component getName() {
		return Component.literal(gameProfile.name());
	}

	@Override
	public String getScoreboardName() {
		return gameProfile.name();
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Abilities getAbilities() {
		return abilities;
	}

	public FoodData getFoodData() {
		return foodData;
	}

	public ItemCooldowns getCooldowns() {
		return cooldowns;
	}

	public GameType gameMode() {
		return gameMode;
	}

	public boolean isCreative() {
		return gameMode == GameType.CREATIVE;
	}

	@Override
	public boolean isSpectator() {
		return gameMode == GameType.SPECTATOR;
	}

	public boolean isLocalPlayer() {
		return false;
	}

	// ---- messages: shown to the player by ServerPlayer / LocalPlayer
	public void sendSystemMessage(Component message) {
	}

	public void displayClientMessage(Component message, boolean overlay) {
	}

	public void sendOverlayMessage(Component message) {
		displayClientMessage(message, true);
	}

	// ---- items
	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		// Unlike Minecraft, whose LivingEntity.dropEquipment and other callers rely on drop
		// throwing the item, this stub ignores randomly and gives the spawned item no velocity,
		// while Minecraft throws it forward or in a random direction.
		return slot == EquipmentSlot.MAINHAND ? inventory.getSelectedItem() : super.getItemBySlot(slot);
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		if (slot == EquipmentSlot.MAINHAND)
			inventory.setSelectedItem(stack == null ? ItemStack.EMPTY : stack);
		else
			super.setItemSlot(slot, stack);
	}

	public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
		return drop(stack, false, includeThrowerName);
	}

	/** Drops the stack in front of the player into its level. */
	public ItemEntity drop(ItemStack stack, boolean randomly, boolean includeThrowerName) {
		if (stack.isEmpty())
			return null;
		ItemEntity e = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
		e.setPickUpDelay(40);
		if (includeThrowerName)
			e.setThrower(this);
		level().addFreshEntity(e);
		return e;
	}

	public boolean addItem(ItemStack stack) {
		return inventory.add(stack);
	}

	// ---- menus
	private int containerCounter;

	/** Creates the provider's menu under the next container id and makes it the open menu. */
	public OptionalInt openMenu(MenuProvider provider) {
		// Unlike ServerPlayer in Minecraft, this stub does not close a menu that is already open
		// before opening the new one.
		if (provider == null)
			return OptionalInt.empty();
		containerCounter = containerCounter % 100 + 1;
		AbstractContainerMenu menu = provider.createMenu(containerCounter, inventory, this);
		if (menu == null)
			return OptionalInt.empty();
		containerMenu = menu;
		return OptionalInt.of(containerCounter);
	}

	public void closeContainer() {
		if (containerMenu != inventoryMenu)
			containerMenu.removed(this);
		containerMenu = inventoryMenu;
	}

	public boolean hasContainerOpen() {
		return containerMenu != inventoryMenu;
	}

	/** Ticks the body, then (server side) every carried item and the cooldowns. */
	@Override
	public void tick() {
		noPhysics = isSpectator();
		super.tick();
		cooldowns.tick();
		if (level() instanceof ServerLevel sl)
			for (int i = 0; i < inventory.getContainerSize(); i++) {
				ItemStack s = inventory.getItem(i);
				EquipmentSlot slot = i == inventory.getSelectedSlot() ? EquipmentSlot.MAINHAND
						: i < Inventory.INVENTORY_SIZE ? null
								: new EquipmentSlot[] { EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD,
										EquipmentSlot.OFFHAND }[i - Inventory.INVENTORY_SIZE];
				s.inventoryTick(sl, this, slot);
				if (s.isEmpty() && s != ItemStack.EMPTY)
					inventory.setItem(i, ItemStack.EMPTY);
			}
	}

	@Override
	public boolean isNoGravity() {
		return super.isNoGravity() || abilities.flying;
	}

	public boolean isSecondaryUseActive() {
		return isShiftKeyDown();
	}

	public boolean isHurt() {
		return getHealth() > 0 && getHealth() < getMaxHealth();
	}

	/**
	 * The position, face and stack are ignored here, unlike Minecraft, which also lets a player
	 * without mayBuild use an item whose can-place-on predicate accepts the block.
	 */
	public boolean mayUseItemAt(net.minecraft.core.BlockPos pos, net.minecraft.core.Direction face, ItemStack stack) {
		return mayBuild();
	}

	public boolean mayBuild() {
		return abilities.mayBuild;
	}

	/**
	 * Only the level is clamped at zero here, while Minecraft also resets experienceProgress and
	 * totalExperience when the level would go below zero.
	 */
	public void giveExperienceLevels(int levels) {
		experienceLevel = Math.max(0, experienceLevel + levels);
	}

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		if ((abilities.invulnerable || isCreative() || isSpectator()) && !source.is(net.minecraft.world.damagesource.DamageTypes.GENERIC_KILL)
				&& !source.is(net.minecraft.world.damagesource.DamageTypes.FELL_OUT_OF_WORLD))
			return false;
		return super.hurtServer(level, source, amount);
	}
}
