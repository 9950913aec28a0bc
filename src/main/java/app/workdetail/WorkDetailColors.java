/*
 * Eight packed color constants, each built once from a 32-bit integer through GraphicsHelper.color
 * and shared as static fields.
 */
package app.workdetail;

import graphics.GraphicsHelper;

public abstract class WorkDetailColors {
    public static final long paletteSwatch1;
    public static final long paletteSwatch2;
    public static final long paletteSwatch3;
    public static final long paletteSwatch4;
    public static final long paletteSwatch5;
    public static final long paletteSwatch6;
    public static final long paletteSwatch7;
    public static final long paletteSwatch8;

    static {
        paletteSwatch1 = GraphicsHelper.color(4286276095L);
        paletteSwatch2 = GraphicsHelper.color(4294177023L);
        paletteSwatch3 = GraphicsHelper.color(4281040127L);
        paletteSwatch4 = GraphicsHelper.color(4293916159L);
        paletteSwatch5 = GraphicsHelper.color(4279548070L);
        paletteSwatch6 = GraphicsHelper.color(4293327607L);
        paletteSwatch7 = GraphicsHelper.color(4294538006L);
        paletteSwatch8 = GraphicsHelper.color(4294964459L);
    }
}
