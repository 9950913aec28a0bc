/*
 * Registers LocalArchiveCoverModelLoader with Glide, giving each built loader the same context;
 * teardown releases nothing because the factory holds no other resources.
 */
package net.fenriria.app.utils.image

import android.content.Context

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

import java.io.InputStream

class LocalArchiveCoverLoaderFactory(
    private val context: Context,
) : ModelLoaderFactory<String, InputStream> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
        return LocalArchiveCoverModelLoader(context)
    }

    override fun teardown() {
    }

}
