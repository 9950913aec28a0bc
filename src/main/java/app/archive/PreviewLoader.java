/*
 * Coroutine body that checks the file's name against the zip format. On a match it builds an
 * ArchiveStreamOpener from the context, cover Uri and variant, and passes it with url to
 * AppUtils.probeZipEntries. invoke makes a fresh copy bound to the given continuation through
 * create, then runs invokeSuspend once. The body never suspends and returns Unit.
 */
package app.archive;

import android.content.Context;
import android.net.Uri;

import net.fenriria.app.model.FileObject;

import app.archive2.ZipFormat;
import base.Unit;
import coroutines.Continuation;
import app.function.Function2;
import internal.Intrinsics;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;
import app.messaging.AppUtils;
import scope.CoroutineScope;

public final class PreviewLoader extends SuspendLambda implements Function2 {
    // Selects the ArchiveStreamOpener mode (0 or 1) used by this loader.
    public final int variant;
    public final FileObject file;
    public final String url;
    public final Context context;
    public final Uri coverUri;

    public PreviewLoader(FileObject fileObject, String str, Context context, Uri uri, Continuation continuation, int variant) {
        // Arity 2 matches Function2: invoke takes the scope and the continuation.
        super(2, continuation);
        this.variant = variant;
        this.file = fileObject;
        this.url = str;
        this.context = context;
        this.coverUri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any nonzero variant becomes 1, so copies only ever carry 0 or 1.
        return new PreviewLoader(this.file, this.url, this.context, this.coverUri, continuation, this.variant == 0 ? 0 : 1);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PreviewLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        com.bumptech.glide.e_2.C(obj);
        if (Intrinsics.areEqual(com.facebook.imagepipeline.nativecode.b_2.K(this.file.getName()), ZipFormat.INSTANCE)) {
            // Long.MAX_VALUE goes in as the last argument; a name that does not resolve to
            // ZipFormat skips this call entirely.
            AppUtils.probeZipEntries(new ArchiveStreamOpener(this.context, this.coverUri, this.variant == 0 ? 0 : 1), this.url, Long.MAX_VALUE);
        }
        return Unit.INSTANCE;
    }
}
