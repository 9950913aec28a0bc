/*
 * Static helpers with no shared state: integer sums built on an external function of the first
 * operand, StringBuilder appends, modifier and string-resource steps, Uri building, release of
 * several closeable types, and a check tied to Conscrypt's FIPS build. No method here calls
 * another, so each can be changed on its own. Callers do rely on each method's argument order and
 * on its side effects on the builders and composers they pass in.
 */
package app.filebrowser;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Base64;

import app.collection.CollectionItem;

import com.tencent.mm.opensdk.utils.Log;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class UiUtils {
    /**
     * Only a passes through w_2.R; b, c and d are added unchanged, and int overflow wraps
     * silently.
     */
    public static int sumOfFourOffsets(int a, int b, int c, int d) {
        return com.google.android.gms.internal.play_billing.w_2.R(a) + b + c + d;
    }

    public static int sumOfFour(int a, int b, int c, int d) {
        return com.google.crypto.tink.shaded.protobuf.l_2.Y(a) + b + c + d;
    }

    public static int sumOfThree(int a, int b, int c) {
        return com.google.android.gms.internal.play_billing.w_2.R(a) + b + c;
    }

    public static a2.p_2 applyModifierPair(a2.m_2 modifier, float f, k1.k composer, a2.m_2 otherModifier, float f2) {
        e0.c_2.g(e0.h2_2.f(modifier, f), composer);
        return e0.h2_2.d(otherModifier, f2);
    }

    public static void applyCurve(jj.b0_2 path, float x, float y, float distance) {
        path.h(x, y);
        path.n(distance);
        path.c();
    }

    /**
     * The result includes whatever sb held before; for example sb holding "x" with "a", "b", "c",
     * "d" returns "xabcd".
     */
    public static String appendFour(StringBuilder sb, String em3Size, String materialSize, String materialSizeStr, String primaryColorStr) {
        sb.append(em3Size);
        sb.append(materialSize);
        sb.append(materialSizeStr);
        sb.append(primaryColorStr);
        return sb.toString();
    }

    public static a2.p_2 applyModifierPairWithState(a2.m_2 modifier, float f, k1.h0_2 composer, a2.m_2 otherModifier, float f2) {
        e0.c_2.g(e0.h2_2.f(modifier, f), composer);
        return e0.h2_2.d(otherModifier, f2);
    }

    /**
     * Codes 1 to 3 give false and 4 or 5 give true; any other value, such as 0 or 6, reaches throw
     * null, which throws NullPointerException.
     */
    public static boolean isSupportedCode(int i) {
        if (i == 1 || i == 2 || i == 3) {
            return false;
        }
        if (i != 4) {
            if (i == 5) {
                return true;
            }
            throw null;
        }
        return true;
    }

    public static int sumWithX(int a, int b, int c) {
        return com.google.crypto.tink.shaded.protobuf.l_2.X(a) + b + c;
    }

    /**
     * The returned text comes from rFDialogFolder, resolved between the d0 and q calls;
     * rFDialogFile only goes to d0.
     */
    public static String buildTextAndRestore(k1.h0_2 composer, int rFDialogFile, int rFDialogFolder, k1.k resourceComposer, boolean z) {
        composer.d0(rFDialogFile);
        String resolvedHeader = a.a_2.I(resourceComposer, rFDialogFolder);
        composer.q(z);
        return resolvedHeader;
    }

    /**
     * The values are summed before scaling and then rounded half up, so (1.2 + 1.3) * 2 gives 5
     * and (0.5 + 0.75) * 2 = 2.5 gives 3; results beyond the int range clamp to its limits.
     */
    public static int roundScaledSum(float a, float b, float scale) {
        return Math.round((a + b) * scale);
    }

    public static String concatThree(String pkg, String className, String permission) {
        return pkg + className + permission;
    }

    public static String buildTextWithState(a2.m_2 modifier, float dimension, k1.h0_2 a_state, int resId, k1.h0_2 resourceComposer) {
        e0.c_2.g(e0.h2_2.f(modifier, dimension), a_state);
        return a.a_2.I(resourceComposer, resId);
    }

    public static String buildTextAndRestoreState(k1.h0_2 composer, int rFDialogName, int rFDialogExtension, k1.h0_2 resourceComposer, boolean z) {
        composer.d0(rFDialogName);
        String resolvedTitle = a.a_2.I(resourceComposer, rFDialogExtension);
        composer.q(z);
        return resolvedTitle;
    }

    /**
     * i becomes the authority as decimal text, so 42 gives "42", and one str=str2 parameter is
     * added; the builder itself is changed and returned.
     */
    public static Uri.Builder appendAuthorityQuery(int i, Uri.Builder builder, String str, String str2) {
        return builder.authority(String.valueOf(i)).appendQueryParameter(str, str2);
    }

    public static androidx.fragment.app.b0_2 newFragmentForName(String str) {
        d0.a_2.b(str);
        return new androidx.fragment.app.b0_2();
    }

    public static String buildUriWithLong(long j, Uri.Builder builder, String str, String str2) {
        String uri = builder.appendQueryParameter(str, String.valueOf(j)).build().toString();
        jj.l_2.d(uri, str2);
        return uri;
    }

    /**
     * The ints are appended as decimal text, so 3, "/", 10, "" appends "3/10".
     */
    public static void appendMixed(StringBuilder sb, int index, String mid, int base, String suffix) {
        sb.append(index);
        sb.append(mid);
        sb.append(base);
        sb.append(suffix);
    }

    public static void appendThree(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }

    public static void closeQuietly(AutoCloseable autoCloseable) throws Exception {
        // Exceptions from close reach the caller; a null argument matches no test and ends in
        // IllegalArgumentException.
        if (autoCloseable instanceof AutoCloseable) {
            autoCloseable.close();
        } else if (autoCloseable instanceof ExecutorService) {
            ExecutorService executorService = (ExecutorService) autoCloseable;
            // The common pool is left running; any other executor is shut down and awaited in
            // one-day slices until it reports termination.
            if (executorService != ForkJoinPool.commonPool()) {
                boolean isTerminated = executorService.isTerminated();
                if (!isTerminated) {
                    executorService.shutdown();
                    boolean interrupted = false;
                    while (!isTerminated) {
                        try {
                            isTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            // Only the first interrupt triggers shutdownNow; later ones are
                            // ignored, and waiting continues until awaitTermination returns true.
                            if (!interrupted) {
                                executorService.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    // Restore the interrupt status swallowed while waiting.
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        } else if (autoCloseable instanceof TypedArray) {
            ((TypedArray) autoCloseable).recycle();
        } else if (autoCloseable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) autoCloseable).release();
        } else if (!(autoCloseable instanceof MediaDrm)) {
            throw new IllegalArgumentException();
        } else {
            ((MediaDrm) autoCloseable).release();
        }
    }

    public static void logException(Exception e, StringBuilder sb, String str) {
        sb.append(e.getMessage());
        Log.e(str, sb.toString());
    }

    public static void checkNotNullArgs(Integer num, v.x_2 item, String str, CollectionItem collectionItem, String str2) {
        // A null num throws NullPointerException here, before either of the other arguments
        // reaches jj.l_2.e.
        num.getClass();
        jj.l_2.e(item, str);
        jj.l_2.e(collectionItem, str2);
    }

    public static void throwIfNotNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    public static boolean isBoringSslFips(int x) {
        Boolean bool;
        // When df.a_2.a() is false the result is true; otherwise it is true only if Conscrypt
        // reports a FIPS build, and false after logging when the reflective call fails.
        if (df.a_2.a()) {
            // Only a FIPS build of Conscrypt satisfies the FIPS-only mode.
            try {
                bool = (Boolean) Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild", new Class[0]).invoke(null, new Object[0]);
            } catch (Exception unused) {
                df.a_2.a.info("Conscrypt is not available or does not support checking for FIPS build.");
                bool = Boolean.FALSE;
            }
            if (bool.booleanValue()) {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * sb_b receives the Base64 text of k.j(input) under the given flags, and then all of sb_b,
     * including any earlier contents, is appended to sb_a.
     */
    public static void appendEncodedBase64(String input, int flags, StringBuilder sb_b, StringBuffer sb_a) {
        byte[] bytes = com.tencent.open.utils.k.j(input);
        String encoded = Base64.encodeToString(bytes, flags);
        sb_b.append(encoded);
        sb_a.append(sb_b.toString());
    }

    /**
     * Any code outside 1 to 10 returns the four-letter string "null", not a null reference.
     */
    public static String commandName(int code) {
        return switch (code) {
            case 1 -> "COMMAND_REGISTER";
            case 2 -> "COMMAND_UNREGISTER";
            case 3 -> "COMMAND_SET_ALIAS";
            case 4 -> "COMMAND_UNSET_ALIAS";
            case 5 -> "COMMAND_SET_ACCOUNT";
            case 6 -> "COMMAND_UNSET_ACCOUNT";
            case 7 -> "COMMAND_SUBSCRIBE_TOPIC";
            case 8 -> "COMMAND_UNSUBSCRIBE_TOPIC";
            case 9 -> "COMMAND_SET_ACCEPT_TIME";
            case 10 -> "COMMAND_CHK_VDEVID";
            default -> "null";
        };
    }

    public static boolean isNotBoringSsl(int x) {
        return !df.a_2.a();
    }

    public static void notifyUiError(int code, String msg, String details, IUiListener listener) {
        listener.onError(new UiError(code, msg, details));
    }
}
