/*
 * Captures every argument of RemoteLibraryScreenKt.RemoteLibraryContent so the content call can be
 * repeated later with the same values. invoke takes the composer as its first argument and ignores
 * the second. It then forwards all stored fields, with the flags adjusted, and returns
 * Unit.INSTANCE.
 */
package app.filebrowser;

import android.content.Context;

import app.cover2.CoverTarget;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;
import app.reader2.ReaderClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.fenriria.app.model.FileObject;

public final class ContentLambda implements Function2 {
    public final AppHomeState scope;
    public final FileObject file;
    public final ReaderViewModel viewModel;
    public final RemoteLibraryViewModel repository;
    public final y1.o_2 dialogHost;
    public final boolean showDetails;
    public final ReaderClient client;
    public final Context context;
    public final ij.c_2 onBack;
    public final ij.c_2 onNavigate;
    public final ij.c_2 onRefresh;
    public final ij.c_2 onSelect;
    public final String query;
    public final String filter;
    public final CoverTarget sortOrder;
    public final long timestamp;
    /**
     * Flag bits supplied by the caller. invoke sets bit 0 on a copy before passing them on, and
     * this field itself never changes.
     */
    public final int flags;

    public ContentLambda(AppHomeState scope, FileObject file, ReaderViewModel viewModel,
            RemoteLibraryViewModel repository, y1.o_2 dialogHost, boolean showDetails, ReaderClient client,
            Context context, ij.c_2 onBack, ij.c_2 onNavigate, ij.c_2 onRefresh, ij.c_2 onSelect, String query,
            String filter, CoverTarget sortOrder, long timestamp, int flags) {
        this.scope = scope;
        this.file = file;
        this.viewModel = viewModel;
        this.repository = repository;
        this.dialogHost = dialogHost;
        this.showDetails = showDetails;
        this.client = client;
        this.context = context;
        this.onBack = onBack;
        this.onNavigate = onNavigate;
        this.onRefresh = onRefresh;
        this.onSelect = onSelect;
        this.query = query;
        this.filter = filter;
        this.sortOrder = sortOrder;
        this.timestamp = timestamp;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k1.k composer = (k1.k) obj;
        // Bit 0 is forced on before k1.q.K is called. So flags of 0 and 1 both reach K as 1, and 6
        // reaches it as 7.
        int updatedFlags = k1.q.K(this.flags | 1);
        RemoteLibraryScreenKt.RemoteLibraryContent(scope, file, viewModel, repository, dialogHost, showDetails,
                client, context, onBack, onNavigate, onRefresh, onSelect, query, filter, sortOrder, timestamp,
                composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
