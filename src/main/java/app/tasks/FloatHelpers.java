/*
 * Holds two float constants and a check that treats NaN, or any magnitude below 0.5, as small; for
 * example 0.4 is small and 0.5 is not.
 */
package app.tasks;

public abstract class FloatHelpers {
    public static final float defaultSize = 6;
    public static final float defaultWeight = 1;

    public static final boolean isSmall(float value) {
        return Float.isNaN(value) || Math.abs(value) < 0.5f;
    }
}
