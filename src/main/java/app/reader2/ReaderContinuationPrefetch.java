/*
 * Continuation for prefetchAround; it keeps an iterator and three integer counters so the prefetch
 * loop can carry on after a suspension. On resume it stores the result, marks the label, and calls
 * prefetchAround again with zero for all three integers and itself as the continuation.
 */
package app.reader2;

import java.util.Iterator;

public final class ReaderContinuationPrefetch extends aj.c_2 {
    public Object result;

    public int label;
    public final ReaderViewModel viewModel;
    /**
     * The iterator is kept here so that a resumed prefetch goes on from the same element and does
     * not start over.
     */
    public Iterator iterator;
    public int count;
    public int depth;
    public int index;

    public ReaderContinuationPrefetch(ReaderViewModel visVM, aj.c_2 visCont) {
        super(visCont);
        viewModel = visVM;
    }


    @Override
    public Object invokeSuspend(Object visResult) {
        this.result = visResult;
        // Sign bit tells the suspend function that this continuation is being resumed.
        this.label |= 0x80000000;
        // The three zeros stand in for the original arguments; the position stored in this object
        // is what counts.
        return viewModel.prefetchAround(0, 0, 0, this);
    }
}
