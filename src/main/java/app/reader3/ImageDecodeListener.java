/*
 * Logs decode and full-image load failures under the tag AiEnhancedImage, and turns packed
 * progress reports into a fraction stored through progressState.
 */
package app.reader3;

import android.util.Log;

public final class ImageDecodeListener extends lj.a_2 {
    public final k1.e1_2 progressState;

    public ImageDecodeListener(k1.e1_2 progressState) {
        this.progressState = progressState;
    }

    @Override
    public final void v(Throwable error) {
        Log.e("AiEnhancedImage", "onFailedToDecodeImageInfo error=".concat(s6.t_2.d(error)));
    }

    @Override
    public final void x(IllegalStateException error) {
        Log.e("AiEnhancedImage", "onFailedToLoadFullImage error=".concat(s6.t_2.d(error)));
    }

    @Override
    public final void z(long packed) {
        // high 32 bits divided by low 32 bits
        int total = (int) (0xffffffffL & packed);
        // A zero or negative low half is skipped, which avoids dividing by zero. For example,
        // packed (3<<32)|4 stores 0.75.
        if (total > 0) {
            progressState.h((float) (int) (packed >> 32) / total);
        }
    }
}
