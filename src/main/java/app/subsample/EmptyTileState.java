/*
 * Tile state with no payload; EMPTY is one shared instance for reuse.
 */
package app.subsample;

public final class EmptyTileState extends qd.a_2 {
    public static final EmptyTileState EMPTY = new EmptyTileState(17);

    public EmptyTileState(int type) {
        super(type);
    }
}
