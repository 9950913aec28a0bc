/*
 * Forwards a ratio to target.h. Modes 0 to 3 pass a boxed Float through unchanged, and any other
 * mode derives the ratio from the drawable inside a q7.g_2 result.
 */
package app.filebrowser;

import android.graphics.drawable.Drawable;

public final class ImageRatioCallback implements ij.c_2 {
    public final int mode;
    public final k1.e1_2 target;

    public ImageRatioCallback(k1.e1_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0: {
                float ratio = ((Float) value).floatValue();
                this.target.h(ratio);
                return ui.q.a;
            }
            case 1: {
                float ratio = ((Float) value).floatValue();
                this.target.h(ratio);
                return ui.q.a;
            }
            case 2: {
                float ratio = ((Float) value).floatValue();
                this.target.h(ratio);
                return ui.q.a;
            }
            case 3: {
                float ratio = ((Float) value).floatValue();
                this.target.h(ratio);
                return ui.q.a;
            }
            default: {
                q7.g_2 success = (q7.g_2) value;
                jj.l_2.e(success, "success");
                Drawable drawable = success.b.a;
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                // Aspect ratio of the loaded image, only when both sides are known
                if (intrinsicWidth > 0 && intrinsicHeight > 0) {
                    // Casting the width to float before dividing keeps the fraction: 800 by 1200
                    // gives about 0.667, where int division would give 0. Android reports -1 for a
                    // drawable with no intrinsic size, and such a result leaves target as it was.
                    this.target.h((float) intrinsicWidth / intrinsicHeight);
                }
                return ui.q.a;
            }
        }
    }
}
