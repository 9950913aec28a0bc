/*
 * Handles container nodes (the whole document, paragraphs, both list kinds and list items) by
 * adding no text or style of its own and handing each child back to the continuation, which
 * decides how that child is rendered.
 */
package net.fenriria.app.markdown.visitors

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.text.AnnotatedString
import kotlin.ranges.IntRange
import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.ast.ASTNode

object EmptyVisitor : Visitor {
    override val acceptedTypes: Set<IElementType> = setOf(
        MarkdownElementTypes.MARKDOWN_FILE,
        MarkdownElementTypes.PARAGRAPH,
        MarkdownElementTypes.UNORDERED_LIST,
        MarkdownElementTypes.ORDERED_LIST,
        MarkdownElementTypes.LIST_ITEM,
    )

    override fun visit(
        node: ASTNode,
        builder: AnnotatedString.Builder,
        content: String,
        // Used for storing inline images
        @Suppress("UNUSED_PARAMETER") inlineTextContent: MutableMap<String, InlineTextContent>,
        // Used for storing positions of links in this `AnnotatedString`
        linkPositions: MutableMap<IntRange, String>,
        continuation: (AnnotatedString.Builder, ASTNode, String) -> AnnotatedString.Builder,
    ) {
        // Children go to the continuation in document order with the same builder, so their output
        // is appended in sequence; a node with no children adds nothing, and the continuation's
        // returned builder is ignored.
        node.children.forEach { continuation(builder, it, content) }
    }
}
