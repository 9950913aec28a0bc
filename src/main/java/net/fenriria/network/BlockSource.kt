/*
 * Declares three constants, MEM, DISK and NET, carrying no data or behaviour.
 */
package net.fenriria.network

enum class BlockSource { MEM, DISK, NET }
