package net.fenriria.app.ui.reader.contentreader.utils

import net.sf.sevenzipjbinding.IInArchive
import net.sf.sevenzipjbinding.PropID

/**
 * Helpers for reading item properties from sevenzipjbinding IInArchive objects
 * without a ClassCastException when a property value is null or of an
 * unexpected type.
 */

internal fun IInArchive.propLong(itemIndex: Int, propId: PropID): Long {
    // A missing property reads as 0.
    val v = getProperty(itemIndex, propId) ?: return 0L
    // Any other Number is converted with toLong, so a Double 2.9 becomes 2.
    return when (v) {
        is Long -> v
        is Int -> v.toLong()
        is Number -> v.toLong()
        else -> 0L
    }
}

internal fun IInArchive.propBoolean(itemIndex: Int, propId: PropID): Boolean {
    val v = getProperty(itemIndex, propId)
    // A null or non-Boolean value reads as false.
    return (v as? Boolean) == true
}
