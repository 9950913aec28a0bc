/*
 * Keeps the working state of DiskUtil.calculateSize across suspension (collector, files array,
 * start time, deadline, phase and current index) and resumes it by calling calculateSize again
 * with itself.
 */
package app.biometric;

import java.io.File;

import aj.c_2;

import wj.s;

public final class ScanFilesTimedContinuation extends c_2 {

    public s collector;

    public File[] files;

    public long startTime;

    public long deadline;

    public int phase;

    public int index;

    public Object result;

    public int continuationState;

    public final DiskUtil scanner;

    public ScanFilesTimedContinuation(DiskUtil scanner, c_2 continuation) {
        super(continuation);
        this.scanner = scanner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set on each resume. calculateSize is then re-entered with null arguments
        // and this object, which carries the saved fields and the result.
        this.continuationState |= Integer.MIN_VALUE;
        return this.scanner.calculateSize(null, null, this);
    }
}
