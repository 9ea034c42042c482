/*
 * Walks every block registered under the "insidethebackrooms" namespace through each of its
 * possible states, looks up the baked model for the state and pulls its quads for all six faces
 * plus the unculled ones, then checks each mod item for an items/<path>.json resource. Findings go
 * into sorted sets, so each id appears once and in alphabetical order. The counts and the sets are
 * turned into five summary lines, which are logged and then written to modelcheck.txt. Results
 * reflect whatever models and resources the client holds at the moment run is called.
 */
package net.mcreator.insidethebackrooms.client;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.BlockStateModelSet;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.renderer.texture.MissingTextureAtlasSprite;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Automated model and texture check for every block and item of the mod.
 *
 * Reported are blocks where ...
 * - a state has no model or the missing model,
 * - no quad is emitted at all although a state uses the "model" render shape,
 * - a quad references the missing texture sprite,
 * and items without an item model definition JSON.
 *
 * The result goes to the log and to modelcheck.txt in the game directory.
 */
public final class ModelCheck {

    /**
     * The trailing null asks getQuads for the quads not bound to any face, so culled and unculled
     * geometry are both inspected.
     */
    private static final Direction[] SIDES =
            {Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST, null};

    private ModelCheck() {
    }

    public static void run() {
        Minecraft mc = Minecraft.getInstance();
        BlockStateModelSet set = mc.getModelManager().getBlockStateModelSet();
        BlockStateModel missing = set.missingModel();
        Identifier missingTex = MissingTextureAtlasSprite.getLocation();
        // A fixed seed makes models that choose among random variants yield the same parts on
        // every run, so two reports of unchanged assets match.
        RandomSource random = RandomSource.create(42L);

        Set<String> missingModel = new TreeSet<>();
        Set<String> noFaces = new TreeSet<>();
        Set<String> missingTexture = new TreeSet<>();
        Set<String> noItemModel = new TreeSet<>();
        int blocks = 0, states = 0, items = 0;

        for (Block b : BuiltInRegistries.BLOCK) {
            Identifier id = BuiltInRegistries.BLOCK.getKey(b);
            if (!id.getNamespace().equals("insidethebackrooms"))
                continue;
            blocks++;
            boolean seen = false, anyModelShape = false;
            for (BlockState st : b.getStateDefinition().getPossibleStates()) {
                states++;
                BlockStateModel m = set.get(st);
                // A state without a model, or with the fallback model, is reported and skipped, so
                // it never sets seen or anyModelShape.
                if (m == null || m == missing) {
                    missingModel.add(id.getPath());
                    continue;
                }
                // States with another render shape are not expected to emit quads and are left out
                // of the face check.
                if (st.getRenderShape() != RenderShape.MODEL)
                    continue;
                anyModelShape = true;
                List<BlockStateModelPart> parts = new ArrayList<>();
                // Only the parts picked by this draw of random are checked, so a variant never
                // drawn is never inspected.
                m.collectParts(random, parts);
                for (BlockStateModelPart p : parts)
                    for (Direction d : SIDES)
                        for (BakedQuad q : p.getQuads(d)) {
                            seen = true;
                            // Many bad quads in one block still add a single entry, since the
                            // target is a set.
                            if (missingTex.equals(q.materialInfo().sprite().contents().name()))
                                missingTexture.add(id.getPath());
                        }
            }
            // One state with any quad clears the whole block; a block whose MODEL-shaped states
            // all emit nothing is listed, unless it already appears as missing a model.
            if (anyModelShape && !seen && !missingModel.contains(id.getPath()))
                noFaces.add(id.getPath());
        }

        for (Item it : BuiltInRegistries.ITEM) {
            Identifier id = BuiltInRegistries.ITEM.getKey(it);
            if (!id.getNamespace().equals("insidethebackrooms"))
                continue;
            items++;
            // Only the presence of the definition file is tested; its content is not parsed.
            if (mc.getResourceManager()
                    .getResource(Identifier.fromNamespaceAndPath(id.getNamespace(),
                            "items/" + id.getPath() + ".json"))
                    .isEmpty())
                noItemModel.add(id.getPath());
        }

        List<String> out = new ArrayList<>();
        out.add("modelcheck: " + blocks + " blocks (" + states + " states), " + items + " items");
        out.add("missing model (" + missingModel.size() + "): " + String.join(", ", missingModel));
        out.add("model without faces, render shape MODEL (" + noFaces.size() + "): " + String.join(", ", noFaces));
        out.add("missing texture on a face (" + missingTexture.size() + "): " + String.join(", ", missingTexture));
        out.add("item without item model (" + noItemModel.size() + "): " + String.join(", ", noItemModel));
        for (String s : out)
            InsidethebackroomsMod.LOGGER.info("[autotest] {}", s);
        // The log lines above are already out, so a failed write loses only the file copy and is
        // logged as a warning.
        try {
            Files.write(new File(mc.gameDirectory, "modelcheck.txt").toPath(), out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            InsidethebackroomsMod.LOGGER.warn("[autotest] modelcheck.txt could not be written", e);
        }
    }
}
