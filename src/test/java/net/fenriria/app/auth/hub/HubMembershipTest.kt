/*
 * Checks how HubAuthSubscriptionSummaryRepository turns the local hub's membership records into a
 * summary, and that the purchase service never completes a payment against this hub. The init
 * block registers three commodities on the server: a page pack with id 1, and subscriptions Basic
 * (10) and Pro (11), each with a product id. setMembership then links one of these commodities to
 * the signed-up email, with an expiry built by inDays. summaryFor runs a blocking refresh and then
 * reads the repository's summary flow, so each call reflects the server's current state.
 */
package net.fenriria.app.auth.hub

import android.app.Application
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking
import net.fenriria.app.ui.subscription.model.HubSubscriptionBalanceApi
import net.fenriria.app.ui.subscription.model.HubSubscriptionCommodityApi
import net.fenriria.app.ui.subscription.model.HubSubscriptionPaymentApi
import net.fenriria.app.ui.subscription.model.HubSubscriptionPurchaseService
import net.fenriria.app.ui.subscription.model.PaymentStatus
import net.fenriria.app.ui.subscription.model.SubscriptionPayMethod
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The membership summary and purchases as the hub replacement serves them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HubMembershipTest {
    private val rig = HubTestRig()
    private val email = "member@example.org"
    private val repo = HubAuthSubscriptionSummaryRepository(
        rig.retrofit.create(HubSubscriptionCommodityApi::class.java),
        rig.retrofit.create(HubAuthSubscriptionApi::class.java),
        HubAuthSubscriptionSummaryDiskCache(rig.context),
    )

    init {
        rig.server.addCommodity(1, "Page pack", 1, 600, null)
        rig.server.addCommodity(10, "Basic", 2, 1200, "fenriria_android_sub_basic_month")
        rig.server.addCommodity(11, "Pro", 2, 2500, "fenriria_android_sub_pro_month")
    }

    @After
    fun close() = rig.close()

    /**
     * Returns an ISO-8601 instant the given number of days from now; a negative count gives a past
     * instant.
     */
    private fun inDays(days: Long) = Instant.now().plus(days, ChronoUnit.DAYS).toString()

    private fun summaryFor(userId: Long): HubAuthSubscriptionSummary? {
        runBlocking { repo.refresh(userId) }
        return repo.summary.value
    }

    @Test
    fun activeProMembershipShowsTierQuotaAndEntitlement() {
        val id = rig.signUp(email)
        // Gives the account commodity 11 (Pro), expiring in 30 days, with tier pro, a quota limit
        // of 20 and 3 used, as the asserts below read back.
        rig.server.setMembership(email, 11, true, inDays(30), "pro", 20, 3)
        val s = summaryFor(id)!!
        assertTrue(s.isActive)
        assertEquals("Pro", s.commodityName)
        assertEquals("pro", s.membershipTier)
        assertTrue(s.hasComicTranslationEntitlement)
        assertEquals(20, s.memberComicTranslationQuotaLimit)
        assertEquals(3, s.memberComicTranslationUsedCount)
        // A 30-day expiry is not labelled as lifetime.
        assertFalse(HubAuthSubscriptionSummary.isLifetimeLabel(s.validUntilLabel))
    }

    @Test
    fun expiredCommodityCountsAsInactive() {
        val id = rig.signUp(email)
        rig.server.setMembership(email, 11, true, inDays(-2), "pro", null, null)
        // An expired membership with no quota produces no summary at all.
        assertNull(summaryFor(id))
        // With a quota the summary still shows usage, but not as a membership.
        rig.server.setMembership(email, 11, true, inDays(-2), "pro", 5, 1)
        val s = summaryFor(id)!!
        assertFalse(s.isActive)
        assertEquals(5, s.memberComicTranslationQuotaLimit)
    }

    @Test
    fun basicTierHasNoTranslationAndTheLaterExpiryWins() {
        val id = rig.signUp(email)
        rig.server.setMembership(email, 10, true, inDays(60), "basic", null, null)
        val basic = summaryFor(id)!!
        assertTrue(basic.isActive)
        assertFalse(basic.hasComicTranslationEntitlement)
        // Pro is added expiring in 10 days while Basic runs for 60. The name comes from the
        // later-expiring Basic, but the Pro tier still grants translation.
        rig.server.setMembership(email, 11, true, inDays(10), "pro", null, null)
        val both = summaryFor(id)!!
        assertEquals("Basic", both.commodityName)
        assertTrue(both.hasComicTranslationEntitlement)
    }

    @Test
    fun ninetyNineYearsAheadIsLifetime() {
        val id = rig.signUp(email)
        // An expiry about 120 years ahead is shown with the lifetime label.
        rig.server.setMembership(email, 11, true, inDays(365L * 120), "pro", null, null)
        assertTrue(HubAuthSubscriptionSummary.isLifetimeLabel(summaryFor(id)!!.validUntilLabel))
    }

    @Test
    fun noPaymentEverSucceeds() = runBlocking {
        val id = rig.signUp(email)
        val service = HubSubscriptionPurchaseService(
            rig.retrofit.create(HubSubscriptionCommodityApi::class.java),
            rig.retrofit.create(HubSubscriptionBalanceApi::class.java),
            rig.retrofit.create(HubSubscriptionPaymentApi::class.java),
        )
        // The commodities come back as ids 1, 10 and 11, in the order they were registered.
        assertEquals(listOf(1, 10, 11), service.loadCommodities().getOrThrow().map { it.id })
        // Creates a Pro order for 2500 with the first pay method and key k-1. The last flag is
        // false.
        val order = service.createPayment("Pro", "Pro", 2500, "11", SubscriptionPayMethod.values().first(),
            email, null, null, "k-1", false).getOrThrow()
        assertEquals(PaymentStatus.JustCreated, order.paymentStatus)
        // The server-side status stays JustCreated, the same value the order reported when it was
        // created.
        assertEquals(PaymentStatus.JustCreated.value, service.checkPaymentStatus(order.resolvedPaymentId()).getOrThrow())
        // Both Google purchase verification and paying from the balance return failed results.
        assertTrue(service.verifyGooglePurchase(order.resolvedPaymentId(), "token", "pro").isFailure)
        assertTrue(service.purchaseSubscriptionWithBalance(id, 11, "k-2", "30", email).isFailure)
        // After all of these attempts the user still has no membership summary.
        assertNull(summaryFor(id))
    }
}
