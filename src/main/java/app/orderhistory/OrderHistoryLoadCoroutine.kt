/*
 * Maps kind to one load: 0 appends a page, 1 builds the month summary, anything else reloads from
 * page zero.
 */
package app.orderhistory

internal class OrderHistoryLoadCoroutine(
    private val kind: Int,
    private val viewModel: OrderHistoryViewModel,
) {
    suspend fun run() {
        when (kind) {
            0 -> viewModel.loadNextPage(resetOrders = false)
            1 -> viewModel.loadMonthSummary()
            else -> viewModel.loadNextPage(resetOrders = true)
        }
    }
}
