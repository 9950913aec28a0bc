package net.fenriria.app.markdown.visitors

import androidx.compose.material.Typography
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import kotlin.ranges.IntRange
import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNode

/**
 * Visits header nodes
 */
class HeaderVisitor(private val typography: Typography) : Visitor {
    override val acceptedTypes: Set<IElementType> = setOf(
        MarkdownElementTypes.SETEXT_1,
        MarkdownElementTypes.SETEXT_2,
        MarkdownElementTypes.ATX_1,
        MarkdownElementTypes.ATX_2,
        MarkdownElementTypes.ATX_3,
        MarkdownElementTypes.ATX_4,
        MarkdownElementTypes.ATX_5,
        MarkdownElementTypes.ATX_6,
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
        // The header span covers everything the children append. The pop in the finally block
        // keeps push and pop paired even if a child visit throws, so later text never stays in
        // header style.
        val style = builder.pushStyle(resolveHeaderTextStyle(node.type).toSpanStyle())

        try {
            // ATX headers start with the marker; setext headers start with the text, followed by the underline.
            val isSetext = node.type == MarkdownElementTypes.SETEXT_1 || node.type == MarkdownElementTypes.SETEXT_2
            node.children
                // Skip the header markers ('#'), or keep only the text of a setext header
                .let { if (isSetext) it.take(1) else it.drop(1) }
                // Strip all leading whitespace
                .dropWhile { it.type == MarkdownTokenTypes.WHITE_SPACE }
                .forEach { continuation(builder, it, content) }
        } finally {
            builder.pop(style)
        }
    }

    /**
     * Setext has only two levels, so SETEXT_1 and SETEXT_2 share h1 and h2 with ATX_1 and ATX_2.
     * Any other type falls back to TextStyle.Default, which adds no visible styling.
     */
    private fun resolveHeaderTextStyle(nodeType: IElementType): TextStyle = when (nodeType) {
        MarkdownElementTypes.SETEXT_1,
        MarkdownElementTypes.ATX_1,
        -> typography.h1
        MarkdownElementTypes.SETEXT_2,
        MarkdownElementTypes.ATX_2,
        -> typography.h2
        MarkdownElementTypes.ATX_3 -> typography.h3
        MarkdownElementTypes.ATX_4 -> typography.h4
        MarkdownElementTypes.ATX_5 -> typography.h5
        MarkdownElementTypes.ATX_6 -> typography.h6
        else -> TextStyle.Default
    }
}
