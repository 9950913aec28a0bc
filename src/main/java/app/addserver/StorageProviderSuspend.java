/*
 * Enriches one Server with a token for one storage provider, chosen by kind: 0 uses the Dropbox
 * sync, 1 the Google Drive sync, and any other value the OneDrive enricher, all held by the
 * ServerViewModel. invoke calls create, which copies viewModel, server, token and kind into a new
 * instance bound to the given continuation, then runs invokeSuspend on it at once. Each branch
 * loads the provider's display label from the view model's context and returns the enrichment
 * result directly, without suspending here.
 */
package app.addserver;

import app.dropbox.DropboxServerMetadataSync;
import app.drive2.GoogleDriveServerMetadataSync;
import net.fenriria.app.R;
import net.fenriria.app.database.Server;
import onedrive2.OneDriveServerEnricher;

public final class StorageProviderSuspend extends aj.i_2 implements ij.e_2 {
    public final int kind;
    public final ServerViewModel viewModel;
    public final Server server;
    public final String token;

    public StorageProviderSuspend(ServerViewModel viewModel, Server server, String token, yi.c_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.viewModel = viewModel;
        this.server = server;
        this.token = token;
    }

    @Override
    public final yi.c_2 create(Object obj, yi.c_2 continuation) {
        int kind = this.kind;
        String token = this.token;
        Server server = this.server;
        ServerViewModel viewModel = this.viewModel;
        // Any kind other than 0 or 1 becomes 2 in the copy. A kind of 5, for example, is carried
        // forward as 2 and still reaches the OneDrive branch.
        switch (kind) {
            case 0:
                return new StorageProviderSuspend(viewModel, server, token, continuation, 0);
            case 1:
                return new StorageProviderSuspend(viewModel, server, token, continuation, 1);
            default:
                return new StorageProviderSuspend(viewModel, server, token, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        int kind = this.kind;
        uj.y_2 coroutineScope = (uj.y_2) scopeArg;
        yi.c_2 continuation = (yi.c_2) continuationArg;
        switch (kind) {
            case 0:
                // The coroutine scope is passed to create but not stored; only the continuation
                // is.
                return ((StorageProviderSuspend) create(coroutineScope, continuation)).invokeSuspend(ui.q.a);
            case 1:
                return ((StorageProviderSuspend) create(coroutineScope, continuation)).invokeSuspend(ui.q.a);
            default:
                return ((StorageProviderSuspend) create(coroutineScope, continuation)).invokeSuspend(ui.q.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        String token = this.token;
        Server server = this.server;
        ServerViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0: {
                zi.a_2 suspended = zi.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.C(obj);
                DropboxServerMetadataSync dropboxServerMetadataSync = viewModel.dropboxServerMetadataSync;
                // The label comes from Android string resources, so it follows the device locale.
                // jj.l_2.d is called on it with the text "getString(...)" before use.
                String label = viewModel.context.getString(R.string.network_storage_dropbox);
                jj.l_2.d(label, "getString(...)");
                return dropboxServerMetadataSync.enrich(server, token, label);
            }
            case 1: {
                zi.a_2 suspended = zi.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.C(obj);
                GoogleDriveServerMetadataSync googleDriveServerMetadataSync = viewModel.googleDriveServerMetadataSync;
                String label = viewModel.context.getString(R.string.network_storage_google_drive);
                jj.l_2.d(label, "getString(...)");
                return googleDriveServerMetadataSync.enrich(server, token, label);
            }
            default: {
                zi.a_2 suspended = zi.a_2.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.C(obj);
                // OneDrive is reached through enrichServer on oneDriveServerMetadataSync rather
                // than through an enrich method, with the same argument order.
                OneDriveServerEnricher oneDriveServerEnricher = viewModel.oneDriveServerMetadataSync;
                String label = viewModel.context.getString(R.string.network_storage_onedrive);
                jj.l_2.d(label, "getString(...)");
                return oneDriveServerEnricher.enrichServer(server, token, label);
            }
        }
    }
}
