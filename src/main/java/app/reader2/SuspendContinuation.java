/*
 * Holds saved locals and the label for one suspended fetchPage call; resuming stores the result,
 * sets the label's sign bit and calls fetchPage again with itself.
 */
package app.reader2;

public final class SuspendContinuation extends aj.c_2 {
    public int savedInt;
    public long savedLong;
    public Object result;
    public int label;
    public final ReaderViewModel this$0;

    public SuspendContinuation(ReaderViewModel $receiver, aj.c_2 continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchPage(0, null, this);
    }
}
