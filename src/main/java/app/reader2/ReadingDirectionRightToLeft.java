/*
 * Defines the right-to-left reading direction as one shared constant with key right_to_left and
 * its label resource.
 */
package app.reader2;

import net.fenriria.app.R;

public final class ReadingDirectionRightToLeft extends ReadDirection {
    public static final ReadingDirectionRightToLeft RIGHT_TO_LEFT =
            new ReadingDirectionRightToLeft("right_to_left", R.string.setting_reading_direction_Right);

    public ReadingDirectionRightToLeft(String key, int labelRes) {
        super(key, labelRes);
    }
}
