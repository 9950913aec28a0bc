package app.source;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import java.util.List;
import kotlin.Result;

import net.fenriria.network.SmbNativeClient;

/**
 * Wraps one native SMB call, chosen by kind, on a fixed host, credentials, share and path, and
 * turns any thrown Throwable into a fallback value. Kind 0 creates a directory and returns a
 * Boolean. Kinds 1 and 2 return the long[] from a stat call or an open-pread-session call, or null
 * on a throw. Any other kind returns the file listing as a List, or an empty list on a throw.
 */
public final class SmbFileOperation implements Function0 {

    public final String host;

    public final String username;

    public final String password;
    public final int kind;
    public final String share;
    public final String path;

    /**
     * kind is the third parameter, between username and password, which differs from the field
     * order.
     */
    public SmbFileOperation(String host, String username, int kind, String password, String share, String path) {
        this.kind = kind;
        this.host = host;
        this.username = username;
        this.password = password;
        this.share = share;
        this.path = path;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        String host = this.host;
        String username = this.username;
        String password = this.password;
        String share = this.share;
        String path = this.path;
        switch (kind) {
        case 0: {
            SmbNativeClient smbNativeClient = SmbNativeClient.INSTANCE;
            try {
                Integer status = Integer.valueOf(smbNativeClient.nativeMkdir(host, username, password, share, path));
                // Status 0 maps to true and any other status to false.
                Object created = Boolean.valueOf(status.intValue() == 0);
                Boolean fallback = Boolean.FALSE;
                // A Boolean is never a Result.Failure, so the success path returns created
                // unchanged.
                return (Boolean) (created instanceof Result.Failure ? fallback : created);
            } catch (Throwable th) {
                // createFailure wraps the Throwable in a Result.Failure, so the catch branch
                // always yields false.
                Object failure = kotlin.ResultKt.createFailure(th);
                Boolean fallback = Boolean.FALSE;
                return (Boolean) (failure instanceof Result.Failure ? fallback : failure);
            }
        }

        case 1: {
            SmbNativeClient smbNativeClient2 = SmbNativeClient.INSTANCE;
            try {
                Object stat = smbNativeClient2.nativeStatPath(host, username, password, share, path);
                // Returns the native stat array as produced; only a throw gives null.
                return (long[]) (stat instanceof Result.Failure ? null : stat);
            } catch (Throwable th2) {
                Object failure = kotlin.ResultKt.createFailure(th2);
                return (long[]) (failure instanceof Result.Failure ? null : failure);
            }
        }

        case 2: {
            SmbNativeClient smbNativeClient3 = SmbNativeClient.INSTANCE;
            try {
                Object session = smbNativeClient3.nativeOpenPreadSession(host, username, password, share, path);
                return (long[]) (session instanceof Result.Failure ? null : session);
            } catch (Throwable th3) {
                Object failure = kotlin.ResultKt.createFailure(th3);
                return (long[]) (failure instanceof Result.Failure ? null : failure);
            }
        }

        default: {
            SmbNativeClient smbNativeClient4 = SmbNativeClient.INSTANCE;
            try {
                // The native array is turned into a List; a throw gives EmptyList, so callers
                // cannot tell a failure from an empty native array.
                Object files = ArraysKt.toList(smbNativeClient4.nativeListFiles(host, username, password, share, path));
                return (List) (files instanceof Result.Failure ? EmptyList.INSTANCE : files);
            } catch (Throwable th4) {
                Object failure = kotlin.ResultKt.createFailure(th4);
                return (List) (failure instanceof Result.Failure ? EmptyList.INSTANCE : failure);
            }
        }

        }
    }
}
