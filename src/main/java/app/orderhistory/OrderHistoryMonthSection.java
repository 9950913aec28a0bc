/*
 * Immutable pairing of a YearMonth with a raw List of orders, with equality, hashing and text over
 * both fields. The list reference is stored exactly as passed in.
 */
package app.orderhistory;

import java.time.YearMonth;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OrderHistoryMonthSection {
    public final YearMonth yearMonth;

    public final List orders;

    public OrderHistoryMonthSection(YearMonth yearMonth, List orders) {
        // Both arguments go through checkNotNullParameter, which throws on null and names the
        // parameter. This is why equals and hashCode can dereference both fields freely.
        Intrinsics.checkNotNullParameter(yearMonth, "yearMonth");
        Intrinsics.checkNotNullParameter(orders, "orders");
        this.yearMonth = yearMonth;
        this.orders = orders;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderHistoryMonthSection)) {
            return false;
        }
        OrderHistoryMonthSection orderHistoryMonthSection = (OrderHistoryMonthSection) other;
        if (!Intrinsics.areEqual(this.yearMonth, orderHistoryMonthSection.yearMonth) || !Intrinsics.areEqual(this.orders, orderHistoryMonthSection.orders)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination: yearMonth's hash times 31 plus the list's
        // hash. For a java.util.List that hash depends on its elements in order.
        return this.orders.hashCode() + (this.yearMonth.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "OrderHistoryMonthSection(yearMonth=" + this.yearMonth + ", orders=" + this.orders + ")";
    }
}
