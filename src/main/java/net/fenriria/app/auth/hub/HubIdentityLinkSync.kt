/*
 * Copies the per-provider subject fields of a Hub user or profile DTO into the identity link
 * table, and rebuilds a profile from the stored links. Both public sync functions feed the same
 * private routine. For each provider, that routine either replaces the binding with the normalized
 * subject or deletes it, so a missing or blank field removes the stored link. The reverse path
 * reads the ACTIVE links and maps each provider's subject back onto the matching HubUserProfile
 * field.
 */
package net.fenriria.app.auth.hub

import net.fenriria.app.database.HubAccount
import net.fenriria.app.database.HubUserIdentityLink
import net.fenriria.app.database.HubUserIdentityLinkDao

suspend fun HubUserIdentityLinkDao.syncIdentityLinksFromUserDto(
    hubLocalId: Long,
    user: HubAuthUserDto,
    now: Long = System.currentTimeMillis(),
) {
    syncIdentityLinksFromFlat(
        hubLocalId,
        now,
        user.wechatOpenid,
        user.xiaomiOpenid,
        user.qqOpenid,
        user.weiboUid,
    )
}

suspend fun HubUserIdentityLinkDao.syncIdentityLinksFromProfileDto(
    hubLocalId: Long,
    d: HubAuthUserProfileDto?,
    now: Long = System.currentTimeMillis(),
) {
    // A null profile returns early and leaves existing links untouched, rather than deleting every
    // binding.
    if (d == null) return
    syncIdentityLinksFromFlat(
        hubLocalId,
        now,
        d.wechatOpenid,
        d.xiaomiOpenid,
        d.qqOpenid,
        d.weiboUid,
    )
}

private suspend fun HubUserIdentityLinkDao.syncIdentityLinksFromFlat(
    hubLocalId: Long,
    now: Long,
    wechatOpenid: String?,
    xiaomiOpenid: String?,
    qqOpenid: String?,
    weiboUid: Long?,
) {
    setOrDeleteBinding(hubLocalId, now, HubIdentityProviders.WECHAT_FENRIRIA_APP, wechatOpenid)
    setOrDeleteBinding(hubLocalId, now, HubIdentityProviders.XIAOMI, xiaomiOpenid)
    setOrDeleteBinding(hubLocalId, now, HubIdentityProviders.QQ, qqOpenid)
    // The Weibo uid is numeric, so zero, negative or null count as unbound: 0 deletes the row,
    // while 12345 is stored as "12345".
    val wbStr = weiboUid?.takeIf { it > 0L }?.toString()
    if (wbStr == null) {
        deleteByHubAndProvider(hubLocalId, HubIdentityProviders.WEIBO)
    } else {
        replaceProviderBinding(hubLocalId, HubIdentityProviders.WEIBO, wbStr, null, now)
    }
}

private suspend fun HubUserIdentityLinkDao.setOrDeleteBinding(
    hubLocalId: Long,
    now: Long,
    provider: String,
    subject: String?,
) {
    // Whitespace is trimmed and blank subjects count as absent: "  abc " is stored as "abc", while
    // " " deletes the binding.
    val t = subject?.trim()?.takeIf { it.isNotEmpty() }
    if (t == null) {
        deleteByHubAndProvider(hubLocalId, provider)
        return
    }
    replaceProviderBinding(hubLocalId, provider, t, null, now)
}

suspend fun hubProfileFromAccountAndLinks(account: HubAccount, dao: HubUserIdentityLinkDao): HubUserProfile {
    // Only ACTIVE links are fetched before delegating to the list-based overload.
    val links = dao.listByHubLocalId(account.localId, HubIdentityProviders.STATUS_ACTIVE)
    return hubProfileFromAccountAndLinks(account, links)
}

fun hubProfileFromAccountAndLinks(account: HubAccount, links: List<HubUserIdentityLink>): HubUserProfile {
    // The list is filtered again so that revoked links in a caller-supplied list never reach the
    // profile.
    val active = links.filter { it.status == HubIdentityProviders.STATUS_ACTIVE }
    // If one provider has several active links, associateBy keeps the last one in list order.
    val map = active.associateBy { it.provider }
    fun sub(provider: String): String? = map[provider]?.providerSubject
    // A stored Weibo subject that is not numeric becomes a null weiboUid through toLongOrNull.
    return HubUserProfile(
        id = account.hubUserId,
        email = account.email,
        nickname = account.nickname,
        avatar = account.avatar,
        wechatOpenid = sub(HubIdentityProviders.WECHAT_FENRIRIA_APP),
        xiaomiOpenid = sub(HubIdentityProviders.XIAOMI),
        qqOpenid = sub(HubIdentityProviders.QQ),
        weiboUid = sub(HubIdentityProviders.WEIBO)?.toLongOrNull(),
    )
}
