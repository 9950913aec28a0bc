/*
 * Unchecked exception that readBook raises for a missing or structurally invalid book, carrying a
 * message and an optional cause.
 */
package app.epub;

public final class EpubException extends RuntimeException {
  public EpubException(String message, Exception cause) {
    super(message, cause);
  }

  public EpubException(String message, Throwable cause) {
    super(message, cause);
  }
}
