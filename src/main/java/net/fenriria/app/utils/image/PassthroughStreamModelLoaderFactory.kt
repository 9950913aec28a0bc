/*
 * Builds a new PassthroughStreamLoader for Glide on each build call; the loader keeps no state, so
 * teardown has nothing to release.
 */
package net.fenriria.app.utils.image

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

import java.io.InputStream

class PassthroughStreamModelLoaderFactory : ModelLoaderFactory<InputStream, InputStream> {

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<InputStream, InputStream> {
        return PassthroughStreamLoader()
    }

    override fun teardown() {

    }
}
