package app.ui;

import android.graphics.PathMeasure;

public final class PathMeasureHolder {

    public final h2.i_2 currentPath;

    public final h2.k pathMeasure;
    public final h2.i_2 targetPath;

    /**
     * Both paths and the PathMeasure-backed measure are created once, when the holder is built.
     */
    public PathMeasureHolder() {
        h2.i_2 path = h2.l_2.a();
        currentPath = path;
        h2.k pathMeasure = new h2.k(new PathMeasure());
        this.pathMeasure = pathMeasure;
        targetPath = h2.l_2.a();
    }
}
