package net.fenriria.app.auth.hub

/**
 * 由 `isMember`、`dailyLimit` 及可选的 `memberTier`、`membershipProductId` 推导是否具备漫画翻译额度。
 */
object HubMembershipEntitlements {
    /** Android 订阅产品 ID 前缀。 */
    private const val PRO_PRODUCT_PREFIX = "fenriria_android_sub"

    /** iOS 订阅产品 ID 前缀。 */
    private const val PRO_PRODUCT_PREFIX_IOS = "fenriria_ios_sub"

    /** 产品 ID 含此子串时视为基础档，不具备翻译权益。 */
    private const val BASIC_PRODUCT_MARKER = "_basic_"

    /** 规范化档位字符串（小写、trim 后比较）。 */
    const val TIER_BASIC = "basic"

    /** 规范化档位字符串（小写、trim 后比较）。 */
    const val TIER_PRO = "pro"

    /** 是否为有效会员；直接返回 [isMember]。 */
    fun hasActiveMembership(isMember: Boolean): Boolean = isMember

    /**
     * 判断是否具备漫画翻译权益：日上限 ≥1 即具备；否则需为会员，再依 [memberTier]、[membershipProductId] 判断。
     *
     * @param isMember 是否为会员。
     * @param memberTier 可选的会员档位。
     * @param dailyLimit 每日翻译上限。
     * @param membershipProductId 可选的订阅产品 ID，**当 [memberTier] 不是已知档位时**用于判断。
     */
    fun hasComicTranslationEntitlement(
        isMember: Boolean,
        memberTier: String?,
        dailyLimit: Int?,
        membershipProductId: String? = null,
    ): Boolean {
        // A positive daily limit grants regardless of membership; null counts as 0, and zero or
        // negative falls through.
        if ((dailyLimit ?: 0) > 0) return true
        if (!hasActiveMembership(isMember)) return false
        // Tier comparison ignores case and surrounding spaces, so " PRO " matches.
        return when (memberTier?.trim()?.lowercase()) {
            TIER_PRO -> true
            TIER_BASIC -> false
            else -> {
                // With an unknown or missing tier, only a product ID containing the basic marker
                // denies; any other ID, even empty, grants.
                val pid = membershipProductId?.trim().orEmpty()
                if (pid.contains(BASIC_PRODUCT_MARKER, ignoreCase = true)) return false
                pid.startsWith(PRO_PRODUCT_PREFIX, ignoreCase = true) ||
                    pid.startsWith(PRO_PRODUCT_PREFIX_IOS, ignoreCase = true) ||
                    // 其他 SKU 可能缺少上述前缀，仍视为具备权益。
                    true
            }
        }
    }
}
