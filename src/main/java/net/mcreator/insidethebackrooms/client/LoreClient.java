package net.mcreator.insidethebackrooms.client;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.LoreNotes;
import net.mcreator.insidethebackrooms.client.screens.LoreBoardScreen;
import net.mcreator.insidethebackrooms.client.screens.LoreNoteScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.Resource;

/**
 * Client side of the lore: language-specific lore textures, decoded full
 * images ({@code lore_decoded/<id>_<lang>}), the lore board and the notes,
 * and the found and pinned lore ids of the player.
 */
public final class LoreClient {
    private LoreClient() {}

    /** Display language for the lore textures: German or English. */
    public static String lang() {
        // Every language other than those starting with "de" falls back to English.
        return Minecraft.getInstance().getLanguageManager().getSelected().startsWith("de") ? "de" : "en";
    }

    /** A PNG lore texture by name. */
    public static Identifier tex(String name) {
        return Identifier.fromNamespaceAndPath("insidethebackrooms", "textures/gui/lore/" + name + ".png");
    }

    private static Identifier file(String name) {
        return Identifier.fromNamespaceAndPath("insidethebackrooms", "textures/gui/lore/" + name);
    }

    /** Lore sheet texture: the full image unless small, otherwise the small PNG. */
    public static Identifier sheet(String id, boolean small) {
        // Asks with now set, so the full image is decoded at once and the frame budget is ignored;
        // a failed decode falls back to the small PNG.
        Identifier full = small ? null : full(id, true);
        return full != null ? full : tex(id + "_" + lang() + "_s");
    }

    // -- single-decode full image (board, note screen, sheets) ----------------
    // New decodes without "now" are limited per frame.

    private static int budget;

    /** New frame: reset the per-frame decode budget. */
    public static void frame() {
        // Allows two new decodes per frame without now; already loaded images never use the
        // budget.
        budget = 2;
    }

    /** Decoded full image for the current language. Without {@code now}, a new
     *  decode only starts within the frame budget; otherwise null. */
    @Nullable
    public static Identifier full(String id, boolean now) {
        String n = id + "_" + lang();
        Identifier name = Identifier.fromNamespaceAndPath("insidethebackrooms", "lore_decoded/" + n);
        // A loaded image costs no budget.
        if (JpegTextures.loaded(name) != null) return name;
        if (!now) {
            if (budget <= 0) return null;
            // The budget is taken before decoding, so a failed decode still uses it.
            budget--;
        }
        // Decodes n.jpg with n_a.png as second source, e.g. id 5 in German gives 5_de.jpg and
        // 5_de_a.png under lore_decoded/5_de.
        return JpegTextures.load(name, file(n + ".jpg"), file(n + "_a.png")) != null ? name : null;
    }

    /** The decoded lore board image. */
    public static Identifier board() {
        Identifier name = Identifier.fromNamespaceAndPath("insidethebackrooms", "lore_decoded/board");
        // Loads the board without budget and returns the name even if loading fails.
        JpegTextures.load(name, file("board.jpg"), null);
        return name;
    }

    public static void release() {
        // Releases every texture under the lore_decoded/ prefix, both board and full images.
        JpegTextures.release("lore_decoded/");
    }

    /** Image dimensions of a texture, cached; 64x64 if it cannot be read. */
    public static int[] size(Identifier tex) {
        // Decoded textures report their own size and are not put into SIZES.
        int[] s = JpegTextures.loaded(tex);
        if (s != null) return s;
        s = SIZES.get(tex);
        if (s != null) return s;
        s = new int[] {64, 64};
        Optional<Resource> res = Minecraft.getInstance().getResourceManager().getResource(tex);
        if (res.isPresent()) {
            try (InputStream in = res.get().open(); NativeImage img = NativeImage.read(in)) {
                s = new int[] {img.getWidth(), img.getHeight()};
            } catch (Exception e) {
                InsidethebackroomsMod.LOGGER.warn("Could not read {}", tex, e);
            }
        } else {
            InsidethebackroomsMod.LOGGER.warn("Missing lore texture {}", tex);
        }
        // The 64x64 fallback is cached too, so a missing or unreadable texture is only read and
        // logged once.
        SIZES.put(tex, s);
        return s;
    }
    private static final Map<Identifier, int[]> SIZES = new HashMap<>();

    /** Lore ids the player found/pinned, packed as "f:1,2;p:3". */
    public static final Set<Integer> FOUND = new TreeSet<>();
    public static final Set<Integer> PINNED = new TreeSet<>();

    /**
     * Parses "f:1,2;p:3" into FOUND {1,2} and PINNED {3}. Both sets are cleared first; parts with
     * another prefix, empty entries and non-numbers are skipped.
     */
    public static void state(String state) {
        FOUND.clear();
        PINNED.clear();
        for (String part : state.split(";")) {
            Set<Integer> into = part.startsWith("f:") ? FOUND : part.startsWith("p:") ? PINNED : null;
            if (into == null) continue;
            for (String n : part.substring(2).split(",")) {
                if (!n.isEmpty()) {
                    try { into.add(Integer.parseInt(n)); } catch (NumberFormatException ignored) {}
                }
            }
        }
        // An open board is told to redraw after the sets change.
        if (Minecraft.getInstance().gui.screen() instanceof LoreBoardScreen board) board.stateChanged();
    }

    public static void openNote(String id, BlockPos pos) {
        var note = LoreNotes.get(id);
        // Unknown note ids open nothing.
        if (note != null) Minecraft.getInstance().gui.setScreen(new LoreNoteScreen(note, pos, true, null));
    }

    public static void openBoard(BlockPos pos, String state) {
        // The state is applied before the board opens, so it shows the new sets from the start.
        state(state);
        Minecraft.getInstance().gui.setScreen(new LoreBoardScreen(pos));
    }
}
