/*
 * Stack spec that reads the top from the model's i field and the bottom from its h field. It holds
 * no state and is shared through INSTANCE. Any two instances compare equal, hash to the same fixed
 * number and print as Stacked.
 */
package app.chart;

import jj.l_2;

public final class StackedSpec implements StackSpec {
    public static final StackedSpec INSTANCE = new StackedSpec();

    @Override
    public final double topOf(jg.v_2 model) {
        l_2.e(model, "model");
        return model.i;
    }

    @Override
    public final double bottomOf(jg.v_2 model) {
        l_2.e(model, "model");
        return model.h;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StackedSpec)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -805627651;
    }

    @Override
    public final String toString() {
        return "Stacked";
    }
}
