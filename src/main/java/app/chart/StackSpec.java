package app.chart;

/**
 * Gives the top and bottom values used to stack a model.
 */
public interface StackSpec {
    double topOf(jg.v_2 model);

    double bottomOf(jg.v_2 model);
}
