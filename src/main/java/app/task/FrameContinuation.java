/*
 * Runs a block on a Choreographer frame and resumes a waiting continuation with its result.
 * doFrame passes the frame time in nanoseconds to the block, and if the block throws, the error
 * goes through a helper and is handed to resumeWith instead of propagating on the frame, so each
 * callback resumes the continuation once.
 */
package app.task;

import android.view.Choreographer;

import app.function.Function1;
import async.Resumable;
import com.bumptech.glide.e_2;

public final class FrameContinuation implements Choreographer.FrameCallback {
    public final Resumable continuation;
    public final Function1 block;


    public FrameContinuation(Resumable continuation, UiDispatcher dispatcher, Function1 block) {
        this.continuation = continuation;
        this.block = block;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        Function1 frameBlock = block;
        Object result;
        try {
            result = frameBlock.invoke(frameTimeNanos);
        } catch (Throwable error) {
            // Hand the failure to the continuation instead of throwing it on the frame
            result = e_2.k(error);
        }

        continuation.resumeWith(result);
    }
}
