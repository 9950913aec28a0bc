/*
 * Runs one of two suspend bodies, selected by the stage that the constructor fixes. Stage 0 gates
 * a work id on subscription status. Stage 1 copies a remote file to a local output and reports
 * each step to TransferCoordinator. Both constructors store their arguments in the same seven
 * Object fields with different types, and create and invokeSuspend cast them back according to
 * stage. invoke builds a fresh instance through create and runs invokeSuspend on it; stage 1
 * blocks its thread in sleeps and reads.
 */
package app.workdetail;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedOutputStream;

import cloudauth.SessionFactory;
import app.home2.AppHomeState;
import app.hub.SwitchBackdropFunction;
import net.fenriria.app.model.FileObject;
import pin.PinFormatter;
import app.inject.ReaderViewModel;
import app.source.CymeVioFileSource;
import app.source.BlockPreadCache;
import app.source.SmbFileProvider;
import app.transfer.ByteCountUpdate;
import app.transfer.DownloadResult;
import app.transfer.DownloadSink;
import app.transfer.ResultMapper;
import app.transfer.TransferCoordinator;
import app.webdav.WebDavFileSystem;

public final class TransferCoroutine extends aj.i_2 implements ij.e_2 {
    /**
     * Set to 0 by the subscription-check constructor and 1 by the download constructor; any value
     * other than 0 takes the download path.
     */
    public final int stage;
    /**
     * These fields hold different things per stage. For example, holder is a ReaderViewModel in
     * stage 0 and a TransferCoordinator in stage 1, and target is a message string in stage 0 and
     * a FileObject in stage 1.
     */
    public final Object holder;
    public final String workId;
    public final Object ctx;
    public final Object target;
    public final Object sink;
    public final Object source;
    public final Object session;

    public TransferCoroutine(ReaderViewModel viewModel, String workId, Context context, String outcomeId, AppHomeState appState, ij.a_2 onBack, WorkIdViewModel workIdViewModel, yi.c_2 completion) {
        super(2, completion);
        this.stage = 0;
        this.holder = viewModel;
        this.workId = workId;
        this.ctx = context;
        this.target = outcomeId;
        this.sink = appState;
        this.source = onBack;
        this.session = workIdViewModel;
    }

    @Override
    public final yi.c_2 create(Object obj, yi.c_2 completion) {
        // Re-reads the fields with the types the matching constructor stored; casting with the
        // other stage's types would throw ClassCastException.
        switch (this.stage) {
            case 0:
                return new TransferCoroutine((ReaderViewModel) this.holder, this.workId, (Context) this.ctx, (String) this.target, (AppHomeState) this.sink, (ij.a_2) this.source, (WorkIdViewModel) this.session, completion);
            default:
                return new TransferCoroutine((TransferCoordinator) this.holder, this.workId, (FileObject) this.target, (SmbFileProvider) this.ctx, (CymeVioFileSource) this.sink, (WebDavFileSystem) this.source, (SessionFactory) this.session, completion);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.stage) {
            case 0:
                uj.y_2 shouldSubmit = (uj.y_2) obj;
                yi.c_2 resume = (yi.c_2) obj2;
                // Stage 0 returns invokeSuspend's value directly; stage 1 discards it and always
                // returns ui.q.a.
                return ((TransferCoroutine) create(shouldSubmit, resume)).invokeSuspend(ui.q.a);
            default:
                uj.y_2 scope = (uj.y_2) obj;
                yi.c_2 resume2 = (yi.c_2) obj2;
                TransferCoroutine cont2 = (TransferCoroutine) create(scope, resume2);
                ui.q code2 = ui.q.a;
                cont2.invokeSuspend(code2);
                return code2;
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            int i = this.stage;
            ui.q unit = ui.q.a;
            // These locals alias the shared fields, and each case casts them to what its
            // constructor stored.
            Object session = this.session;
            Object outcomeId = this.source;
            Object context = this.sink;
            Object context2 = this.ctx;
            Object result2 = this.target;
            String id = this.workId;
            Object viewModel = this.holder;
            switch (i) {
                case 0: {
                    zi.a_2 outcomeId2 = zi.a_2.COROUTINE_SUSPENDED;
                    com.bumptech.glide.e_2.C($result);
                    ReaderViewModel viewModel2 = (ReaderViewModel) viewModel;
                    // A non-member gets a short toast showing target, then navController.d() and
                    // the onBack callback run. A member has the work id submitted with false as
                    // the second argument.
                    boolean z2 = viewModel2.isSubscriptionActive();
                    if (!z2) {
                        String message = "resource center screen blocked: non-member workId=" + id;
                        jj.l_2.e(message, "message");
                        Log.w("WorkExternalResources", message);
                        Toast.makeText((Context) context2, (String) result2, 0).show();
                        ((AppHomeState) context).navController.d();
                        ((ij.a_2) outcomeId).invoke();
                    } else {
                        WorkIdViewModel appState = (WorkIdViewModel) session;
                        appState.submitWorkId(id, false);
                    }
                    return unit;
                }
                default: {
                    zi.a_2 resume = zi.a_2.COROUTINE_SUSPENDED;
                    com.bumptech.glide.e_2.C($result);
                    TransferCoordinator coordinator = (TransferCoordinator) viewModel;
                    FileObject id2 = (FileObject) result2;
                    SmbFileProvider context5 = (SmbFileProvider) context2;
                    CymeVioFileSource className = (CymeVioFileSource) context;
                    WebDavFileSystem lone = (WebDavFileSystem) outcomeId;
                    SessionFactory source = (SessionFactory) session;
                    // Posts the first state before anything else, then blocks in 120 ms sleeps for
                    // as long as isCancelled(id) is true.
                    coordinator.updateItem(id, new PinFormatter(27));
                    while (coordinator.isCancelled(id)) {
                        Thread.sleep(120L);
                    }
                    Uri target = Uri.parse(id2.uri());
                    BlockPreadCache entry2;
                    // Try each source in turn until one opens a read session.
                    if (context5 == null || (entry2 = context5.openSession(target)) == null) {
                        // Reached when there is no SmbFileProvider or its session is null. The
                        // other sources are tried in order, each only if it is non-null and no
                        // earlier one produced a session.
                        entry2 = null;
                        if (className != null) {
                            entry2 = className.cacheEntryFor(target);
                        }
                        if (entry2 == null && lone != null) {
                            entry2 = lone.getReadCache(target);
                        }
                        if (entry2 == null && source != null) {
                            entry2 = source.open(target);
                        }
                    }
                    // No source opened a session, so the item gets PinFormatter(29) and the body
                    // ends before any output is created.
                    if (entry2 == null) {
                        String message2 = "download open session failed file=" + id2.getName() + " uri=" + target;
                        jj.l_2.e(message2, "message");
                        Log.w("TransferCoordinator", message2);
                        coordinator.updateItem(id, new PinFormatter(29));
                        return unit;
                    }
                    long size = entry2.getSize();
                    // With a size of zero or less, the copy loop's done.a < size test could never
                    // run a pass, so the download stops here. The session is passed to v9.a_2.x
                    // first, and a throwable from that goes to e_2.k so ResultMapper(0) is still
                    // posted.
                    if (size <= 0L) {
                        try {
                            v9.a_2.x(entry2);
                        } catch (Throwable e) {
                            com.bumptech.glide.e_2.k(e);
                        }
                        String message3 = "download unknown size file=" + id2.getName();
                        jj.l_2.e(message3, "message");
                        Log.w("TransferCoordinator", message3);
                        coordinator.updateItem(id, new ResultMapper(0));
                        return unit;
                    }
                    // The size is posted before the output is created, so a failed create leaves
                    // this update followed by PinFormatter(28).
                    coordinator.updateItem(id, new SwitchBackdropFunction(size, 21));
                    DownloadSink destination = coordinator.createOutputTarget(id2.getName(), "application/octet-stream");
                    if (destination == null) {
                        try {
                            v9.a_2.x(entry2);
                        } catch (Throwable e2) {
                            com.bumptech.glide.e_2.k(e2);
                        }
                        String message4 = "download dest open failed file=" + id2.getName();
                        jj.l_2.e(message4, "message");
                        Log.w("TransferCoordinator", message4);
                        coordinator.updateItem(id, new PinFormatter(28));
                        return unit;
                    }
                    // deleteOnFailure is captured early so the finally block can run it whenever
                    // failed.a ends up true.
                    ij.a_2 cleanup = destination.deleteOnFailure;
                    // Each pread asks for at most this buffer's 262144 bytes. Example: a size of
                    // 600000 is read as 262144, 262144, then 75712.
                    byte[] buf = new byte[262144];
                    // done.a counts the bytes written and failed.a flags failure. The holder
                    // objects themselves, not their values, go to ByteCountUpdate and
                    // DownloadResult.
                    jj.x_2 done = new jj.x_2();
                    jj.u_2 failed = new jj.u_2();
                    try {
                        try {
                            BufferedOutputStream input = destination.stream;
                            try {
                                // Each pass waits out cancellation, reads at offset done.a, writes
                                // what it read and posts progress. A read that returns zero or
                                // less marks failure and leaves the loop early.
                                while (done.a < size) {
                                    while (coordinator.isCancelled(id)) {
                                        Thread.sleep(120L);
                                    }
                                    int read = (int) Math.min(262144, size - done.a);
                                    int n = entry2.pread(buf, done.a, read);
                                    if (n <= 0) {
                                        failed.a = true;
                                        break;
                                    }
                                    input.write(buf, 0, n);
                                    done.a += (long) n;
                                    coordinator.updateItem(id, new ByteCountUpdate(size, done));
                                }
                            } catch (Throwable e3) {
                                // The stream and the throwable go to c_2.m before the rethrow, so
                                // the outer catch still sees the original. An Exception is then
                                // logged and marked failed; any other throwable propagates past
                                // the finally.
                                com.facebook.imagepipeline.nativecode.c_2.m(input, e3);
                                throw e3;
                            }
                            input.close();
                            // A loop that ends early leaves done.a short of size, which counts as
                            // a failure even without an exception.
                            if (done.a != size) {
                                failed.a = true;
                            }
                        } catch (Exception ioe) {
                            String message5 = "download IO failed file=" + id2.getName();
                            jj.l_2.e(message5, "message");
                            Log.e("TransferCoordinator", message5, ioe);
                            failed.a = true;
                        }
                    } finally {
                        // Runs on success, failure and thrown errors alike. The session goes to
                        // v9.a_2.x, and the partial output is removed through cleanup only when
                        // failed.a is set.
                        try {
                            v9.a_2.x(entry2);
                        } catch (Throwable e4) {
                            com.bumptech.glide.e_2.k(e4);
                        }
                        if (failed.a) {
                            cleanup.invoke();
                        }
                    }
                    // The final report carries the failure flag, file, byte count, size and
                    // destination. It is posted after cleanup has already handled a failed output.
                    coordinator.updateItem(id, new DownloadResult(failed, id2, done, size, destination, 1));
                    return unit;
                }
            }
        } catch (Throwable th) {
            // Checked exceptions, such as InterruptedException from Thread.sleep, pass through
            // rethrow unchanged, so invokeSuspend need not declare them.
            throw rethrow(th);
        }
    }

    /**
     * Sets stage 1. create casts target back to FileObject and ctx to SmbFileProvider, so these
     * assignments and those casts must stay in step.
     */
    public TransferCoroutine(TransferCoordinator coordinator, String workId, FileObject file, SmbFileProvider smbProvider, CymeVioFileSource panSource, WebDavFileSystem webDav, SessionFactory sessionFactory, yi.c_2 completion) {
        super(2, completion);
        this.stage = 1;
        this.holder = coordinator;
        this.workId = workId;
        this.target = file;
        this.ctx = smbProvider;
        this.sink = panSource;
        this.source = webDav;
        this.session = sessionFactory;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
