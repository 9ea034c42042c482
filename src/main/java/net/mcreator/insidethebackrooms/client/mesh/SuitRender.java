package net.mcreator.insidethebackrooms.client.mesh;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.insidethebackrooms.client.renderer.SubmitBuffers;

/**
 * Draws the hazmat suit mesh over the player: the whole body in third person, only the arms in first
 * person, and held items on the hand bones, either by a baked grip or by a geometric attach.
 */
public final class SuitRender {
    public static final String KEY = "hazmat";

    /** a plain held item's own 16px block spans 0.9375. */
    private static final float VANILLA = 0.9375f;

    private SuitRender() {}

    private static ItbMesh mesh;
    private static ItbMesh glass;
    private static ItbMesh lod1;
    private static ItbMesh lod2;
    private static MeshSkinner body;
    private static MeshSkinner visor;
    private static MeshSkinner far1;
    private static MeshSkinner far2;
    private static MeshSkinner arm;
    private static SuitAnimator anim;
    private static boolean[][] notArm; // faces off the left arm, off the right arm, off both

    /** {@code true} once the suit can be drawn. */
    public static boolean ready() {
        // The mesh object is compared by identity, so a reloaded mesh rebuilds every skinner, the
        // animator, the LODs, the arm flags and the grips, while an unchanged one reuses them.
        ItbMesh m = ItbMesh.find(KEY);
        if (m == null) return false;
        if (m != mesh) {
            mesh = m;
            body = new MeshSkinner(m);
            arm = new MeshSkinner(m);
            anim = new SuitAnimator(m);
            glass = ItbMesh.find("hazmat_glass");
            // The visor is skinned with the body's pose, so it is only used when its bone count
            // matches the body's; otherwise no visor is drawn.
            visor = (glass != null && glass.boneNames.length == m.boneNames.length)
                    ? new MeshSkinner(glass) : null;
            // A level of detail whose bone count differs from the full mesh is dropped, because it
            // shares the body's pose arrays.
            lod1 = same(ItbMesh.lod(KEY, 1), m);
            lod2 = same(ItbMesh.lod(KEY, 2), m);
            far1 = lod1 != null ? new MeshSkinner(lod1) : null;
            far2 = lod2 != null ? new MeshSkinner(lod2) : null;
            notArm = armFlags(m);
            loadGrips();
        }
        return true;
    }

    /** item grips per side and kind, transposed to column-major; null where none was baked. */
    private static org.joml.Matrix4f[][] grips = new org.joml.Matrix4f[2][
            net.mcreator.insidethebackrooms.client.mesh.SuitAnimator.Kind.values().length];

    /**
     * Reads the baked item grips. A missing or unreadable pack is logged and leaves every grip null,
     * so a held item falls back to the geometric attach.
     */
    private static void loadGrips() {
        // The table is cleared before reading, so grips from a previous pack never survive a
        // reload.
        grips = new org.joml.Matrix4f[2][net.mcreator.insidethebackrooms.client.mesh.SuitAnimator
                .Kind.values().length];
        net.minecraft.resources.Identifier rl = net.minecraft.resources.Identifier
                .fromNamespaceAndPath("insidethebackrooms", "itbanim/" + KEY + ".grip");
        java.util.Optional<net.minecraft.server.packs.resources.Resource> res = net.minecraft.client
                .Minecraft.getInstance().getResourceManager().getResource(rl);
        if (res.isEmpty()) {
            net.mcreator.insidethebackrooms.InsidethebackroomsMod.LOGGER
                    .warn("suit grips {} are missing", rl);
            return;
        }
        try (java.io.InputStream in = res.get().open()) {
            java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(in.readAllBytes())
                    .order(java.nio.ByteOrder.LITTLE_ENDIAN);
            byte[] magic = new byte[4];
            b.get(magic);
            // The first four bytes must read ITBG; anything else throws, and the catch below
            // leaves every grip null.
            if (!"ITBG".equals(new String(magic, java.nio.charset.StandardCharsets.US_ASCII)))
                throw new IllegalArgumentException("not suit grips");
            // The version is read past and never checked.
            b.getInt(); // version
            int n = b.getInt();
            float[] f = new float[16];
            for (int i = 0; i < n; i++) {
                // Each entry is a little-endian short length and a UTF-8 name, then 16 floats; a
                // short past 32767 reads as negative and makes the array allocation throw.
                byte[] nb = new byte[b.getShort()];
                b.get(nb);
                String name = new String(nb, java.nio.charset.StandardCharsets.UTF_8);
                for (int k = 0; k < 16; k++) f[k] = b.getFloat();
                // The floats are transposed into column-major as they are read; the same scratch
                // array is reused for each entry, and each matrix gets its own copy.
                org.joml.Matrix4f m = new org.joml.Matrix4f().set(f).transpose();
                // Any name not ending in _l is taken as the right side, and the last two
                // characters are always cut off; a name shorter than two characters throws.
                int side = name.endsWith("_l") ? 0 : 1;
                String thing = name.substring(0, name.length() - 2);
                for (net.mcreator.insidethebackrooms.client.mesh.SuitAnimator.Kind k : net.mcreator.insidethebackrooms.client.mesh.SuitAnimator.Kind.values()) {
                    // One grip can fill several kinds: flashlight fills both FLASHLIGHT_ON and
                    // FLASHLIGHT_OFF.
                    if (thing.equals(gripOf(k)))
                        grips[side][k.ordinal()] = m;
                }
            }
        } catch (Exception e) {
            net.mcreator.insidethebackrooms.InsidethebackroomsMod.LOGGER
                    .error("suit grips {} could not be read", rl, e);
            // A partial read is thrown away whole, so a broken pack never leaves some kinds
            // gripped and others not.
            grips = new org.joml.Matrix4f[2][net.mcreator.insidethebackrooms.client.mesh.SuitAnimator
                    .Kind.values().length];
        }
    }

    /** a grip name for a kind; OTHER has none and keeps the geometric attach. */
    private static String gripOf(net.mcreator.insidethebackrooms.client.mesh.SuitAnimator.Kind k) {
        return switch (k) {
            case FLASHLIGHT_ON, FLASHLIGHT_OFF -> "flashlight";
            case WATER -> "water";
            case CHOCOLATE -> "choc";
            default -> null;
        };
    }

    /**
     * Returns the level of detail only when it has as many bones as the full mesh; otherwise null,
     * so the caller falls back.
     */
    private static ItbMesh same(ItbMesh l, ItbMesh m) {
        return (l != null && l.boneNames.length == m.boneNames.length) ? l : null;
    }

    /** which faces do not belong to an arm, per side and for both, judged per corner. */
    private static boolean[][] armFlags(ItbMesh m) {
        boolean[][] armBone = new boolean[2][m.boneNames.length];
        for (int b = 0; b < m.boneNames.length; b++) {
            String n = m.boneNames[b];
            int side;
            if (n.endsWith("_l")) side = 0;
            else if (n.endsWith("_r")) side = 1;
            else { side = -1; }
            if (side < 0) continue;
            if (n.startsWith("upper_arm") || n.startsWith("forearm") || n.startsWith("hand")
                    || n.startsWith("finger_"))
                armBone[side][b] = true;
        }
        // This assumes the triangle index array is a whole number of faces of m.corners indices
        // each.
        int faceCount = m.tris.length / m.corners;
        boolean[][] out = new boolean[3][faceCount]; // 0: off the left arm, 1: off the right arm, 2: off both
        for (int f = 0; f < faceCount; f++) {
            boolean[] in = { true, true };
            // A face counts as arm only when every corner's strongest bone is an arm bone of that
            // side; one corner off the arm puts the whole face off it.
            for (int k = 0; k < m.corners; k++) {
                int v = m.tris[f * m.corners + k];
                // the one bone a corner is weighted to most
                int best = m.bones[v * 4];
                float bw = m.weight[v * 4];
                for (int j = 1; j < 4; j++)
                    if (m.weight[v * 4 + j] > bw) {
                        bw = m.weight[v * 4 + j];
                        best = m.bones[v * 4 + j];
                    }
                for (int s = 0; s < 2; s++) in[s] &= armBone[s][best];
            }
            out[0][f] = !in[0];
            out[1][f] = !in[1];
            // Row 2 drops the faces that belong to either arm, leaving both arms visible when it
            // is used to hide faces.
            out[2][f] = !in[0] && !in[1];
        }
        return out;
    }

    public static void drawBody(
            PoseStack poseStack,
            net.minecraft.client.renderer.SubmitNodeCollector collector, int light,
            net.minecraft.client.renderer.entity.state.AvatarRenderState s,
            net.minecraft.client.model.player.PlayerModel model) {
        if (!ready()) return;
        net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.getInstance();
        net.minecraft.world.entity.player.Player player = s.getRenderData(
                net.mcreator.insidethebackrooms.InsidethebackroomsModPlayerAnimationAPI.ClientAttachments.PLAYER);
        // Arms-only applies only to the local player seen in first person; other players are
        // always drawn whole.
        boolean armsOnly = player != null && player == mc.player
                && mc.options.getCameraType().isFirstPerson();

        double distSq = s.distanceToCameraSq;
        // The full mesh is used within 14 blocks (196 squared), the first LOD within 30 (900
        // squared), and the second beyond; a missing LOD falls back one step. First person always
        // uses the full mesh, since the arm flags index its faces.
        MeshSkinner skinner = (armsOnly || distSq < 14 * 14 || far1 == null) ? body
                : (distSq < 30 * 30 || far2 == null) ? far1 : far2;
        // Every frame the pose starts from rest, so nothing accumulates between frames.
        skinner.pose.reset();
        anim.pose(s, model, player, skinner.pose);
        skinner.skin();

        poseStack.pushPose();
        // feet on the ground, flipped into the model frame
        poseStack.translate(0, 1.501f, 0);
        poseStack.scale(-1, -1, 1);
        // the mesh is drawn 16/15 the size of the vanilla model
        poseStack.scale(16f / 15f, 16f / 15f, 16f / 15f);
        // Crouching drops the body 0.125 in the flipped model frame, where positive y points down.
        if (s.isCrouching && !s.isVisuallySwimming) poseStack.translate(0, 0.125f, 0);

        SubmitBuffers bufs = new SubmitBuffers();
        PoseStack.Pose pose = poseStack.last();
        int overlay = net.minecraft.client.renderer.entity.LivingEntityRenderer.getOverlayCoords(s, 0);
        // in first person only the arms of the full mesh are drawn
        skinner.draw(pose, bufs.getBuffer(net.minecraft.client.renderer.rendertype.RenderTypes.entityCutout(skinner.mesh.texture)),
                -1, light, overlay, armsOnly && skinner == body ? notArm[2] : null);
        if (!armsOnly && visor != null) {
            // The visor takes the body pose as it stands after skinning, so it must be copied
            // after anim.pose and before its own skin call.
            visor.pose.copyFrom(skinner.pose);
            visor.skin();
            visor.draw(pose, bufs.getBuffer(net.minecraft.client.renderer.rendertype.RenderTypes.entityCutout(glass.texture)), -1, light, overlay);
        }

        for (int side = 0; side < 2; side++) item(poseStack, collector, light, s, skinner.pose, side, player);
        poseStack.popPose();
        // The buffers are submitted after the pop, but the pose matrices were captured while the
        // stack was still pushed.
        bufs.submit(poseStack, collector);
    }

    /** an item in the hand, or whatever a used thing needs to animate. */
    private static void item(
            com.mojang.blaze3d.vertex.PoseStack poseStack, net.minecraft.client.renderer.SubmitNodeCollector collector,
            int light, net.minecraft.client.renderer.entity.state.AvatarRenderState s, MeshPose pose,
            int side, net.minecraft.world.entity.player.Player player) {
        net.minecraft.client.renderer.item.ItemStackRenderState itemState = side == 0 ? s.leftHandItemState : s.rightHandItemState;
        if (itemState.isEmpty()) return;
        net.minecraft.world.entity.HumanoidArm arm = side == 0 ? net.minecraft.world.entity.HumanoidArm.LEFT : net.minecraft.world.entity.HumanoidArm.RIGHT;
        net.minecraft.world.item.ItemStack stack = side == 0 ? s.leftHandItemStack : s.rightHandItemStack;
        // A side whose hand bone is missing from the mesh draws no item.
        int hb = anim.hand[side];
        if (hb < 0) return;

        // An item with a baked grip for its kind is carried by the hand bone's skin matrix and the
        // grip, re-resolved into its own render state; anything else uses the geometric attach below.
        org.joml.Matrix4f grip = player != null
                ? grips[side][net.mcreator.insidethebackrooms.client.mesh.SuitAnimator.kind(stack).ordinal()]
                : null;
        // Without a player no item render state can be resolved, so there is no grip and the
        // geometric attach is used.
        if (grip != null) {
            var own = new net.minecraft.client.renderer.item.ItemStackRenderState();
            net.minecraft.client.Minecraft.getInstance().getItemModelResolver().updateForLiving(
                    own, stack, net.minecraft.world.item.ItemDisplayContext.NONE, player);
            // An empty resolved state falls through to the geometric attach instead of drawing
            // nothing.
            if (!own.isEmpty()) {
                poseStack.pushPose();
                poseStack.mulPose(pose.skin[hb]);
                poseStack.mulPose(grip);
                poseStack.translate(0.5f, 0.5f, 0.5f); // the grip lands on the item's corner
                own.submit(poseStack, collector, light, net.minecraft.client.renderer.texture.OverlayTexture.NO_OVERLAY, s.outlineColor);
                poseStack.popPose();
                return;
            }
        }

        // the item follows the world rotation of the hand bone
        org.joml.Quaternionf q = pose.worldOf(hb).getUnnormalizedRotation(new org.joml.Quaternionf())
                .mul(anim.fixHand[side]);

        // halfway along the hand bone, pushed off toward the palm
        org.joml.Vector3f hand = pose.at(hb, 0.5f, new org.joml.Vector3f());
        // The palm offset is applied in the hand's rotated frame, and its x sign is mirrored
        // between the left and right hands.
        hand.add(q.transform(new org.joml.Vector3f(side == 0 ? 0.022f : -0.022f, 0.000f, -0.006f)));

        poseStack.pushPose();
        poseStack.translate(hand.x, hand.y, hand.z);
        poseStack.mulPose(q);
        // 0.9375 matches a plain item's 16px block; the negative x and y undo the flip applied
        // earlier.
        poseStack.scale(-VANILLA, -VANILLA, VANILLA);
        poseStack.mulPose(com.mojang.math.Axis.XP.rotationDegrees(-90));
        poseStack.mulPose(com.mojang.math.Axis.YP.rotationDegrees(180));

        // per-kind scale and turn
        net.mcreator.insidethebackrooms.client.mesh.SuitAnimator.Kind kind = net.mcreator.insidethebackrooms.client.mesh.SuitAnimator.kind(stack);
        // Every kind currently has an entry; a kind without one keeps the base transform with no
        // extra turn or scale.
        float[] hold = HOLD.get(kind);
        if (hold != null) {
            // The turns are applied in pitch, yaw, roll order before the scale, so the scale does
            // not change where the item pivots.
            poseStack.mulPose(com.mojang.math.Axis.XP.rotationDegrees(hold[1]));
            poseStack.mulPose(com.mojang.math.Axis.YP.rotationDegrees(hold[2]));
            poseStack.mulPose(com.mojang.math.Axis.ZP.rotationDegrees(hold[3]));
            poseStack.scale(hold[0], hold[0], hold[0]);
        }
        // only plain items get the vanilla stab and use animations
        if (kind == net.mcreator.insidethebackrooms.client.mesh.SuitAnimator.Kind.OTHER) {
            if (s.attackTime > 0 && s.attackArm == arm
                    && s.swingAnimationType == net.minecraft.world.item.SwingAnimationType.STAB)
                net.minecraft.client.model.effects.SpearAnimations.thirdPersonAttackItem(s, poseStack);

            float useTicks = s.ticksUsingItem(arm);
            if (useTicks != 0)
                (arm == net.minecraft.world.entity.HumanoidArm.RIGHT ? s.rightArmPose : s.leftArmPose)
                        .animateUseItem(s, poseStack, useTicks, arm, stack);
        }
        itemState.submit(poseStack, collector, light, net.minecraft.client.renderer.texture.OverlayTexture.NO_OVERLAY, s.outlineColor);
        poseStack.popPose();
    }

    /** scale and then pitch, yaw, roll in degrees, per kind of held item. */
    public static final java.util.EnumMap<net.mcreator.insidethebackrooms.client.mesh.SuitAnimator.Kind,
            float[]> HOLD = new java.util.EnumMap<>(
                    net.mcreator.insidethebackrooms.client.mesh.SuitAnimator.Kind.class);
    static {
        // { scale, pitch, yaw, roll }
        HOLD.put(net.mcreator.insidethebackrooms.client.mesh.SuitAnimator.Kind.OTHER,
                new float[] { 0.72f, 0f, 0f, 0f });
        HOLD.put(net.mcreator.insidethebackrooms.client.mesh.SuitAnimator.Kind.FLASHLIGHT_ON,
                new float[] { 0.62f, 90f, 0f, 0f });
        HOLD.put(net.mcreator.insidethebackrooms.client.mesh.SuitAnimator.Kind.FLASHLIGHT_OFF,
                new float[] { 0.62f, 90f, 0f, 0f });
        HOLD.put(net.mcreator.insidethebackrooms.client.mesh.SuitAnimator.Kind.WATER,
                new float[] { 0.56f, 0f, 0f, 0f });
        HOLD.put(net.mcreator.insidethebackrooms.client.mesh.SuitAnimator.Kind.CHOCOLATE,
                new float[] { 0.55f, 0f, 90f, 0f });
    }

    /** scale of the first-person arm. */
    public static float ARM_SCALE = 1.12f;

    /**
     * Draws one suit arm in first person, posed ahead with the fingers curled; {@code false} while
     * the suit is not loaded.
     */
    public static boolean drawArm(com.mojang.blaze3d.vertex.PoseStack poseStack,
                                  net.minecraft.client.renderer.SubmitNodeCollector collector,
                                  int light, net.minecraft.world.entity.HumanoidArm which) {
        if (!ready()) return false;
        int side = which == net.minecraft.world.entity.HumanoidArm.LEFT ? 0 : 1;

        MeshPose p = arm.pose;
        p.reset();
        // The upper arm is placed with the inverse of its fix rotation, which cancels its rest
        // rotation so the arm points straight ahead.
        p.setWorld(anim.upper[side], new org.joml.Quaternionf(anim.fixUpperInv[side]));
        p.rot(anim.fore[side], 0.06f, 0, 0);

        // curl each finger joint about its own axis, a little more toward the tip
        for (int f = 0; f < 5; f++)
            for (int j = 0; j < 3; j++) {
                int b = anim.finger[side][f * 3 + j];
                org.joml.Vector3f ax = anim.curl[side][f * 3 + j];
                // A finger joint missing from the mesh (-1) is skipped; joints 0 to 2 curl by
                // 0.22, 0.30 and 0.38 radians.
                if (b >= 0) p.rotAxis(b, 0.22f + 0.08f * j, ax.x, ax.y, ax.z);
            }
        arm.skin();

        int upperBone = anim.upper[side];
        poseStack.pushPose();
        // shoulder offset, then a slight outward tilt
        poseStack.translate((side == 1 ? -5f : 5f) / 16f, 0.125f, 0f);
        poseStack.mulPose(com.mojang.math.Axis.ZP.rotation(side == 1 ? 0.1f : -0.1f));
        // scaled about the head of the upper arm bone
        poseStack.scale(-ARM_SCALE, -ARM_SCALE, ARM_SCALE);
        // The translation by minus the upper arm's head makes the scale and tilt pivot at the
        // shoulder joint.
        poseStack.translate(-mesh.head[upperBone * 3], -mesh.head[upperBone * 3 + 1],
                -mesh.head[upperBone * 3 + 2]);
        SubmitBuffers bufs = new SubmitBuffers();
        arm.draw(poseStack.last(), bufs.getBuffer(net.minecraft.client.renderer.rendertype.RenderTypes.entityCutout(mesh.texture)),
                -1, light, net.minecraft.client.renderer.texture.OverlayTexture.NO_OVERLAY, notArm[side]);
        poseStack.popPose();
        bufs.submit(poseStack, collector);
        return true;
    }
}
