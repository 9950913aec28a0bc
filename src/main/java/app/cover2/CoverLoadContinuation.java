/*
 * Carries the result, state and saved model, data source and file for a suspended
 * CoverManager.getOrFetchCover call, and resumes that call.
 */
package app.cover2;

import app.archive2.ArchiveSource;
import continuation.Continuation;

import java.io.File;

public final class CoverLoadContinuation extends Continuation {
    public Object result;
    public int state;
    public final CoverManager owner;

    public CoverLoadContinuation(CoverManager owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public String model;

    public ArchiveSource dataSource;

    public File file;

  @Override
  public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of state is set before re-entering getOrFetchCover with this object.
        this.state |= 0x80000000;
        Object obj = owner.getOrFetchCover(null, null, null, this);
        return obj;
    }
}
