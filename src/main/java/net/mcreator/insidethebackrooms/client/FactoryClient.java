/*
 * Parses an order sheet from a packed string and draws it every frame while the player is in the
 * horror factory. update replaces the shared ORDER, MADE and done state in place. onRender reads
 * that state, counts the player's stock of each ingredient through have, and colours each one by
 * whether there is enough. Nothing shows until update has filled ORDER, and nothing shows once
 * done is set.
 */
package net.mcreator.insidethebackrooms.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** The horror factory's order sheet: each item to make, the block it is made at and the two
    ingredients, with the player's stock of each coloured in. Shown top-right in the horror
    factory until the orders are done. */
@EventBusSubscriber(value = Dist.CLIENT)
public final class FactoryClient {
	private FactoryClient() {}

	/** Per order: item id, station block name, first and second ingredient (the same item twice when only one is given). */
	static final List<String[]> ORDER = new ArrayList<>();
	/**
	 * Holds the ids of items already made. They are matched against order ids to tick lines off
	 * and to count progress in the title.
	 */
	static final Set<String> MADE = new HashSet<>();
	static boolean done;

	/** Parses "id:block:part[+part],...|made,..." and the done flag (value 1). */
	public static void update(String data, int value) {
		// The limit of -1 keeps trailing empty fields. Input with no "|" gives only parts[0], so
		// MADE stays empty.
		String[] parts = data.split("\\|", -1);
		ORDER.clear();
		MADE.clear();
		if (!parts[0].isEmpty())
			for (String e : parts[0].split(",")) {
				// Each entry needs three colon fields. For example, "x:press:a+b" gives {x, press,
				// a, b}, and "x:press:a" gives {x, press, a, a}.
				String[] f = e.split(":");
				String[] p = f[2].split("\\+");
				ORDER.add(new String[]{f[0], f[1], p[0], p.length > 1 ? p[1] : p[0]});
			}
		if (parts.length > 1 && !parts[1].isEmpty())
			MADE.addAll(Arrays.asList(parts[1].split(",")));
		// Any value other than 1 leaves the sheet showing.
		done = value == 1;
	}

	private static Item item(String id) {
		return BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", id));
	}

	private static int have(Minecraft mc, Item item) {
		int n = 0;
		// Counts are summed over every slot, so an item split across several stacks adds up.
		for (int i = 0; i < mc.player.getInventory().getContainerSize(); ++i) {
			ItemStack s = mc.player.getInventory().getItem(i);
			if (s.is(item)) n += s.getCount();
		}
		return n;
	}

	@SubscribeEvent
	public static void onRender(RenderGuiEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null || mc.player == null) return;
		if (mc.gui.hud.isHidden() || ORDER.isEmpty() || done) return;
		if (BackroomsLevel.byDimension(mc.level.dimension()) != BackroomsLevel.HORROR_FACTORY) return;
		GuiGraphicsExtractor g = event.getGuiGraphics();
		List<Component> lines = new ArrayList<>();
		lines.add(Component.translatable("gui.insidethebackrooms.factory_title", MADE.size(), ORDER.size()));
		for (String[] o : ORDER) {
			boolean made = MADE.contains(o[0]);
			MutableComponent line = Component.literal(made ? "\u2714 " : "\u2610 ")
					.append(Component.translatable(item(o[0]).getDescriptionId()));
			if (!made) {
				line.append(Component.literal("  @ ").withColor(0xFF9A9A9A))
						.append(Component.translatable("block.insidethebackrooms." + o[1]).withColor(0xFFE0B060))
						.append(Component.literal("  "));
				int a = have(mc, item(o[2]));
				// When both ingredients are the same item, the order takes two of it. Distinct
				// ingredients need one each.
				int need = o[2].equals(o[3]) ? 2 : 1;
				line.append(Component.translatable(item(o[2]).getDescriptionId())
						.withColor(a >= need ? 0xFF70E070 : 0xFFB0B0B0))
						.append(Component.literal(" + ").withColor(0xFF9A9A9A));
				int b = have(mc, item(o[3]));
				line.append(Component.translatable(item(o[3]).getDescriptionId())
						.withColor(b >= need ? 0xFF70E070 : 0xFFB0B0B0));
			}
			lines.add(made ? line.withColor(0xFF70E070) : line.withColor(0xFFF0E0C0));
		}
		Font font = mc.font;
		int w = 0;
		for (Component c : lines)
			w = Math.max(w, font.width(c));
		int y = 8;
		// The widest line ends 10 pixels from the right edge. For example, a gui width of 320 and
		// w of 100 give x 210.
		int x = g.guiWidth() - w - 10;
		// The backdrop reaches 5 pixels past the text on each side and 11 pixels per line. Its
		// 0x90 alpha makes it translucent.
		g.fill(x - 5, y - 4, x + w + 5, y + lines.size() * 11 + 1, 0x90000000);
		for (int i = 0; i < lines.size(); ++i)
			g.text(font, lines.get(i), x, y + i * 11, i == 0 ? 0xFFE8C070 : -1, false);
	}
}
