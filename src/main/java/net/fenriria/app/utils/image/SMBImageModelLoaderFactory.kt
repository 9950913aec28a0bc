/*
 * Gives Glide's registry an SMBImageModelLoader bound to the stored Context. The multi-factory is
 * unused, and the factory holds nothing for teardown to release.
 */
package net.fenriria.app.utils.image

import android.content.Context
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream

class SMBImageModelLoaderFactory(private val context: Context) :
    ModelLoaderFactory<String, InputStream> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
        return SMBImageModelLoader(context)
    }

    override fun teardown() {
    }
}
