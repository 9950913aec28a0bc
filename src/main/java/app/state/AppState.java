package app.state;

import java.util.ArrayList;
import java.util.Collections;

public abstract class AppState {

    public static final OrderSummary shared;

    static {
        OrderSummary orderSummary = new OrderSummary();
        ArrayList arrayList = new ArrayList();
        // The synchronized wrapper is created but not kept.
        Collections.synchronizedList(arrayList);
        shared = orderSummary;
    }
}
