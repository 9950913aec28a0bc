/*
 * Qualifier separating the cookie DataStore from the settings DataStore of the same type.
 */
package net.fenriria.app.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CookieStore
