/*
 * Builds one shared padding object once at class load, with q3_2.c as the first and third
 * constructor arguments and zero for the other two.
 */
package app.ui;

public abstract class GuidePaddings {
    public static final app.insets.TextStyleDefaults DefaultPadding;

    static {
        float padding = q3_2.c;
        float zero = 0;
        DefaultPadding = new app.insets.TextStyleDefaults(padding, zero, padding, zero);
    }
}
