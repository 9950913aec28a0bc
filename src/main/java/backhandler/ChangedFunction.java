/*
 * Function2 whose invoke takes a Composer and an Integer and makes one composable call chosen by
 * kind, passing flag, the changed object and a value derived from target, then returns Unit.
 */
package backhandler;

import k1.q;

public final class ChangedFunction implements app.function.Function2 {
    public final int kind;
    public final boolean flag;
    public final Object changed;
    public final int target;

    /**
     * Always sets kind to 2, so these instances run only the ToggleRow branch; the first int
     * argument is not stored.
     */
    public ChangedFunction(int i, int target, String str, boolean z) {
        this.kind = 2;
        this.flag = z;
        this.changed = str;
        this.target = target;
    }

    public ChangedFunction(boolean z, ui.c_2 cVar, int target, int i) {
        this.kind = i;
        this.flag = z;
        this.changed = cVar;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

    	int i = kind;
    	Object obj3 = this.changed;
    	int j = 1;
    	switch (i) {
            case 0:
                k1.Composer composer = (k1.Composer)obj;
                ((Integer)obj2).getClass();
                // The low bit is forced on before q.K; e.g. target 6 gives 6 | 1 = 7.
                j = q.K(target | j);
                vh.a_2.a(flag, (app.function.Function0)obj3, composer, j);
                return ui.Unit.a;
            case 1:
                k1.Composer composer2 = (k1.Composer)obj;
                ((Integer)obj2).getClass();
                int k = q.K(target | j);
                vh.c_2.a(flag, (app.function.Function2)obj3, composer2, k);
                return ui.Unit.a;
            default:
                k1.Composer scr = (k1.Composer)obj;
                ((Integer)obj2).getClass();
                // This branch passes q.K(1) and hands target to ToggleRow as a separate argument.
                j = q.K(j);
                app.ui.compose2.ComposeScreens.ToggleRow(flag, (String)obj3, scr, j, target);
                return ui.Unit.a;
    	}
    }

}
