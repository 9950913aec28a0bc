/*
 * Registers the app's Glide model loaders so that string models and raw input streams go through
 * custom loaders before Glide's built-in ones.
 */
package net.fenriria.app.di

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

import java.io.InputStream

import net.fenriria.app.utils.image.ArchiveCoverLoaderFactory
import net.fenriria.app.utils.image.LocalArchiveCoverLoaderFactory
import net.fenriria.app.utils.image.PassthroughStreamModelLoaderFactory
import net.fenriria.app.utils.image.SMBImageModelLoaderFactory

@GlideModule
class FenriRiaAppGlideModule : AppGlideModule() {
    /**
     * Each prepend goes to the front of the list, so string models are tried by the SMB loader,
     * then the archive-cover loader, then the local archive-cover loader, then Glide's defaults.
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Prepend the custom loaders
        registry.prepend(String::class.java, InputStream::class.java, 
            LocalArchiveCoverLoaderFactory(context))
        registry.prepend(String::class.java, InputStream::class.java, 
            ArchiveCoverLoaderFactory(context))
        registry.prepend(String::class.java, InputStream::class.java,
            SMBImageModelLoaderFactory(context))
        // Lets an already opened InputStream be passed to Glide as the model.
        registry.prepend(InputStream::class.java, InputStream::class.java,
            PassthroughStreamModelLoaderFactory())
    }
}
