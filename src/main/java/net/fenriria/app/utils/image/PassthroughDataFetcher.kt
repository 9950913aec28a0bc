/*
 * Hands an already open InputStream straight to Glide and closes it when the load is cleaned up or
 * cancelled.
 */
package net.fenriria.app.utils.image

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher

import java.io.InputStream

class PassthroughDataFetcher(val inputStream: InputStream) : DataFetcher<InputStream> {

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        callback.onDataReady(inputStream)
    }

    override fun cleanup() {
        inputStream.close()
    }

    override fun cancel() {
        inputStream.close()
    }

    override fun getDataClass(): Class<InputStream> {
        return InputStream::class.java
    }

    override fun getDataSource(): DataSource {
       // Reported as MEMORY_CACHE, so Glide's automatic disk strategy does not store this data in
       // source form.
       return DataSource.MEMORY_CACHE
    }

}
