/*
 * Starts a Xiaomi account OAuth authorization-code login and routes its outcome to one of two
 * consumers. Both public entry points go through startAuthorize, which checks the client id, logs
 * package and signing diagnostics, probes login support, then calls MiAccount.login with a fresh
 * random state and nonce. The SDK callback turns an empty code, a cancel, a switch to another
 * login method or an SDK failure into a (message, showToast) failure. login sends results as
 * HubSocialLoginEvents, while loginForAccountBind calls its own lambdas and drops failures flagged
 * false. Failure codes and texts become localized strings in formatXiaomiLoginFailureMessage.
 */
package net.fenriria.app.auth.social

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import com.xiaomi.ecosys.account.MiAccount
import com.xiaomi.ecosys.account.callback.LoginCallback
import com.xiaomi.ecosys.account.param.OAuthQuickLoginParam
import java.security.MessageDigest
import java.util.UUID
import net.fenriria.app.R

/**
 * 小米账号 [com.xiaomi.ecosys.account.MiAccount.login] 授权码登录。
 */
object HubMiAccountAuth {
    private const val TAG = "HubMiAccountAuth"

    /**
     * Passed as the business type to checkLoginSupport and used nowhere else.
     */
    private const val BIZ_TYPE_APK = 0

    /** authorizationType：1 一键登录，2 授权页登录。 */
    private const val LOGIN_TYPE = 2

    /**
     * Trimmed and used as the OAuth client id; if it is blank after trimming, startAuthorize
     * reports the not-configured string with a toast.
     */
    private const val XIAOMI_XMS_APP_ID = "YOUR_XIAOMI_XMS_APP_ID"

    private const val XIAOMI_APP_KEY = "YOUR_XIAOMI_APP_KEY"

    /** 发起登录；结果通过 [net.fenriria.app.auth.social.HubSocialLoginEvents] 广播。 */
    fun login(activity: Activity) {
        // Success and each failure become events, and failures keep the showToast flag inside the
        // event.
        startAuthorize(
            activity = activity,
            onSuccess = { code, state, nonce ->
                HubSocialLoginEvents.emit(HubSocialLoginEvent.XiaomiOAuthCode(code, state, nonce))
            },
            onFailure = { msg, showToast ->
                HubSocialLoginEvents.emit(HubSocialLoginEvent.XiaomiFailure(msg, showToast))
            },
        )
    }

    /**
     * 与 [login] 相同授权页；结果直接回调 [onSuccess] / [onFailure]。
     * 取消或选择其他登录方式时（showToast 为 false）不回调 [onFailure]。
     */
    fun loginForAccountBind(
        activity: Activity,
        onSuccess: (code: String, state: String?, nonce: String?) -> Unit,
        onFailure: (message: String) -> Unit,
    ) {
        startAuthorize(
            activity = activity,
            onSuccess = onSuccess,
            onFailure = { msg, showToast ->
                if (showToast) onFailure(msg)
            },
        )
    }

    /**
     * [MiAccount.checkLoginSupport] 可能抛出异常，按 [Throwable] 捕获后仍继续发起登录。
     */
    private fun startAuthorize(
        activity: Activity,
        onSuccess: (code: String, state: String?, nonce: String?) -> Unit,
        onFailure: (message: String, showToast: Boolean) -> Unit,
    ) {
        val clientId = XIAOMI_XMS_APP_ID.trim()
        // A blank id fails before any SDK call, so neither the diagnostics nor the login run.
        if (clientId.isEmpty()) {
            onFailure(
                activity.getString(R.string.hub_login_xiaomi_not_configured),
                true,
            )
            return
        }

        logXiaomiClientDiagnostics(activity)

        val loginType = LOGIN_TYPE
        Log.i(TAG, "MiAccount.login loginType=$loginType (doc 2262: 1=one-click, 2=authorize)")
        // A false result or a thrown exception is only logged; the check never blocks the login
        // below.
        val supported =
            try {
                MiAccount.getInstance()
                    .checkLoginSupport(activity, BIZ_TYPE_APK, loginType)
            } catch (e: Throwable) {
                Log.w(TAG, "checkLoginSupport threw", e)
                false
            }
        if (!supported) {
            Log.w(
                TAG,
                "checkLoginSupport=false (manufacturer=${android.os.Build.MANUFACTURER}, model=${android.os.Build.MODEL}); still starting MiAccount.login()",
            )
        }
        // A new 32-character hex state and nonce go into each request. The values passed to
        // onSuccess are the ones the SDK returns in the callback, not these locals.
        val state = randomOpaque()
        val nonce = randomOpaque()

        val param =
            OAuthQuickLoginParam.Builder()
                .clientId(clientId)
                .loginType(loginType)
                .state(state)
                .nonce(nonce)
                .privacyUrl("https://app.example/privacy-cn.html")
                .privacyText(activity.getString(R.string.hub_login_xiaomi_privacy_text))
                .userAgreementUrl("https://app.example/terms")
                .userAgreementText(activity.getString(R.string.hub_login_xiaomi_user_agreement_text))
                .build()

        MiAccount.getInstance().login(
            activity,
            param,
            object : LoginCallback {
                override fun onSuccess(
                    authCode: String?,
                    st: String?,
                    nc: String?,
                ) {
                    // A null or whitespace-only code, e.g. "  ", trims to empty and is reported as
                    // the no-code failure with a toast; otherwise the trimmed code is passed on.
                    val code = authCode?.trim().orEmpty()
                    if (code.isEmpty()) {
                        onFailure(activity.getString(R.string.hub_login_xiaomi_no_code), true)
                        return
                    }
                    onSuccess(code, st, nc)
                }

                // Cancel and choosing another login method are the only quiet outcomes: showToast
                // is false and the messages are fixed, non-localized strings.
                override fun onCancel() {
                    onFailure("cancelled", false)
                }

                override fun onLoginOther() {
                    onFailure("other_login", false)
                }

                override fun onFail(
                    errorCode: Int,
                    subErrorCode: Int,
                    errorMsg: String?,
                    subErrMessage: String?,
                ) {
                    Log.e(
                        TAG,
                        "MiAccount.onFail code=$errorCode sub=$subErrorCode errorMsg=$errorMsg subErrMessage=$subErrMessage",
                    )
                    // SDK failures always toast; the raw codes are logged above and the user text
                    // comes from the mapping below.
                    onFailure(
                        formatXiaomiLoginFailureMessage(
                            activity,
                            errorCode,
                            subErrorCode,
                            errorMsg,
                            subErrMessage,
                        ),
                        true,
                    )
                }
            },
        )
    }

    /**
     * 将 [LoginCallback.onFail] 入参转为用户可读的提示文案。
     */
    private fun formatXiaomiLoginFailureMessage(
        activity: Activity,
        errorCode: Int,
        subErrorCode: Int,
        errorMsg: String?,
        subErrMessage: String?,
    ): String {
        // Known code pairs are matched first and return a fixed string. For -1008, subcode -2
        // gives the XMSF version text and every other subcode gives the account-service version
        // text. Any other case falls through to text matching on the joined messages.
        when {
            // 子错误信息提示「非法客户端」
            errorCode == -1006 && (subErrorCode == 10003 || subErrorCode == -1) &&
                (subErrMessage?.contains("非法") == true &&
                    (subErrMessage.contains("客户端") || subErrMessage.contains("客户")))
            ->
                return activity.getString(R.string.hub_login_xiaomi_err_illegal_client)
            // 授权服务版本过低
            errorCode == -1008 -> when (subErrorCode) {
                -2 -> return activity.getString(R.string.hub_login_xiaomi_err_xmsf_version)
                -1,
                -> return activity.getString(R.string.hub_login_xiaomi_err_account_service_version)
                else ->
                    return activity.getString(R.string.hub_login_xiaomi_err_account_service_version)
            }
        }

        val head = errorMsg?.trim()?.takeIf { it.isNotEmpty() }
        val tail = subErrMessage?.trim()?.takeIf { it.isNotEmpty() }
        // Trimmed, non-blank messages are joined with a dash. Example: errorMsg " timeout " and
        // subErrMessage null give "timeout"; two blank messages give an empty body.
        val body = listOfNotNull(head, tail).joinToString(" — ")
        val lower = body.lowercase()

        // These checks repeat the code-based mapping for failures whose codes did not match. The
        // English phrases are matched case-insensitively via lower, and the Chinese keywords are
        // matched on body.
        if (lower.contains("version is not support") || lower.contains("mi account version")) {
            return activity.getString(R.string.hub_login_xiaomi_err_account_service_version)
        }
        if (body.contains("非法") && (body.contains("客户端") || body.contains("客户"))) {
            return activity.getString(R.string.hub_login_xiaomi_err_illegal_client)
        }
        if (lower.contains("servererror") && body.contains("非法")) {
            return activity.getString(R.string.hub_login_xiaomi_err_illegal_client)
        }
        // Unmatched non-empty text is shown as is; only when both messages are blank does the
        // generic format string receive the two codes.
        if (body.isNotEmpty()) {
            return body
        }
        return activity.getString(R.string.hub_login_xiaomi_err_generic_fmt, errorCode, subErrorCode)
    }

    /**
     * UUID text with its hyphens removed leaves 32 lowercase hex characters.
     */
    private fun randomOpaque(): String = UUID.randomUUID().toString().replace("-", "")

    /**
     * 登录前输出包名、meta-data 中的 APP ID 与 APK 签名 SHA-256，便于对照开放平台填写项。
     */
    private fun logXiaomiClientDiagnostics(activity: Activity) {
        // Runs on every login attempt and only writes to the log. A failed meta-data read leaves
        // the manifest values null rather than stopping the login.
        val pm = activity.packageManager
        val pkg = activity.packageName
        Log.i(TAG, "[XMS pre-login] packageName=$pkg (must match open platform package name)")
        val appInfo =
            runCatching {
                pm.getApplicationInfo(pkg, PackageManager.GET_META_DATA)
            }.onFailure { Log.w(TAG, "[XMS pre-login] read meta-data failed", it) }
                .getOrNull()
        val md = appInfo?.metaData
        val appIdInManifest = md?.get("com.xiaomi.xms.APP_ID")?.toString()
        val buildTypeFlag =
            md?.get("com.xiaomi.xms.BUILD_TYPE_DEBUG")?.toString()
        Log.i(
            TAG,
            "[XMS pre-login] AppId merged manifest com.xiaomi.xms.APP_ID=$appIdInManifest | BuildConfig.XIAOMI_XMS_APP_ID=$XIAOMI_XMS_APP_ID",
        )
        Log.i(
            TAG,
            "[XMS pre-login] AppKey BuildConfig.XIAOMI_APP_KEY=$XIAOMI_APP_KEY",
        )
        // The flag is compared case-insensitively, so "TRUE" also counts. Any other value,
        // including a missing key, logs the unclear hint.
        Log.i(
            TAG,
            "[XMS pre-login] com.xiaomi.xms.BUILD_TYPE_DEBUG=${buildTypeFlag} -> ${when (buildTypeFlag?.lowercase()) {
                "true" -> "compare APK cert to Xiaomi console 测试应用证书指纹"
                "false" -> "compare APK cert to Xiaomi console 正式应用证书指纹"
                else -> "BUILD_TYPE_DEBUG unclear ($buildTypeFlag); compare cert to test or formal slot per manifest"
            }}",
        )
        Log.i(
            TAG,
            "[XMS pre-login] BuildConfig.DEBUG=false APK_SIGNED_WITH_UPLOAD_KEY=true",
        )
        // Any error while loading signatures becomes an empty array, which ends the diagnostics
        // early with a warning.
        val sigs =
            runCatching { loadApkSignatures(pm, pkg) }.getOrDefault(emptyArray())
        if (sigs.isEmpty()) {
            Log.w(TAG, "[XMS pre-login] No APK signatures (unexpected)")
            return
        }
        sigs.forEachIndexed { i, sig ->
            val hex = signatureSha256ColonUpper(sig)
            Log.i(TAG, "[XMS pre-login] signing cert[$i] SHA-256 (no colon, for console/backend)=${hex.replace(":", "")}")
            Log.i(TAG, "[XMS pre-login] signing cert[$i] SHA-256 (with colon)=$hex")
        }
    }

    @Suppress("DEPRECATION")
    private fun loadApkSignatures(
        pm: PackageManager,
        packageName: String,
    ): Array<android.content.pm.Signature> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 the signing-certificates flag is used and apkContentsSigners is read; a
            // null signingInfo gives an empty array.
            val flags = PackageManager.GET_SIGNING_CERTIFICATES
            val info = pm.getPackageInfo(packageName, flags)
            info.signingInfo?.apkContentsSigners ?: emptyArray()
        } else {
            // Older releases use the deprecated GET_SIGNATURES flag, hence the suppression on this
            // function.
            pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures ?: emptyArray()
        }

    @Suppress("DEPRECATION")
    private fun signatureSha256ColonUpper(sig: android.content.pm.Signature): String {
        // Each byte becomes two uppercase hex digits. Example: bytes 0x0A 0xFF format as "0A:FF",
        // and a 32-byte SHA-256 digest gives 95 characters. The caller also logs it with the
        // colons stripped.
        val digest = MessageDigest.getInstance("SHA-256").digest(sig.toByteArray())
        return digest.joinToString(":") { b -> "%02X".format(b) }
    }
}
