/*
 * Declares a marker interface with no members for classes to implement.
 */
package net.fenriria.app.model

interface Incomplete
