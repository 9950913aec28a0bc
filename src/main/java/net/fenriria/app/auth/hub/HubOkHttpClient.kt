/*
 * Qualifier that tells apart injected bindings sharing one type.
 */
package net.fenriria.app.auth.hub

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class HubOkHttpClient
