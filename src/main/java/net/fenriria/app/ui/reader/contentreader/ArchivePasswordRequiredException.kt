/*
 * Unchecked exception signalling that an archive needs a password.
 */
package net.fenriria.app.ui.reader.contentreader

class ArchivePasswordRequiredException(
    message: String = "Archive password required",
) : RuntimeException(message)
