package net.mcreator.insidethebackrooms.client.arcade;

import net.mcreator.insidethebackrooms.neo.neoforge.client.network.ClientPacketDistributor;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

/**
 * The arcade's playing screen. It hosts one {@link ArcadeGame} instance and, once the round is
 * decided (or the screen is left), sends the result to the server as an {@code ArcadeResult}.
 *
 * <p>The {@link ArcadeGame} draws in a fixed {@value ArcadeGame#W}×{@value ArcadeGame#H} reference
 * space; here we scale + centre it to the viewport, map mouse coordinates back into that space,
 * and draw a CRT frame around it.
 */
public class ArcadeGameScreen extends Screen {

    private final BlockPos pos;
    private final ArcadeGame game;
    private boolean sent;
    private int after;

    /** Open the arcade GUI for the given cabinet position and game id. */
    public static void open(BlockPos pos, String game) {
        Minecraft.getInstance().gui.setScreen(new ArcadeGameScreen(pos, game));
    }

    protected ArcadeGameScreen(BlockPos pos, String id) {
        super(Component.literal("ARCADE"));
        this.pos = pos;
        this.game = Games.create(id);
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }

    /* ---------------------------------------------------------------- layout */

    /** Scale that fits the reference space into the viewport, with room for the header and hint lines. */
    private float scale() {
        // The 40 and 70 pixels leave margin for the housing, title and help line. For a 560×450
        // viewport, min(520/260, 380/190) = 2.0.
        float s = Math.min((width - 40) / (float) ArcadeGame.W, (height - 70) / (float) ArcadeGame.H);
        // Never scale below 1x.
        return Math.max(1f, s);
    }

    /** Top-left of the scaled game on screen. */
    private float left() {
        return (width - ArcadeGame.W * scale()) / 2f;
    }

    private float top() {
        // The extra 6 pixels shift the glass down because the header strip above it is taller than
        // the margin below.
        return (height - ArcadeGame.H * scale()) / 2f + 6f;
    }

    /* ---------------------------------------------------------------- game loop */

    /** Deliver the one-shot result exactly once, however the screen is left. */
    private void send() {
        if (sent) return;
        sent = true;
        // The flag is set before sending, so a re-entrant call from onClose during tick still
        // sends only once.
        ClientPacketDistributor.sendToServer(new ItbNetwork.ArcadeResult(pos, game.won));
    }

    @Override
    public void tick() {
        if (game.done) {
            send();
            // Keep the end card up for a short while before closing.
            if (++after > 40) onClose();
            return;
        }
        // step() is reached only while the round runs, so update() never runs after done is set.
        game.step();
    }

    private double gx(double mouseX) {
        // Inverse of the translate + scale applied in extractRenderState; the two must stay in
        // step or clicks land off the drawn targets.
        return (mouseX - left()) / scale();
    }

    private double gy(double mouseY) {
        return (mouseY - top()) / scale();
    }

    /* ---------------------------------------------------------------- input */

    // Input is forwarded to the game only while the round is still running; a CharacterEvent
    // carries a codepoint string, so each of its chars is forwarded.
    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean isDoubleClick) {
        if (!game.done) game.click(gx(event.x()), gy(event.y()), event.button());
        return true;
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        // 256 is GLFW escape; passing it to super is what closes the screen, which routes through
        // onClose.
        if (event.key() == 256) return super.keyPressed(event); // ESC → close
        if (!game.done) game.key(event.key());
        return true; // swallow every other key
    }

    @Override
    public boolean charTyped(CharacterEvent event) {
        if (!game.done) for (char c : event.codepointAsString().toCharArray()) game.type(c);
        return true;
    }

    @Override
    public void onClose() {
        // Leaving the screen before a decision is a loss (and still tells the server).
        if (!game.done) game.end(false);
        send();
        super.onClose();
    }

    /* ---------------------------------------------------------------- drawing */

    @Override
    public void extractBackground(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {
        g.fillGradient(0, 0, width, height, 0xC0000000, 0xE0000000); // dim the world behind the screen
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(g, mouseX, mouseY, partialTick); // scrim + widgets
        float s = scale();
        float ox = left(), oy = top();
        int gw = Math.round(ArcadeGame.W * s), gh = Math.round(ArcadeGame.H * s);
        int sx = Math.round(ox), sy = Math.round(oy);

        // Set here, before game.render below, so the game draws hover effects from this frame's
        // pointer.
        game.mx = gx(mouseX);
        game.my = gy(mouseY);

        // CRT housing + header strip.
        int ins = 14;
        g.fill(sx - ins, sy - ins - 16, sx + gw + ins, sy + gh + ins + 10, 0xFF151218);
        g.fill(sx - ins, sy - ins - 16, sx + gw + ins, sy - ins + 2, 0xFF2A0A30);
        // Bezel + black glass behind the scaled game.
        g.fill(sx - 5, sy - 5, sx + gw + 5, sy + gh + 5, 0xFF2A2A30);
        g.fill(sx, sy, sx + gw, sy + gh, 0xFF05070A);

        // Title above the glass, help line below — both centred on the screen.
        g.text(font, game.title(), width / 2 - font.width(game.title()) / 2, sy - 25, 0xFFFF3A8A, false);
        g.text(font, game.help(), width / 2 - font.width(game.help()) / 2, sy + gh + 10, 0xFF9A9AA8, false);

        // Clip drawing to the glass, then push the game into its scaled reference space.
        g.enableScissor(sx, sy, sx + gw, sy + gh);
        g.pose().pushMatrix();
        g.pose().translate(ox, oy);
        g.pose().scale(s, s);

        game.render(g, font);

        if (game.done) {
            String end = game.won ? "YOU WIN" : "GAME OVER";
            int col = game.won ? 0xFF40FF70 : 0xFFFF4040;
            // These coordinates are in reference space, since the scaled pose is still pushed.
            g.fill(0, ArcadeGame.H / 2 - 14, ArcadeGame.W, ArcadeGame.H / 2 + 14, 0xD0000000);
            g.text(font, end, ArcadeGame.W / 2 - font.width(end) / 2, ArcadeGame.H / 2 - 4, col, false);
        }

        g.pose().popMatrix();
        g.disableScissor();

        // Scanlines over the glass to sell the CRT.
        for (int l = sy; l < sy + gh; l += 3) g.fill(sx, l, sx + gw, l + 1, 0x22000000);
    }
}
