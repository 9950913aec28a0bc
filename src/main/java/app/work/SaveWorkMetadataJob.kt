/*
 * Forwards edited work metadata, with the request's book URL and previous work id, to the lookup
 * view model's queryCatalog. Summary is passed as description and genres as genreTags, and a blank
 * or "-" book URL becomes null.
 */
package app.work

internal class SaveWorkMetadataJob(
    private val store: WorkLookupViewModel,
    private val request: WorkLookupArgs
) {
    suspend operator fun invoke(
        title: String,
        author: String,
        coverUrl: String,
        summary: String,
        genres: String
    ) = store.queryCatalog(
        title = title,
        author = author,
        coverUrl = coverUrl,
        description = summary,
        genreTags = genres,
        bookUrl = request.bookUrl.takeIf { it.isNotBlank() && it != "-" },
        previousWorkId = request.previousWorkId
    )
}
