/*
 * Plugs the archive cover loader into Glide. Every build returns a new ArchiveCoverModelLoader
 * bound to this context, and teardown has nothing to release.
 */
package net.fenriria.app.utils.image

import android.content.Context
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream

class ArchiveCoverLoaderFactory(
    private val context: Context,
) : ModelLoaderFactory<String, InputStream> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, InputStream> =
        ArchiveCoverModelLoader(context)

    override fun teardown() = Unit
}
