package net.mcreator.insidethebackrooms.client.photon;

/**
 * Ball pit floor effects. The balls are rendered as a block model.
 */
public final class BallPitFx {
  private BallPitFx() {}

  /** Reports how the ball pit is rendered. */
  public static String test(String what) {
    // The argument is ignored; the answer is fixed.
    return "ball pit: block model (Normal edition)";
  }
}
