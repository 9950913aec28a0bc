/*
 * Pairs a block index with its BlockSource and a network time in milliseconds that defaults to
 * zero.
 */
package net.fenriria.network

internal data class BlockOp(
    val index: Long,
    val source: BlockSource,
    val netMs: Long = 0L,
)
