package net.mcreator.insidethebackrooms.neo.neoforge.client.event;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.mcreator.insidethebackrooms.neo.bus.api.ICancellableEvent;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;

import org.jspecify.annotations.Nullable;

/** Events about a screen. */
public abstract class ScreenEvent extends Event {
	/**
	 * Nullable because Opening passes the screen shown at that moment, which is null when no
	 * screen is open. Render and the key events always pass a screen.
	 */
	private final @Nullable Screen screen;

	protected ScreenEvent(@Nullable Screen screen) {
		this.screen = screen;
	}

	public @Nullable Screen getScreen() {
		return screen;
	}

	/**
	 * Fired before a screen opens, {@link #getScreen()} being the one shown now. Cancelling keeps
	 * the current screen; the new screen may be replaced.
	 */
	public static class Opening extends ScreenEvent implements ICancellableEvent {
		/**
		 * Not final, so a listener can swap the screen about to open. When several listeners call
		 * the setter, the last one wins.
		 */
		private Screen newScreen;

		public Opening(@Nullable Screen currentScreen, Screen newScreen) {
			super(currentScreen);
			this.newScreen = newScreen;
		}

		public Screen getNewScreen() {
			return newScreen;
		}

		public void setNewScreen(Screen newScreen) {
			this.newScreen = newScreen;
		}
	}

	/** Fired around drawing a screen. */
	public abstract static class Render extends ScreenEvent {
		private final GuiGraphicsExtractor guiGraphics;
		private final int mouseX;
		private final int mouseY;
		private final float partialTick;

		/**
		 * Unlike the base class, this requires a screen, because drawing always belongs to an open
		 * screen.
		 */
		protected Render(Screen screen, GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
			super(screen);
			this.guiGraphics = guiGraphics;
			this.mouseX = mouseX;
			this.mouseY = mouseY;
			this.partialTick = partialTick;
		}

		public GuiGraphicsExtractor getGuiGraphics() {
			return guiGraphics;
		}

		public int getMouseX() {
			return mouseX;
		}

		public int getMouseY() {
			return mouseY;
		}

		public float getPartialTick() {
			return partialTick;
		}

		/** Cancelling skips drawing the screen; Post still fires. */
		public static class Pre extends Render implements ICancellableEvent {
			public Pre(Screen screen, GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
				super(screen, guiGraphics, mouseX, mouseY, partialTick);
			}
		}

		public static class Post extends Render {
			public Post(Screen screen, GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
				super(screen, guiGraphics, mouseX, mouseY, partialTick);
			}
		}
	}

	/** Key presses while a screen is open. */
	public abstract static class KeyPressed extends ScreenEvent {
		/**
		 * Carries only the screen, with no key data, so a listener can decide only from which
		 * screen is open.
		 */
		protected KeyPressed(Screen screen) {
			super(screen);
		}

		/** Fired before the screen handles the key; cancelling swallows it. */
		public static class Pre extends KeyPressed implements ICancellableEvent {
			public Pre(Screen screen) {
				super(screen);
			}
		}
	}

	/** Characters typed while a screen is open. */
	public abstract static class CharacterTyped extends ScreenEvent {
		/**
		 * Like KeyPressed, this carries only the screen and none of the typed character.
		 */
		protected CharacterTyped(Screen screen) {
			super(screen);
		}

		/** Fired before the screen handles the character; cancelling swallows it. */
		public static class Pre extends CharacterTyped implements ICancellableEvent {
			public Pre(Screen screen) {
				super(screen);
			}
		}
	}
}
