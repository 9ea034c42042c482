package net.mcreator.insidethebackrooms.client.gui;

import net.mcreator.insidethebackrooms.init.InsidethebackroomsModScreens;
import net.mcreator.insidethebackrooms.neo.neoforge.client.network.ClientPacketDistributor;
import net.mcreator.insidethebackrooms.network.VotingStyleGUIButtonMessage;
import net.mcreator.insidethebackrooms.world.inventory.VotingStyleGUIMenu;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

/**
 * The GUI style vote: a title and one button per style. A pick is sent to the server as a
 * {@link VotingStyleGUIButtonMessage} (which keeps it and closes the menu) and run locally too.
 */
public class VotingStyleGUIScreen extends AbstractContainerScreen<VotingStyleGUIMenu> implements InsidethebackroomsModScreens.ScreenAccessor {
	/** The styles offered, by button id. */
	private static final String[] STYLES = {"custom", "vanilla"};
	private final int x, y, z;
	private final Player entity;

	public VotingStyleGUIScreen(VotingStyleGUIMenu container, Inventory inventory, Component text) {
		// The panel is 176 × 90 px.
		super(container, inventory, text, 176, 90);
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
	}

	/**
	 * This screen has no menu state to reflect, so updates are ignored.
	 */
	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
	}

	@Override
	protected void init() {
		super.init();
		int bw = 120;
		for (int i = 0; i < STYLES.length; i++) {
			// The button id is the index into STYLES (0 custom, 1 vanilla), so reordering STYLES
			// changes what every id means on both sides.
			int id = i;
			// Buttons are 120 × 20 and centred, stepping 24 px: the first sits at height/2 - 10,
			// the second at height/2 + 14, both below the title at height/2 - 34.
			addRenderableWidget(Button.builder(Component.translatable("gui.insidethebackrooms.voting_style_gui.button_" + STYLES[i]), b -> vote(id))
					.bounds(this.width / 2 - bw / 2, this.height / 2 - 10 + i * 24, bw, 20).build());
		}
	}

	private void vote(int id) {
		ClientPacketDistributor.sendToServer(new VotingStyleGUIButtonMessage(id, x, y, z));
		// The same pick also runs with the client's own player, after the packet has been sent.
		VotingStyleGUIButtonMessage.handleButtonAction(entity, id, x, y, z);
	}

	@Override
	public void extractBackground(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
		super.extractBackground(guiGraphics, mouseX, mouseY, partialTick);
		guiGraphics.centeredText(this.font, Component.translatable("gui.insidethebackrooms.voting_style_gui.title"), this.width / 2,
				this.height / 2 - 34, 0xFFFFFFFF);
	}

	@Override
	protected void extractLabels(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
		// the container title and inventory labels are not drawn
	}
}
