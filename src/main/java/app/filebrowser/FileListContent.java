/*
 * Builds the per-item content of lazy file lists. Given a scope, an index and a composer, d looks
 * up the FileObject at that index in files and composes its row. Kind 0 composes a
 * RemoteLibraryScreenKt.FileListItem directly, reusing its RemoteFileActions and FileClickAction
 * objects across passes until their key values change. The other kinds wrap an
 * AnimatedVisibilityContent in a visibility call driven by selectedNames, so a row animates away
 * once its name is added there. All fields are captured once at construction and shared by every
 * item this object composes.
 */
package app.filebrowser;

import android.content.Context;

import java.util.List;

import app.cover2.CoverTarget;
import app.home2.AppHomeState;
import app.inject.LibraryViewModel;
import app.reader2.ReaderViewModel;
import net.fenriria.app.model.FileObject;

public final class FileListContent implements ij.g_2 {
    /**
     * Selects the branch of d: 0 gives direct rows, 1 gives the animated branch that builds
     * AnimatedVisibilityContent with kind 0, and any other value gives the branch that builds it
     * with kind 1.
     */
    public final int kind;
    public final List files;
    /**
     * In the animated branches a row stays visible only while its getName() value is absent from
     * this collection.
     */
    public final y1.o_2 selectedNames;
    public final AppHomeState viewModel;
    public final LibraryViewModel loader;
    public final RemoteLibraryViewModel state;
    public final ReaderViewModel scope;
    public final Context context;
    public final ij.c_2 onClick;
    public final uj.y_2 actions;
    public final String path;
    public final String name;
    public final String key;
    public final String title;
    public final String subtitle;
    public final String query;
    public final CoverTarget resolver;
    /**
     * Boolean state read on every pass. Its inverse goes to FileListItem, and it also feeds
     * RemoteLibraryScreenKt.readFlag, which is one of the keys for rebuilding RemoteFileActions.
     */
    public final k1.o2_2 hidden;
    public final k1.y0_2 sortState;
    public final k1.y0_2 selection;
    public final k1.y0_2 pending;
    public final k1.y0_2 flags;
    public final k1.o2_2 delayMillis;

    public FileListContent(List files, y1.o_2 selectedNames, AppHomeState viewModel, LibraryViewModel loader, RemoteLibraryViewModel state, ReaderViewModel scope, Context context, ij.c_2 onClick, uj.y_2 actions, String path, String name, String key, String title, String subtitle, String query, CoverTarget resolver, k1.o2_2 hidden, k1.y0_2 sortState, k1.y0_2 selection, k1.y0_2 pending, k1.y0_2 flags, k1.o2_2 delayMillis, int kind) {
        this.kind = kind;
        this.files = files;
        this.selectedNames = selectedNames;
        this.viewModel = viewModel;
        this.loader = loader;
        this.state = state;
        this.scope = scope;
        this.context = context;
        this.onClick = onClick;
        this.actions = actions;
        this.path = path;
        this.name = name;
        this.key = key;
        this.title = title;
        this.subtitle = subtitle;
        this.query = query;
        this.resolver = resolver;
        this.hidden = hidden;
        this.sortState = sortState;
        this.selection = selection;
        this.pending = pending;
        this.flags = flags;
        this.delayMillis = delayMillis;
    }

    /**
     * Takes the same captures as the other constructor in a different parameter order, with kind
     * fixed at 0, so only the direct-row branch is ever taken.
     */
    public FileListContent(List files, String path, String name, String key, LibraryViewModel loader, RemoteLibraryViewModel state, String title, String subtitle, uj.y_2 actions, AppHomeState viewModel, Context context, ReaderViewModel scope, ij.c_2 onClick, k1.o2_2 hidden, k1.y0_2 sortState, k1.y0_2 selection, k1.y0_2 pending, y1.o_2 selectedNames, k1.y0_2 flags, String query, CoverTarget resolver, k1.o2_2 delayMillis) {
        this.kind = 0;
        this.files = files;
        this.path = path;
        this.name = name;
        this.key = key;
        this.loader = loader;
        this.state = state;
        this.title = title;
        this.subtitle = subtitle;
        this.actions = actions;
        this.viewModel = viewModel;
        this.context = context;
        this.scope = scope;
        this.onClick = onClick;
        this.hidden = hidden;
        this.sortState = sortState;
        this.selection = selection;
        this.pending = pending;
        this.selectedNames = selectedNames;
        this.flags = flags;
        this.query = query;
        this.resolver = resolver;
        this.delayMillis = delayMillis;
    }

    // The kind selects the lazy item scope this content is hosted in
    @Override
    public final Object d(Object itemScopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                j0.f_2 itemScope = (j0.f_2) itemScopeArg;
                int index = ((Number) indexArg).intValue();
                k1.k composer = (k1.k) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                // Bits 6 and 48 carry change state for the scope and the index. A pair is filled
                // here only when the caller left it at 0: with 4 or 32 when the check reports a
                // change, and with 2 or 16 otherwise.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= composerImpl.g(itemScope) ? 4 : 2;
                }
                if ((changedFlags & 48) == 0) {
                    changedFlags |= composerImpl.e(index) ? 32 : 16;
                }
                // Worked case: scope unchanged (2), index unchanged (16) and bit 128 already set
                // by the caller give flags & 147 == 146, so U receives false as its second
                // argument. When U returns false, the else branch calls X and nothing inside is
                // composed.
                if (composerImpl.U(changedFlags & 1, (changedFlags & 147) != 146)) {
                    // index must lie within files, or get throws IndexOutOfBoundsException.
                    FileObject fileObject = (FileObject) this.files.get(index);
                    // The d0 opened here is matched by q(false) at the end of this branch, so any
                    // new exit between the two must also call q(false).
                    composerImpl.d0(-2090514314);
                    String uri = fileObject.uri();
                    boolean readFlag = RemoteLibraryScreenKt.readFlag(this.hidden);
                    // The non-short-circuit | makes each of the five checks run on every pass,
                    // whatever the earlier ones return.
                    boolean changed = composerImpl.g(uri) | composerImpl.h(readFlag) | composerImpl.g(this.path) | composerImpl.g(this.name) | composerImpl.g(this.key);
                    Object rememberedValue = composerImpl.R();
                    k1.c_2 empty = k1.j.a;
                    // RemoteFileActions is rebuilt only when uri, readFlag, path, name or key
                    // changes, or when R returned the k1.j.a sentinel. A change to any other
                    // captured value, such as title, keeps the earlier instance with its earlier
                    // values.
                    if (changed || rememberedValue == empty) {
                        RemoteFileActions remoteFileActions = new RemoteFileActions(this.title, this.subtitle, this.actions, this.state, this.loader, this.viewModel, this.context, this.scope, this.onClick, this.sortState, this.selection, this.pending, this.selectedNames, this.name, this.path, this.flags, this.query, this.key, this.resolver);
                        composerImpl.o0(remoteFileActions);
                        rememberedValue = remoteFileActions;
                    }
                    RemoteFileActions fileActions = (RemoteFileActions) rememberedValue;
                    boolean notHidden = !((Boolean) this.hidden.getValue()).booleanValue();
                    long delay = ((Number) this.delayMillis.getValue()).longValue();
                    // FileClickAction uses a separate key set that includes the FileObject itself,
                    // the view models and the context. It does not include sortState, selection or
                    // pending, so those three come from whichever instance was built last.
                    boolean clickChanged = composerImpl.g(this.title) | composerImpl.g(this.subtitle) | composerImpl.i(fileObject) | composerImpl.i(this.actions) | composerImpl.i(this.state) | composerImpl.i(this.loader) | composerImpl.g(this.viewModel) | composerImpl.i(this.context) | composerImpl.i(this.scope) | composerImpl.g(this.onClick);
                    Object rememberedClick = composerImpl.R();
                    if (clickChanged || rememberedClick == empty) {
                        FileClickAction fileClickAction = new FileClickAction(this.title, this.subtitle, fileObject, this.actions, this.state, this.loader, this.viewModel, this.context, this.scope, this.onClick, this.sortState, this.selection, this.pending);
                        composerImpl.o0(fileClickAction);
                        rememberedClick = fileClickAction;
                    }
                    // The remembered click object is passed as ij.a_2, and the flags argument is
                    // the constant 576 OR-ed with FileObject.$stable.
                    RemoteLibraryScreenKt.FileListItem(fileObject, this.loader, this.state, notHidden, fileActions, delay, (ij.a_2) rememberedClick, composer, FileObject.$stable | 576);
                    composerImpl.q(false);
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
            case 1: {
                h0.i_2 itemScope = (h0.i_2) itemScopeArg;
                int index = ((Number) indexArg).intValue();
                k1.k composer = (k1.k) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if ((changedFlags & 6) == 0) {
                    changedFlags |= composerImpl.g(itemScope) ? 4 : 2;
                }
                if ((changedFlags & 48) == 0) {
                    changedFlags |= composerImpl.e(index) ? 32 : 16;
                }
                if (composerImpl.U(changedFlags & 1, (changedFlags & 147) != 146)) {
                    FileObject fileObject = (FileObject) this.files.get(index);
                    composerImpl.d0(-1634126075);
                    // Visibility is recomputed from selectedNames on every pass, so adding a name
                    // hides its row through the exit transition while the FileObject stays in
                    // files.
                    boolean visible = !this.selectedNames.contains(fileObject.getName());
                    v.p0_2 enterTransition = v.k0_2.b();
                    v.q0_2 exitTransition = v.k0_2.g(w.d_2.x(500, 0, null, 6));
                    // visible, both transitions and the wrapper built by u1.e_2.e go to
                    // com.bumptech.glide.i_2.b. The trailing AnimatedVisibilityContent argument 0
                    // pairs this branch with that class's first variant.
                    com.bumptech.glide.i_2.b(visible, null, enterTransition, exitTransition, null, u1.e_2.e(-1985158960, new AnimatedVisibilityContent(this.viewModel, fileObject, this.loader, this.state, this.selectedNames, this.scope, this.context, this.onClick, this.actions, this.path, this.name, this.key, this.title, this.subtitle, this.query, this.resolver, this.hidden, this.sortState, this.selection, this.pending, this.flags, this.delayMillis, 0), composer), composer, 200064, 18);
                    composerImpl.q(false);
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
            default: {
                // Follows the same steps as case 1 except for the scope type, the group keys and
                // the AnimatedVisibilityContent variant, which is 1 here.
                g0.c_2 itemScope = (g0.c_2) itemScopeArg;
                int index = ((Number) indexArg).intValue();
                k1.k composer = (k1.k) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if ((changedFlags & 6) == 0) {
                    changedFlags |= composerImpl.g(itemScope) ? 4 : 2;
                }
                if ((changedFlags & 48) == 0) {
                    changedFlags |= composerImpl.e(index) ? 32 : 16;
                }
                if (composerImpl.U(changedFlags & 1, (changedFlags & 147) != 146)) {
                    FileObject fileObject = (FileObject) this.files.get(index);
                    composerImpl.d0(1541282519);
                    boolean visible = !this.selectedNames.contains(fileObject.getName());
                    v.p0_2 enterTransition = v.k0_2.b();
                    v.q0_2 exitTransition = v.k0_2.g(w.d_2.x(500, 0, null, 6));
                    com.bumptech.glide.i_2.b(visible, null, enterTransition, exitTransition, null, u1.e_2.e(244445070, new AnimatedVisibilityContent(this.viewModel, fileObject, this.loader, this.state, this.selectedNames, this.scope, this.context, this.onClick, this.actions, this.path, this.name, this.key, this.title, this.subtitle, this.query, this.resolver, this.hidden, this.sortState, this.selection, this.pending, this.flags, this.delayMillis, 1), composer), composer, 200064, 18);
                    composerImpl.q(false);
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
        }
    }
}
