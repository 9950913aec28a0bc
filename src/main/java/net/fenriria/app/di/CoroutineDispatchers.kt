/*
 * Bundles four dispatchers so one injected object supplies each kind of work; AppModule fills it.
 */
package net.fenriria.app.di

import kotlinx.coroutines.CoroutineDispatcher

data class CoroutineDispatchers(
    val network: CoroutineDispatcher,
    val io: CoroutineDispatcher,
    val computation: CoroutineDispatcher,
    val main: CoroutineDispatcher
)
