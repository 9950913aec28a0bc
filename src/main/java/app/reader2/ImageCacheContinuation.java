/*
 * Keeps the suspended state of ReaderViewModel.loadAiHdPage, storing integers, a double, a set,
 * settings, source, files and a bitmap in fields so they survive each suspension; invokeSuspend
 * resumes that method.
 */
package app.reader2;

import android.graphics.Bitmap;
import continuations.ContinuationImpl;
import java.io.File;
import java.util.Set;

public final class ImageCacheContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public int I$4;
    public int I$5;
    public Set L$0;
    public AiHdSource L$1;
    public AiHdSettings L$2;
    public File L$3;
    public Object L$4;
    public Bitmap L$5;
    public File L$6;
    public double D$0;
    public Object result;
    public int label;
    public final ReaderViewModel this$0;

    public ImageCacheContinuation(ReaderViewModel readerViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = readerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, which the resumed method checks.
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadAiHdPage with this continuation as the last argument so that it continues
        // from the saved label.
        return ReaderViewModel.loadAiHdPage(this.this$0, 0, null, 0.0d, null, null, null, this);
    }
}
