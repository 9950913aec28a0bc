/*
 * Wraps any InputStream model in a PassthroughDataFetcher; handles accepts every stream.
 */
package net.fenriria.app.utils.image

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey

import java.io.InputStream

class PassthroughStreamLoader : ModelLoader<InputStream, InputStream> {

    override fun buildLoadData(model: InputStream, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream> {
        val fetcher = PassthroughDataFetcher(model)
        // ObjectKey uses the stream's equals, which is inherited from Object, so each stream
        // instance gets its own cache key.
        return ModelLoader.LoadData(ObjectKey(model), fetcher)
    }

    override fun handles(model: InputStream): Boolean {
        return true
    }
}
