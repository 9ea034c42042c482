/*
 * Poses a moth mesh from its render state. init looks up bone indices by name, and pose then
 * drives the wings, body, head, antennae and six legs from age, attack progress and aggression.
 * init must run before pose, since the bone fields stay zero until it fills them.
 */
package net.mcreator.insidethebackrooms.client.mesh.anim;

import net.mcreator.insidethebackrooms.client.mesh.ItbMesh;
import net.mcreator.insidethebackrooms.client.mesh.MeshAnimator;
import net.mcreator.insidethebackrooms.client.mesh.MeshPose;
import net.mcreator.insidethebackrooms.client.model.ItbRenderState;

/** Moth flight: wingbeat rate rises with aggression, and the flap amplitude folds during an attack. */
public class MothAnimator implements MeshAnimator {
    private int root, abdomen, head, wingL, wingR, hindL, hindR, antL, antR;
    private final int[] legs = new int[6];

    @Override
    public void init(ItbMesh mesh) {
        root = mesh.bone("root");
        abdomen = mesh.bone("abdomen");
        head = mesh.bone("head");
        wingL = mesh.bone("wing_l");
        wingR = mesh.bone("wing_r");
        hindL = mesh.bone("hind_l");
        hindR = mesh.bone("hind_r");
        antL = mesh.bone("antenna_l");
        antR = mesh.bone("antenna_r");
        for (int i = 0; i < 6; i++) legs[i] = mesh.bone("leg" + i);
    }

    @Override
    public void pose(ItbRenderState s, MeshPose pose) {
        float t = s.ageInTicks;
        // Attack progress becomes a 0-to-1-to-0 hump: attackAnim 0.5 gives row 1, and values of 1
        // or more give 0 again.
        float row = s.attackAnim > 0 ? (float) Math.sin(Math.min(1f, s.attackAnim) * Math.PI) : 0f;
        float agitation = s.aggressive ? 1f : 0f;
        // Radians per tick: 1.5 when calm, 2.1 when aggressive.
        float beat = 1.5f + 0.6f * agitation;                       // wingbeat rate
        float flap = (float) Math.sin(t * beat);
        // The hind wings trail the fore wings by 0.6 rad of phase.
        float flap2 = (float) Math.sin(t * beat - 0.6f);
        // At row 1 the amplitude drops from 0.95 to 0.38.
        float amp = 0.95f * (1f - 0.6f * row);                      // amplitude folds during the attack

        pose.rot(wingL, 0, -0.15f * flap - 0.5f * row, -(0.25f + amp * flap));
        pose.rot(wingR, 0, 0.15f * flap + 0.5f * row, 0.25f + amp * flap);
        pose.rot(hindL, 0, -0.1f * flap2 - 0.4f * row, -(0.2f + amp * 0.8f * flap2));
        pose.rot(hindR, 0, 0.1f * flap2 + 0.4f * row, 0.2f + amp * 0.8f * flap2);
        pose.move(root, 0, -flap * 0.04f + (float) Math.sin(t * 0.07f) * 0.05f, 0);
        pose.rot(root, 0.15f * flap * 0.3f + 0.6f * row, MeshAnimator.wander(t * 0.03f, 1) * 0.2f,
                MeshAnimator.wander(t * 0.04f, 2) * 0.15f);

        pose.rot(abdomen, -0.15f * flap2 + 0.1f, MeshAnimator.wander(t * 0.06f, 3) * 0.12f, 0);
        // Look angles come in as degrees and are converted to radians. The head takes 40% of the
        // pitch and half of the yaw.
        pose.rot(head, -s.xRot * (float) Math.PI / 180f * 0.4f - 0.3f * row, -s.yRot * (float) Math.PI / 180f * 0.5f, 0);

        float ant = MeshAnimator.wander(t * 0.5f, 4);
        pose.rot(antL, ant * 0.2f, 0, MeshAnimator.wander(t * 0.4f, 5) * 0.2f);
        pose.rot(antR, -ant * 0.2f, 0, MeshAnimator.wander(t * 0.4f, 6) * 0.2f);
        for (int i = 0; i < 6; i++) {
            // Each leg gets its own wander seed (10 to 15), so the legs twitch out of step.
            pose.rot(legs[i], 0.3f + MeshAnimator.wander(t * 0.2f, 10 + i) * 0.15f, 0, 0);
        }
    }
}
