/*
 * Declares an empty singleton object that holds no members or state.
 */
package net.fenriria.app.ui.reader.contentreader

object SevenZipJBindingSync
