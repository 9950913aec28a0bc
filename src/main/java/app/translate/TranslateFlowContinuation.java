/*
 * Carries the suspended state of TranslateStagesCache.fetchStagesJson. Its fields keep values
 * between resumptions, and invokeSuspend re-enters that method with this object as the last
 * argument.
 */
package app.translate;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.InputStream;

import aj.c_2;
import app.function.e_2;
import jj.w_2;
import jj.x_2;

public final class TranslateFlowContinuation extends c_2 {
    public e_2 function;
    public Closeable closeable;
    public byte[] buffer;
    public ByteArrayOutputStream output;
    public x_2 bodyRef;
    public w_2 progressRef;
    public Closeable innerCloseable;
    public InputStream input;
    public int index;
    public int count;
    public long total;
    public Object result;
    public int label;
    public final TranslateStagesCache stagesCache;

    public TranslateFlowContinuation(TranslateStagesCache stagesCache, c_2 completion) {
        super(completion);
        this.stagesCache = stagesCache;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Stores the resumed value and sets the sign bit of label while keeping its lower bits. It
        // then calls fetchStagesJson again, passing null for the first two arguments and this
        // object last.
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return TranslateStagesCache.fetchStagesJson(this.stagesCache, null, null, this);
    }
}
