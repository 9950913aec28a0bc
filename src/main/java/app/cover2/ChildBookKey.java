/*
 * A cover key that identifies a cover by a child FileObject. Keys are equal when their children
 * are equal, and the hash is the child's hash, so a null child would throw in hashCode.
 */
package app.cover2;

import net.fenriria.app.model.FileObject;

public final class ChildBookKey extends CoverKey {
    public final FileObject child;

    public ChildBookKey(FileObject child) {
        this.child = child;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChildBookKey)) return false;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.child, ((ChildBookKey) other).child);
    }

    @Override
    public int hashCode() {
        return child.hashCode();
    }

    @Override
    public String toString() {
        return "ChildBook(child=" + child + ")";
    }
}
