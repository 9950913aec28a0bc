/*
 * Builds a lookup from PaymentStatus ordinals to small case numbers used by switch statements.
 */
package app.orderhistory;

import net.fenriria.app.ui.subscription.model.PaymentStatus;

public abstract class StatusMappings {
    /**
     * Indexed by PaymentStatus.ordinal(): Successful maps to 1, Expired to 2, Failed to 3 and
     * JustCreated to 4, and any other status stays 0.
     */
    public static final int[] PAYMENT_STATUS_SWITCH;

    static {
        // The filter table is built but not kept; only the payment status table is published.
        int[] filterOrdinals = new int[PageCursor.values().length];
        // Each store sits in its own try, so a constant absent at run time throws NoSuchFieldError
        // only for that slot. That slot stays 0 instead of the class failing to initialize.
        try {
            filterOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            filterOrdinals[PageCursor.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            filterOrdinals[PageCursor.EXPIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            filterOrdinals[PageCursor.FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            filterOrdinals[PageCursor.PENDING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        int[] paymentOrdinals = new int[PaymentStatus.values().length];
        try {
            paymentOrdinals[PaymentStatus.Successful.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            paymentOrdinals[PaymentStatus.Expired.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            paymentOrdinals[PaymentStatus.Failed.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            paymentOrdinals[PaymentStatus.JustCreated.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        PAYMENT_STATUS_SWITCH = paymentOrdinals;
    }
}
