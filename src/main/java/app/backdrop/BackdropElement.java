/*
 * Builds and updates BackdropNode instances for one BackdropState. g creates a fresh node holding
 * the state, and h points an existing node at this element's state. Equality and hashing depend
 * only on that state, so two elements that wrap the same state compare equal.
 */
package app.backdrop;

import a2.o_2;

import a3.e1_2;
import a3.m_2;

import jj.l_2;

/**
 * The modifier element that provides [BackdropNode].
 */
final class BackdropElement extends e1_2 {
  /**
   * This is the only field. equals compares it through l_2.a, and hashCode calls its hashCode
   * directly.
   */
  public final BackdropState backdrop;

  public BackdropElement(BackdropState backdrop) {
    l_2.e(backdrop, "backdrop");
    this.backdrop = backdrop;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof BackdropElement)) return false;
    BackdropState backdrop = ((BackdropElement) obj).backdrop;
    if (!l_2.a(this.backdrop, backdrop)) return false;
    return true;
  }

  @Override
  public final o_2 g() {
    BackdropState backdrop = this.backdrop;
    l_2.e(backdrop, "backdrop");
    BackdropNode n = new BackdropNode();
    n.backdropState = backdrop;
    return n;
  }

  @Override
  public final void h(o_2 node) {
    BackdropNode n = (BackdropNode) node;
    l_2.e(n, "node");
    BackdropState backdrop = this.backdrop;
    l_2.e(backdrop, "<set-?>");
    n.backdropState = backdrop;
    m_2.m(n);
  }

  @Override
  public final int hashCode() {
    return this.backdrop.hashCode();
  }
}
