/*
 * Continuation frame for StoreEmitCollector.emit. On resume it records the result, sets label's
 * sign bit and re-enters emit with a null value and this frame.
 */
package app.reader.share;

public final class StoreEmitStep extends aj.c_2 {
    public int label;
    public Object result;
    public final StoreEmitCollector owner;

    public StoreEmitStep(StoreEmitCollector storeEmitCollector, yi.c_2 continuation) {
        super(continuation);
        this.owner = storeEmitCollector;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
