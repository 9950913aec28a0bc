/*
 * Runs quick login from a freshly set-up activity and checks which failure each device setup ends
 * in. Every test records callback outcomes as strings and pumps the main looper until one arrives
 * or ten seconds pass. It then asserts exactly one outcome. The setups add, in turn, a
 * manufacturer and an installed account package, showing how the error changes as each condition
 * is met.
 */
package com.xiaomi.ecosys.account

import android.app.Application
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.xiaomi.ecosys.account.callback.LoginCallback
import com.xiaomi.ecosys.account.param.OAuthQuickLoginParam
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MiAccountLoginTest {
    /**
     * A fresh list for every test, since JUnit creates a new instance for each test method.
     */
    private val results = mutableListOf<String>()

    private val callback = object : LoginCallback {
        override fun onSuccess(authCode: String?, state: String?, nonce: String?) { results += "success" }
        override fun onCancel() { results += "cancel" }
        override fun onLoginOther() { results += "other" }
        override fun onFail(errorCode: Int, subErrorCode: Int, errorMsg: String?, subErrMessage: String?) {
            // Fail outcomes keep both codes and the message, and the assertions compare them
            // exactly.
            results += "fail $errorCode/$subErrorCode $errorMsg"
        }
    }

    private fun param(loginType: Int) =
        OAuthQuickLoginParam.Builder().clientId("2882303761500000000").loginType(loginType).state("s").nonce("n").build()

    private fun login(loginType: Int) {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MiAccount.getInstance().login(activity, param(loginType), callback)
        // The service lookup runs on a background thread and reports through the main looper.
        val deadline = System.currentTimeMillis() + 10_000
        // Idling runs callbacks posted to the main looper, and the short sleep gives the
        // background thread time to progress. On timeout results stays empty, so the assertion
        // fails instead of the test hanging.
        while (results.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun loginOffXiaomiDevicesFailsAsNotSupported() {
        login(2)
        // With no manufacturer set, Robolectric's default device yields this outcome.
        assertEquals(listOf("fail -1003/-1 device not support"), results)
    }

    @Test
    fun loginWithoutTheAccountAppFailsOnItsVersion() {
        ShadowBuild.setManufacturer("Xiaomi")
        login(2)
        assertEquals(listOf("fail -1008/-1 mi account version is not support"), results)
    }

    @Test
    fun loginWithoutTheQuickLoginServiceEndsNotSignedIn() {
        ShadowBuild.setManufacturer("Xiaomi")
        val app: Application = ApplicationProvider.getApplicationContext()
        // The installed package and its versionCode move the outcome past the version failure the
        // previous test asserts.
        shadowOf(app.packageManager).installPackage(
            PackageInfo().apply { packageName = "com.xiaomi.account"; versionCode = 325123101 },
        )
        login(2)
        assertEquals(listOf("fail -1004/-1 bind server error"), results)
    }
}
