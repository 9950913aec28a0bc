/*
 * Keeps the working state of DiskUtil.deleteContents across suspension (collector, files array,
 * count and current index) and resumes it by calling deleteContents again with itself.
 */
package app.biometric;

import java.io.File;

import aj.c_2;

import wj.s;

public final class ScanFilesContinuation extends c_2 {

    public s collector;

    public File[] files;

    public int count;

    public int index;

    public Object result;

    public int continuationState;

    public final DiskUtil scanner;

    public ScanFilesContinuation(DiskUtil scanner, c_2 continuation) {
        super(continuation);
        this.scanner = scanner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit is set on each resume. deleteContents is then re-entered with null arguments
        // and this object, which carries the saved fields and the result.
        this.continuationState |= Integer.MIN_VALUE;
        return this.scanner.deleteContents(null, null, this);
    }
}
