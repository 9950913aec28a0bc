package app.chart;

/**
 * Renders a model either as a line with an offset or as bars.
 */
public interface SeriesRenderer {
    void drawLine(hg.g_2 context, g2.a_2 canvas, StackOffset offset, Object model);

    void drawBars(hg.g_2 context, g2.a_2 canvas, float fraction, Object model);
}
