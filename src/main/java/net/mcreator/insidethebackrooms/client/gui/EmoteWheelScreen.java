package net.mcreator.insidethebackrooms.client.gui;

import java.util.List;

import net.mcreator.insidethebackrooms.backrooms.Emotes;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModKeyMappings;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModScreens;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.neoforge.client.network.ClientPacketDistributor;
import net.mcreator.insidethebackrooms.network.EmoteWheelButtonMessage;
import net.mcreator.insidethebackrooms.world.inventory.EmoteWheelMenu;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Emote wheel: a square wheel of 8 slices drawn in the screen centre, the hovered slice and its icon
 * highlighted, with a contextual centre label. A slice is picked by left click, by releasing the
 * emote-wheel key while hovering, or with the number keys 1-8.
 */
public class EmoteWheelScreen extends AbstractContainerScreen<EmoteWheelMenu> implements InsidethebackroomsModScreens.ScreenAccessor {
	private static final String TEX = "insidethebackrooms:textures/screens/emote_wheel/";

	private static final Identifier WHEEL = Identifier.parse(TEX + "wheel.png");
	private static final Identifier[] SELECT = new Identifier[8], ICON = new Identifier[8], ICON_DARK = new Identifier[8];
	static {
		for (int i = 0; i < 8; i++) {
			SELECT[i] = Identifier.parse(TEX + "select_" + i + ".png");
			ICON[i] = Identifier.parse(TEX + "icon_" + Emotes.NAMES[i] + ".png");
			ICON_DARK[i] = Identifier.parse(TEX + "icon_" + Emotes.NAMES[i] + "_dark.png");
		}
	}

	// wheel artwork geometry, as fractions of the wheel size: centre hole radius and icon radius
	private static final float R_IN = 0.359375F / 2.0F;
	private static final float R_ICON = 0.328125F;

	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private int hovered = -1;
	/** When >= 0, overrides the mouse-derived hovered slice. */
	public static int testHover = -1;
	private boolean chosen;

	public EmoteWheelScreen(EmoteWheelMenu container, Inventory inventory, Component text) {
		super(container, inventory, text, 256, 256);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
	}

	private int size() {
		// The wheel side is the smaller screen dimension minus 24, clamped to 120..260 pixels.
		return Math.max(120, Math.min(260, Math.min(this.height - 24, this.width - 24)));
	}

	/** Maps (mx,my) → slice 0..7 (0=up, clockwise) or -1 in the centre or outside the wheel. */
	private int sliceAt(double mx, double my) {
		int d = size();
		double dx = mx - this.width / 2.0, dy = my - this.height / 2.0;
		double r = Math.hypot(dx, dy);
		// The 0.85 factor lets the selectable ring start a little inside the hole edge; beyond
		// 0.62 of the wheel size counts as outside.
		if (r < d * R_IN * 0.85 || r > d * 0.62) return -1;
		// atan2(dx, -dy) measures angle clockwise from straight up. Adding 22.5 centres slice 0 on
		// up: a pointer 30° clockwise gives 52.5, slice 1. The +360 keeps the value positive
		// before %.
		double ang = (Math.toDegrees(Math.atan2(dx, -dy)) + 360 + 22.5) % 360;
		return (int) (ang / 45) % 8;
	}


	@Override
	public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
		super.extractRenderState(guiGraphics, mouseX, mouseY, partialTick);
	}
	@Override
	public void extractBackground(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
		super.extractBackground(guiGraphics, mouseX, mouseY, partialTick);
		// Hover is tracked in the background pass because it is the one that gets the mouse
		// position each frame; the sound plays only when the slice changes onto a valid slice.
		int now = testHover >= 0 ? testHover : sliceAt(mouseX, mouseY);
		if (now != hovered) {
			hovered = now;
			if (now >= 0 && this.minecraft != null)
				this.minecraft.getSoundManager().play(SimpleSoundInstance.forUI(ItbSounds.get("device.button"), 1.6F, 0.25F));
		}
		int d = size();
		int cx = this.width / 2, cy = this.height / 2;
		int x0 = cx - d / 2, y0 = cy - d / 2;

		// a) base wheel
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, WHEEL, x0, y0, 0, 0, d, d, d, d);

		// b) selected slice + icons
		if (hovered >= 0)
			guiGraphics.blit(RenderPipelines.GUI_TEXTURED, SELECT[hovered], x0, y0, 0, 0, d, d, d, d);

		for (int i = 0; i < 8; i++) {
			double a = Math.toRadians(i * 45);
			// The hovered icon is drawn larger: at d = 260 that is 52 pixels against 44.
			int is = (int) (d * (i == hovered ? 0.20 : 0.17));
			int ix = (int) Math.round(cx + Math.sin(a) * d * R_ICON) - is / 2;
			// Icon angles match sliceAt: slice i sits i·45° clockwise from up, at R_ICON of the
			// wheel size from the centre.
			int iy = (int) Math.round(cy - Math.cos(a) * d * R_ICON) - is / 2;
			guiGraphics.blit(RenderPipelines.GUI_TEXTURED, i == hovered ? ICON_DARK[i] : ICON[i], ix, iy, 0, 0, is, is, is, is);
		}

		// c) contextual center label, word-wrapped to fit inside the centre hole, plus a hint below the wheel
		Component label = hovered >= 0 ? Component.translatable("emote.insidethebackrooms." + Emotes.NAMES[hovered])
				: Component.translatable("gui.insidethebackrooms.emote_wheel.title");
		Component hint = Component.translatable(hovered >= 0 ? "gui.insidethebackrooms.emote_wheel.hint_play"
				: "gui.insidethebackrooms.emote_wheel.hint_pick");
		// Labels wrap to 1.5 times the hole radius; at d = 260 that is about 70 pixels.
		int maxW = (int) (d * R_IN * 1.5);
		List<FormattedCharSequence> lines = this.font.split(label, maxW);
		// Lines are 9 pixels high and the block is centred vertically on the wheel centre.
		int ty = cy - lines.size() * 9 / 2;
		for (FormattedCharSequence line : lines) {
			guiGraphics.centeredText(this.font, line, cx, ty, 0xFFFFFFFF);
			ty += 9;
		}
		// The hint sits just under the wheel but never lower than 10 pixels above the screen
		// bottom.
		guiGraphics.centeredText(this.font, hint, cx, Math.min(this.height - 10, y0 + d + 2), 0xFFB0B0B0);
	}

	@Override
	protected void extractLabels(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
		// deliberately blank — the default container title/inventory labels are not drawn
	}

	private void choose(int slot) {
		// Only the first pick in this screen is acted on; later picks are ignored.
		if (chosen || slot < 0) return;
		chosen = true;
		// The same slot is sent to the server and applied locally so the client reacts without
		// waiting for a reply.
		ClientPacketDistributor.sendToServer(new EmoteWheelButtonMessage(slot, x, y, z));
		// also apply the action on the client
		EmoteWheelButtonMessage.handleButtonAction(entity, slot, x, y, z);
	}

	// a left click on a slice picks it; clicks in the centre or outside the wheel fall through
	@Override
	public boolean mouseClicked(MouseButtonEvent event, boolean isDoubleClick) {
		if (event.button() == 0) {
			int s = sliceAt(event.x(), event.y());
			if (s >= 0) { choose(s); return true; }
		}
		return super.mouseClicked(event, isDoubleClick);
	}

	@Override
	public boolean keyReleased(KeyEvent event) {
		// releasing the emote-wheel key picks the hovered slice
		if (InsidethebackroomsModKeyMappings.OPEN_EMOTE_WHEEL.matches(event) && hovered >= 0) {
			choose(hovered);
			return true;
		}
    	return super.keyReleased(event);
    }

	@Override
	public boolean keyPressed(KeyEvent event) {
		int key = event.key();
		// 256 is GLFW escape; closeContainer closes the menu on both sides rather than only this
		// screen.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		// number keys 1-8 = pick that slot (1=up, clockwise)
		if (key >= 49 && key <= 56) { choose(key - 49); return true; }
		return super.keyPressed(event);
	}
}
