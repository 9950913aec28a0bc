/*
 * Copies a bundled zip asset into the root of a chosen document tree, then publishes that tree to
 * the view model. invoke runs the copy on the IO dispatcher and updates entries and treeState only
 * after the copy returns, whether it wrote the file, skipped it or failed. The tree URI is saved
 * before any check, so it persists even when nothing is copied.
 */
package app.archive

import android.util.Log
import androidx.documentfile.provider.DocumentFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.io.InputStream

/**
 * 把 assets/fenriria_usage/使用说明.zip 拷到所选目录树的根目录。
 * 只在目标不存在（或大小 <= 0）时才写；完成后更新 [StorageViewModel] 的状态。
 */
class UsageGuideSeedJob
    constructor(
        seeder: StorageViewModel,
        treeUri: android.net.Uri
    ) {
        private val seeder = seeder
        private val treeUri = treeUri
        private val TAG = "UsageGuideSeeder"
        private val ASSET_PATH = "fenriria_usage/\u4f7f\u7528\u8bf4\u660e.zip"
        private val TARGET_NAME = "\u4f7f\u7528\u8bf4\u660e.zip"
        private val TARGET_MIME = "application/zip"

        private suspend fun seedUsageGuide() {
            // 先清掉旧的目录记录，再保存新选的目录树
            seeder.settingsReader.clearSavedTree()
            seeder.settingsReader.saveTreeUri(treeUri)

            val context = seeder.appContext
            val docRoot = DocumentFile.fromTreeUri(context, treeUri)!!
            if (!docRoot.isDirectory) {
                Log.w(TAG, "tree root is not a directory")
                return
            }
            val existing = docRoot.findFile(TARGET_NAME)
            // A zero-length file counts as not seeded, so a new copy is attempted; a non-empty
            // file is left untouched.
            if (existing != null && existing.exists() && existing.length() > 0L) {
                // 已种过，不重复覆盖
                return
            }

            // A missing asset only skips seeding; invoke still updates the state afterwards.
            val assetStream: InputStream = try {
                context.assets.open(ASSET_PATH)
            } catch (e: IOException) {
                Log.i(TAG, "asset missing: $ASSET_PATH (skip seeding)")
                return
            }

            assetStream.use { input ->
                val target = docRoot.createFile(TARGET_MIME, TARGET_NAME) ?: run {
                    Log.w(TAG, "createFile failed for $TARGET_NAME")
                    return
                }
                try {
                    val outStream = context.contentResolver.openOutputStream(target.uri)
                    if (outStream == null) {
                        Log.w(TAG, "openOutputStream null")
                        // Removes the just-created empty file so no placeholder stays in the tree.
                        target.delete()
                        return
                    }
                    outStream.use { out ->
                        input.copyTo(out)
                        out.flush()
                    }
                } catch (e: Exception) {
                    Log.w(TAG, "copy failed", e)
                    // runCatching keeps a failing delete from throwing out of this error path.
                    runCatching { target.delete() }
                }
            }
        }

        suspend operator fun invoke() {
            withContext(Dispatchers.IO) {
                seedUsageGuide()
            }
            // Runs on the caller's context after the IO block; entries are cleared before
            // treeState points at the new tree.
            seeder.entries.value = emptyList()
            seeder.treeState.value = SelectedTree(treeUri)
        }
    }
