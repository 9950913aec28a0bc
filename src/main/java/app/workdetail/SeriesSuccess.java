/*
 * Series state holding an optional title and its volume list; two instances are equal when both
 * match.
 */
package app.workdetail;

import java.util.List;

public final class SeriesSuccess implements SeriesState {
    public final String seriesTitle;
    /**
     * Stored as Object although the constructor takes a List, so readers must cast it back to read
     * it as a list.
     */
    public final Object volumes;

    public SeriesSuccess(String seriesTitle, List volumes) {
        this.seriesTitle = seriesTitle;
        this.volumes = volumes;
    }

    @Override
    public final int hashCode() {
        // A null title adds 0. Volumes is dereferenced directly, so a null list throws here and in
        // equals.
        return this.volumes.hashCode() + (this.seriesTitle == null ? 0 : this.seriesTitle.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "Success(seriesTitle=" + this.seriesTitle + ", volumes=" + this.volumes + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SeriesSuccess) && kotlin.jvm.internal.Intrinsics.areEqual(this.seriesTitle, ((SeriesSuccess) obj).seriesTitle) && this.volumes.equals(((SeriesSuccess) obj).volumes);
        }
        return true;
    }

}
