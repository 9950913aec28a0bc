/*
 * The closed set of states that an Interactor flow can report.
 */
package net.fenriria.app.model

sealed class InvokeStatus
