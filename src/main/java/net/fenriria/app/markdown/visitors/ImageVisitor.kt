package net.fenriria.app.markdown.visitors

import androidx.compose.foundation.Image
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import kotlin.ranges.IntRange
import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.getTextInNode

/**
 * Visits images
 */
object ImageVisitor : Visitor {
    override val acceptedTypes: Set<IElementType> = setOf(MarkdownElementTypes.IMAGE)

    override fun visit(
        node: ASTNode,
        builder: AnnotatedString.Builder,
        content: String,
        // Used for storing inline images
        inlineTextContent: MutableMap<String, InlineTextContent>,
        // Used for storing positions of links in this `AnnotatedString`
        @Suppress("UNUSED_PARAMETER") linkPositions: MutableMap<IntRange, String>,
        // Function to continue visiting nodes
        @Suppress("UNUSED_PARAMETER") continuation: (
            AnnotatedString.Builder,
            ASTNode,
            String,
        ) -> AnnotatedString.Builder,
    ) {
        // The URL is the link destination child of the node's last child, taken only when that child
        // has more than two children. If any step fails, nothing is appended and no entry is
        // stored.
        val url = node.children
            .getOrNull(node.children.size - 1)
            ?.let {
                if (it.children.size > 2) {
                    it.children.firstOrNull { child -> child.type == MarkdownElementTypes.LINK_DESTINATION }
                } else {
                    null
                }
            }
            ?.getTextInNode(content)
            ?.toString()
            ?: return
        // Every image gets the same 64 by 64 sp placeholder, whatever its real size.
        val size = 64.sp
        // Entries are keyed by URL, so repeated images share one entry and a later write replaces
        // the earlier one.
        inlineTextContent[url] = InlineTextContent(
            Placeholder(size, size, PlaceholderVerticalAlign.TextCenter),
        ) {
            Image(
                painter = rememberAsyncImagePainter(url),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
            )
        }
        // The URL is both the inline content id and the alternate text.
        builder.appendInlineContent(url, url)
    }
}
