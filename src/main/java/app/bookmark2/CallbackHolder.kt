/*
 * Holds two untyped slots, target and state, whose contents are set by whichever constructor built
 * the object and are recorded in kind; each method casts the slots to the types its role needs.
 * The kind-5 form wraps an action-mode callback, forwarding its calls and tearing down the
 * delegate's action-mode state on finish. The kind-10 form lists files and fetches download links
 * from the 115 open API with a bearer token. The kind-9 form takes a file lock, and the inset
 * handler adjusts a bottom sheet view. Calling a method on an object built for another role fails
 * at its first cast.
 */
package app.bookmark2

import android.graphics.Typeface
import android.net.Uri
import android.util.SparseIntArray
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.cloud115.Cloud115Entry
import app.cloud115.Cloud115FileSystem
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.File
import java.io.FileOutputStream
import java.nio.channels.FileChannel
import java.util.concurrent.LinkedBlockingQueue
import net.fenriria.app.database.AppDatabase_Impl
import org.json.JSONObject
import g5.d2_2

/**
 * Implements both interfaces so one class can act as an action-mode callback or an inset listener;
 * only the methods matching the constructor used find valid slot contents.
 */
class CallbackHolder : l.a_2, g5.t_2 {
    // 依 kind 決定此物件扮演的角色，以及 target / state 內存放的型別
    @JvmField
    val kind: Int

    /**
     * Primary slot: the wrapped callback, HTTP client, lock path, database or inset callback,
     * depending on the constructor.
     */
    @JvmField
    var target: Any? = null

    /**
     * Secondary slot: the delegate, file system, open FileChannel, DAO adapter or padding record;
     * for the lock role it stays null until lockFile opens the file.
     */
    @JvmField
    var state: Any? = null

    constructor(target: Any?, state: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.state = state
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kinds 6 and 8 get two empty containers each, and kind 11 leaves both slots null. Any
        // other kind gets a one-element blocking queue plus an object built with this holder.
        when (kind) {
            6 -> {
                target = t.g0_2<Any, Any>()
                state = t.g0_2<Any, Any>()
            }
            8 -> {
                target = SparseIntArray()
                state = SparseIntArray()
            }
            11 -> {
            }
            else -> {
                target = LinkedBlockingQueue<Any>(1)
                state = com.xiaomi.push.service.a_2(8, this)
            }
        }
    }

    constructor(http: zm.y_2, fileSystem: r7.b_2) {
        kind = 10
        target = http
        state = fileSystem
    }

    constructor(path: String) {
        kind = 9
        // The lock file sits beside the given path, e.g. "data/app.db" becomes "data/app.db.lck";
        // state stays null so lockFile knows nothing is open yet.
        target = path + ".lck"
    }

    constructor(db: AppDatabase_Impl) {
        kind = 0
        target = db
        state = DaoAdapter(1)
    }

    constructor(variableAccessor: f4.e_2) {
        kind = 4
        state = variableAccessor
    }

    constructor(delegate: i.a0_2, callback: l.a_2) {
        kind = 5
        state = delegate
        target = callback
    }

    override fun a(actionMode: l.b_2, menu: Menu): Boolean {
        return (target as l.a_2).a(actionMode, menu)
    }

    override fun b(actionMode: l.b_2, menu: Menu): Boolean {
        (state as i.a0_2).A.requestApplyInsets()
        return (target as l.a_2).b(actionMode, menu)
    }

    /**
     * Forwards the finish to the wrapped callback first, then clears the delegate's action-mode
     * state in a fixed order.
     */
    override fun c(actionMode: l.b_2) {
        (target as l.a_2).c(actionMode)

        val delegate = state as i.a0_2
        // Removes the pending runnable x from the decor view when w is set, so it cannot run after
        // the mode has ended.
        if (delegate.w != null) delegate.l.decorView.removeCallbacks(delegate.x)
        if (delegate.v != null) {
            // Any earlier animation in y is stopped before a new one toward 0 is started on v and
            // stored in y, so only one runs and a later finish can stop it.
            delegate.y?.b()
            val animator = g5.u0_2.b(delegate.v)
            animator.a(0.0f)
            delegate.y = animator
            animator.d(i.s(2, this))
        }
        (delegate.n_3 as i.k).onSupportActionModeFinished(delegate.u)
        delegate.u = null
        delegate.A.requestApplyInsets()
        delegate.N()
    }

    override fun d(actionMode: l.b_2, item: MenuItem): Boolean {
        return (target as l.a_2).d(actionMode, item)
    }

    /**
     * Only empties the SparseIntArray held in target; no request is sent from here.
     */
    fun deleteByPageOnServer() {
        (target as SparseIntArray).clear()
    }

    fun listFiles(cid: String): List<Cloud115Entry> {
        // A blank cid is sent as "0". One request with offset 0 and limit 1000 is made, with no
        // further pages fetched.
        val url = Uri.parse("https://proapi.115.com/open/ufile/files")
            .buildUpon()
            .appendQueryParameter("cid", if (cid.isBlank()) "0" else cid)
            .appendQueryParameter("limit", "1000")
            .appendQueryParameter("offset", "0")
            .appendQueryParameter("show_dir", "1")
            .build()
            .toString()
        val builder = zm.a0_2()
        builder.e(url)
        // The token is read from the file system anew for each request.
        builder.c("Authorization", "Bearer ${((state as r7.b_2).b as Cloud115FileSystem).accessToken()}")
        builder.b()
        val request = zm.b0_2(builder)
        (target as zm.y_2).b(request).d().use { response ->
            val body = response.g?.F().orEmpty()
            // A non-success status throws with the code and raw body; use closes the response on
            // every path.
            if (!response.q) throw IllegalStateException("115 list HTTP ${response.d}: $body")
            val json = JSONObject(body)
            // Success is the boolean state field; when it is absent, code equal to 0 counts as
            // success, and anything else throws.
            if (!json.optBoolean("state", json.optInt("code", -1) == 0)) {
                throw IllegalStateException("115 list failed: $body")
            }
            // A missing data array yields an empty list rather than an error.
            val data = json.optJSONArray("data") ?: return emptyList()
            val list = mutableListOf<Cloud115Entry>()
            for (i in 0 until data.length()) {
                val item = data.getJSONObject(i)
                // An entry is a folder when fc (falling back to file_category, default 1) is 0 or
                // is_dir is true; each field tries a short key first and a long one as fallback.
                val isDir = item.optInt("fc", item.optInt("file_category", 1)) == 0 || item.optBoolean("is_dir", false)
                val pickId = item.optString("fid").ifBlank { item.optString("cid") }
                val name = item.optString("fn").ifBlank { item.optString("file_name") }
                val size = item.optLong("fs", item.optLong("file_size", 0L))
                // Times arrive in seconds and are kept in milliseconds, e.g. upt 1200 becomes
                // 1200000.
                val updatedAt = item.optLong("upt", item.optLong("user_ptime", 0L)) * 1000L
                // Paths use the requested cid, not a full folder path: root items become "/name",
                // others "/<cid>/name".
                val rootPath = if (cid == "0" || cid.isBlank()) "/$name" else "/$cid/$name"
                list += Cloud115Entry(
                    id = pickId,
                    name = name,
                    size = size,
                    updatedAt = updatedAt,
                    rootPath = rootPath,
                    isDirectory = isDir,
                )
            }
            return list
        }
    }

    fun lockFile() {
        val path = target as String
        // Does nothing when state already holds a channel, so repeated calls keep the one lock.
        if (state as FileChannel? == null) {
            try {
                val file = File(path)
                file.parentFile?.mkdirs()
                // Opening with FileOutputStream creates or truncates the file. The channel is
                // stored before lock(), which blocks until the lock is granted, so the catch block
                // can close it if locking fails.
                val channel: FileChannel? = FileOutputStream(file).channel
                state = channel
                channel?.lock()
            } catch (e: Throwable) {
                (state as FileChannel?)?.close()
                // Resetting state lets a later call try again instead of seeing a half-open
                // channel.
                state = null
                throw IllegalStateException("Unable to lock file: '$path'.", e)
            }
        }
    }

    fun onFontRetrieved(result: c5.g_2) {
        val executor = state as b5.g_2
        val callback = target as v8.p_2
        val resultCode = result.b
        // Code 0 means the typeface is present. Either outcome is passed to the executor, so the
        // callback runs there and not on the caller's thread.
        if (resultCode == 0) {
            val typeface: Typeface = result.a
            executor.execute(be.e_2(callback, typeface, 1))
            return
        }
        executor.execute(c5.a_2(callback, resultCode, 0))
    }

    fun fetchDownloadUrl(fileId: String): String? {
        val builder = p8.a_2.p("https://proapi.115.com/open/ufile/downurl")
        builder.c("Authorization", "Bearer ${((state as r7.b_2).b as Cloud115FileSystem).accessToken()}")
        val names = ArrayList<String>()
        val values = ArrayList<String>()
        // Name and value pass through the same on.a_2.b call with identical arguments before being
        // sent as a POST form body.
        names.add(on.a_2.b("file_id", 0, 0, " !\"#\$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, 91))
        values.add(on.a_2.b(fileId, 0, 0, " !\"#\$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, 91))
        builder.d("POST", zm.o_2(names, values))
        val request = zm.b0_2(builder)
        (target as zm.y_2).b(request).d().use { response ->
            val body = response.g?.F().orEmpty()
            // Failures here return null instead of throwing: a non-success status, missing data,
            // or an empty data object.
            if (!response.q) return null
            val data = JSONObject(body).optJSONObject("data") ?: return null
            // Only the first key of data is read, so a reply with several files yields the first
            // one's link.
            val key = data.keys().asSequence().firstOrNull() ?: return null
            val obj = data.optJSONObject(key) ?: return null
            // The link may be an object with its own url field or a plain url string.
            // optJSONObject gives null for a string, which falls through to optString, and blank
            // results become null.
            return obj.optJSONObject("url")?.optString("url")?.takeIf { it.isNotBlank() }
                ?: obj.optString("url").takeIf { it.isNotBlank() }
        }
    }

    override fun k(view: View, insets: d2_2): d2_2 {
        val callback = target as ai.o_2
        val padding = state as ne.n_2
        val start = padding.a
        val end = padding.b
        val bottom = padding.c
        val impl = insets.a
        val systemInsets = impl.i(519)
        val gestureInsets = impl.i(32)
        val behavior = callback.b as BottomSheetBehavior<*>
        val insetTop = systemInsets.b
        val insetRight = systemInsets.c
        val insetLeft = systemInsets.a
        // The top inset is recorded in behavior.x whatever the flags.
        behavior.x = insetTop
        val isRtl = view.layoutDirection == 1
        var paddingBottom = view.paddingBottom
        val paddingLeft = view.paddingLeft
        val paddingRight = view.paddingRight
        val fitsBottom = behavior.p
        // With p set, bottom padding becomes insets.a() plus the saved bottom, e.g. 48 + 16 = 64;
        // otherwise the current bottom padding is kept.
        if (fitsBottom) {
            behavior.w = insets.a()
            paddingBottom = behavior.w + bottom
        }
        // Start and end swap under RTL. With start 16, end 8 and left inset 24, LTR gives 40 and
        // RTL gives 32. When q is false the current left padding stays; right works the same with
        // r.
        val left = if (behavior.q) (if (isRtl) end else start) + insetLeft else paddingLeft
        val right = if (behavior.r) (if (!isRtl) end else start) + insetRight else paddingRight
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        var marginsChanged = false
        if (behavior.t && layoutParams.leftMargin != insetLeft) {
            layoutParams.leftMargin = insetLeft
            marginsChanged = true
        }
        if (behavior.u && layoutParams.rightMargin != insetRight) {
            layoutParams.rightMargin = insetRight
            marginsChanged = true
        }
        if (behavior.v && layoutParams.topMargin != systemInsets.b) {
            layoutParams.topMargin = systemInsets.b
            marginsChanged = true
        }
        // layoutParams is reassigned only when a margin changed, which avoids a layout request on
        // every inset pass.
        if (marginsChanged) {
            view.layoutParams = layoutParams
        }
        view.setPadding(left, view.paddingTop, right, paddingBottom)
        val useGestureInsets = callback.a
        if (useGestureInsets) {
            behavior.n = gestureInsets.d
        }
        // L runs only when bottom fitting or gesture insets are in use; both paths return the
        // insets unconsumed.
        if (!fitsBottom && !useGestureInsets) {
            return insets
        }
        behavior.L()
        return insets
    }

    suspend fun update(key: String, index: Int, flag: Boolean, time: Long): Any? {
        val db = target as AppDatabase_Impl
        return ai.d_2.K(UpdateStatement(index, time, flag, key), db, false, true)
    }

    /**
     * Returns quietly when key has no entry in state. Otherwise it returns only for a t.c0_2 whose
     * b is 0 or less, and throws in every other case.
     */
    fun removeFirst(key: k1.t0_2) {
        @Suppress("UNCHECKED_CAST")
        val value = (state as t.g0_2<Any, Any>).g(key) ?: return
        if (value !is t.c0_2<*>) throw ClassCastException()
        val content = value.a
        if (value.b > 0) {
            if (content[0] == null) {
                throw NullPointerException("null cannot be cast to non-null type V of androidx.compose.runtime.collection.MultiValueMap")
            }
            throw ClassCastException()
        }
    }

    override fun toString(): String {
        // Kind 4 prints the nine entries of h from target inside brackets, followed by target
        // itself. The kind-4 constructor leaves target null, which prints "[ ] null".
        when (kind) {
            4 -> {
                val variable = target as f4.f_2?
                var text = "[ "
                if (variable != null) {
                    for (i in 0 until 9) {
                        text = text + variable.h[i] + " "
                    }
                }
                return text + "] " + (target as f4.f_2?)
            }
            else -> return super.toString()
        }
    }

    companion object {
        // 逐項累加，滿 groupSize 即換下一組，回傳所需組數
        @JvmStatic
        fun countGroups(count: Int, groupSize: Int): Int {
            // For positive groupSize this is count divided by groupSize, rounded up. Count 5 and
            // groupSize 2 close groups at items 2 and 4, and the leftover item adds a third,
            // giving 3; count 0 gives 0.
            var filled = 0
            var groups = 0
            for (i in 0 until count) {
                if (++filled == groupSize) {
                    groups++
                    filled = 0
                } else if (filled > groupSize) {
                    groups++
                    filled = 1
                }
            }
            // Any leftover partial group adds one more group.
            return if (filled > 0) groups + 1 else groups
        }
    }
}
