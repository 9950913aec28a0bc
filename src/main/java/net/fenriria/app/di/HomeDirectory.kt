/*
 * Qualifier annotation for one injected binding, kept in class files only.
 */
package net.fenriria.app.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class HomeDirectory
