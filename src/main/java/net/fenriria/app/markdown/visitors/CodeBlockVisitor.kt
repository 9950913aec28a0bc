/*
 * Renders a fenced or indented code block as one inline box of translucent grey monospace text.
 * visit renders the block's children through continuation into a fresh builder, so formatting from
 * other visitors survives inside the box. It then registers a composable that shows that text
 * under the node's key. Only the plain string, tagged with the key, goes to the outer builder.
 */
package net.fenriria.app.markdown.visitors

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.ast.ASTNode

object CodeBlockVisitor : Visitor {

    override fun visit(
        node: ASTNode,
        builder: AnnotatedString.Builder,
        content: String,
        inlineTextContent: MutableMap<String, InlineTextContent>,
        linkPositions: MutableMap<IntRange, String>,
        continuation: (AnnotatedString.Builder, ASTNode, String) -> AnnotatedString.Builder
    ) {
        val id = node.toString()
        // Children write into this local builder, not the outer one, and continuation's return
        // value is ignored.
        val nodeText = AnnotatedString.Builder().apply {
            // For a fenced block the first two and last two children are skipped. A fence with four
            // or fewer children yields empty text.
            (if (node.type == MarkdownElementTypes.CODE_FENCE) node.children.drop(2).dropLast(2) else node.children).forEach {
                // For example, a fence with seven children renders only the children at indices 2,
                // 3 and 4, while an indented block renders all of them.
                continuation(this, it, content)
            }
        }.toAnnotatedString()
        // The slot is always 400 by 72 sp, however long the code is.
        inlineTextContent[id] = InlineTextContent(
            Placeholder(
                400.sp,
                72.sp,
                PlaceholderVerticalAlign.TextCenter
            )
        ) {
            Box(
                modifier = Modifier
                    .background(Color.LightGray.copy(alpha = 0.5f))
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = nodeText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    fontFamily = FontFamily.Monospace
                )
            }
        }
        // The outer text gets only the unstyled string, and the children's styles exist only in
        // the Text drawn inside the box.
        builder.appendInlineContent(id, nodeText.text)
    }

    override val acceptedTypes: Set<IElementType> = setOf(
        MarkdownElementTypes.CODE_FENCE,
        MarkdownElementTypes.CODE_BLOCK
    )
}
