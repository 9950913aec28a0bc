package app.reader2

/** The kind of a rendered EPUB block; the reader lays each out by its ordinal (heading, text, italic quote, image). */
enum class BlockKind { Heading, Paragraph, Quote, Image }
