/*
 * Holds the order-history screen state in one StateFlow that two independent loads fill.
 * loadMonthSummary scans up to 1500 orders, keeps those created in the current local month and
 * writes only the summary. loadNextPage fetches 20 orders at a time for the current filter,
 * accumulates them and rebuilds every month section from the whole list. Each load copies the
 * current state and replaces only its own fields, so neither load clears the other's result.
 */
package app.orderhistory

import android.util.Log
import androidx.lifecycle.ViewModel
import java.time.YearMonth
import java.time.ZoneId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import net.fenriria.app.auth.hub.HubSessionRepository
import net.fenriria.app.ui.subscription.model.HubAuthPaymentOrderDto
import net.fenriria.app.ui.subscription.model.HubSubscriptionPurchaseService
import net.fenriria.app.ui.subscription.model.PaymentStatus

/**
 * 订单：按月拉取计算汇总；仅按时间分组列表，不在列表层按支付方式过滤。
 * [OrderHistoryUiState.summary] 与 [OrderHistoryUiState.sections] 分段填充。
 */
class OrderHistoryViewModel(
    private val purchaseService: HubSubscriptionPurchaseService,
    private val hubSessionRepository: HubSessionRepository,
) : ViewModel() {
    /**
     * Starts with loading true, no summary, no sections and the ALL cursor.
     */
    private val _uiState = MutableStateFlow(
        OrderHistoryUiState(false, true, false, null, null, emptyList(), PageCursor.ALL, false, false),
    )
    val uiState: StateFlow<OrderHistoryUiState> = _uiState.asStateFlow()

    /**
     * Set to page + 1 only after a successful load, so a reset followed by an append requests page
     * 1.
     */
    private var ordersNextPage: Int = 0
    /**
     * All orders received since the last reset, in arrival order.
     */
    private var ordersAll: List<HubAuthPaymentOrderDto> = emptyList()

    /** 从服务端分页拉列表并在设备侧按 createTime 过滤出当月，再算本月消费（已支付）。 */
    suspend fun loadMonthSummary() {
        val month = YearMonth.now(ZoneId.systemDefault())
        val pageSize = 100
        val merged = mutableListOf<HubAuthPaymentOrderDto>()
        var page = 0
        var hasNext = true
        // A failed page stops the loop, but the orders merged so far are still summarised.
        while (hasNext && page < 15) {
            purchaseService.listAuthPaymentOrders(page, pageSize, null).fold(
                onSuccess = { slice ->
                    merged.addAll(slice.content)
                    hasNext = slice.hasNext
                    page++
                },
                onFailure = { e ->
                    Log.w(TAG, "loadMonthSummary: page=$page", e)
                    hasNext = false
                },
            )
        }
        // Orders whose createTime does not parse are dropped, and the month is taken in the
        // device's default zone.
        val list = merged.filter { o ->
            val t = OrderHistoryUi.parsePayTime(o.createTime) ?: return@filter false
            YearMonth.from(t) == month
        }
        // The count covers every order of the month, but the amounts add only successful ones. For
        // example, paid prices 1200 and 800 plus one unpaid order give a count of 3 and a spendAll
        // of 2000 before formatting.
        val paidList = list.filter { it.paymentStatus == PaymentStatus.Successful.value }
        val spendAll = paidList.sumOf { it.price.toLong() }
        // Orders with commodityType 2 go to spendSub and those with 1 go to spendQuota, while
        // other types appear only in the total.
        val spendSub = paidList.filter { it.commodityType == 2 }.sumOf { it.price.toLong() }
        val spendQuota = paidList.filter { it.commodityType == 1 }.sumOf { it.price.toLong() }
        val sum = MonthOrderSummary(
            OrderHistoryUi.formatYuan(spendAll),
            list.size,
            OrderHistoryUi.formatYuan(spendSub),
            OrderHistoryUi.formatYuan(spendQuota),
        )
        _uiState.update { cur ->
            OrderHistoryUiState(
                cur.hubLoggedIn, cur.loading, cur.loadingMore, cur.error, sum, cur.sections, cur.filter, cur.hasMore, cur.listEnded,
            )
        }
    }

    suspend fun loadNextPage(resetOrders: Boolean) {
        val t = _uiState.value.filter
        // Only an append raises loadingMore, and a reset leaves the flags unchanged until the
        // response arrives.
        if (!resetOrders) {
            _uiState.update {
                OrderHistoryUiState(it.hubLoggedIn, it.loading, true, it.error, it.summary, it.sections, it.filter, it.hasMore, it.listEnded)
            }
        }
        val page = if (resetOrders) 0 else ordersNextPage
        val result = purchaseService.listAuthPaymentOrders(
            page = page,
            size = 20,
            commodityType = t.commodityType,
        )
        result.fold(
            onSuccess = { slice ->
                ordersNextPage = page + 1
                val newList = if (resetOrders) {
                    slice.content
                } else {
                    ordersAll + slice.content
                }
                ordersAll = newList
                // 按时间分组，不做与筛选相关的客户端字段过滤
                val filteredList = newList
                val grouped = filteredList.sortedWith(com.tencent.bugly.crashreport.crash.jni.b_2(3))
                val byMonth = LinkedHashMap<YearMonth, MutableList<HubAuthPaymentOrderDto>>()
                for (o in grouped) {
                    // Orders with an unparsable createTime are left out of every section but still
                    // count in filteredList.
                    val time = OrderHistoryUi.parsePayTime(o.createTime) ?: continue
                    val ym = YearMonth.from(time)
                    // LinkedHashMap keeps the months in the order they first occur in the sorted
                    // list.
                    byMonth.getOrPut(ym) { mutableListOf() }.add(o)
                }
                val sections = byMonth.map { (ym, items) -> OrderHistoryMonthSection(ym, items) }
                _uiState.update {
                    // listEnded is true only when no order has been loaded and the server reports
                    // no next page.
                    OrderHistoryUiState(
                        it.hubLoggedIn,
                        false,
                        false,
                        null,
                        it.summary,
                        sections,
                        it.filter,
                        slice.hasNext,
                        filteredList.isEmpty() && !slice.hasNext,
                    )
                }
            },
            onFailure = { e ->
                Log.e(TAG, "loadNextPage failed", e)
                _uiState.update {
                    // The sections, hasMore and ordersNextPage stay as they were, so the next
                    // append retries the same page.
                    OrderHistoryUiState(
                        it.hubLoggedIn,
                        false,
                        false,
                        e.message ?: "加载失败",
                        it.summary,
                        it.sections,
                        it.filter,
                        it.hasMore,
                        it.listEnded,
                    )
                }
            },
        )
    }

    companion object {
        private const val TAG = "OrderHistoryVM"
    }
}
