/*
 * Keeps a non-negative index and a second value in two CaptchaStore holders while feeding the
 * index to a Smoother. The constructor seeds both stores and the Smoother from the initial values,
 * and mode picks the Smoother's other two arguments: 90 and 200 for mode 1, 30 and 100 otherwise.
 * push checks the index, then updates minTracker, the smoother and maxTracker in that order.
 */
package app.reader;

import app.lambda.Smoother;

import coroutine.Preconditions;

import state.CaptchaStore;

public final class SmoothedRange {
    public final int mode;
    public final CaptchaStore minTracker;
    public final CaptchaStore maxTracker;
    public final Smoother smoother;
    public boolean isReady;
    public Object pendingValue;

    public SmoothedRange(int initialMin, int initialMax, int mode) {
        this.mode = mode;
        // Both branches build the stores the same way and differ only in the Smoother arguments.
        switch (mode) {
            case 1:
                minTracker = new CaptchaStore(initialMin);
                maxTracker = new CaptchaStore(initialMax);
                smoother = new Smoother(initialMin, 90, 200);
                break;
            default:
                minTracker = new CaptchaStore(initialMin);
                maxTracker = new CaptchaStore(initialMax);
                smoother = new Smoother(initialMin, 30, 100);
                break;
        }
    }

    /**
     * Despite the tracker names, index goes to minTracker and the smoother, while value goes to
     * maxTracker.
     */
    public final void push(int index, int value) {
        switch (mode) {
            case 0:
                // index is promoted to float for the comparison, so only a negative int such as -1
                // fails; the mode 0 message also includes the index.
                if (!(index >= 0.0f)) {
                    Preconditions.fail("Index should be non-negative (" + index + ')');
                }
                this.minTracker.set(index);
                this.smoother.update(index);
                this.maxTracker.set(value);
                break;
            default:
                if (!(index >= 0.0f)) {
                    Preconditions.fail("Index should be non-negative");
                }
                this.minTracker.set(index);
                this.smoother.update(index);
                this.maxTracker.set(value);
                break;
        }
    }
}
