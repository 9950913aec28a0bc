/*
 * Defines the CONTINUE reading-continue option, with stored value "continue" and label string
 * reading_continue_mode_continue.
 */
package app.reader2;

import net.fenriria.app.R;

public final class ContinueModeContinue extends ReaderOptionBase {
    public static final ContinueModeContinue CONTINUE = new ContinueModeContinue("continue", R.string.reading_continue_mode_continue);

    public ContinueModeContinue(String value, int name) {
        super(value, name);
    }
}
