/*
 * Sets up avatar cropping with uCrop: createCropOutput makes a new cache file and its FileProvider
 * content URI, and uCropIntent builds a square crop intent that writes JPEG output to a
 * destination such as that URI, which backs the returned File.
 */
package net.fenriria.app.auth.hub

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import com.yalantis.ucrop.UCrop
import java.io.File
import net.fenriria.app.R

object HubAvatarCropHelper {
    private const val CACHE_SUBDIR = "hub_avatar"

    fun createCropOutput(context: Context): Pair<File, Uri> {
        val dir = File(context.cacheDir, CACHE_SUBDIR).apply { mkdirs() }
        // The millisecond timestamp gives each crop its own file, though two calls in the same
        // millisecond get the same name.
        val file = File(dir, "avatar_crop_${System.currentTimeMillis()}.jpg")
        // The authority must match a FileProvider declared as packageName plus .hubfileprovider
        // whose paths cover the hub_avatar cache directory, or getUriForFile throws
        // IllegalArgumentException.
        val uri = FileProvider.getUriForFile(
            context,
            context.packageName + ".hubfileprovider",
            file,
        )
        return file to uri
    }

    /**
     * The result is capped at 1024 by 1024 pixels, and the added read flag lets the crop screen
     * open a content sourceUri.
     */
    fun uCropIntent(
        context: Context,
        sourceUri: Uri,
        destinationUri: Uri,
    ): Intent = UCrop.of(sourceUri, destinationUri)
        .withAspectRatio(1f, 1f)
        .withMaxResultSize(1024, 1024)
        .withOptions(
            UCrop.Options().apply {
                setCompressionFormat(Bitmap.CompressFormat.JPEG)
                setCompressionQuality(92)
                setCircleDimmedLayer(true)
                setShowCropFrame(true)
                setHideBottomControls(false)
                setToolbarTitle(context.getString(R.string.hub_avatar_crop_title))
                setToolbarColor(context.getColor(R.color.hub_ucrop_toolbar))
                setRootViewBackgroundColor(context.getColor(R.color.hub_ucrop_toolbar))
                setStatusBarLight(false)
                setNavigationBarLight(false)
                setActiveControlsWidgetColor(context.getColor(R.color.hub_ucrop_active))
                setToolbarWidgetColor(context.getColor(R.color.hub_ucrop_toolbar_widget))
            },
        )
        .getIntent(context)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
}
