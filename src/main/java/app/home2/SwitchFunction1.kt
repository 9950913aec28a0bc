/*
 * Gathers many unrelated one-argument bodies in a single Function1, and invoke runs the body that
 * variant selects. Most branches first cast the argument to the type they expect, so passing the
 * wrong type for a variant throws ClassCastException. Any variant outside 0 to 28 falls to the
 * last branch, which treats the argument as a Context.
 */
package app.home2

import a3.o2_2
import app.archive.ResourceReleaser
import android.content.Context
import android.content.ContextWrapper
import android.webkit.WebSettings
import android.webkit.WebView
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Collections
import j0.u_2
import j6.i_2
import j6.k0_2
import v.r_2
import vi.m_2

// Function1 lambdas kept in one class; [variant] picks the body.
internal class SwitchFunction1(private val variant: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (variant) {
        // navArgument builders: argument type and, where given, its default value.
        0 -> {
            val builder = value as i_2
            builder.a.d = k0_2.i
            builder.a("-")
            Unit
        }
        1 -> {
            val builder = value as i_2
            builder.a.d = k0_2.i
            builder.a("-")
            Unit
        }
        2 -> {
            val builder = value as i_2
            builder.a.d = k0_2.i
            // Variants 2, 13 and 14 pass an empty string where 0, 1, 3 and 4 pass "-". Variants 6,
            // 8 and 11 set only the type and call a with no value.
            builder.a("")
            Unit
        }
        3 -> {
            val builder = value as i_2
            builder.a.d = k0_2.i
            builder.a("-")
            Unit
        }
        4 -> {
            val builder = value as i_2
            builder.a.d = k0_2.i
            builder.a("-")
            Unit
        }
        // AnimatedNavHost transitions.
        5 -> {
            // Variants 5 and 12 differ only in the 0 or 1 passed to r_2.e, and 7 and 15 differ the
            // same way for r_2.f. All four pass an identical w.d_2.x(300, 0, null, 6) value.
            r_2.e(value as r_2, 0, w.d_2.x(300, 0, null, 6))
        }
        6 -> {
            val builder = value as i_2
            builder.a.d = k0_2.i
            Unit
        }
        7 -> {
            r_2.f(value as r_2, 0, w.d_2.x(300, 0, null, 6))
        }
        8 -> {
            val builder = value as i_2
            builder.a.d = k0_2.i
            Unit
        }
        9 -> {
            val builder = value as i_2
            builder.a.d = k0_2.g
            builder.a(false)
            Unit
        }
        10 -> {
            val builder = value as i_2
            builder.a.d = k0_2.i
            builder.a("login")
            Unit
        }
        11 -> {
            val builder = value as i_2
            builder.a.d = k0_2.i
            Unit
        }
        12 -> {
            r_2.e(value as r_2, 1, w.d_2.x(300, 0, null, 6))
        }
        13 -> {
            val builder = value as i_2
            builder.a.d = k0_2.i
            builder.a("")
            Unit
        }
        14 -> {
            val builder = value as i_2
            builder.a.d = k0_2.i
            builder.a("")
            Unit
        }
        15 -> {
            r_2.f(value as r_2, 1, w.d_2.x(300, 0, null, 6))
        }
        // Network interfaces that are up, not loopback and not virtual.
        16 -> {
            val nif = value as NetworkInterface
            // All three tests must hold, so an interface that is up but is loopback gives false.
            nif.isUp && !nif.isLoopback && !nif.isVirtual
        }
        17 -> {
            val nif = value as NetworkInterface
            val addrs = nif.inetAddresses
            // Collections.list copies the Enumeration into a list that m_2.Y can take. The
            // addresses may be of either IP version.
            val list = Collections.list(addrs)
            m_2.Y(list)
        }
        18 -> {
            val address1 = value as Inet4Address
            address1.hostAddress
        }
        // The cast to ParentSemanticsNode always fails here.
        19 -> {
            value as o2_2
            throw ClassCastException()
        }
        20 -> {
            value as o2_2
            throw ClassCastException()
        }
        21 -> {
            // Variants 21 and 22 ignore their argument and return a fixed number.
            1
        }
        22 -> {
            0
        }
        23 -> {
            ResourceReleaser(2)
        }
        24 -> {
            val drawScope = value as tf.d_2
            vf.a_2.a(drawScope)
            // The value passed on is drawScope.a times 50, so an a of 2 gives 100f.
            qh.a_2.l(drawScope, drawScope.a * 50.0f, 0)
            Unit
        }
        25 -> {
            Unit
        }
        26 -> {
            val view = value as WebView
            with(view.settings) {
                javaScriptEnabled = true
                // Resources are fetched from the network instead of the cache, and DOM storage
                // stays off while JavaScript is on.
                cacheMode = WebSettings.LOAD_NO_CACHE
                domStorageEnabled = false
            }
            Unit
        }
        27 -> {
            Unit
        }
        28 -> {
            val list = value as List<*>
            // The list needs IntArrays at indexes 0 and 1. A shorter list throws
            // IndexOutOfBoundsException, and any further items are ignored.
            u_2(list[0] as IntArray, list[1] as IntArray)
        }
        else -> {
            val context = value as Context
            // Unwraps one level only: a ContextWrapper yields its base context, and any other
            // Context yields null.
            if (context is ContextWrapper) context.baseContext else null
        }
    }
}
