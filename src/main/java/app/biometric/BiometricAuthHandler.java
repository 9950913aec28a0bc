/*
 * Checks whether the device can authenticate with the authenticator mask and reports the outcome
 * to a suspending caller: success on a zero status, otherwise a toast plus a failed result
 * carrying an Exception. The constructor wires three lazy values through BiometricLazyInitializer,
 * told apart by an index, plus a callback bound to this handler. authenticate reads the value
 * behind biometricManager$delegate. When no biometrics are enrolled, openBiometricEnrollment sends
 * the user to system settings and picks the intent by API level.
 */
package app.biometric;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.admonitor.AdMonitorDbExecutor;
import app.archive.LibraryActionContinuation;

import net.fenriria.app.R;

import r.p_2;

import ui.n_2;

import uj.l_2;

import zi.a_2;

public final class BiometricAuthHandler {

    public final FragmentActivity activity;
    public final n_2 biometricManager$delegate;
    public final n_2 fallbackLazy$delegate;
    public final BiometricAuthCallback resultCallback;
    public final n_2 resultLazy$delegate;

    public AdMonitorDbExecutor prompt;

    /**
     * activity is assigned first so it is already set when this handler is passed to the
     * initializers and the callback.
     */
    public BiometricAuthHandler(FragmentActivity activity) {
        this.activity = activity;
        this.biometricManager$delegate = ai.d_2.F(new BiometricLazyInitializer(this, 0));
        this.fallbackLazy$delegate = ai.d_2.F(new BiometricLazyInitializer(this, 1));
        this.resultCallback = new BiometricAuthCallback(this);
        this.resultLazy$delegate = ai.d_2.F(new BiometricLazyInitializer(this, 2));
    }

    /**
     * Maps the status for mask 33023 to a result: 0 resumes with the string "Success", and every
     * other code shows a long toast (duration 1) and resumes with a failure. The value of
     * continuation.r() is returned to the caller.
     */
    public final Object authenticate(LibraryActionContinuation libraryActionContinuation) {
        final l_2 continuation = new l_2(1, com.bumptech.glide.f_2.r(libraryActionContinuation));
        continuation.s();
        // 33023 = BIOMETRIC_WEAK | DEVICE_CREDENTIAL authenticators
        switch (((p_2) this.biometricManager$delegate.getValue()).a(33023)) {
            case -2: {
                String message = getResourceString(R.string.error_unknown);
                Toast.makeText(this.activity, message, 1).show();
                continuation.resumeWith(com.bumptech.glide.e_2.k(new Exception(message)));
                break;
            }
            case -1: {
                String message = getResourceString(R.string.error_unknown);
                Toast.makeText(this.activity, message, 1).show();
                continuation.resumeWith(com.bumptech.glide.e_2.k(new Exception(message)));
                break;
            }
            case 0:
                continuation.resumeWith("Success");
                break;
            case 1: {
                String message = getResourceString(R.string.message_no_hardware_available);
                Toast.makeText(this.activity, message, 1).show();
                continuation.resumeWith(com.bumptech.glide.e_2.k(new Exception(message)));
                break;
            }
            // Only this case also opens enrollment settings. Its Exception message is a fixed code
            // name rather than the localized toast text, so callers can match it in any locale.
            case 11:
                Toast.makeText(this.activity, getResourceString(R.string.error_no_biometrics), 1).show();
                openBiometricEnrollment();
                continuation.resumeWith(com.bumptech.glide.e_2.k(new Exception("BIOMETRIC_ERROR_NONE_ENROLLED")));
                break;
            case 12: {
                String message = getResourceString(R.string.message_no_support_biometrics);
                Toast.makeText(this.activity, message, 1).show();
                continuation.resumeWith(com.bumptech.glide.e_2.k(new Exception(message)));
                break;
            }
            case 15: {
                String message = getResourceString(R.string.error_security_update_required);
                Toast.makeText(this.activity, message, 1).show();
                continuation.resumeWith(com.bumptech.glide.e_2.k(new Exception(message)));
                break;
            }
            // Codes not listed fall back to the generic unknown-error message, as -1 and -2 do.
            default: {
                String message = getResourceString(R.string.error_unknown);
                Toast.makeText(this.activity, message, 1).show();
                continuation.resumeWith(com.bumptech.glide.e_2.k(new Exception(message)));
                break;
            }
        }
        Object r = continuation.r();
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        return r;
    }

    public final String getResourceString(int i) {
        String string = this.activity.getString(i);
        return string;
    }

    public final void openBiometricEnrollment() {
        Context context = this.activity;
        try {
            // On API 30 and up, the enroll screen gets the same 33023 mask that authenticate
            // checks. Older releases get the general security settings screen.
            Intent intent = Build.VERSION.SDK_INT >= 30
                    ? new Intent("android.settings.BIOMETRIC_ENROLL").putExtra("android.provider.extra.BIOMETRIC_AUTHENTICATORS_ALLOWED", 33023)
                    : new Intent("android.settings.SECURITY_SETTINGS");
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("BiometricUtils", "Failed to open security / biometric enrollment settings", e);
            Toast.makeText(context, getResourceString(R.string.error_unknown), 0).show();
        }
    }
}
