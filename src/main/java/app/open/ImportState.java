package app.open;

/** The base of an import's states (Ready, ImportFailed), which no version has; nothing more is asked of it by its
 * subclasses. */
public abstract class ImportState {
}
