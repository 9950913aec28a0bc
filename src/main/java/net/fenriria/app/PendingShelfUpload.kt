/*
 * Immutable holder for a list of string-pair sources awaiting shelf upload.
 */
package net.fenriria.app

import kotlin.Pair

data class PendingShelfUpload(val sources: List<Pair<String, String>>)
