package net.mcreator.insidethebackrooms.client;

import net.mcreator.insidethebackrooms.ItbClientConfig;
import net.mcreator.insidethebackrooms.mixin.OptionsSubScreenAccessor;
import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.ConfirmScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.SoundOptionsScreen;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;

/**
 * The volume control for the mod's own sounds, offered as a slider option.
 * Dropping it from an audible value to 0% asks for confirmation.
 */
public final class BackroomsSounds {

	private BackroomsSounds() {}

	/** The mod's namespace — every one of its sound instances carries it. */
	public static boolean isOurs(SoundInstance sound) {
		// A null sound is never counted as the mod's own.
		return sound != null && "insidethebackrooms".equals(sound.getIdentifier().getNamespace());
	}

	/** A base volume scaled by the mod's slider. */
	public static float volume(float base) {
		// The slider value 0..1 scales the base. The clamp keeps a base above 1 from exceeding
		// full volume.
		return Mth.clamp(base * (float) ItbClientConfig.backroomsSounds(), 0, 1);
	}

	// --- hush: while on, only a few sounds may play ---

	private static boolean hushed;

	/**
	 * Turns the hush on or off and refreshes the volume of every sound category.
	 */
	public static void hush(boolean on) {
		// An unchanged state returns at once, without refreshing every category.
		if (hushed == on) return;
		hushed = on;
		Minecraft mc = Minecraft.getInstance();
		for (SoundSource source : SoundSource.values()) {
			// The option volumes themselves do not change; this only re-applies them so playing
			// sounds are recomputed under the new hush state.
			mc.getSoundManager().updateCategoryVolume(source, mc.options.getSoundSourceVolume(source));
		}
	}

	/** A sound's volume through the slider, silenced while hushed. */
	public static float volume(SoundInstance sound, float base) {
		if (hushed && sound != null) {
			String path = sound.getIdentifier().getPath();
			// Film sounds, Unknown's lines and the credits music still play while hushed.
			if (!path.startsWith("film.") && !path.startsWith("unknown.line.") && !path.equals("music.credits")) {
				// While hushed, this returns 0 whatever the slider says.
				return 0;
			}
		}
		return volume(base);
	}

	// --- the slider ---

	public static OptionInstance<Double> option() {
		return new OptionInstance<>("options.insidethebackrooms.backrooms_sounds",
				value -> Tooltip.create(Component.translatable("options.insidethebackrooms.backrooms_sounds.tooltip")),
				(caption, value) -> value <= 0
						? CommonComponents.optionNameValue(caption, CommonComponents.OPTION_OFF)
						: CommonComponents.optionNameValue(caption, Component.literal((int) Math.round(value * 100) + "%")),
				OptionInstance.UnitDouble.INSTANCE,
				ItbClientConfig.backroomsSounds(), BackroomsSounds::changed);
	}

	/** Volume before it was last set to 0, restored if the user declines. */
	private static double beforeOff = 1;

	/** Whether the confirmation screen is currently open. */
	private static boolean asking;

	private static void changed(double value) {
		double old = ItbClientConfig.backroomsSounds();
		// The new value takes effect before the dialog opens, so 0% is already silent while the
		// user decides.
		apply(value);
		// Only ask when going from an audible value to 0.
		if (value <= 0 && old > 0 && !asking) {
			beforeOff = old;
			asking = true;
			Minecraft mc = Minecraft.getInstance();
			// Captured before the dialog replaces it, so the callback can return to it.
			Screen back = mc.gui.screen();
			mc.gui.setScreen(new ConfirmScreen(keepOff -> {
				asking = false;
				if (!keepOff) {
					apply(beforeOff);
				}
				// Reopen a fresh sound options page so the slider shows the current value.
				mc.gui.setScreen(back instanceof SoundOptionsScreen sos
						? new SoundOptionsScreen(parentOf(sos), mc.options) : back);
			}, Component.translatable("options.insidethebackrooms.backrooms_sounds.confirm.title"),
					Component.translatable("options.insidethebackrooms.backrooms_sounds.confirm.message"),
					Component.translatable("options.insidethebackrooms.backrooms_sounds.confirm.off"),
					Component.translatable("options.insidethebackrooms.backrooms_sounds.confirm.keep")));
		}
	}

	private static Screen parentOf(SoundOptionsScreen screen) {
		return ((OptionsSubScreenAccessor) screen).itb$lastScreen();
	}

	private static void apply(double value) {
		ItbClientConfig.BACKROOMS_SOUNDS.set(value);
		// Saved immediately, so the choice survives a restart even if the dialog is never
		// answered.
		ItbClientConfig.SPEC.save();
		Minecraft mc = Minecraft.getInstance();
		mc.getSoundManager().updateCategoryVolume(SoundSource.AMBIENT, mc.options.getSoundSourceVolume(SoundSource.AMBIENT));
	}
}
