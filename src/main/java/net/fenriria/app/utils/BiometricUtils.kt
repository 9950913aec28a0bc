/*
 * Wraps androidx BiometricPrompt for a FragmentActivity: it checks whether the device can
 * authenticate, shows the prompt, and sends the user to system enrollment or security settings
 * when nothing is enrolled or no secure lock is set. checkDeviceCanAuthenticateWithBiometrics
 * suspends on BiometricManager's status and turns error statuses into a toast plus an exception.
 * authenticateWithBiometrics stores the caller's callback in biometricUtilsCallback, and the
 * private AuthenticationCallback forwards each prompt event to it after logging. Settings screens
 * are started through the activity's result registry under one fixed key.
 */
package net.fenriria.app.utils

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.orhanobut.logger.Logger

import java.util.concurrent.Executor

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

import net.fenriria.app.R

/**
 * context serves both as the host Activity for the prompt and result registry, and as the Context
 * for toasts and strings.
 */
class BiometricUtils(private val context: FragmentActivity) {

    interface BiometricUtilsCallback {
        fun onAuthenticationError(errorCode: Int, errString: CharSequence)

        fun onAuthenticationFailed()

        fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult)
    }

    private val biometricManager: BiometricManager by lazy {
        BiometricManager.from(context)
    }

    /**
     * Main-thread executor, so prompt callbacks and the toasts they show run on the UI thread.
     */
    private val executor: Executor by lazy {
        ContextCompat.getMainExecutor(context)
    }

    /**
     * Replaced on every authenticateWithBiometrics call, so only the latest caller receives
     * events.
     */
    var biometricUtilsCallback: BiometricUtilsCallback? = null

    /**
     * Error and failure events show a toast before forwarding; success is only logged and
     * forwarded.
     */
    private val callback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            Logger.d("onAuthenticationError: $errString")
            // getErrorMessage opens a settings screen itself for the no-biometrics and
            // no-credential codes, so this toast can appear together with that screen.
            Toast.makeText(context, getErrorMessage(errorCode), Toast.LENGTH_SHORT).show()
            biometricUtilsCallback?.onAuthenticationError(errorCode, errString)
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            Logger.d("onAuthenticationSucceeded")
            biometricUtilsCallback?.onAuthenticationSucceeded(result)
        }

        // BiometricPrompt reports a rejected attempt here while the prompt stays open, so this can
        // fire several times in one session.
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            Logger.d("onAuthenticationFailed")
            Toast.makeText(context, getString(R.string.error_unknown), Toast.LENGTH_LONG).show()
            biometricUtilsCallback?.onAuthenticationFailed()
        }
    }

    private val keyguardManager: KeyguardManager by lazy {
        context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    }

    companion object {
        const val RC_BIOMETRICS_ENROLL = 10
        const val RC_DEVICE_CREDENTIAL_ENROLL = 18
    }

    fun authenticateWithBiometrics(callback: BiometricUtilsCallback) {
        this.biometricUtilsCallback = callback
        val biometricPrompt = BiometricPrompt(context, executor, this.callback)
        val promptInfo =
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.title_biometric_dialog))
                .setDescription(getString(R.string.text_description_biometrics_dialog))
                .setAllowedAuthenticators(BIOMETRIC_STRONG or BIOMETRIC_WEAK or DEVICE_CREDENTIAL)
                .build()
        // Without a secure keyguard the prompt is not shown; the user is sent to enrollment or
        // security settings instead, and the callback receives nothing from this call.
        if (keyguardManager.isKeyguardSecure) {
            biometricPrompt.authenticate(promptInfo)
        } else {
            checkAPILevelAndProceed()
        }
    }

    /**
     * Resumes with "Success" only for the success status; the handled error statuses show a toast
     * and resume with an Exception carrying the same text, while none-enrolled waits for the
     * settings screen to return.
     */
    suspend fun checkDeviceCanAuthenticateWithBiometrics(): String = suspendCancellableCoroutine { continuation ->
        when (
            biometricManager.canAuthenticate(
                BIOMETRIC_STRONG or BIOMETRIC_WEAK or DEVICE_CREDENTIAL
            )
        ) {
            /*BiometricManager.BIOMETRIC_STATUS_UNKNOWN*/
            -1 -> {
                // The unknown and unsupported statuses share the generic unknown-error text.
                val errorMessage = getString(R.string.error_unknown)
                Toast.makeText(
                    context, errorMessage,
                    Toast.LENGTH_LONG
                ).show()
                continuation.resumeWithException(Exception(errorMessage))
            }

            /*BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED*/
            -2 -> {
                val errorMessage = getString(R.string.error_unknown)
                Toast.makeText(
                    context, errorMessage,
                    Toast.LENGTH_LONG
                ).show()
                continuation.resumeWithException(Exception(errorMessage))
            }

            /*BiometricManager.BIOMETRIC_SUCCESS*/
            0 -> {
                continuation.resume("Success")
            }

            /*BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE*/
            1 -> {
                val errorMessage = getString(R.string.message_no_hardware_available)
                Toast.makeText(
                    context,
                    errorMessage,
                    Toast.LENGTH_LONG
                ).show()
                continuation.resumeWithException(Exception(errorMessage))
            }

            /*BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED*/
            11 -> {
                // Suspension lasts until the settings screen returns; the continuation then
                // resumes with the result Intent's string form rather than "Success", so a null
                // result Intent gives the text "null".
                checkAPILevelAndProceed(continuation)
            }
            /*BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE*/
            12 -> {
                val errorMessage = getString(R.string.message_no_support_biometrics)
                Toast.makeText(
                    context,
                    errorMessage,
                    Toast.LENGTH_LONG
                ).show()
                continuation.resumeWithException(Exception(errorMessage))
            }

            /*BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED*/
            15 -> {
                val errorMessage = getString(R.string.error_security_update_required)
                Toast.makeText(
                    context,
                    errorMessage,
                    Toast.LENGTH_LONG
                ).show()
                continuation.resumeWithException(Exception(errorMessage))
            }
        }
    }

    /**
     * Android R and later open biometric enrollment preset to the same authenticator set as the
     * prompt; older versions open the general security settings.
     */
    private fun checkAPILevelAndProceed(continuation: CancellableContinuation<String>? = null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            launchForResult(biometricsEnrollIntent(), continuation)
        } else {
            launchForResult(setUpDeviceLockInAPIBelow23Intent(), continuation)
        }
    }

    private fun launchForResult(intent: Intent, continuation: CancellableContinuation<String>?) {
        // lateinit lets the result lambda refer to its own launcher, so it can unregister itself
        // after the first result.
        lateinit var launcher: ActivityResultLauncher<Intent>
        // Registered directly on the registry without a lifecycle owner, so it stays registered
        // until the manual unregister in the callback.
        launcher = context.activityResultRegistry.register(
            "biometric_utils_enroll", ActivityResultContracts.StartActivityForResult()
        ) {
            Logger.i(it.resultCode.toString())
            launcher.unregister()
            // With a null continuation nobody is suspended, so the result is only logged.
            continuation?.resume(it.data.toString())
        }
        launcher.launch(intent)
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun biometricsEnrollIntent(): Intent = Intent(Settings.ACTION_BIOMETRIC_ENROLL).apply {
        putExtra(
            Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
            BIOMETRIC_STRONG
                    or BIOMETRIC_WEAK
                    or DEVICE_CREDENTIAL
        )
    }

    private fun setUpDeviceLockInAPIBelow23Intent(): Intent =
        Intent(Settings.ACTION_SECURITY_SETTINGS)

    /**
     * Maps a BiometricPrompt error code to display text, and any code not listed falls back to the
     * unknown-error string. For ERROR_NO_BIOMETRICS and ERROR_NO_DEVICE_CREDENTIAL it also
     * launches a settings screen before returning the text.
     */
    fun getErrorMessage(errorCode: Int): String = when (errorCode) {
        BiometricPrompt.ERROR_CANCELED -> {
            getString(R.string.error_canceled)
        }

        BiometricPrompt.ERROR_HW_NOT_PRESENT -> {
            getString(R.string.error_hw_not_present)
        }

        BiometricPrompt.ERROR_HW_UNAVAILABLE -> {
            getString(R.string.error_hw_unavailable)
        }

        BiometricPrompt.ERROR_LOCKOUT -> {
            getString(R.string.error_lockout)
        }

        BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
            getString(R.string.error_lockout_permanent)
        }

        BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
            getString(R.string.message_user_app_authentication)
        }

        BiometricPrompt.ERROR_NO_BIOMETRICS -> {
            // A side effect of looking up the message: the settings screen opens every time this
            // code is mapped.
            checkAPILevelAndProceed()
            getString(R.string.error_no_biometrics)
        }

        BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL -> {
            checkAPILevelAndProceed()
            getString(R.string.error_no_device_credentials)
        }

        BiometricPrompt.ERROR_NO_SPACE -> {
            getString(R.string.error_no_space)
        }

        BiometricPrompt.ERROR_SECURITY_UPDATE_REQUIRED -> {
            getString(R.string.error_security_update_required)
        }

        BiometricPrompt.ERROR_TIMEOUT -> {
            getString(R.string.error_time_out)
        }

        BiometricPrompt.ERROR_UNABLE_TO_PROCESS -> {
            getString(R.string.error_unable_to_process)
        }

        BiometricPrompt.ERROR_USER_CANCELED -> {
            getString(R.string.error_user_canceled)
        }

        BiometricPrompt.ERROR_VENDOR -> {
            getString(R.string.error_vendor)
        }

        else -> getString(R.string.error_unknown)
    }

    /**
     * Resolves strings through the activity, so they follow its current configuration and locale.
     */
    private fun getString(resId: Int): String = context.getString(resId)
}
