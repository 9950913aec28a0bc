/*
 * Declares the mutable book fields that implementers share, plus a default that parses the status
 * string into a BookStatus.
 */
package net.fenriria.app.database

interface BookInterface {
    var title: String
    var url: String
    var pageCount: Int
    var readingIndex: Int
    var author: String?
    var bookmark: Boolean
    var width: Int
    var height: Int
    var status: String

    fun statusValue(): BookStatus {
        return BookStatus.valueOf(status)
    }
}
