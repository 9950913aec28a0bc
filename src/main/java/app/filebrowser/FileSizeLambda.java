/*
 * Runs one of two file checks as a suspend lambda, chosen by kind. Kinds 0, 1 and 3 read the image
 * dimensions of file through ArchiveCoverUtils.readImageSize and wrap them in a PackedPoint, while
 * kind 2 reports whether file is a non-empty regular file. invoke(scope, continuation) goes
 * through create to get a fresh instance with the same kind and file, then runs its body once with
 * Unit.
 */
package app.filebrowser;

import java.io.File;

import app.continuation.Continuation;
import app.coroutines.CoroutineScope;
import app.cover.ArchiveCoverUtils;
import app.geometry.PackedPoint;
import app.intrinsics.CoroutineSingletons;
import app.lang.Unit;
import app.suspend.SuspendLambda;
import app.function.Function2;
import com.bumptech.glide.AppHelpers;

public final class FileSizeLambda extends SuspendLambda implements Function2 {
    public final int kind;
    public final File file;

    public FileSizeLambda(int kind, File file, Continuation continuation) {
        super(2, continuation);
        this.kind = kind;
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is ignored and only kind and file are copied onto the new instance;
        // any kind other than 0, 1 or 2 is rebuilt as kind 3.
        switch (kind) {
            case 0:
                return new FileSizeLambda(0, file, continuation);
            case 1:
                return new FileSizeLambda(1, file, continuation);
            case 2:
                return new FileSizeLambda(2, file, continuation);
            default:
                return new FileSizeLambda(3, file, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (kind) {
            case 0:
                return ((FileSizeLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((FileSizeLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((FileSizeLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((FileSizeLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        File file = this.file;
        switch (kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The incoming result goes to AppHelpers.throwIfFailure before any file access.
                AppHelpers.throwIfFailure(obj);
                return new PackedPoint(ArchiveCoverUtils.readImageSize(file));
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailure(obj);
                return new PackedPoint(ArchiveCoverUtils.readImageSize(file));
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailure(obj);
                File file2 = file;
                // A directory, a missing path or a zero-length file all give false, while a
                // 2048-byte regular file gives true. The result is returned boxed as a Boolean.
                return file2.isFile() && file2.length() > 0L;
            default:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailure(obj);
                return new PackedPoint(ArchiveCoverUtils.readImageSize(file));
        }
    }
}
