/*
 * Multipurpose holder with two untyped slots, first and second, whose contents depend on which
 * constructor ran. The class id set there records that choice, and after construction only
 * toString reads it. Each method casts the slots to the types its constructor stored. For example,
 * the view-range search expects a layout accessor and a bounds checker, the digest cache expects a
 * cache and a pool, and the animation methods expect a job and an animation state. Calling a
 * method on an instance built for another use therefore fails with ClassCastException.
 */
package app.bookmark2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.WindowInsetsAnimation;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;
import com.byazt.ln.na;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Executor;
import net.fenriria.app.database.AppDatabase_Impl;
import util.future.ErrorCompleter;

public final class TaggedHolder implements na {
    public final int $r8$classId;

    public Object second;
    public Object first;

    /**
     * Stores both slots as given, for uses that need nothing else set up.
     */
    public TaggedHolder(Object first, Object second, int i) {
        this.$r8$classId = i;
        this.first = first;
        this.second = second;
    }

    public TaggedHolder(int i) {
        this.$r8$classId = i;
        switch (i) {
            // Id 9 prepares the cache and the pool that md5Hex borrows from.
            case 9:
                first = new l9.k(1000L);
                this.second = m9.d_2.a(10, new lb.c_2());
                return;
            // Id 11 leaves both slots null.
            case 11:
                return;
            default:
                // Any other id starts an animation state at 0 in second. first, the job slot,
                // stays null until startFlingAnimation launches a job.
                w.s1_2 stateSpec = w.d_2.k;
                Float f = Float.valueOf(0f);
                this.second = new w.k(stateSpec, f, (w.p_2) stateSpec.a.invoke(f), Long.MIN_VALUE, Long.MIN_VALUE, false);
        }
    }

    /**
     * Id 4 keeps the lower bound in first and the upper bound in second, which toString prints.
     */
    public TaggedHolder(WindowInsetsAnimation.Bounds bounds) {
        this.$r8$classId = 4;
        first = w4.b_2.d(bounds.getLowerBound());
        this.second = w4.b_2.d(bounds.getUpperBound());
    }

    public TaggedHolder(TTDelegateActivity tTDelegateActivity, String str) {
        this.$r8$classId = 2;
        this.second = str;
        // Held weakly so this holder does not keep the activity alive; both pd methods then pass
        // null once it has been reclaimed.
        this.first = new WeakReference(tTDelegateActivity);
    }

    public TaggedHolder(ObservableProperty c1, ErrorCompleter b1) {
        this.$r8$classId = 6;
        this.second = c1;
        this.first = b1;
    }

    public TaggedHolder(p7.h_2 loaderConfig, f8.k networkTrimObserver) {
        this.$r8$classId = 1;
        first = networkTrimObserver;
        int i = Build.VERSION.SDK_INT;
        if (i < 26) {
            boolean flag = f8.a_2.a;
        }
        // Chooses the config checker by SDK level and the f8.a_2.a flag. Below 26, or with the
        // flag set, it is f8.i_2(false); on 26 and 27 it is f8.j; from 28 up it is f8.i_2(true).
        // For example, SDK 27 with the flag clear yields f8.j.
        this.second = i >= 26 ? f8.a_2.a ? new f8.i_2(false) : (i == 26 || i == 27) ? new f8.j() : new f8.i_2(true) : new f8.i_2(false);
    }

    public TaggedHolder(AppDatabase_Impl appDatabase_Impl) {
        this.$r8$classId = 0;
        this.first = appDatabase_Impl;
        this.second = new EntityInsertAdapter(7);
    }

    public TaggedHolder(gb.b_2 fileCache, ld.f_2 resultCache, id.h_2 decoder, Executor executor, Executor executor2, xb.j imageCacheStatsTracker) {
        this.$r8$classId = 10;
        jj.l_2.e(fileCache, "fileCache");
        jj.l_2.e(executor, "readExecutor");
        jj.l_2.e(executor2, "writeExecutor");
        jj.l_2.e(imageCacheStatsTracker, "imageCacheStatsTracker");
        // Only the read and write executors are kept; the other arguments are not stored.
        this.first = executor;
        this.second = executor2;
        new HashMap();
    }

    public TaggedHolder(r6.e1_2 layoutAccessor) {
        this.$r8$classId = 8;
        this.first = layoutAccessor;
        r6.d1 viewBoundsChecker = new r6.d1();
        // a starts at 0 and is overwritten with the flags of each check.
        viewBoundsChecker.a = 0;
        this.second = viewBoundsChecker;
    }

    /**
     * Both branches end alike: the result always wraps a null first value, the request and the
     * throwable, whatever the throwable's type.
     */
    public static a8.e_2 toErrorResult(a8.i_2 imageRequest, Throwable th) {
        boolean z = th instanceof a8.l_2;
        a8.c_2 errorHandler = imageRequest.z;
        if (z) {
            errorHandler.getClass();
            a8.c_2 fallback = f8.d_2.a;
            errorHandler.getClass();
        } else {
            errorHandler.getClass();
            a8.c_2 fallback = f8.d_2.a;
        }
        return new a8.e_2(null, imageRequest, th);
    }

    @Override
    public void pd() {
        // Passes the stored string, then the activity, or null if the activity has been reclaimed.
        com.byazt.xqf.p_2.pd((String) this.second);
        com.byazt.ps.v_2.pd((Activity) ((WeakReference) this.first).get());
    }

    @Override
    public void pd(String str) {
        com.byazt.xqf.p_2.pd((String) this.second, str);
        com.byazt.ps.v_2.pd((Activity) ((WeakReference) this.first).get());
    }

    /**
     * Walks child indexes from i toward i2, excluding i2, stepping by +1 or -1; e.g. 0 to 3 visits
     * 0, 1, 2, and 3 to 0 visits 3, 2, 1. A child accepted under flags i3 is returned at once. The
     * last child accepted under i4 is kept as a fallback. A flag of 0 skips that test, and an
     * empty range or no match returns null.
     */
    public View findViewInRange(int i, int i2, int i3, int i4) {
        r6.d1 viewBoundsChecker = (r6.d1) this.second;
        r6.e1_2 layoutAccessor = (r6.e1_2) this.first;
        int parentStart = layoutAccessor.j();
        int parentEnd = layoutAccessor.n();
        int i5 = i2 > i ? 1 : -1;
        View view = null;
        while (i != i2) {
            View childAt = layoutAccessor.r(i);
            int childStart = layoutAccessor.g(childAt);
            int childEnd = layoutAccessor.t(childAt);
            // The one checker is overwritten for each child, so calls on the same holder must not
            // overlap.
            viewBoundsChecker.b = parentStart;
            viewBoundsChecker.c = parentEnd;
            viewBoundsChecker.d = childStart;
            viewBoundsChecker.e = childEnd;
            if (i3 != 0) {
                viewBoundsChecker.a = i3;
                if (viewBoundsChecker.a()) {
                    return childAt;
                }
            }
            if (i4 != 0) {
                viewBoundsChecker.a = i4;
                if (viewBoundsChecker.a()) {
                    view = childAt;
                }
            }
            i += i5;
        }
        return view;
    }

    /**
     * Returns the cached string for digestible, or computes it with a pooled digest holder and
     * caches it. The cache lock is released while digesting, so two threads that miss on the same
     * key both compute it, and the later store wins.
     */
    public String md5Hex(p8.f_2 digestible) {
        String str;
        synchronized (((l9.k) this.first)) {
            str = (String) ((l9.k) this.first).a(digestible);
        }
        if (str == null) {
            t8.g_2 digestHolder = (t8.g_2) ((com.xiaomi.push.service.b0_2) this.second).f();
            try {
                digestible.a(digestHolder.a);
                byte[] digest = digestHolder.a.digest();
                // The output buffer is shared across calls, so it is filled and copied under its
                // own lock.
                char[] cArr = l9.o_2.b;
                synchronized (cArr) {
                    for (int i = 0; i < digest.length; i++) {
                        byte b = digest[i];
                        int i2 = i * 2;
                        char[] cArr2 = l9.o_2.a;
                        // Each byte yields two chars from the lookup table, high four bits first,
                        // at positions 2i and 2i+1.
                        cArr[i2] = cArr2[(b & 255) >>> 4];
                        cArr[i2 + 1] = cArr2[b & 15];
                    }
                    str = new String(cArr);
                }
            } finally {
                ((com.xiaomi.push.service.b0_2) this.second).a(digestHolder);
            }
        }
        // The value is stored again even after a cache hit, which only rewrites the same value.
        synchronized (((l9.k) this.first)) {
            ((l9.k) this.first).d(digestible, str);
        }
        return str;
    }

    public boolean hasNonZeroValue() {
        // Exact float comparison; -0.0f equals 0.0f here, so negative zero counts as zero.
        return !(((Number) ((w.k) this.second).b.getValue()).floatValue() == 0.0f);
    }

    /**
     * Same bounds setup as one step of findViewInRange, tested against the fixed flag value 24579
     * for the given view.
     */
    public boolean checkViewFlags(View view) {
        r6.d1 viewBoundsChecker = (r6.d1) this.second;
        r6.e1_2 layoutAccessor = (r6.e1_2) this.first;
        int parentStart = layoutAccessor.j();
        int parentEnd = layoutAccessor.n();
        int childStart = layoutAccessor.g(view);
        int childEnd = layoutAccessor.t(view);
        viewBoundsChecker.b = parentStart;
        viewBoundsChecker.c = parentEnd;
        viewBoundsChecker.d = childStart;
        viewBoundsChecker.e = childEnd;
        viewBoundsChecker.a = 24579;
        return viewBoundsChecker.a();
    }

    /**
     * Needs API 29 and returns null below it. From 29 up, first must hold the capture session and
     * second the view, and a missing autofill holder throws NullPointerException.
     */
    public AutofillId createAutofillId(long j) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession session = (ContentCaptureSession) this.first;
            sh.b_2 autofillHolder = kn.h_2.w((View) this.second);
            Objects.requireNonNull(autofillHolder);
            return e3.a_2.b(session, (AutofillId) autofillHolder.b, j);
        }
        return null;
    }

    public a8.m_2 buildRequest(a8.i_2 imageRequest, b8.g_2 size) {
        Bitmap.Config config = imageRequest.d;
        // The config becomes ARGB_8888 in two cases. One is when imageRequest.f is non-empty and
        // config fails the vi.l_2.S test against f8.e_2.a. The other is when uh.g_2.w(config)
        // holds and either imageRequest.k is false or the checker in second rejects size.
        if (!imageRequest.f.isEmpty() && !vi.l_2.S(f8.e_2.a, config) || uh.g_2.w(config) && (uh.g_2.w(config) && !imageRequest.k || !((f8.g_2) this.second).b(size))) {
            config = Bitmap.Config.ARGB_8888;
        }
        kn.h_2 dimension = size.a;
        b8.b_2 dimensionSentinel = b8.b_2.c;
        // Scale falls back to FIT when either dimension equals b8.b_2.c; otherwise the request's
        // own scale is kept.
        b8.f_2 scale = (dimension.equals(dimensionSentinel) || size.b.equals(dimensionSentinel)) ? b8.f_2.FIT : imageRequest.w;
        // The flag argument is true only when imageRequest.l is set, f is empty and the final
        // config is not ALPHA_8.
        return new a8.m_2(imageRequest.a, config, null, size, scale, f8.d_2.a(imageRequest), imageRequest.l && imageRequest.f.isEmpty() && config != Bitmap.Config.ALPHA_8, imageRequest.m, null, imageRequest.h, imageRequest.i, imageRequest.x, imageRequest.n, imageRequest.o, imageRequest.p);
    }

    /**
     * Cancels the running job, if any, and restarts the animation state at 0.
     */
    public void resetAnimation() {
        uj.l1_2 job = (uj.s1_2) this.first;
        if (job != null) {
            job.e(null);
        }
        this.second = new w.k(w.d_2.k, Float.valueOf(0f), null, 60);
    }

    /**
     * Returns the same request unless something changed. The config moves to ARGB_8888 when
     * uh.g_2.w(config) holds and second's a() is false. The cache policy becomes DISABLED when
     * decodeRequest.o.a is set but the observer's e is false after a(). For example, a request
     * whose config needs no change and whose observer reports true comes back unchanged.
     */
    public a8.m_2 adjustRequest(a8.m_2 decodeRequest) {
        a8.b_2 cachePolicy;
        Bitmap.Config config = decodeRequest.b;
        a8.b_2 cachePolicy2 = decodeRequest.o;
        boolean z = true;
        if (!uh.g_2.w(config) || ((f8.g_2) this.second).a()) {
            z = false;
        } else {
            config = Bitmap.Config.ARGB_8888;
        }
        if (decodeRequest.o.a) {
            f8.k networkTrimObserver = (f8.k) this.first;
            boolean z2 = false;
            // a() and the read of e happen under the observer's lock, so e reflects that update.
            synchronized (networkTrimObserver) {
                networkTrimObserver.a();
                z2 = networkTrimObserver.e;
            }
            cachePolicy = !z2 ? a8.b_2.DISABLED : cachePolicy2;
            if (!z2) {
                z = true;
            }
        } else {
            cachePolicy = cachePolicy2;
        }
        return !z ? decodeRequest : new a8.m_2(decodeRequest.a, config, decodeRequest.c, decodeRequest.d, decodeRequest.e, decodeRequest.f, decodeRequest.g, decodeRequest.h, decodeRequest.i, decodeRequest.j, decodeRequest.k, decodeRequest.l, decodeRequest.m, decodeRequest.n, cachePolicy);
    }

    public void startFlingAnimation(float f, y3.c_2 density, uj.y_2 coroutineScope) {
        // Values of f at or below the density-converted threshold start nothing.
        if (f <= density.c0(i0.q0_2.a)) {
            return;
        }
        // The y1.p_2 calls bracket the body, and the finally restores with the saved values even
        // if the body throws.
        y1.f_2 current = y1.p_2.e();
        ij.c_2 readObserver = current != null ? current.e() : null;
        y1.f_2 enter = y1.p_2.h(current);
        try {
            float floatValue = ((Number) ((w.k) this.second).b.getValue()).floatValue();
            uj.l1_2 job = (uj.s1_2) this.first;
            if (job != null) {
                job.e(null);
            }
            w.k state = (w.k) this.second;
            // A running state continues from its current value minus f, e.g. 10 with f = 4 gives
            // 6; otherwise a fresh state starts at -f.
            if (state.f) {
                this.second = w.d_2.m(state, floatValue - f, 0.0f, 30);
            } else {
                this.second = new w.k(w.d_2.k, Float.valueOf(-f), null, 60);
            }
            // The new job is stored in first so the next fling or resetAnimation can cancel it.
            this.first = uj.b0_2.v(coroutineScope, null, new a0.b2_2(this, null, 8), 3);
        } finally {
            y1.p_2.k(current, enter, readObserver);
        }
    }

    @Override
    public String toString() {
        switch (this.$r8$classId) {
            // Id 4 prints Bounds{lower=... upper=...}; all other ids use Object's default.
            case 4:
                return "Bounds{lower=" + ((w4.b_2) this.first) + " upper=" + ((w4.b_2) this.second) + "}";
            default:
                return super.toString();
        }
    }
}
