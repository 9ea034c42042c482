/*
 * Keeps the player on this screen until ShaderCheck reports OK. Both init() and every 20th tick
 * check that state; proceed() then closes the screen in a world, or opens the stored or a new
 * title screen. Buttons that can change the state call rebuild(), which reruns init() so the set
 * of buttons matches the new state. Escape cannot dismiss it.
 */
package net.mcreator.insidethebackrooms.client.screens;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.client.ShaderCheck;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;

/** Shown instead of the main menu (or over the world) until the IterationT shader pack is active. */
public class ShaderRequiredScreen extends Screen {

	/**
	 * May be null; proceed() then opens a fresh TitleScreen.
	 */
	@Nullable
	private final Screen title;
	private final boolean inWorld;
	/**
	 * Ticks since the screen opened, used to poll the state once every 20 ticks.
	 */
	private int age;

	public ShaderRequiredScreen(@Nullable Screen title, boolean inWorld) {
		super(Component.translatable("gui.insidethebackrooms.shader.title"));
		this.title = title;
		this.inWorld = inWorld;
	}

	private void proceed() {
		if (inWorld) {
			minecraft.gui.setScreen(null);
		} else {
			minecraft.gui.setScreen(title != null ? title : new TitleScreen());
		}
	}

	@Override
	protected void init() {
		// If the check already passes, the screen leaves at once and adds no widgets.
		if (ShaderCheck.state() == ShaderCheck.State.OK) {
			proceed();
			return;
		}
		int bw = 220;
		int x = this.width / 2 - bw / 2;
		int y = this.height / 2 + 30;
		ShaderCheck.State st = ShaderCheck.state();
		// The open and enable buttons exist only when ShaderCheck.irisLoaded() is true; retry and
		// leave/quit are always added.
		if (ShaderCheck.irisLoaded()) {
			addRenderableWidget(Button.builder(Component.translatable("gui.insidethebackrooms.shader.open"),
					b -> {
						// irisScreen may return null, in which case the click does nothing.
						Screen s = ShaderCheck.irisScreen(this);
						if (s != null)
							minecraft.gui.setScreen(s);
					}).bounds(x, y, bw, 20).build());
			// Only offered when the IterationT pack is selected but shaders are off.
			if (st == ShaderCheck.State.SHADERS_OFF && ShaderCheck.packName().toLowerCase().contains("iterationt")) {
				addRenderableWidget(Button.builder(Component.translatable("gui.insidethebackrooms.shader.enable"),
						b -> {
							ShaderCheck.enableShaders();
							// Rebuilding reruns init(), so a now-OK state proceeds right away.
							rebuild();
						}).bounds(x, y + 24, bw, 20).build());
			}
		}
		// The bottom row splits bw into two 108-wide buttons with a 4-unit gap.
		addRenderableWidget(Button.builder(Component.translatable("gui.insidethebackrooms.shader.retry"),
				b -> rebuild()).bounds(x, y + 48, bw / 2 - 2, 20).build());
		if (inWorld) {
			addRenderableWidget(Button.builder(Component.translatable("gui.insidethebackrooms.shader.leave"),
					b -> minecraft.disconnectFromWorld(ClientLevel.DEFAULT_QUIT_MESSAGE)).bounds(x + bw / 2 + 2, y + 48, bw / 2 - 2, 20).build());
		} else {
			addRenderableWidget(Button.builder(Component.translatable("gui.insidethebackrooms.shader.quit"),
					b -> minecraft.stop()).bounds(x + bw / 2 + 2, y + 48, bw / 2 - 2, 20).build());
		}
	}

	private void rebuild() {
		this.clearWidgets();
		this.init();
	}

	@Override
	public void tick() {
		// Polls every 20 ticks (age 20, 40, ...) rather than every frame.
		if (++age % 20 == 0 && ShaderCheck.state() == ShaderCheck.State.OK)
			proceed();
	}

	@Override
	public boolean shouldCloseOnEsc() {
		return false;
	}

	@Override
	public boolean isPauseScreen() {
		return true;
	}

	@Override
	public void extractBackground(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {
		// the backdrop is drawn in extractRenderState
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {
		g.fill(0, 0, this.width, this.height, 0xFF0A0906);
		for (int i = 0; i < 10; i++)
			g.fill(0, 0, this.width, 8 + i * 8, (32 - i * 3) << 24 | 0xE8D890);
		int cx = this.width / 2;
		int y = this.height / 2 - 70;
		g.pose().pushMatrix();
		g.pose().translate(cx, y);
		g.pose().scale(2.0F, 2.0F);
		g.centeredText(font,
				Component.translatable("gui.insidethebackrooms.shader.title").withStyle(net.minecraft.ChatFormatting.BOLD), 0, 0, 0xFFE8D36A);
		g.pose().popMatrix();
		g.centeredText(font,
				Component.translatable("gui.insidethebackrooms.shader.need", "IterationT 3.2.0"), cx, y + 28, 0xFFE0E0E0);
		// Turns the state into a translation key suffix; OK and any other state map to "ok".
		String reason = switch (ShaderCheck.state()) {
			case NO_IRIS -> "no_iris";
			case SHADERS_OFF -> "off";
			case WRONG_PACK -> "wrong";
			default -> "ok";
		};
		Component r = reason.equals("wrong")
				? Component.translatable("gui.insidethebackrooms.shader.wrong", ShaderCheck.packName())
				: Component.translatable("gui.insidethebackrooms.shader." + reason);
		g.centeredText(font, r.copy().withStyle(net.minecraft.ChatFormatting.RED), cx, y + 44, 0xFFFF6060);
		g.centeredText(font,
				Component.translatable("gui.insidethebackrooms.shader.how"), cx, y + 62, 0xFF9A9A9A);
		// Widgets are drawn last so they sit above the custom backdrop.
		super.extractRenderState(g, mouseX, mouseY, partial);
	}
}
