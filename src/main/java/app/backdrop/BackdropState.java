package app.backdrop;

import jj.l_2;

import k1.i1_2;
import k1.q;

import k2.b_2;

/**
 * Holds the graphics layer of a backdrop and the most recently reported coordinates of its node.
 */
public final class BackdropState {
  public final b_2 graphicsLayer;
  // Last coordinates reported by the node, or null after it is detached.
  public final i1_2 state;

  public BackdropState(b_2 graphicsLayer) {
    l_2.e(graphicsLayer, "graphicsLayer");
    this.graphicsLayer = graphicsLayer;
    // Starts out holding null, and stays that way until the node reports coordinates.
    this.state = q.A(null);
  }
}
