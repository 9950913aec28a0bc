/*
 * Sets a platform Outline's shape from a Path via setPath.
 */
package app.outline;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlinePathCompat {

    public static void applyPath(Outline outline, Path path) {
        outline.setPath(path);
    }
}
