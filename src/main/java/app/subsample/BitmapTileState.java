/*
 * Tile state that carries a decoded bitmap, which Tile.recycle frees.
 */
package app.subsample;

import android.graphics.Bitmap;

public final class BitmapTileState extends qd.a_2 {
    public final Bitmap bitmap;

    public BitmapTileState(Bitmap bitmap) {
        super(17);
        this.bitmap = bitmap;
    }
}
