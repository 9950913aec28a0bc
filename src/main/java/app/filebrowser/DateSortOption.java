/*
 * Defines a shared "date" sort option that pairs the date-order label string with the
 * ascending-time icon.
 */
package app.filebrowser;

import net.fenriria.app.R;

public final class DateSortOption extends ResourceOperation {
    public static final DateSortOption DATE = new DateSortOption("date", R.string.sort_date_order, R.drawable.sort_time_up);

    public DateSortOption(String str, int i, int i2) {
        super(str, i, i2);
    }
}
