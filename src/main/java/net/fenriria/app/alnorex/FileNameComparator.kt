/*
 * Orders files by lowercased name, so sorting ignores letter case.
 */
package net.fenriria.app.alnorex

import java.io.File

class FileNameComparator : Comparator<File> {
    override fun compare(o1: File, o2: File): Int =
        compareValues(o1.name.lowercase(), o2.name.lowercase())
}
