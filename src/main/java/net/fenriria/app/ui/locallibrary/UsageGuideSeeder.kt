/*
 * Copies a bundled zip asset into a user-chosen Storage Access Framework directory when no
 * non-empty file with the target name is there yet. The single entry point resolves the tree,
 * checks for a copy, opens the asset, creates the document and streams bytes into it, logging and
 * returning early on each handled failure.
 */
package net.fenriria.app.ui.locallibrary

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import java.io.IOException

/**
 * 当 SAF 树中尚无非空的 [OUTPUT_FILE_NAME] 时，从应用 assets 复制一份到该树中。
 * 不覆盖已有同名文件；assets 缺失则跳过。
 */
object UsageGuideSeeder {

    private const val TAG = "UsageGuideSeeder"

    /** assets 内相对路径 */
    private const val ASSET_PATH = "fenriria_usage/\u4f7f\u7528\u8bf4\u660e.zip"

    /** 写入用户空间时的文件名 */
    private const val OUTPUT_FILE_NAME = "\u4f7f\u7528\u8bf4\u660e.zip"

    fun trySeed(context: Context, treeUri: Uri) {
        val tree = DocumentFile.fromTreeUri(context, treeUri) ?: run {
            Log.w(TAG, "fromTreeUri null for $treeUri")
            return
        }
        if (!tree.isDirectory) {
            Log.w(TAG, "tree root is not a directory")
            return
        }
        val existing = tree.findFile(OUTPUT_FILE_NAME)
        // A zero-length file counts as missing, so an earlier empty result is seeded again.
        if (existing != null && existing.exists() && existing.length() > 0L) {
            return
        }

        val input = try {
            // The asset opens before any document is created, so a missing asset leaves the tree
            // untouched.
            context.assets.open(ASSET_PATH)
        } catch (e: IOException) {
            Log.i(TAG, "asset missing: $ASSET_PATH (skip seeding)")
            return
        }

        input.use { ins ->
            val created = tree.createFile("application/zip", OUTPUT_FILE_NAME) ?: run {
                Log.w(TAG, "createFile failed for $OUTPUT_FILE_NAME")
                return
            }
            try {
                context.contentResolver.openOutputStream(created.uri)?.use { out ->
                    ins.copyTo(out, DEFAULT_BUFFER_SIZE)
                    out.flush()
                } ?: run {
                    Log.w(TAG, "openOutputStream null")
                    created.delete()
                }
            } catch (e: Exception) {
                Log.w(TAG, "copy failed", e)
                // Removing the partial document avoids leaving a broken copy, and runCatching
                // keeps a delete error inside the handler.
                runCatching { created.delete() }
            }
        }
    }
}
