/*
 * Top-level functions compiled into a Java class named Color2, so Java code can call them; each
 * rebuilds a Compose Color from the raw long before comparing or printing.
 */
@file:JvmName("Color2")

package graphics

import androidx.compose.ui.graphics.Color

// The decompiled data classes hold Compose colours as raw longs and call Color's equals and toString through this
// class, which no version has: Java can't name a value class's own members (their JVM names are mangled). Written
// from the call sites, with only the members the built callers use; hashSeed and stability are the $stable value the
// callers read and drop.

const val hashSeed: Int = 0

const val stability: Int = 0

/**
 * Color compares its wrapped bits, so two longs are equal only if identical.
 */
fun equalsColor(a: Long, b: Long): Boolean = Color(a.toULong()) == Color(b.toULong())

fun colorToString(value: Long): String = Color(value.toULong()).toString()

fun asString(value: Long): String = colorToString(value)
