/*
 * Checked IOException subclass; each constructor passes its message, its cause, or both straight
 * to the IOException constructor.
 */
package app.error;

import java.io.IOException;

public final class AppException extends IOException {
    public AppException(String message) {
        super(message);
    }

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }

    public AppException(Throwable cause) {
        super(cause);
    }
}
