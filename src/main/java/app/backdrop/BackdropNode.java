package app.backdrop;

import a2.o_2;

import a3.o0_2;
import a3.o1_2;
import a3.p_2;

import app.bookmark2.z_2;

/**
 * Modifier node that draws its content together with the graphics layer of [backdropState] and
 * publishes its coordinates to [backdropState].
 */
public final class BackdropNode extends o_2 implements a3.o_2, p_2 {
  /**
   * Assigned by BackdropElement before the node is used and reassigned on each update.
   */
  public BackdropState backdropState;

  @Override
  public final void F(o1_2 coordinates) {
    // Coordinates are stored only while c1().n is true. Otherwise the previous value is kept.
    if (coordinates.c1().n) this.backdropState.state.setValue(coordinates);
  }

  @Override
  public final void I0(o0_2 drawScope) {
    // The node's own content is drawn first, and the backdrop layer is drawn afterwards.
    drawScope.b();

    k2.b_2 graphicsLayer = this.backdropState.graphicsLayer;
    z_2 drawLambda = new z_2(this, drawScope, 10);
    tf.b_2.d(this, drawScope, graphicsLayer, vh.a_2.G(drawScope.a.e()), drawLambda);
  }

  @Override
  public final void P0() {
    // Clears the coordinates on detach, so readers see null instead of a stale position.
    this.backdropState.state.setValue(null);
  }
}
