/*
 * Turns a list position into a read of that element: invoke casts its argument to Number, fetches
 * that element of list, discards it and returns null. Every kind, 0 to 20 and the default, runs
 * the same steps, so kind does not change the result. ReadingChartBuilder hands a kind-7 instance
 * to LazyListScope.items alongside the item count.
 */
package app.reading;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ListGetCaller implements Function1 {
    public final int kind;
    /**
     * The list is held by reference, so later changes to the caller's list are seen by later
     * calls.
     */
    public final List list;

    public ListGetCaller(int kind, List list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // A non-Number argument fails with ClassCastException. A fractional Number is
                // truncated by intValue, so 2.9 reads position 2.
                int index = ((Number) obj).intValue();
                // The fetched element is discarded. What remains is that a position below zero, or
                // not below the list size, throws IndexOutOfBoundsException under the List
                // contract.
                this.list.get(index);
                break;
            }
            case 1: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
            case 2: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
            case 3: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
            case 4: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
            case 5: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
            case 6: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
            case 7: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
            case 8: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
            case 9: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
            case 10: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
            case 11: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
            case 12: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
            case 13: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
            case 14: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
            case 15: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
            case 16: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
            case 17: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
            case 18: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
            case 19: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
            case 20: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
            // Kinds outside 0 to 20, negative ones included, land here and behave exactly like the
            // numbered cases.
            default: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                break;
            }
        }
        // Callers receive null for any in-range position, whatever the element is.
        return null;
    }
}
