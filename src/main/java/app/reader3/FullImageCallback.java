/*
 * Listens to decoding events for one page file, logs each event, and writes the image's
 * width-to-height ratio into aspectRatioState once the size is known. Failures are logged as
 * warnings that name the page and file; progress and completion go to debug logs. Only z writes
 * state.
 */
package app.reader3;

import android.util.Log;

public final class FullImageCallback extends lj.a_2 {
    public final k1.e1_2 aspectRatioState;
    public final int page;
    public final String fileName;

    public FullImageCallback(k1.e1_2 aspectRatioState, int page, String fileName) {
        this.aspectRatioState = aspectRatioState;
        this.page = page;
        this.fileName = fileName;
    }

    @Override
    public final void A(int decoded, int total) {
        Log.d("DisplayFullImage", "onTileDecoded() " + decoded + "/" + total);
    }

    @Override
    public final void v(Throwable error) {
        // getMessage may return null, which string concatenation writes as the text null.
        String message = error.getMessage();
        String text = "onFailedToDecodeImageInfo page=" + this.page + " file=" + this.fileName + " error=" + message;
        Log.w("SingleImagePageView", text, error);
    }

    @Override
    public final void w(int decoded, int total, Throwable error) {
        String description = s6.t_2.d(error);
        Log.d("DisplayFullImage", "onTileDecoded() " + decoded + "/" + total + ", error=" + description);
    }

    @Override
    public final void x(IllegalStateException error) {
        String message = error.getMessage();
        String text = "onFailedToLoadFullImage page=" + this.page + " file=" + this.fileName + " error=" + message;
        Log.w("SingleImagePageView", text, error);
    }

    @Override
    public final void y() {
        Log.d("DisplayFullImage", "onFullImageLoaded()");
    }

    @Override
    public final void z(long packedSize) {
        Log.d("DisplayFullImage", "onImageInfoDecoded() fullImageSize=" + y3.l_2.b(packedSize));
        // width is packed in the high 32 bits, height in the low 32 bits
        int height = (int) (0xffffffffL & packedSize);
        // A zero height would divide by zero, so the ratio is stored only for positive heights;
        // width 1200 and height 1600 store 0.75.
        if (height > 0) {
            // The width is cast to float before dividing so the ratio keeps its fraction.
            this.aspectRatioState.h((float) (int) (packedSize >> 32) / height);
        }
    }
}
