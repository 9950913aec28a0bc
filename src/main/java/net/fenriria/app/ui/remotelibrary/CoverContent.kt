/*
 * Composables that draw a file's cover cell for the file lists. Three entry points choose what
 * fills the cell by file kind: archives and PDFs load a generated cover through Glide with the
 * app's cover cache folder attached, image files load themselves, and every other file shows its
 * type icon. All three wrap their content in CoverBox for sizing and add PageBadge last, so the
 * badge draws on top of the cover.
 */
package net.fenriria.app.ui.remotelibrary

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.Glide
import com.skydoves.landscapist.glide.GlideImage
import net.fenriria.app.AppViewModel
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.model.FileObject
import net.fenriria.app.utils.image.ArchiveCoverModelLoader
import net.fenriria.app.utils.image.CoverVersionSignature

/** The cover box: the whole cell when [fillSize], else the [aspectRatio] box. */
@Composable
private fun CoverBox(modifier: Modifier, fillSize: Boolean, aspectRatio: Float, content: @Composable BoxScope.() -> Unit) {
    // With fillSize, the caller's modifier alone sizes the box. Otherwise the box takes the full
    // width and its height follows the ratio: for example, 0.72 on a 100dp-wide cell gives a
    // height of about 139dp.
    Box(
        modifier = if (fillSize) modifier else modifier.fillMaxWidth().aspectRatio(aspectRatio),
        contentAlignment = Alignment.Center,
        content = content,
    )
}

/** The page count badge shown when [showPage] is set and the book is known. */
@Composable
private fun BoxScope.PageBadge(file: FileObject, showPage: Boolean) {
    // A missing book counts as zero pages, so files without book data never show a badge, and
    // neither does a book whose count is zero or less.
    val pages = file.book?.pageCount ?: 0
    if (showPage && pages > 0) {
        // The translucent black fill is applied before the horizontal padding, so the dark strip
        // spans the padded number and keeps the white text readable on light covers.
        Text(
            "$pages",
            style = MaterialTheme.typography.caption,
            color = Color.White,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .background(Color(0x99000000))
                .padding(horizontal = 4.dp),
        )
    }
}

/** The file type icon on a neutral cover. */
@Composable
private fun IconCover(file: FileObject) {
    // The faint onSurface tint marks out the cell, and the icon keeps a fixed 48dp whatever the
    // cell size.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(MaterialTheme.colors.onSurface.copy(alpha = 0.06f)), contentAlignment = Alignment.Center) {
        Image(painterResource(file.iconResId()), contentDescription = null, modifier = Modifier.size(48.dp))
    }
}

/**
 * Cover of an archive or PDF, through Glide's cover loaders (the local or remote archive loader
 * that FenriRiaAppGlideModule registers): the model is the file's address, the options carry the
 * cover cache folder, where the loaders keep the cover; its type icon until then, or if none.
 * [resetSize] is accepted for the callers' sake; the box size comes from [fillSize] and
 * [aspectRatio] alone.
 */
@Composable
fun CompressedContent(
    modifier: Modifier,
    file: FileObject,
    model: AppViewModel,
    resetSize: Boolean,
    fillSize: Boolean,
    showPage: Boolean,
    aspectRatio: Float,
) {
    // The cache folder goes both into the request options, where the cover loaders read it, and
    // into the signature. Glide's caches therefore key this cover on what CoverVersionSignature
    // derives from the file and the folder.
    val coverCacheDirectory = model.coverCacheDirectory
    CoverBox(modifier, fillSize, aspectRatio) {
        // Local files are given as stableStorageUri and remote ones as the plain uri, so the two
        // kinds reach Glide as different models. The type icon shows both while loading and on
        // failure, so a file whose cover cannot be produced keeps its icon.
        GlideImage(
            imageModel = { if (file.protocolType == ProtocolType.Local) file.stableStorageUri() else file.uri() },
            modifier = Modifier.fillMaxSize(),
            requestBuilder = {
                Glide.with(LocalContext.current).asDrawable()
                    .set(ArchiveCoverModelLoader.bookCoverCacheDirectoryKey, coverCacheDirectory)
                    .signature(CoverVersionSignature(file, coverCacheDirectory))
            },
            loading = { IconCover(file) },
            failure = { IconCover(file) },
        )
        PageBadge(file, showPage)
    }
}

/** An image file shown as its own cover, through Glide (remote ones through its SMB image loader). */
@Composable
fun ImageContent(
    modifier: Modifier,
    file: FileObject,
    resetSize: Boolean,
    fillSize: Boolean,
    showPage: Boolean,
    aspectRatio: Float,
) {
    CoverBox(modifier, fillSize, aspectRatio) {
        // Local images are handed over as a parsed Uri and remote ones as the raw string, so the
        // two kinds reach Glide as different model types.
        GlideImage(
            imageModel = { if (file.protocolType == ProtocolType.Local) Uri.parse(file.uri()) else file.uri() },
            modifier = Modifier.fillMaxSize(),
            loading = { IconCover(file) },
            failure = { IconCover(file) },
        )
        PageBadge(file, showPage)
    }
}

/** Folders, share roots and other files: the type icon. */
@Composable
fun OtherContent(
    modifier: Modifier,
    file: FileObject,
    resetSize: Boolean,
    fillSize: Boolean,
    showPage: Boolean,
) {
    // This function takes no ratio parameter, so when not filling, icon cells always use 0.72, the
    // same ratio FileListItem passes to the two cover kinds.
    CoverBox(modifier, fillSize, 0.72f) {
        IconCover(file)
        PageBadge(file, showPage)
    }
}
