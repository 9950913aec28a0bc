/*
 * Compares Comparable values in natural order for mode 0 and in reverse order otherwise, through
 * two shared instances. reversed hands back the other shared instance instead of building a new
 * comparator. Kotlin's null checks throw on a null argument before any comparison.
 */
package util.order;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class OrderComparator implements Comparator {
	public static final OrderComparator ascending;
	public static final OrderComparator descending;
	// 0 compares in natural order, anything else in reverse order
	public final int mode;

	public OrderComparator(final int mode) {
		this.mode = mode;
	}

	public final int compare(final Object a, final Object b) {
		switch (this.mode) {
			case 0: {
				Intrinsics.checkNotNullParameter((Comparable) a, "a");
				Intrinsics.checkNotNullParameter((Comparable) b, "b");
				return ((Comparable) a).compareTo((Comparable) b);
			}
			default: {
				Intrinsics.checkNotNullParameter((Comparable) a, "a");
				Intrinsics.checkNotNullParameter((Comparable) b, "b");
				// Swapping the operands reverses the order: comparing 1 with 2 returns a positive
				// value, so larger values sort first.
				return ((Comparable) b).compareTo((Comparable) a);
			}
		}
	}

	public final Comparator reversed() {
		switch (this.mode) {
			// Any non-zero mode counts as descending, so reversed returns ascending for it.
			case 0:
				return descending;
			default:
				return ascending;
		}
	}

	static {
		ascending = new OrderComparator(0);
		descending = new OrderComparator(1);
	}
}
