package app.source;

import android.util.Log;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import app.ui.ComposerHelper;
import java.util.List;
import kotlin.Result;

import net.fenriria.network.SmbNativeClient;

/**
 * Runs a native SMB query against a host with the given credentials. Kind 0 lists the shares as a
 * List, falling back to an empty list when the call throws. Any other kind returns the long[]
 * storage usage, or null with a logged warning when the call throws.
 */
public final class SmbShareQuery implements Function0 {

    public final String host;

    public final String username;

    public final String password;
    public final int kind;

    /**
     * kind is the last parameter here, unlike in SmbFileOperation.
     */
    public SmbShareQuery(String host, String username, String password, int kind) {
        this.kind = kind;
        this.host = host;
        this.username = username;
        this.password = password;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
        case 0:
            String shareHost = this.host;
            String shareUsername = this.username;
            String sharePassword = this.password;
            SmbNativeClient smbNativeClient = SmbNativeClient.INSTANCE;
            try {
                result = ArraysKt.toList(smbNativeClient.nativeListShares(shareHost, shareUsername, sharePassword));
            } catch (Throwable th) {
                result = kotlin.ResultKt.createFailure(th);
            }
            // An empty list results both from a throw and from an empty native array.
            return (List) (result instanceof Result.Failure ? EmptyList.INSTANCE : result);

        default: {
            String usageHost = this.host;
            String usageUsername = this.username;
            String usagePassword = this.password;
            SmbNativeClient smbNativeClient2 = SmbNativeClient.INSTANCE;
            try {
                result = smbNativeClient2.nativeQueryStorageUsage(usageHost, usageUsername, usagePassword);
            } catch (Throwable th2) {
                result = kotlin.ResultKt.createFailure(th2);
            }
            // The exception is taken out of the Result.Failure only for logging; the caller just
            // sees null.
            Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (error != null) {
                // The message carries the host and the exception text, and the Throwable is
                // attached so its stack trace is logged.
                Log.w("SmbNativeClient", ComposerHelper.concat("queryStorageUsage failed host=", usageHost, ": ", error.getMessage()), error);
            }
            return (long[]) ((result instanceof Result.Failure) ? null : result);
        }
        }
    }
}
