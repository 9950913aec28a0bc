/*
 * Builds updated copies of an ArchivePage, either marked failed with a message, or marked
 * downloaded at a local path with its message cleared.
 */
package app.epub

import net.fenriria.app.model.ArchivePage
import net.fenriria.app.model.BookPageStatus

object ArchivePages {
	fun withFailure(page: ArchivePage, message: String): ArchivePage =
		page.copy(status = BookPageStatus.Failed.value, message = message)

	fun withDownloadedPath(page: ArchivePage, path: String): ArchivePage =
		page.copy(
			url = path,
			total = page.total,
			status = BookPageStatus.Downloaded.value,
			message = "",
		)
}
