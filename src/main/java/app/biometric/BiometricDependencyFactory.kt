/*
 * Creates one dependency of host, selected by id. Id 0 gives p_2 built around k(host.activity, 1),
 * id 1 gives an Executor, and any other id gives the KeyguardManager.
 */
package app.biometric

import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.os.Handler
import b5.g_2
import b5.h_2
import app.cover.k
import r.p_2
import java.util.concurrent.Executor

class BiometricDependencyFactory(private val host: BiometricAuthHandler, private val id: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when(id) {
            0 -> p_2(k(host.activity, 1))
            1 -> {
                val context: Context = host.activity
                // From API 28 the executor comes from h_2.f. Below that, g_2 wraps a Handler
                // created on the context's main looper.
                val executor: Executor = if (Build.VERSION.SDK_INT >= 28) {
                    h_2.f(context)
                } else {
                    g_2(Handler(context.mainLooper), 0)
                }
                executor
            }
            else -> host.activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        }
    }
}
