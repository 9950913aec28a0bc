package app.open;

/** The base of a zip import's results (Success, Failed), which no version has; nothing more is asked of it by its
 * subclasses. */
public abstract class ImportResult {
}
