// Stand-in for the host: Minecraft item stack (item, count, data components over the item's defaults)
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
	private static final Object REMOVED = new Object();
	private final Item item;
	private int count;
	/**
	 * Damage lives in this field instead of a data component, so get, has and the component
	 * comparison in isSameItemSameComponents and matches never see it, unlike Minecraft, where
	 * damage is a component.
	 */
	private int damage;
	/** Components set on this stack; REMOVED hides an item default. */
	private final Map<DataComponentType<?>, Object> patch = new HashMap<>();

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	public ItemStack(Holder<Item> item) {
		this(item.value(), 1);
	}

	public ItemStack(Holder<Item> item, int count) {
		this(item.value(), count);
	}

	public boolean isEmpty() {
		return this == EMPTY || item == null || item == Items.AIR || count <= 0;
	}

	public Item getItem() {
		return isEmpty() ? Items.AIR : item;
	}

	public Holder<Item> getItemHolder() {
		return net.minecraft.core.registries.BuiltInRegistries.ITEM.wrapAsHolder(getItem());
	}

	public int getCount() {
		return isEmpty() ? 0 : count;
	}

	public void setCount(int count) {
		if (this != EMPTY)
			this.count = count;
	}

	public void grow(int n) {
		setCount(count + n);
	}

	public void shrink(int n) {
		grow(-n);
	}

	public void consume(int n, net.minecraft.world.entity.LivingEntity entity) {
		if (!(entity instanceof net.minecraft.world.entity.player.Player p) || !p.isCreative())
			shrink(n);
	}

	public int getMaxStackSize() {
		return getItem().getDefaultMaxStackSize();
	}

	public boolean isDamageableItem() {
		return !isEmpty() && getItem().getMaxDamage() > 0;
	}

	public int getDamageValue() {
		return damage;
	}

	/**
	 * Only the lower bound is kept, unlike Minecraft, which clamps damage to between zero and the
	 * max damage.
	 */
	public void setDamageValue(int damage) {
		this.damage = Math.max(0, damage);
	}

	public int getMaxDamage() {
		return getItem().getMaxDamage();
	}

	/** Wears the item; it breaks (count goes down) when the damage reaches its durability. */
	public void hurtAndBreak(int amount, net.minecraft.world.entity.LivingEntity entity, net.minecraft.world.InteractionHand hand) {
		if (!isDamageableItem() || entity instanceof net.minecraft.world.entity.player.Player p && p.isCreative())
			return;
		setDamageValue(damage + amount);
		if (damage >= getMaxDamage()) {
			shrink(1);
			damage = 0;
		}
	}

	public boolean isStackable() {
		return getMaxStackSize() > 1;
	}

	public boolean is(Item item) {
		return getItem() == item;
	}

	public boolean is(ItemLike item) {
		return getItem() == item.asItem();
	}

	public boolean is(Holder<Item> item) {
		return getItem() == item.value();
	}

	public boolean is(TagKey<Item> tag) {
		return net.minecraft.core.registries.BuiltInRegistries.ITEM.wrapAsHolder(getItem()).is(tag);
	}

	public ItemStack copy() {
		if (isEmpty())
			return EMPTY;
		ItemStack s = new ItemStack(item, count);
		s.patch.putAll(patch);
		s.damage = damage;
		return s;
	}

	public ItemStack copyWithCount(int count) {
		if (isEmpty())
			return EMPTY;
		ItemStack s = copy();
		s.setCount(count);
		return s;
	}

	public ItemStack copyAndClear() {
		if (isEmpty())
			return EMPTY;
		ItemStack s = copy();
		setCount(0);
		return s;
	}

	public ItemStack split(int n) {
		int take = Math.min(n, getCount());
		ItemStack s = copyWithCount(take);
		shrink(take);
		return s;
	}

	// ---- use
	public net.minecraft.world.InteractionResult use(net.minecraft.world.level.Level level, net.minecraft.world.entity.player.Player player,
			net.minecraft.world.InteractionHand hand) {
		return getItem().use(level, player, hand);
	}

	public net.minecraft.world.InteractionResult useOn(net.minecraft.world.item.context.UseOnContext context) {
		return getItem().useOn(context);
	}

	public int getUseDuration(net.minecraft.world.entity.LivingEntity entity) {
		return getItem().getUseDuration(this, entity);
	}

	public ItemStack finishUsingItem(net.minecraft.world.level.Level level, net.minecraft.world.entity.LivingEntity entity) {
		return getItem().finishUsingItem(this, level, entity);
	}

	public void inventoryTick(net.minecraft.server.level.ServerLevel level, net.minecraft.world.entity.Entity entity,
			net.minecraft.world.entity.EquipmentSlot slot) {
		if (!isEmpty())
			getItem().inventoryTick(this, level, entity, slot);
	}

	// ---- components
	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<? extends T> type) {
		Object v = patch.get(type);
		if (v == REMOVED)
			return null;
		if (v != null)
			return (T) v;
		return isEmpty() ? null : getItem().defaultComponent(type);
	}

	public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
		T v = get(type);
		return v != null ? v : fallback;
	}

	public boolean has(DataComponentType<?> type) {
		return get(type) != null;
	}

	@SuppressWarnings("unchecked")
	public <T> T set(DataComponentType<T> type, T value) {
		T old = get(type);
		patch.put(type, value == null ? REMOVED : value);
		return old;
	}

	public <T> T remove(DataComponentType<? extends T> type) {
		T old = get(type);
		patch.put(type, REMOVED);
		return old;
	}

	public Component getHoverName() {
		Component name = get(DataComponents.CUSTOM_NAME);
		return name != null ? name : getItem().getName(this);
	}

	public Component getDisplayName() {
		return getHoverName();
	}

	public String getDescriptionId() {
		return getItem().getDescriptionId();
	}

	public static boolean isSameItem(ItemStack a, ItemStack b) {
		return a.is(b.getItem());
	}

	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
		if (!a.is(b.getItem()))
			return false;
		if (a.isEmpty() && b.isEmpty())
			return true;
		return Objects.equals(a.patch, b.patch);
	}

	public static boolean matches(ItemStack a, ItemStack b) {
		return a == b || a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
	}

	@Override
	public String toString() {
		return getCount() + " " + getItem();
	}
}
