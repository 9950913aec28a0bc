/*
 * Defines the RESTART reading-continue option, with stored value "restart" and label string
 * reading_continue_mode_restart.
 */
package app.reader2;

import net.fenriria.app.R;

public final class ContinueModeRestart extends ReaderOptionBase {
    public static final ContinueModeRestart RESTART = new ContinueModeRestart("restart", R.string.reading_continue_mode_restart);

    public ContinueModeRestart(String value, int name) {
        super(value, name);
    }
}
