/*
 * A single shared ReaderOption with key "preview" and title operation_preview; ReaderBottomBar
 * draws it with the preview icon.
 */
package app.reader3;

import net.fenriria.app.R;

public final class PreviewAction extends ReaderOption {
    public static final PreviewAction PREVIEW;
    static {
        PREVIEW = new PreviewAction("preview", R.string.operation_preview);
    }

    public PreviewAction(String key, int titleResId) {
        super(key, titleResId);
    }
}
