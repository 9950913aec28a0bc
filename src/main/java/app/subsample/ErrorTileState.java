/*
 * Tile state holding the Throwable passed to Tile.setError, which installs it.
 */
package app.subsample;

public final class ErrorTileState extends qd.a_2 {
    public final Throwable throwable;

    public ErrorTileState(Throwable th) {
        super(17);
        this.throwable = th;
    }
}
