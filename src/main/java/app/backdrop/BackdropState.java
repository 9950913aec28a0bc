package app.backdrop;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.ui.graphics.layer.GraphicsLayer;

/**
 * Holds the graphics layer of a backdrop and the most recently reported coordinates of its node.
 */
public final class BackdropState {
  public final GraphicsLayer graphicsLayer;
  // Last coordinates reported by the node, or null after it is detached.
  public final MutableState state;

  public BackdropState(GraphicsLayer graphicsLayer) {
    Intrinsics.checkNotNullParameter(graphicsLayer, "graphicsLayer");
    this.graphicsLayer = graphicsLayer;
    // Starts out holding null, and stays that way until the node reports coordinates.
    this.state = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
  }
}
