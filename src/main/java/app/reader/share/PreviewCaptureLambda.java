/*
 * Suspend lambda with two jobs, chosen by caseIndex. Index 0 takes a preferences receiver and
 * passes it a value derived from scale under epubFontSizeKey. Index 1 renders a View into a new
 * bitmap that is shrunk or enlarged by scale. The float-only constructor creates index 0 and the
 * View constructor creates index 1. Both create and invoke rebuild an instance of the same kind
 * before invokeSuspend runs its body without suspending.
 */
package app.reader.share;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;
import app.function.Function2;
import com.bumptech.glide.e_2;
import com.bumptech.glide.g_2;
import coroutineimpl.SuspendLambda;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import jvminternal.Intrinsics;
import preferences.MutablePreferences;
import scope.CoroutineScope;
import stdlib.Unit;

public final class PreviewCaptureLambda extends SuspendLambda implements Function2 {
    // 0 stores the font size, 1 captures the view into a bitmap
    public final int caseIndex;
    public final float scale;
    /**
     * Holds the MutablePreferences for index 0, or the View for index 1.
     */
    public Object target;

    public PreviewCaptureLambda(float scale, Continuation continuation) {
        super(2, continuation);
        this.caseIndex = 0;
        this.scale = scale;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.caseIndex) {
            case 0:
                PreviewCaptureLambda previewCaptureLambda = new PreviewCaptureLambda(this.scale, continuation);
                previewCaptureLambda.target = value;
                return previewCaptureLambda;
            default:
                // Index 1 reuses the View already held in target and ignores value, which invoke
                // supplies as a coroutine scope.
                return new PreviewCaptureLambda((View) this.target, this.scale, continuation);
        }
    }

    @Override // app.function.Function2
    public final Object invoke(Object value, Object completion) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                PreviewCaptureLambda previewCaptureLambda = new PreviewCaptureLambda(this.scale, (Continuation) completion);
                previewCaptureLambda.target = (MutablePreferences) value;
                previewCaptureLambda.invokeSuspend(unit);
                return unit;
            default:
                return ((PreviewCaptureLambda) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int index = this.caseIndex;
        float scale = this.scale;
        switch (index) {
            case 0:
                MutablePreferences mutablePreferences = (MutablePreferences) this.target;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                e_2.C(result);
                // Before it is boxed as a Float, scale goes through g_2.d with the bounds 14 and
                // 28.
                mutablePreferences.e(SettingsReader.epubFontSizeKey, new Float(g_2.d(scale, 14.0f, 28.0f)));
                return Unit.INSTANCE;
            default:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                e_2.C(result);
                View view = (View) this.target;
                try {
                    // Example: a 300-pixel-wide view at scale 0.5 gives a width of 150. A 1-pixel
                    // view at 0.5 truncates to 0 and is raised to 1, because createBitmap rejects
                    // zero sizes.
                    int width = (int) (view.getWidth() * scale);
                    if (width < 1) {
                        width = 1;
                    }
                    int height = (int) (view.getHeight() * scale);
                    Bitmap createBitmap = Bitmap.createBitmap(width, height < 1 ? 1 : height, Bitmap.Config.ARGB_8888);
                    Intrinsics.d(createBitmap, "createBitmap(...)");
                    Canvas canvas = new Canvas(createBitmap);
                    // Scaling the canvas by the same factor as the bitmap size makes the whole
                    // view fit the smaller or larger bitmap.
                    canvas.scale(scale, scale);
                    int layerType = view.getLayerType();
                    // Draw with a software layer, then restore the original layer type
                    view.setLayerType(1, null);
                    try {
                        view.draw(canvas);
                        return createBitmap;
                    } finally {
                        // Runs even when draw throws, so the view never keeps the software layer
                        // after this call.
                        view.setLayerType(layerType, null);
                    }
                } catch (Throwable error) {
                    Log.e("ReaderSharePreviewDialog", "captureWithSoftwareCanvas draw failed", error);
                    return null;
                }
        }
    }

    public PreviewCaptureLambda(View view, float scale, Continuation continuation) {
        super(2, continuation);
        this.caseIndex = 1;
        this.target = view;
        this.scale = scale;
    }
}
