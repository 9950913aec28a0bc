/*
 * Implements a one-argument callback that either places a single child or builds a text selection
 * path, depending on kind. Kinds 0 to 5 cast the argument to a y2.c1 placement scope and params to
 * a y2.d1. Kinds 0 and 5 center the child using float halves through lj.a_2.E, and kinds 1 and 2
 * center it with integer halves while passing ScreenActionFunction 6 or 7 to y2.c1.u. Kinds 3 and
 * 4 place it at width and height used as a position. Any other kind treats the argument as a text
 * layout result and writes the selection path between two offsets into params.
 */
package app.ui;

import android.graphics.Path;
import app.filebrowser.ScreenActionFunction;

public final class LayoutLambda implements ij.c_2 {
    /**
     * width and height are the container size in kinds 0 to 2 and 5. They are the x and y position
     * in kinds 3 and 4, and the inputs for the start and end offsets in the default kind.
     */
    public final int height;

    public final int kind;

    public final Object params;

    public final int width;

    public LayoutLambda(int width, y2.d1 params, int height, int kind) {
        this.kind = kind;
        this.width = width;
        this.params = params;
        this.height = height;
    }

    public LayoutLambda(int width, int height, int kind, Object params) {
        this.kind = kind;
        this.params = params;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (this.kind) {
            case 0:
                {
                    y2.d1 placeable = (y2.d1) this.params;
                    y2.c1 placementScope = (y2.c1) scope;
                    int placeableWidth = placeable.a;
                    // For example, width 100 and a placeable width of 51 give 49 / 2.0F = 24.5F,
                    // which lj.a_2.E turns into the int x. A child wider than the space gives a
                    // negative value.
                    int x = lj.a_2.E((this.width - placeableWidth) / 2.0F);
                    int placeableHeight = placeable.b;
                    y2.c1.i(placementScope, placeable, x, lj.a_2.E((this.height - placeableHeight) / 2.0F));
                    break;
                }
            case 1:
                {
                    y2.d1 placeable = (y2.d1) this.params;
                    y2.c1 placementScope = (y2.c1) scope;
                    int placeableWidth = placeable.a;
                    // Integer division truncates toward zero: width 100 and a child of 51 give 24,
                    // and a child of 151 gives -51 / 2 = -25.
                    int x = (this.width - placeableWidth) / 2;
                    int placeableHeight = placeable.b;
                    y2.c1.u(placementScope, placeable, x, (this.height - placeableHeight) / 2, new ScreenActionFunction(6), 4);
                    break;
                }
            case 2:
                {
                    y2.d1 placeable = (y2.d1) this.params;
                    y2.c1 placementScope = (y2.c1) scope;
                    int placeableWidth = placeable.a;
                    int x = (this.width - placeableWidth) / 2;
                    int placeableHeight = placeable.b;
                    y2.c1.u(placementScope, placeable, x, (this.height - placeableHeight) / 2, new ScreenActionFunction(7), 4);
                    break;
                }
            case 3:
                {
                    y2.d1 placeable = (y2.d1) this.params;
                    // Here height is the y position and width the x position; no centering is
                    // done.
                    int y = this.height;
                    y2.c1.i((y2.c1) scope, placeable, this.width, y);
                    break;
                }
            case 4:
                {
                    y2.d1 placeable = (y2.d1) this.params;
                    int y = this.height;
                    y2.c1.i((y2.c1) scope, placeable, this.width, y);
                    break;
                }
            case 5:
                {
                    y2.d1 placeable = (y2.d1) this.params;
                    y2.c1 placementScope = (y2.c1) scope;
                    int placeableWidth = placeable.a;
                    int x = lj.a_2.E((this.width - placeableWidth) / 2.0F);
                    int placeableHeight = placeable.b;
                    y2.c1.i(placementScope, placeable, x, lj.a_2.E((this.height - placeableHeight) / 2.0F));
                    break;
                }
            default:
                {
                    h2.i_2 targetPath = (h2.i_2) this.params;
                    l3.p_2 layoutResult = (l3.p_2) scope;
                    l3.a_2 paragraph = layoutResult.a;
                    // Both offsets come from layoutResult.d applied to width and height. They must
                    // satisfy 0 <= start <= end <= text length; otherwise r3.a_2.a is called with
                    // a message naming both values and the length.
                    int offset = layoutResult.d(this.width);
                    int offset2 = layoutResult.d(this.height);
                    CharSequence text = paragraph.e;
                    if (offset < 0 || offset > offset2 || offset2 > text.length()) {
                        r3.a_2.a(p8.a_2.n(offset, offset2, "start(", ") or end(", ") is out of range [0..").append(text.length())
                                .append("], or start > end!").toString());
                    }
                    Path path = new Path();
                    m3.i_2 textLayout = paragraph.d;
                    textLayout.f.getSelectionPath(offset, offset2, path);
                    int topPadding = textLayout.h;
                    // The shift by the layout's top padding is skipped when the padding is 0 or
                    // the path is empty.
                    if (topPadding != 0 && !path.isEmpty()) {
                        path.offset(0.0F, topPadding);
                    }
                    h2.i_2 selectionPath = new h2.i_2(path);
                    // The mask limits the low half to 32 bits. Without it, a negative offsetY,
                    // whose raw bits have the sign bit set, would sign-extend into the high half
                    // and overwrite x. x is 0.0F, whose bits are all 0, so the high half stays
                    // zero.
                    float offsetY = layoutResult.f;
                    // packs x = 0 and y = offsetY into one offset value
                    selectionPath.k((long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(offsetY) & 0xffffffffL);
                    // The result reaches params through h2.i_2.a rather than being returned, since
                    // invoke returns ui.q.a for every kind.
                    h2.i_2.a(targetPath, selectionPath);
                    break;
                }
        }
        return ui.q.a;
    }
}
