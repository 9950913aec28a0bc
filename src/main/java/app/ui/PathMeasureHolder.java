/*
 * Bundles two empty Compose paths and a path measure backed by a new android.graphics.PathMeasure,
 * all created once in the constructor and held in final fields.
 */
package app.ui;

import android.graphics.PathMeasure;

public final class PathMeasureHolder {

    /**
     * Each holder gets its own instances, and none are shared between holders.
     */
    public final androidx.compose.ui.graphics.Path currentPath;

    public final androidx.compose.ui.graphics.AndroidPathMeasure pathMeasure;
    public final androidx.compose.ui.graphics.Path targetPath;

    public PathMeasureHolder() {
        androidx.compose.ui.graphics.Path path = androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
        currentPath = path;
        androidx.compose.ui.graphics.AndroidPathMeasure pathMeasure = new androidx.compose.ui.graphics.AndroidPathMeasure(new PathMeasure());
        this.pathMeasure = pathMeasure;
        targetPath = androidx.compose.ui.graphics.AndroidPath_androidKt.Path();
    }
}
