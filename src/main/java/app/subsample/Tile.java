/*
 * One tile of the subsampled image, with a fixed pixel width and height, three rectangles, a
 * sample size, a visibility flag and a load state. The methods that touch these values are
 * synchronized on the tile, so calls from different threads run one at a time.
 */
package app.subsample;

import android.graphics.Bitmap;

public final class Tile {
    /**
     * Null at first and again after recycle; otherwise a qd.a_2 state such as BitmapTileState or
     * ErrorTileState.
     */
    public qd.a_2 tileState;
    public int sampleSize;
    public boolean visible;
    public final int width;
    public final int height;
    public final MutableRect sourceRect;
    public final MutableRect screenRect;
    public final MutableRect fileSourceRect;

    public Tile(int tileWidth, int tileHeight) {
        this.width = tileWidth;
        this.height = tileHeight;
        this.sourceRect = new MutableRect();
        this.screenRect = new MutableRect();
        this.fileSourceRect = new MutableRect();
    }

    /**
     * Returns the tile's own rectangle object, so any change made through it changes the tile.
     */
    public final synchronized MutableRect getScreenRect() {
        return this.screenRect;
    }

    public final synchronized MutableRect getSourceRect() {
        return this.sourceRect;
    }

    /**
     * Replaces whatever state was held, including a bitmap state, without recycling that bitmap.
     */
    public final synchronized void setError(Throwable error) {
        this.tileState = new ErrorTileState(error);
    }

    /**
     * Hides the tile, frees the bitmap's pixels if the state holds one, then clears the state to
     * null; that bitmap must not be drawn afterwards.
     */
    public final synchronized void recycle() {
        this.visible = false;
        qd.a_2 tileState = this.tileState;
        BitmapTileState bitmapTileState = tileState instanceof BitmapTileState ? (BitmapTileState) tileState : null;
        if (bitmapTileState != null) {
            Bitmap bitmap = bitmapTileState.bitmap;
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        this.tileState = null;
    }

    public final synchronized void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public final String toString() {
        String str = this.width + "x" + this.height;
        int sampleSize = this.sampleSize;
        qd.a_2 tileState = this.tileState;
        boolean visible = this.visible;
        return a1.d_2.r(sampleSize, "Tile(", str, ", sampleSize=", ", tileState=").append(tileState)
                .append(", visible=").append(visible).append(", sourceRect=").append(this.sourceRect)
                .append(", screenRect=").append(this.screenRect).append(", fileSourceRect=")
                .append(this.fileSourceRect).append(")").toString();
    }
}
