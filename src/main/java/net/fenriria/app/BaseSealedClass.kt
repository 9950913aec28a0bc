/*
 * Open base class that pairs a string value with an integer name.
 */
package net.fenriria.app

open class BaseSealedClass(val value: String, val name: Int)
