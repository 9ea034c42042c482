// Stand-in for the host: Minecraft client (Particle)
package net.minecraft.client.particle;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    protected final ClientLevel level;
    protected double xo, yo, zo, x, y, z, xd, yd, zd;
    protected boolean onGround, hasPhysics = true, removed;
    protected int age, lifetime;
    protected float gravity, friction = 0.98F, bbWidth = 0.6F, bbHeight = 1.8F;
    protected float rCol = 1, gCol = 1, bCol = 1, alpha = 1;
    protected final RandomSource random = RandomSource.create();

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        this.lifetime = (int) (4.0F / (random.nextFloat() * 0.9F + 0.1F));
        setPos(x, y, z);
        xo = x; yo = y; zo = z;
    }

    public void tick() {
        xo = x; yo = y; zo = z;
        if (age++ >= lifetime) {
            remove();
            return;
        }
        yd -= 0.04 * gravity;
        move(xd, yd, zd);
        xd *= friction; yd *= friction; zd *= friction;
    }

    /**
     * Ignores blocks and hasPhysics and never sets onGround; Minecraft collides the particle with
     * the level.
     */
    public void move(double dx, double dy, double dz) { setPos(x + dx, y + dy, z + dz); }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void setSize(float w, float h) { bbWidth = w; bbHeight = h; }
    public void setColor(float r, float g, float b) { rCol = r; gCol = g; bCol = b; }
    public void remove() { removed = true; }
    public boolean isAlive() { return !removed; }
    /**
     * Fixed whatever the position; Minecraft reads the level's light there.
     */
    protected int getLightCoords(float partial) { return 15728880; }
}
