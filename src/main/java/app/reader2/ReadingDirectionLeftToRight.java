/*
 * Defines left-to-right reading as one shared ReadDirection constant, with the value
 * "left_to_right" and its label resource.
 */
package app.reader2;

import net.fenriria.app.R;

public final class ReadingDirectionLeftToRight extends ReadDirection {
    public static final ReadingDirectionLeftToRight LEFT_TO_RIGHT = new ReadingDirectionLeftToRight("left_to_right", R.string.setting_reading_direction_Left);

    public ReadingDirectionLeftToRight(String value, int name) {
        super(value, name);
    }
}
