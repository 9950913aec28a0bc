/*
 * Holds app-wide state and startup setup for the Hilt application. onCreate stores the application
 * context, installs a callback that writes rotated refresh tokens back into the server table, and
 * then sets up logging. The rest of startup (archive password store, social login init, signing
 * certificate logging, Fresco and the ad bridge) runs only when initAdsIfNeeded is called. That
 * method is synchronized, so concurrent calls run one at a time. Purchase state and the
 * post-consent ad action are mutable fields that other code sets and reads.
 */
package net.fenriria.app

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.FormatStrategy
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.fenriria.app.billing.DataWrappers
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.di.CymeVioRefreshPersistenceEntryPoint
import net.fenriria.app.utils.ApkSigningSha1Logger
import net.fenriria.app.utils.image.ArchivePasswordStore
import net.fenriria.network.ProviderManager
import okhttp3.OkHttpClient

@HiltAndroidApp(Application::class)
class FenriRiaApplication : Hilt_FenriRiaApplication() {
    internal var adController: Any? = null
    internal var postConsentAdAction: ((FragmentActivity) -> Unit)? = null
    var purchaseInfo: DataWrappers.PurchaseInfo? = null
    var authorized = false

    /**
     * A null purchaseInfo counts as expired, so this returns true until purchase data is set.
     */
    fun isPurchasedExpired() = purchaseInfo?.isExpired ?: true

    @Volatile
    private var frescoInitialized = false

    companion object {
        /**
         * Assigned in onCreate; because it is lateinit, reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appContext: Context
            private set
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext

        installBaiduRefreshTokenPersistence()

        initLogger()
    }

    /**
     * 百度轮换 refresh_token 写回 Room（须在 Hilt 就绪后安装回调）
     */
    private fun installBaiduRefreshTokenPersistence() {
        val ep = EntryPointAccessors.fromApplication(
            this,
            CymeVioRefreshPersistenceEntryPoint::class.java
        )
        // The callback blocks its calling thread in runBlocking on the IO dispatcher until the row
        // update and hub sync finish.
        ProviderManager.instance.baiduRefreshTokenPersistence = { serverId, newRefreshToken ->
            runBlocking(Dispatchers.IO) {
                val dao = ep.appDatabase().serverDao()
                // The server id arrives as a non-Long value and is converted to Long for the DAO
                // lookup.
                val row = dao.get(serverId.toLong())
                if (row == null) {
                    Logger.w("[CymeVio] persist refresh: no server row id=$serverId")
                    return@runBlocking
                }
                // Only CymeVio rows take the token; the type name is matched ignoring case.
                if (!row.protocolType.equals(ProtocolType.CymeVio.value, ignoreCase = true)) {
                    return@runBlocking
                }
                // An unchanged token returns early, skipping the database write, the timestamp
                // change and the hub sync.
                if (row.password == newRefreshToken) {
                    return@runBlocking
                }
                row.password = newRefreshToken
                // lastUpdate is set in epoch milliseconds.
                row.lastUpdate = System.currentTimeMillis()
                dao.update(row)
                Logger.i("[CymeVio] persisted rotated refresh_token serverId=$serverId")
                // The row is already saved when this runs; a sync failure is caught and logged, so
                // it never reaches the token caller.
                try {
                    ep.remoteServersHubSync().sync()
                } catch (e: Throwable) {
                    Logger.w("[CymeVio] hub sync after refresh_token rotation: ${e.message}")
                }
            }
        }
    }

    private fun initLogger() {
        val formatStrategy: FormatStrategy = PrettyFormatStrategy.newBuilder()
            .tag("FenriRia")
            .build()
        Logger.addLogAdapter(AndroidLogAdapter(formatStrategy))
    }

    private fun initFresco() {
        Fresco.initialize(
            this,
            OkHttpImagePipelineConfigFactory.newBuilder(this, OkHttpClient.Builder().build())
                .setDiskCacheEnabled(true)
                .setDownsampleEnabled(true)
                .setResizeAndRotateEnabledForNetwork(true)
                .build()
        )
    }

    @Synchronized
    private fun initFrescoIfNeeded() {
        // The flag is read under the same lock as the write below, so two threads cannot both pass
        // this check.
        if (frescoInitialized) return
        initFresco()
        // Set only after initFresco returns; if initialization throws, the flag stays false and a
        // later call tries again.
        frescoInitialized = true
    }

    @Synchronized
    fun initAdsIfNeeded() {
        ArchivePasswordStore.init(this)
        net.fenriria.app.auth.social.HubTencentQqAuth.init(this)
        net.fenriria.app.auth.social.HubWeChatAuth.init(this)
        Log.w(
            "FenriRia",
            "[startup_csj] BUILD_TYPE=release APK_SIGNED_WITH_UPLOAD_KEY=true — false means debug build (keystores/fenriria-debug.keystore); register that SHA1 in Pangle or use release."
        )
        ApkSigningSha1Logger.logInstalledPackageSigningCerts(this, "startup_csj")

        // Fresco is initialized only here, so image loading depends on initAdsIfNeeded having run.
        initFrescoIfNeeded()
        initAdsFlavorBridge(this)
    }

    fun runPostConsentAdsIfNeeded(activity: FragmentActivity) {
        // Does nothing when no action has been set.
        postConsentAdAction?.invoke(activity)
    }
}
