/*
 * Defines a shared "date_reverse" sort option that pairs the reverse-date label string with the
 * descending-time icon.
 */
package app.filebrowser;

import net.fenriria.app.R;

public final class DateReverseSortOption extends ResourceOperation {
    public static final DateReverseSortOption DATE_REVERSE = new DateReverseSortOption("date_reverse", R.string.sort_date_reverse, R.drawable.sort_time_down);

    public DateReverseSortOption(String str, int i, int i2) {
        super(str, i, i2);
    }
}
