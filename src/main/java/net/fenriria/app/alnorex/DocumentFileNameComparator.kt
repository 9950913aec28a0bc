/*
 * Orders document files by lowercased name; a null name counts as empty, so it sorts first.
 */
package net.fenriria.app.alnorex

import androidx.documentfile.provider.DocumentFile

class DocumentFileNameComparator : Comparator<DocumentFile> {
    override fun compare(o1: DocumentFile, o2: DocumentFile): Int =
        compareValues(o1.name?.lowercase().orEmpty(), o2.name?.lowercase().orEmpty())
}
