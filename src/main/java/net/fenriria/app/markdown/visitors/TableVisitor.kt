/*
 * Shows a table as a fixed-size inline placeholder instead of styled text: it registers a
 * composable under an id in the shared inline-content map and appends a reference to that id. The
 * builder's output and the map must reach the text composable together for the table to be drawn.
 */
package net.fenriria.app.markdown.visitors

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.sp
import org.intellij.markdown.IElementType
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.getTextInNode
import org.intellij.markdown.flavours.gfm.GFMElementTypes
import kotlin.ranges.IntRange

object TableVisitor : Visitor {
    override val acceptedTypes: Set<IElementType> = setOf(GFMElementTypes.TABLE)

    override fun visit(
        node: ASTNode,
        builder: AnnotatedString.Builder,
        content: String,
        inlineTextContent: MutableMap<String, InlineTextContent>,
        linkPositions: MutableMap<IntRange, String>,
        continuation: (AnnotatedString.Builder, ASTNode, String) -> AnnotatedString.Builder,
    ) {
        val id = node.toString()
        inlineTextContent[id] = InlineTextContent(
            Placeholder(
                width = 250.sp,
                height = 250.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.AboveBaseline
            )
        ) {
            // Draws the table's raw Markdown source, cut from content by the node's offsets, as
            // plain text inside the 250 by 250 sp box.
            Text(text = node.getTextInNode(content).toString())
        }
        // The id doubles as the alternate text used where inline content cannot be shown.
        builder.appendInlineContent(id, id)
    }
}
