/*
 * Forwards a FileObject, together with the stored browser, reader view model, path and name, to
 * RemoteLibraryScreenKt.downloadFile and returns Unit. Both kind values make the same call; kind
 * only records the last constructor argument.
 */
package app.filebrowser;

import app.inject.ReaderViewModel;

import net.fenriria.app.model.FileObject;

public final class ItemClickLambda implements ij.c_2 {
    public final int kind;
    public final RemoteLibraryViewModel browser;
    public final ReaderViewModel onClick;
    public final String path;
    public final String name;


    public ItemClickLambda(RemoteLibraryViewModel remoteLibraryViewModel, ReaderViewModel readerViewModel, String str, String str2, int i) {
        this.kind = i;
        this.browser = remoteLibraryViewModel;
        this.onClick = readerViewModel;
        this.path = str;
        this.name = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                FileObject fileObject = (FileObject) obj;
                // The argument is cast to FileObject, then checked by jj.l_2.e with the label "f"
                // before it is forwarded.
                jj.l_2.e(fileObject, "f");
                RemoteLibraryScreenKt.downloadFile(this.browser, this.onClick, this.path, this.name, fileObject);
                return ui.q.a;
            default:
                FileObject fileObject2 = (FileObject) obj;
                jj.l_2.e(fileObject2, "f");
                RemoteLibraryScreenKt.downloadFile(this.browser, this.onClick, this.path, this.name, fileObject2);
                return ui.q.a;
        }
    }
}
