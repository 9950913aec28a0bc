/*
 * Holds the service URLs, client and template keys, subscription SKUs and ad IDs, plus helpers
 * that pass a link or mailto address to Android through implicit intents started on the given
 * context.
 */
package net.fenriria.app

import android.content.Context
import android.content.Intent
import android.net.Uri

val FENRIRIA_HUB_API_BASE_URL: String get() = "https://api.hub-service.example/"
const val STORAGE_PERMISSION_URI_CODE = 1
const val FENRIRIA_HOME_URL = "https://reader-app.example"
/** 隐私政策（中文页）。 */
const val FENRIRIA_PRIVACY_URL = "https://reader-app.example/privacy-cn.html"
/** 隐私政策（本地 asset 页）。 */
const val FENRIRIA_PRIVACY_ASSET_URL = "file:///android_asset/privacy-cn.html"
const val FENRIRIA_TERMS_URL = "https://reader-app.example/terms"
const val FENRIRIA_FEEDBACK_URL = "https://github.com/example-user/feedback"
const val HUB_SEND_CODE_CLIENT_ID = "fenriria-android"
/** 邮件模板 key */
const val HUB_EMAIL_TEMPLATE_JIJIAN_COMIC = "jijian_comic"
/** Google Play 订阅管理页 */
const val PLAY_STORE_SUBSCRIPTION_URL = "https://play.google.com/store/account/subscriptions"
/** 打开指定 SKU 的 Google Play 订阅管理页；两个 %s 依次为 SKU 与包名 */
const val PLAY_STORE_SUBSCRIPTION_DEEPLINK_URL ="https://play.google.com/store/account/subscriptions?sku=%s&package=%s"
/**
 * A mutable ArrayList, so any code holding it can add or remove SKUs.
 */
val subscriptionSkuList = arrayListOf(
    "net.fenriria.app.vip.month",
    "net.fenriria.app.vip.season",
    "net.fenriria.app.vip.halfyear",
    "net.fenriria.app.vip.year"
)
// AdMob Android 应用级 ID（manifest）
const val ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000"
const val ADMOB_SPLASH_ID = "ca-app-pub-0000000000000000/0000000000"

/**
 * Parses the receiver as a URI and lets the system pick a viewer via ACTION_VIEW.
 */
fun String.openLink(context: Context) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(this)
    context.startActivity(intent)
}

fun String.sendEmail(context: Context) {
    val newMail = this.replace("mailto:","")

    // Keeps the full mailto string as data, so SENDTO targets mail apps.
    val uri = Uri.parse(this)
    val intent = Intent(Intent.ACTION_SENDTO, uri).apply {
        putExtra(Intent.EXTRA_EMAIL, newMail)
    }
    context.startActivity(intent)
}

fun sendFeedbackEmail(context: Context, mailtoUri: String, subject: String, body: String) {
    val addr = mailtoUri.removePrefix("mailto:")
    // Encoding stops spaces or & in the text from breaking the query, e.g. "Hi there" becomes
    // "Hi%20there".
    val uriStr = "mailto:$addr?subject=${Uri.encode(subject)}&body=${Uri.encode(body)}"
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(uriStr))
    // The null title still shows the system chooser.
    context.startActivity(Intent.createChooser(intent, null))
}
