/*
 * Adapts one callback to several one-argument call sites, with caseId choosing how the argument is
 * cast, filtered or wrapped before the callback sees it. Cases 4, 5 and 6 return what the callback
 * produced. Cases 0 and 3 return new objects that hold the callback, and every other case returns
 * Unit.a.
 */
package app.ui;

import app.ui.e2_2;
import app.ui.f2_2;
import app.ui.p2_2;
import app.reader3.OnOffToggleOption;
import app.function.Function1;
import jj.Intrinsics;
import k1.DisposableEffectScope;
import net.fenriria.app.model.BaseOperation;
import net.fenriria.app.model.MenuOperation;
import ui.Unit;

public final class ActionLambda implements Function1 {
    public final int caseId;
    public final Function1 callback;

    @Override
    public final Object invoke(Object obj) {
        // Any caseId other than 0 to 7 falls through to default, which expects an
        // OnOffToggleOption.
        switch (this.caseId) {
            case 0:
                return new e2_2((f2_2) obj, this.callback);
            case 1:
                BaseOperation baseOperation = (BaseOperation) obj;
                Intrinsics.e(baseOperation, "op");
                // Other BaseOperation subtypes are dropped without a call, so only a MenuOperation
                // reaches the callback.
                if (baseOperation instanceof MenuOperation) {
                    this.callback.invoke(baseOperation);
                }
                return Unit.a;
            case 2:
                String str = (String) obj;
                Intrinsics.e(str, "it");
                this.callback.invoke(str);
                return Unit.a;
            case 3:
                Intrinsics.e((DisposableEffectScope) obj, "$this$DisposableEffect");
                return new p2_2(16, this.callback);
            case 4:
                Long boxedLong = (Long) obj;
                boxedLong.longValue();
                return this.callback.invoke(boxedLong);
            case 5:
                a3.o2_2 node = (a3.o2_2) obj;
                // Any other node type throws, so callers must pass a y.n0_2. The callback sees
                // that node's field o, not the node itself.
                if (node instanceof y.n0_2) {
                    Boolean result = (Boolean) this.callback.invoke(((y.n0_2) node).o);
                    result.getClass();
                    return result;
                }
                throw new IllegalStateException("Node is not a GestureNode instance");
            case 6:
                y1.f_2 snapshot = (y1.f_2) this.callback.invoke((y1.j) obj);
                // The shared y1.l_2.d is updated under the lock y1.l_2.c, after the callback
                // returns, folding in the g() value of the snapshot it produced.
                synchronized (y1.l_2.c) {
                    y1.l_2.d = y1.l_2.d.f(snapshot.g());
                }
                return snapshot;
            case 7:
                Float boxedFloat = (Float) obj;
                boxedFloat.floatValue();
                this.callback.invoke(boxedFloat);
                return Unit.a;
            default:
                OnOffToggleOption option = (OnOffToggleOption) obj;
                Intrinsics.e(option, "option");
                this.callback.invoke(option.enabled);
                return Unit.a;
        }
    }

    public ActionLambda(int i, Function1 function1) {
        this.caseId = i;
        this.callback = function1;
    }
}
