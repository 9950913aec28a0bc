/*
 * Applies a fixed scale, rotation and alpha to an h2.s0_2 layer, and scales that layer's own a()
 * value by fourteen before setting it through i.
 */
package app.work;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GraphicsLayerLambda implements Function1 {
    public final float scale;
    public final float rotation;
    public final float alpha;

    public GraphicsLayerLambda(float scale, float rotation, float alpha) {
        this.scale = scale;
        this.rotation = rotation;
        this.alpha = alpha;
    }

    @Override
    public final Object invoke(Object obj) {
        h2.s0_2 graphicsLayer = (h2.s0_2) obj;
        // The same scale goes to both y and A. Rotation goes to s and alpha to c.
        float updateTransformOrigin = this.scale;
        graphicsLayer.y(updateTransformOrigin);
        graphicsLayer.A(updateTransformOrigin);
        graphicsLayer.s(this.rotation);
        graphicsLayer.c(this.alpha);
        // Reads the layer's current a() value, so an a() of 2 gives i(28).
        graphicsLayer.i(graphicsLayer.a() * 14.0f);
        return Unit.INSTANCE;
    }
}
