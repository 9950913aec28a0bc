/*
 * A table of cases for HubMembershipEntitlements.hasComicTranslationEntitlement, which takes a
 * member flag, a tier, a quota limit and an optional product id.
 */
package net.fenriria.app.auth.hub

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class HubMembershipEntitlementsTest {
    private fun allowed(member: Boolean, tier: String?, limit: Int?, product: String? = null) =
        HubMembershipEntitlements.hasComicTranslationEntitlement(member, tier, limit, product)

    @Test
    fun translationEntitlementRules() {
        // A non-member with a positive limit is allowed. A limit of 0 denies access even with tier
        // pro.
        assertTrue(allowed(member = false, tier = null, limit = 3))
        assertFalse(allowed(member = false, tier = "pro", limit = 0))
        // The tier is matched after trimming, with case ignored.
        assertTrue(allowed(member = true, tier = " PRO ", limit = null))
        assertFalse(allowed(member = true, tier = "basic", limit = null))
        // With no tier, the basic product id denies access while an unrecognised product id allows
        // it.
        assertFalse(allowed(member = true, tier = null, limit = null, product = "fenriria_android_sub_basic_month"))
        assertTrue(allowed(member = true, tier = null, limit = null, product = "other_sku"))
    }
}
