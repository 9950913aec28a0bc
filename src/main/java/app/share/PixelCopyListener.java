/*
 * Bridges a PixelCopy callback to a suspended coroutine: a successful copy resumes the
 * continuation with the filled bitmap, and any other result frees the bitmap and resumes with
 * null.
 */
package app.share;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.PixelCopy;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.jvm.internal.Intrinsics;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final Bitmap bitmap;
    public final CancellableContinuation continuation;

    public PixelCopyListener(CancellableContinuation transferState, Bitmap bitmap) {
        this.continuation = transferState;
        this.bitmap = bitmap;
    }

    @Override // android.view.PixelCopy.OnPixelCopyFinishedListener
    public final void onPixelCopyFinished(int result) {
        Bitmap bitmap = this.bitmap;
        CancellableContinuation transferState = this.continuation;
        // A result of 0 is PixelCopy.SUCCESS; every other code is treated as a failure.
        if (result == 0) {
            transferState.resumeWith(bitmap);
            return;
        }
        // The bitmap is recycled before resuming, so a failed copy releases its pixels and the
        // caller receives null.
        bitmap.recycle();
        String message = "PixelCopy failed result=" + result;
        Intrinsics.checkNotNullParameter(message, "message");
        Log.w("ReaderSharePreviewDialog", message);
        transferState.resumeWith(null);
    }
}
