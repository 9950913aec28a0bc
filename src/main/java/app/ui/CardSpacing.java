/*
 * Declares one static float constant, cardSpacing, fixed at 4, readable without an instance.
 */
package app.ui;

public abstract class CardSpacing {
    public static final float cardSpacing = 4;
}
