/*
 * Built at class load: one shared instance, one w.a1_2 value from w.d_2.w, and one OrderSummary.
 */
package app.tasks;

public final class SharedDefaults {
    public static final SharedDefaults INSTANCE = new SharedDefaults();
    public static final w.a1_2 zeroFloatSpec = w.d_2.w(0.0f, 0.0f, null, 7);
    public static final OrderSummary nestedDefaults = new OrderSummary();
}
