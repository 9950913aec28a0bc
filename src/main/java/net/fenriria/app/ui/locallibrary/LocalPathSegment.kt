package net.fenriria.app.ui.locallibrary

/** Path segment: [title] and its [documentId], which may be null. */
internal data class LocalPathSegment(val title: String, val documentId: String?)
