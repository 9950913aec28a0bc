/*
 * Implements StackSpec by reading the model's g field as the top and its f field as the bottom.
 * Instances hold no state, so any two compare equal.
 */
package app.chart;

import jj.l_2;

public final class BarStackSpec implements StackSpec {

    @Override
    public final double topOf(jg.v_2 model) {
        l_2.e(model, "model");
        return model.g;
    }

    @Override
    public final double bottomOf(jg.v_2 model) {
        l_2.e(model, "model");
        return model.f;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof BarStackSpec;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(8.0F);
    }
}
