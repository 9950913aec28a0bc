/*
 * Declares the reading mode option, with value "reading_mode" and name R.string.setting.
 */
package app.reader3;

import net.fenriria.app.R;

public final class ReadingModeOption extends ReaderOption {
    public static final ReadingModeOption READING_MODE = new ReadingModeOption("reading_mode", R.string.setting);

    public ReadingModeOption(String value, int name) {
        super(value, name);
    }
}
