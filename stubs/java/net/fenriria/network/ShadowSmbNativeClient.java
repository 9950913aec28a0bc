/*
 * Each native call of SmbNativeClient is served by smbj: open parses "host", "host:port" or
 * "[v6]:port" (445 by default), logs in as guest or with the given user, and most calls then
 * connect one share, work on it and close everything. Pread and upload sessions instead keep the
 * session, share and file open in HANDLES under ids counted up from 1, until the matching close
 * call removes them. Failures come back as null, 0L or -1 rather than exceptions, except for the
 * listing and usage calls. An upload closed with success false deletes the file it wrote.
 */
package net.fenriria.network;

import com.hierynomus.msdtyp.AccessMask;
import com.hierynomus.msfscc.FileAttributes;
import com.hierynomus.msfscc.fileinformation.FileAllInformation;
import com.hierynomus.msfscc.fileinformation.FileIdBothDirectoryInformation;
import com.hierynomus.msfscc.fileinformation.ShareInfo;
import com.hierynomus.mssmb2.SMB2CreateDisposition;
import com.hierynomus.mssmb2.SMB2ShareAccess;
import com.hierynomus.smbj.SMBClient;
import com.hierynomus.smbj.auth.AuthenticationContext;
import com.hierynomus.smbj.connection.Connection;
import com.hierynomus.smbj.session.Session;
import com.hierynomus.smbj.share.DiskEntry;
import com.hierynomus.smbj.share.DiskShare;
import com.hierynomus.smbj.share.File;
import com.rapid7.client.dcerpc.mssrvs.ServerService;
import com.rapid7.client.dcerpc.mssrvs.dto.NetShareInfo1;
import com.rapid7.client.dcerpc.transport.RPCTransport;
import com.rapid7.client.dcerpc.transport.SMBTransportFactories;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the app's native library libsmbscan (the JNI side of {@link SmbNativeClient}), which no
 * registry serves. It does the work of each {@code external fun} with smbj (SMB2/3 client) and, for the share
 * list, rapid7's dcerpc (SRVSVC over smbj).
 *
 * How it is loaded: the app runs under Robolectric here. SmbNativeClient keeps its own
 * {@code runCatching { System.loadLibrary("smbscan") }}; Robolectric turns System.loadLibrary into a no-op in
 * the classes it instruments and routes their native methods to the shadow registered for the class. This
 * class is that shadow, registered in src/test/resources/robolectric.properties ({@code shadows=}), so
 * SmbNativeClient is instrumented, its load call succeeds ({@code loaded == true}) and every native call reaches
 * the methods below with the JNI signatures unchanged. Nothing in SmbNativeClient's load path was edited.
 *
 * Conventions (read from the callers): host is "host", "host:port" or "[v6]:port" (445 if no port); a listing
 * line is {@code name|isDir(0/1)|size|modifiedMillis}; stat gives [size, modifiedMillis]; a pread session is
 * [handle, size]; int results are 0 on success; errors of listing and usage calls are thrown as IOException,
 * the way a JNI library raises them.
 */
@Implements(SmbNativeClient.class)
public class ShadowSmbNativeClient {
    private static final SMBClient CLIENT = new SMBClient();
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
    private static final Map<Long, Handle> HANDLES = new ConcurrentHashMap<>();

    private static final class Handle implements AutoCloseable {
        final Session session;
        final DiskShare share;
        final File file;
        final String path;

        Handle(Session session, DiskShare share, File file, String path) {
            this.session = session;
            this.share = share;
            this.file = file;
            this.path = path;
        }

        @Override
        public void close() {
            try { file.close(); } catch (Exception ignored) { }
            try { share.close(); } catch (Exception ignored) { }
            try { session.close(); } catch (Exception ignored) { }
        }
    }

    private static Session open(String host, String username, String password) throws IOException {
        String h = host.trim();
        int port = 445;
        if (h.startsWith("[")) {
            int end = h.indexOf(']');
            if (h.length() > end + 2 && h.charAt(end + 1) == ':') port = Integer.parseInt(h.substring(end + 2));
            h = h.substring(1, end);
        } else if (h.indexOf(':') > 0 && h.indexOf(':') == h.lastIndexOf(':')) {
            port = Integer.parseInt(h.substring(h.indexOf(':') + 1));
            h = h.substring(0, h.indexOf(':'));
        }
        Connection connection = CLIENT.connect(h, port);
        AuthenticationContext auth = "guest".equalsIgnoreCase(username) && password.isEmpty()
            ? AuthenticationContext.guest()
            : new AuthenticationContext(username, password.toCharArray(), "");
        try {
            return connection.authenticate(auth);
        } catch (RuntimeException e) {
            throw new IOException("SMB login failed for " + username + "@" + host + ": " + e.getMessage(), e);
        }
    }

    private static String smbPath(String path) {
        String p = path.replace('/', '\\');
        while (p.startsWith("\\")) p = p.substring(1);
        return p;
    }

    private static File openFile(DiskShare share, String path, boolean write) {
        return share.openFile(smbPath(path),
            EnumSet.of(write ? AccessMask.GENERIC_WRITE : AccessMask.GENERIC_READ),
            EnumSet.of(FileAttributes.FILE_ATTRIBUTE_NORMAL),
            EnumSet.of(SMB2ShareAccess.FILE_SHARE_READ),
            write ? SMB2CreateDisposition.FILE_OVERWRITE_IF : SMB2CreateDisposition.FILE_OPEN,
            null);
    }

    private interface ShareWork<T> {
        T run(DiskShare share) throws Exception;
    }

    private static <T> T withShare(String host, String user, String pw, String shareName, ShareWork<T> work)
        throws Exception {
        try (Session session = open(host, user, pw); DiskShare share = (DiskShare) session.connectShare(shareName)) {
            return work.run(share);
        }
    }

    private static long handleFor(Session session, DiskShare share, File file, String path) {
        long id = NEXT_HANDLE.getAndIncrement();
        HANDLES.put(id, new Handle(session, share, file, path));
        return id;
    }

    private static List<String> shareNames(Session session) throws IOException {
        RPCTransport transport = SMBTransportFactories.SRVSVC.getTransport(session);
        List<String> names = new ArrayList<>();
        for (NetShareInfo1 info : new ServerService(transport).getShares1()) {
            // Disk shares only: IPC$ and the other special shares end with '$'.
            if (!info.getNetName().endsWith("$")) names.add(info.getNetName());
        }
        return names;
    }

    @Implementation
    protected String[] nativeListShares(String host, String username, String password) throws IOException {
        try (Session session = open(host, username, password)) {
            return shareNames(session).toArray(new String[0]);
        }
    }

    @Implementation
    protected String[] nativeListFiles(String host, String username, String password, String shareName, String path)
        throws Exception {
        return withShare(host, username, password, shareName, share -> {
            List<String> lines = new ArrayList<>();
            for (FileIdBothDirectoryInformation info : share.list(smbPath(path))) {
                boolean dir = (info.getFileAttributes() & FileAttributes.FILE_ATTRIBUTE_DIRECTORY.getValue()) != 0;
                lines.add(info.getFileName() + "|" + (dir ? 1 : 0) + "|" + info.getEndOfFile() + "|"
                    + info.getLastWriteTime().toEpochMillis());
            }
            return lines.toArray(new String[0]);
        });
    }

    @Implementation
    protected long[] nativeStatPath(String host, String username, String password, String shareName, String path) {
        try {
            return withShare(host, username, password, shareName, share -> {
                FileAllInformation info = share.getFileInformation(smbPath(path));
                return new long[] {
                    info.getStandardInformation().getEndOfFile(),
                    info.getBasicInformation().getLastWriteTime().toEpochMillis(),
                };
            });
        } catch (Exception e) {
            return null;
        }
    }

    @Implementation
    protected long[] nativeOpenPreadSession(String host, String username, String password, String shareName,
                                            String path) {
        Session session = null;
        try {
            session = open(host, username, password);
            DiskShare share = (DiskShare) session.connectShare(shareName);
            File file = openFile(share, path, false);
            long size = file.getFileInformation().getStandardInformation().getEndOfFile();
            return new long[] {handleFor(session, share, file, path), size};
        } catch (Exception e) {
            if (session != null) try { session.close(); } catch (Exception ignored) { }
            return null;
        }
    }

    @Implementation
    protected int nativePread(long sessionHandle, byte[] buf, long offset, int length) {
        Handle h = HANDLES.get(sessionHandle);
        if (h == null) return -1;
        int total = 0;
        while (total < length) {
            int n = h.file.read(buf, offset + total, total, length - total);
            if (n <= 0) break;
            total += n;
        }
        return total;
    }

    @Implementation
    protected void nativeClosePreadSession(long sessionHandle) {
        Handle h = HANDLES.remove(sessionHandle);
        if (h != null) h.close();
    }

    @Implementation
    protected long nativeOpenUploadSession(String host, String username, String password, String shareName,
                                           String path) {
        Session session = null;
        try {
            session = open(host, username, password);
            DiskShare share = (DiskShare) session.connectShare(shareName);
            return handleFor(session, share, openFile(share, path, true), path);
        } catch (Exception e) {
            if (session != null) try { session.close(); } catch (Exception ignored) { }
            return 0L;
        }
    }

    @Implementation
    protected int nativeUploadPwrite(long sessionHandle, byte[] data, int length, long offset) {
        Handle h = HANDLES.get(sessionHandle);
        if (h == null) return -1;
        return (int) h.file.write(data, offset, 0, length);
    }

    @Implementation
    protected void nativeCloseUploadSession(long sessionHandle, boolean success) {
        Handle h = HANDLES.remove(sessionHandle);
        if (h == null) return;
        try {
            h.file.close();
            // A failed upload leaves no partial file behind.
            if (!success) h.share.rm(smbPath(h.path));
        } catch (Exception ignored) {
        } finally {
            h.close();
        }
    }

    @Implementation
    protected long[] nativeQueryStorageUsage(String host, String username, String password) throws Exception {
        try (Session session = open(host, username, password)) {
            // The usage of the first disk share stands for the host's.
            for (String name : shareNames(session)) {
                try (DiskShare share = (DiskShare) session.connectShare(name)) {
                    ShareInfo info = share.getShareInformation();
                    return new long[] {info.getTotalSpace(), info.getTotalSpace() - info.getFreeSpace()};
                }
            }
            return new long[0];
        }
    }

    @Implementation
    protected int nativeRemovePath(String host, String username, String password, String shareName, String path,
                                   boolean isDirectory) {
        try {
            return withShare(host, username, password, shareName, share -> {
                if (isDirectory) share.rmdir(smbPath(path), true); else share.rm(smbPath(path));
                return 0;
            });
        } catch (Exception e) {
            return -1;
        }
    }

    @Implementation
    protected int nativeMkdir(String host, String username, String password, String shareName, String path) {
        try {
            return withShare(host, username, password, shareName, share -> {
                share.mkdir(smbPath(path));
                return 0;
            });
        } catch (Exception e) {
            return -1;
        }
    }

    @Implementation
    protected int nativeRenamePath(String host, String username, String password, String fromShare, String fromPath,
                                   String toPath) {
        try {
            return withShare(host, username, password, fromShare, share -> {
                try (DiskEntry entry = share.open(smbPath(fromPath), EnumSet.of(AccessMask.DELETE, AccessMask.GENERIC_READ),
                    null, SMB2ShareAccess.ALL, SMB2CreateDisposition.FILE_OPEN, null)) {
                    entry.rename(smbPath(toPath), false);
                }
                return 0;
            });
        } catch (Exception e) {
            return -1;
        }
    }

    @Implementation
    protected int nativeReadFileToPath(String host, String username, String password, String shareName, String path,
                                       String targetPath) {
        try {
            return withShare(host, username, password, shareName, share -> {
                try (File file = openFile(share, path, false); OutputStream out = new FileOutputStream(targetPath)) {
                    file.read(out);
                }
                return 0;
            });
        } catch (Exception e) {
            return -1;
        }
    }
}
