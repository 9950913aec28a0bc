/*
 * Orders FileObject items by size or by update time, chosen by the sortKey given at construction.
 */
package app.filebrowser;

import java.util.Comparator;

import net.fenriria.app.model.FileObject;

public final class FileComparator implements Comparator {
    public final int sortKey;

    public FileComparator(int sortKey) {
        this.sortKey = sortKey;
    }

    // 0 and 1 sort ascending by size or update time, 2 and the rest descending.
    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.sortKey) {
            case 0:
                return kotlin.comparisons.ComparisonsKt.compareValues(((FileObject) o1).getSize(), ((FileObject) o2).getSize());
            case 1:
                return kotlin.comparisons.ComparisonsKt.compareValues(((FileObject) o1).getUpdateTime(), ((FileObject) o2).getUpdateTime());
            case 2:
                // Descending order comes from swapping o1 and o2, not from negating the result.
                // For example, sizes 10 and 20 compare as compareValues(20, 10), which is
                // positive, so the larger file sorts first.
                return kotlin.comparisons.ComparisonsKt.compareValues(((FileObject) o2).getSize(), ((FileObject) o1).getSize());
            default:
                return kotlin.comparisons.ComparisonsKt.compareValues(((FileObject) o2).getUpdateTime(), ((FileObject) o1).getUpdateTime());
        }
    }
}
