/*
 * Qualifier telling Hilt which File binding is the cover cache folder.
 */
package net.fenriria.app.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class BookCoverCacheDirectory
