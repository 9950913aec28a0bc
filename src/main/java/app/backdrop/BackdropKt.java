/*
 * Connects a BackdropState to modifiers: applyBackdrop appends a BackdropElement that carries the
 * state, and rememberBackdrop produces that state during composition. rememberBackdrop uses two
 * consecutive slots. The first holds a d0_2 built from the c0_2 read under key t1_2.g, and the
 * second holds a BackdropState that wraps that holder's layer b.
 */
package app.backdrop;

import a2.p_2;

import app.task.t1_2;

import h2.c0_2;
import h2.d0_2;
import h2.g0_2;

import jj.l_2;

import k1.h0_2;
import k1.j;
import k1.k;
import k1.p2_2;

import k2.b_2;

/**
 * Functions that remember a [BackdropState] and attach it to a modifier.
 */
public abstract class BackdropKt {
  /**
   * This is the kind 0 conversion, held once and shared by every call so that the same instance is
   * always passed to g.
   */
  public static final ConvertFunction drawLambda = new ConvertFunction(0);

  /**
   * Attaches a [BackdropNode] for [backdrop] to this modifier.
   */
  public static final p_2 applyBackdrop(p_2 modifier, BackdropState backdrop) {
    l_2.e(modifier, "<this>");
    l_2.e(backdrop, "backdrop");
    return modifier.e(new BackdropElement(backdrop));
  }

  /** Remembers a [BackdropState] for the current composition. */
  public static final BackdropState rememberBackdrop(k composer) {
    int marker = g0_2.b;
    p2_2 compositionLocalKey = t1_2.g;
    h0_2 composerImpl = (h0_2) composer;
    c0_2 graphicsContext = (c0_2) composerImpl.k(compositionLocalKey);
    Object holder = composerImpl.R();
    k1.c_2 empty = j.a;
    if (holder == empty) {
      holder = new d0_2(graphicsContext);
      composerImpl.o0(holder);
    }
    b_2 graphicsLayer = ((d0_2) holder).b;
    // The non-short-circuit | makes both g calls run on every pass. A new BackdropState is built
    // and stored when either call returns true, or when the slot still equals j.a.
    boolean changed =
        ((h0_2) composer).g(graphicsLayer) | ((h0_2) composer).g(BackdropKt.drawLambda);
    h0_2 composerImpl2 = (h0_2) composer;
    Object remembered = composerImpl2.R();
    if (changed || remembered == empty) {
      remembered = new BackdropState(graphicsLayer);
      composerImpl2.o0(remembered);
    }
    return (BackdropState) remembered;
  }
}
