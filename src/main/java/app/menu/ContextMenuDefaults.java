/*
 * Holds the shared composable lambdas for menu items and dividers, plus clampPosition.
 */
package app.menu;

import app.workdetail.WorkScreenLambdas;

import composable.ContentLambda;

public abstract class ContextMenuDefaults {
    public static final ContentLambda menuLambda;
    public static final ContentLambda dividerLambda;

    static {
        menuLambda = new ContentLambda(new ContextMenuContentLambda(), -1571120048, false);
        dividerLambda = new ContentLambda(new WorkScreenLambdas(22), -1455401925, false);
    }

    /**
     * When start is not below end, it returns 0 for reverse and end minus start otherwise. With
     * start 10 and end 20: forward position 15 gives 5, forward position 5 gives 5, and reverse
     * position 3 gives 3.
     */
    public static final int clampPosition(int position, int start, int end, boolean reverse) {
        if (start >= end) {
            if (reverse) {
                return 0;
            }
            return end - start;
        }
        if (!reverse ? start <= position : end - start > position) {
            if (!reverse) {
                return position - start;
            }
        } else {
            if (reverse ? start > position : end - start <= position) {
                if (!reverse) {
                    return 0;
                }
                return end - start;
            }
            if (reverse) {
                return position - start;
            }
        }
        return position;
    }
}
