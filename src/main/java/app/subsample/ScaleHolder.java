/*
 * Pairs a mutable current scale with the f1.a_2 animatable passed at construction.
 */
package app.subsample;

public final class ScaleHolder {
    public float scale;
    public final f1.a_2 animatable;

    public ScaleHolder(float initialScale, f1.a_2 animatable) {
        this.scale = initialScale;
        this.animatable = animatable;
    }
}
