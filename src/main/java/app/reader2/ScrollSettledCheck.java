/*
 * Reports whether a scroll state has come to rest exactly on the target page. That holds when it
 * is not scrolling, its current page equals $target, and the offset read from state.d is within
 * 0.001 of zero. Both switch branches run the same test, so $r$Kind does not change the answer.
 */
package app.reader2;

public final class ScrollSettledCheck implements ij.a_2 {
    public final int $r$Kind;
    public final k0.c0_2 $state;
    public final int $target;

    public ScrollSettledCheck(k0.c0_2 pagerState, int target, int kind) {
        $r$Kind = kind;
        this.$state = pagerState;
        this.$target = target;
    }

    @Override
    public final Object invoke() {
        switch ($r$Kind) {
            case 0:
                {
                    k0.c0_2 state = this.$state;
                    // If k.a() reports true, the answer is false without the position being read.
                    boolean scrolling = state.k.a();
                    k0.w_2 scrollPosition = state.d;
                    boolean settled;
                    if (!scrolling) {
                        int currentPage = ((k1.f1_2) scrollPosition.c).g();
                        // The offset must be under 0.001 in absolute value: -0.0005 counts as
                        // settled, 0.002 does not, and a matching page with a larger offset still
                        // returns false.
                        if (this.$target == currentPage && Math.abs(((k1.e1_2) scrollPosition.d).g()) < 0.001F) {
                            settled = true;
                        } else {
                            settled = false;
                        }
                    } else {
                        settled = false;
                    }
                    return settled;
                }
            default:
                {
                    k0.c0_2 state = this.$state;
                    boolean scrolling = state.k.a();
                    k0.w_2 scrollPosition = state.d;
                    boolean settled;
                    if (!scrolling) {
                        int currentPage = ((k1.f1_2) scrollPosition.c).g();
                        if (this.$target == currentPage && Math.abs(((k1.e1_2) scrollPosition.d).g()) < 0.001F) {
                            settled = true;
                        } else {
                            settled = false;
                        }
                    } else {
                        settled = false;
                    }
                    return settled;
                }
        }
    }
}
