/*
 * Adapts a two-argument callback to a one-argument one. The incoming object is cast to
 * PointerTarget and passed to the delegate together with a PackedPoint built from the stored long.
 * All four kind branches run the same code, so kind does not affect the call. The delegate's
 * return value is dropped and Unit is always returned, and an argument that is not a PointerTarget
 * fails the cast.
 */
package app.reader3;

import app.function.Function1;
import app.function.Function2;
import app.geometry.PackedPoint;
import app.input.PointerTarget;
import ui.Unit;

public final class LongArgumentAdapter implements Function1 {
    public final int kind;
    public final Function2 delegate;
    public final long timeMillis;

    public LongArgumentAdapter(int i, long j, Function2 function2) {
        this.kind = i;
        this.delegate = function2;
        this.timeMillis = j;
    }

    @Override // app.function.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        long j = this.timeMillis;
        Unit unit = Unit.INSTANCE;
        Function2 function2 = this.delegate;
        switch (i) {
            case 0:
                PointerTarget pointerTarget = (PointerTarget) obj;
                function2.invoke(pointerTarget, new PackedPoint(j));
                break;
            case 1:
                PointerTarget pointerTarget2 = (PointerTarget) obj;
                function2.invoke(pointerTarget2, new PackedPoint(j));
                break;
            case 2:
                PointerTarget pointerTarget3 = (PointerTarget) obj;
                function2.invoke(pointerTarget3, new PackedPoint(j));
                break;
            default:
                PointerTarget pointerTarget4 = (PointerTarget) obj;
                function2.invoke(pointerTarget4, new PackedPoint(j));
                break;
        }
        return unit;
    }
}
