package net.mcreator.insidethebackrooms.client.screens;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsEnding;
import net.mcreator.insidethebackrooms.client.ClientState;
import net.mcreator.insidethebackrooms.neo.neoforge.client.network.ClientPacketDistributor;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

/**
 * Full-screen panel shown when an ending is reached. It headlines the ending's name and description
 * over its art ({@link EndingScreen#artOf}, tinted with {@link #color}), then offers destination
 * cards, each over its own picture ({@link #STAY}/{@link #HOME}/{@link #HUB}): STAY and HOME, plus
 * HUB when one is available, or only HOME and HUB when the player is still alive.
 *
 * Clicking a card sends the choice to the server; after a short delay the player is respawned, or
 * the screen simply closes when the player is still alive.
 */
public class EndingChoiceScreen extends Screen {
    private static final Identifier STAY = Identifier.fromNamespaceAndPath("insidethebackrooms", "textures/gui/ending_stay.png");
    private static final Identifier HOME = Identifier.fromNamespaceAndPath("insidethebackrooms", "textures/gui/ending_home.png");
    private static final Identifier HUB = Identifier.fromNamespaceAndPath("insidethebackrooms", "textures/gui/ending_hub.png");

    private final RandomSource random = RandomSource.create();
    /** The ending the panel is headlining. */
    private final BackroomsEnding ending;
    /** Which destination cards to show — see class doc. */
    private final String[] options;
    private final boolean alive;

    private int age;
    private int chosen = -1; // index into options once the player commits (the other cards fade)
    /** After committing, wait this many ticks then close or respawn. */
    private int respawnIn = -1;

    public EndingChoiceScreen(BackroomsEnding ending) {
        this(ending, false, false);
    }

    public EndingChoiceScreen(BackroomsEnding ending, boolean hub, boolean alive) {
        super(Component.translatable("gui.insidethebackrooms.ending_choice.title"));
        this.ending = ending;
        this.alive = alive;
        // When alive there is no stay option, and the hub card is shown regardless of the hub
        // flag.
        this.options = alive ? new String[]{"home", "hub"}
                : hub ? new String[]{"stay", "home", "hub"} : new String[]{"stay", "home"};
    }

    @Override
    protected void init() {
        // play the ending sting only when the screen first opens
        if (age == 0) ClientState.play("ending.choice", 1f);
    }

    private int color() {
        int rgb = switch (ending.kind) {
            case "true" -> 0xFF8AD0;
            case "best" -> 0xFFB040;
            case "good" -> 0x60E070;
            case "worst" -> 0xB01010;
            default -> 0xE03030;
        };

        return rgb;
    }

    @Override
    public void tick() {
        age++;

        // Counts down only after a choice is made; the pre-decrement means the respawn or close
        // runs on exactly the tick it reaches zero, 25 ticks after the click. The null check then
        // skips that work for good, since the counter stays at zero.
        if (respawnIn > 0 && --respawnIn == 0 && minecraft.player != null) {
            if (alive) { // no death to respawn from — just close
                minecraft.gui.setScreen(null);
                return;
            }

            minecraft.player.respawn();
        }

        // Once the player is back alive after the choice, close the screen so the world is visible.
        if (respawnIn == 0 && minecraft.player != null && minecraft.player.isAlive()) {
            minecraft.gui.setScreen(null);
        }
    }

    @Override
    public boolean shouldCloseOnEsc() {
        return false;
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }

    /** Scale that fits a 440x270 logical viewport into the screen, never below 1. */
    private float ui() {
        // Scales up only. On a small window the viewport grows to the screen size instead of
        // shrinking the UI below 1.
        return Math.max(1f, Math.min(width / 440f, height / 270f));
    }

    /**
     * Viewport width in scaled units. At a 1320x810 screen the scale is 3, so this gives 440.
     */
    private int vw() { return Math.round(width / ui()); }

    private int vh() { return Math.round(height / ui()); }

    /** {@code {x,y,w,h}} of card {@code i} in viewport units, centred on one row. */
    private int[] card(int i) {
        int n = options.length;
        int gap = n > 2 ? 10 : 16;
        // Card width is capped (170 for three cards, 200 for two) and otherwise shares the
        // viewport minus a 20-unit margin each side and the gaps. For example, with vw 440 and
        // three cards: (440 - 40 - 20) / 3 = 126.
        int cw = Math.min(n > 2 ? 170 : 200, (vw() - 40 - gap * (n - 1)) / n);
        int ch = Math.round(cw * 0.42f);
        // Centres the whole row of cards and gaps, then steps right by one card plus one gap per
        // index.
        int x = vw() / 2 - (n * cw + (n - 1) * gap) / 2 + i * (cw + gap);
        int y = vh() / 2 + 30;
        return new int[]{x, y, cw, ch};
    }

    private boolean over(int i, double mx, double my) {
        int[] c = card(i);
        // Mouse coordinates are in screen pixels, while card rectangles are in viewport units, so
        // the mouse is divided by the same scale the render pass multiplies by.
        double x = mx / ui();
        double y = my / ui();
        return x >= c[0] && x < c[0] + c[2] && y >= c[1] && y < c[1] + c[3];
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // Only one choice is accepted, and clicks in the first 30 ticks are ignored, because the
        // cards only start fading in after tick 20 and are fully in place at 35.
        if (chosen >= 0 || age < 30) return false;

        double mx = event.x();
        double my = event.y();

        for (int i = 0; i < options.length; i++) {
            if (!over(i, mx, my)) continue;

            chosen = i;
            ClientPacketDistributor.sendToServer(new ItbNetwork.Action("ending_choice", BlockPos.ZERO, options[i]));
            ClientState.play("home".equals(options[i]) ? "ending.home" : "ending.stay", 1f);
            respawnIn = 25; // short delay so the choice is visible before the world takes over

            return true;
        }

        return false;
    }

    /** Draw {@code text} at {@code x,y}, scaling it down when it is wider than {@code maxW}. */
    private void fit(GuiGraphicsExtractor g, Component text, int x, int y, int maxW, int color) {
        int tw = font.width(text);

        if (tw <= maxW) {
            g.text(font, text, x, y, color, true);
        } else {
            // Shrink factor. The y offset moves the smaller text down toward the middle of its
            // line box, treating the font line as about 8 units high.
            float k = (float) maxW / tw;
            g.pose().pushMatrix();
            g.pose().translate(x, y + (1f - k) * 4f);
            g.pose().scale(k, k);
            g.text(font, text, 0, 0, color, true);
            g.pose().popMatrix();
        }
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {
        // the whole background is drawn in extractRenderState
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {
        float t = age + partial;
        boolean white = ending == BackroomsEnding.NO_WAY_OUT;

        // the world behind: a near-black void (bright white for NO_WAY_OUT)
        g.fill(0, 0, width, height, white ? 0xFFF0F0EE : 0xFF050505);

        // The ending's art, cover-cropped to fill the screen, then a veil so the text stays legible
        // whatever the picture's brightness.
        float s = Math.max(width / 960f, height / 540f);
        g.pose().pushMatrix();
        g.pose().translate(width / 2f, height / 2f);
        g.pose().scale(s, s);
        // The 0x40 alpha draws the art faint, at about a quarter opacity, under the veil that
        // follows.
        g.blit(RenderPipelines.GUI_TEXTURED, EndingScreen.artOf(ending), -480, -270, 0, 0, 960, 540, 960, 540, 960, 540, 0x40FFFFFF);
        g.pose().popMatrix();

        if (white) {
            g.fillGradient(0, 0, width, height, 0x50F4F4F2, 0x90E6E6E4);
        } else {
            g.fillGradient(0, 0, width, height, 0x60000000, 0xC0000000);
        }

        g.pose().pushMatrix();
        g.pose().scale(ui(), ui());
        int w = vw();
        int h = vh();

        // a faint light glow from the top that flickers now and then
        boolean flick = random.nextInt(40) == 0;
        int glow = flick ? 16 : 38;

        if (!white) {
            // Twelve stacked bands of growing height, each with alpha dropping by 2. Overlapping
            // bands make the top brightest. The max keeps the alpha from going negative when glow
            // is 16.
            for (int i = 0; i < 12; i++) g.fill(0, 0, w, 6 + i * 6, (Math.max(0, glow - i * 2) << 24) | 0xE8D890);
        }

        // random specks of noise over everything
        for (int i = 0; i < 160; i++) {
            int x = random.nextInt(w);
            int y = random.nextInt(h);

            g.fill(x, y, x + 1, y + 1, random.nextBoolean() ? 0x18ffffff : 0x30000000);
        }

        int col = color();

        // ── the statement: reached...
        float in = Mth.clamp(t / 20f, 0f, 1f);
        int a = (int) (in * 255f);

        if (a < 8) {
            g.pose().popMatrix();
            return;
        }

        g.centeredText(font, Component.translatable("gui.insidethebackrooms.ending_choice.reached").withStyle(ChatFormatting.GRAY), w / 2, h / 2 - 92, (a << 24) | 0x8A8A8A);

        // ...the name, big and still...
        g.pose().pushMatrix();
        g.pose().translate(w / 2f, h / 2f - 76);
        g.pose().scale(3f, 3f);

        Component title = ending.displayName();
        int tw = font.width(title);
        // Drop shadow is drawn by hand, one unit offset. On the white ending it is a faint
        // black-alpha shadow; elsewhere it is near-black.
        g.text(font, title, -tw / 2 + 1, 1, white ? ((a / 4) << 24) : ((a << 24) | 0x101010), false);
        g.text(font, title, -tw / 2, 0, (a << 24) | col, false);
        g.pose().popMatrix();

        // ...what it means.
        g.centeredText(font, ending.description().copy().withStyle(ChatFormatting.ITALIC), w / 2, h / 2 - 38, (a << 24) | (white ? 0x6A6A68 : 0xC8C8C8));

        // a slim divider line that draws itself in
        int lineW = (int) (Math.min(w - 40, 300) * in);
        g.fill(w / 2 - lineW / 2, h / 2 - 22, w / 2 + lineW / 2, h / 2 - 21, ((a / 2) << 24) | col);

        // ── the choice arrives a beat later
        float qIn = Mth.clamp((t - 20f) / 15f, 0f, 1f);
        int qa = (int) (qIn * 255f);

        if (qa < 8) {
            g.pose().popMatrix();
            return;
        }

        String question = null;

        if (alive) {
            question = "question_alive";
        } else if (options.length > 2) {
            question = "question_hub";
        } else {
            question = "question";
        }

        g.textWithWordWrap(font, Component.translatable("gui.insidethebackrooms.ending_choice." + question), w / 2 - 150, h / 2 - 8, 300, (qa << 24) | (white ? 0x4A4A48 : 0xE8E8E8));

        for (int i = 0; i < options.length; i++) {
            String opt = options[i];
            int[] c = card(i);
            // Hover highlight is suppressed once a choice is made, so only the chosen card keeps
            // its glow.
            boolean hover = chosen < 0 && over(i, mouseX, mouseY);
            boolean faded = chosen >= 0 && chosen != i;
            int lift = hover ? -2 : 0;
            int x = c[0];
            int y = c[1] + lift + Math.round((1f - qIn) * 12f); // rises into place with the question
            int cw = c[2];
            int ch = c[3];
            int border = "stay".equals(opt) ? 0xE8D36A : "home".equals(opt) ? 0x7AC8FF : 0x3FE0B0;

            if (hover || chosen == i) {
                // A four-layer halo: the outer ring (k=4) gets alpha 20 and the inner ring (k=1)
                // gets 80, layered over each other.
                for (int k = 4; k >= 1; k--) g.fill(x - k, y - k, x + cw + k, y + ch + k, ((20 * (5 - k)) << 24) | border);
            }

            // the 1px card edge — accent colour while hovered, grey otherwise
            g.fill(x - 1, y - 1, x + cw + 1, y + ch + 1, ((faded ? 60 : qa) << 24) | (hover ? border : 0x404040));

            // the choice picture, then a bottom scrim so the labels read over any picture
            int tint = faded ? 80 : qa;
            // Any option other than stay or home uses the hub art and the teal border.
            Identifier panel = "stay".equals(opt) ? STAY : "home".equals(opt) ? HOME : HUB;
            // Card art is sampled from a 512x216 texture into a cw by ch rectangle, which has
            // about the same 0.42 aspect ratio as the card.
            g.blit(RenderPipelines.GUI_TEXTURED, panel, x, y, 0, 0, cw, ch, 512, 216, 512, 216, (tint << 24) | 0xFFFFFF);
            g.fillGradient(x, y + ch / 2, x + cw, y + ch, 0x000000, ((faded ? 96 : 192) << 24));

            Component head = Component.translatable("gui.insidethebackrooms.ending_choice." + opt).copy().withStyle(ChatFormatting.BOLD);
            Component sub = Component.translatable("gui.insidethebackrooms.ending_choice." + opt + "_sub");

            fit(g, head, x + 8, y + ch - 24, cw - 14, (tint << 24) | 0xFFFFFF);
            fit(g, sub, x + 8, y + ch - 12, cw - 14, (tint << 24) | 0xC8C8C8);
        }

        g.pose().popMatrix();
    }
}
