/*
 * Graphics-layer block that copies two animated State values into a layer: scaleState into both
 * scaleX and scaleY, and alphaState into alpha. The mode picks a switch branch, but both branches
 * set the same three properties from the same States, so every mode value gives the same result.
 */
package app.ui.compose2;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.State;
import kotlin.Unit;

public final class GraphicsLayerLambda implements Function1 {
    public final State alphaState;
    public final int mode;
    public final State scaleState;

    /**
     * The first State argument becomes the scale and the second becomes the alpha. Callers must
     * pass them in that order, because both have the same type and a swap still compiles.
     */
    public GraphicsLayerLambda(State transitionValue, State transitionValue2, int mode) {
        this.mode = mode;
        this.scaleState = transitionValue;
        this.alphaState = transitionValue2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope, "$this$graphicsLayer");
                // The values are read through Number, so any numeric State works. Reading them
                // inside the graphicsLayer block lets Compose update the layer on each animation
                // frame without recomposing.
                graphicsLayerScope.setScaleX(((Number) this.scaleState.getValue()).floatValue());
                graphicsLayerScope.setScaleY(((Number) this.scaleState.getValue()).floatValue());
                graphicsLayerScope.setAlpha(((Number) this.alphaState.getValue()).floatValue());
                return unit;
            default:
                GraphicsLayerScope graphicsLayerScope2 = (GraphicsLayerScope) obj;
                Intrinsics.checkNotNullParameter(graphicsLayerScope2, "$this$graphicsLayer");
                graphicsLayerScope2.setScaleX(((Number) this.scaleState.getValue()).floatValue());
                graphicsLayerScope2.setScaleY(((Number) this.scaleState.getValue()).floatValue());
                graphicsLayerScope2.setAlpha(((Number) this.alphaState.getValue()).floatValue());
                return unit;
        }
    }
}
