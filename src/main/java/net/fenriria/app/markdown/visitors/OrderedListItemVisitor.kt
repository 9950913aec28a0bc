/*
 * Renders the number marker of an ordered list item in extra-bold, indented by four spaces and
 * followed by one space, and forces the marker to end with a dot. The marker's own text is its
 * only input; children and the continuation are not used.
 */
package net.fenriria.app.markdown.visitors

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import kotlin.ranges.IntRange
import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.getTextInNode

/**
 * Visits ordered list items
 */
object OrderedListItemVisitor : Visitor {
    override val acceptedTypes: Set<IElementType> = setOf(
        MarkdownTokenTypes.LIST_NUMBER,
    )

    override fun visit(
        node: ASTNode,
        builder: AnnotatedString.Builder,
        content: String,
        // Used for storing inline images
        @Suppress("UNUSED_PARAMETER") inlineTextContent: MutableMap<String, InlineTextContent>,
        // Used for storing positions of links in this `AnnotatedString`
        @Suppress("UNUSED_PARAMETER") linkPositions: MutableMap<IntRange, String>,
        // Function to continue visiting nodes
        @Suppress("UNUSED_PARAMETER") continuation: (
            AnnotatedString.Builder,
            ASTNode,
            String,
        ) -> AnnotatedString.Builder,
    ) {
        val style = builder.pushStyle(
            SpanStyle(fontWeight = FontWeight.ExtraBold),
        )

        try {
            // Trimming removes whitespace around the marker before its last character is checked.
            val nbr = node.getTextInNode(content).trim()
            // A marker already ending in '.' is kept as is; any other marker has its last
            // character replaced, so '3)' is appended as '    3. '.
            builder.append("    ${if (nbr.endsWith(ORDER_SUFFIX)) {
                nbr
            } else {
                "${nbr.dropLast(1)}$ORDER_SUFFIX"
            }} ")
        } finally {
            // Popping in finally keeps the bold style from covering text appended afterwards even
            // if append throws.
            builder.pop(style)
        }
    }

    private const val ORDER_SUFFIX = '.'
}
