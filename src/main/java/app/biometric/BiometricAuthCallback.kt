/*
 * Reacts to authentication outcomes by overriding A, B and C of a_2, holding no state beyond
 * owner. A turns an error code into a string from owner and shows it as a short toast, first
 * opening enrollment for two of the codes. C sets the application's pendingStart and starts
 * MainActivity from the prompt's target. B shows a generic message as a long toast.
 */
package app.biometric

import android.content.Intent
import android.widget.Toast
import app.drive.AppLog
import gc.a_2
import net.fenriria.app.BiometricActivity
import net.fenriria.app.MainActivity
import net.fenriria.app.R
import net.fenriria.app.FenriRiaApplication
import r.q

class BiometricAuthCallback(private val owner: BiometricAuthHandler) : a_2() {
    override fun A(
        errorCode: Int,
        errString: CharSequence
    ) {
        AppLog.log("onAuthenticationError: $errString")
        // Any code not listed falls back to error_unknown.
        val message: String = when (errorCode) {
            5 -> owner.getResourceString(R.string.error_canceled)
            12 -> owner.getResourceString(R.string.error_hw_not_present)
            1 -> owner.getResourceString(R.string.error_hw_unavailable)
            7 -> owner.getResourceString(R.string.error_lockout)
            9 -> owner.getResourceString(R.string.error_lockout_permanent)
            11 -> {
                // Enrollment is opened before the message is built, so the toast is still shown
                // afterwards.
                owner.openBiometricEnrollment()
                owner.getResourceString(R.string.error_no_biometrics)
            }
            14 -> {
                owner.openBiometricEnrollment()
                owner.getResourceString(R.string.error_no_device_credentials)
            }
            4 -> owner.getResourceString(R.string.error_no_space)
            15 -> owner.getResourceString(R.string.error_security_update_required)
            3 -> owner.getResourceString(R.string.error_time_out)
            2 -> owner.getResourceString(R.string.error_unable_to_process)
            10 -> owner.getResourceString(R.string.error_user_canceled)
            8 -> owner.getResourceString(R.string.error_vendor)
            13 -> owner.getResourceString(R.string.message_user_app_authentication)
            else -> owner.getResourceString(R.string.error_unknown)
        }
        Toast.makeText(owner.activity, message, Toast.LENGTH_SHORT).show()
    }

    override fun C(result: q) {
        AppLog.log("onAuthenticationSucceeded")
        // With a null prompt, success is only logged.
        owner.prompt?.let { prompt ->
            (prompt.target as BiometricActivity).run {
                val app = application as FenriRiaApplication
                // The flag is set before startActivity, so it is already true when the new
                // activity is launched.
                app.pendingStart = true
                startActivity(Intent(this, MainActivity::class.java))
            }
        }
    }

    override fun B() {
        AppLog.log("onAuthenticationFailed")
        Toast.makeText(owner.activity, owner.getResourceString(R.string.error_unknown), Toast.LENGTH_LONG).show()
    }

}
