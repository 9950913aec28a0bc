/*
 * Defines the CHOOSE reading-continue option, with stored value "choose" and label string
 * setting_reading_continue_choose.
 */
package app.reader2;

import net.fenriria.app.R;

public final class ContinueModeChoose extends ReaderOptionBase {
    public static final ContinueModeChoose CHOOSE = new ContinueModeChoose("choose", R.string.setting_reading_continue_choose);

    public ContinueModeChoose(String value, int name) {
        super(value, name);
    }
}
