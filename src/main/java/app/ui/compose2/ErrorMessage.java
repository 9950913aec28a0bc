/*
 * Message model fixed to the "error" key, the error title string and the error drawable, wrapping
 * the given text.
 */
package app.ui.compose2;

import net.fenriria.app.R;

public final class ErrorMessage extends MessageBase {
    
    public ErrorMessage(String message) {
        super("error", R.string.message_error_title, R.drawable.message_error, message);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
    }
}
