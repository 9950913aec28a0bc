/*
 * Coroutine body with two behaviours chosen by the variant number. Variant 0 writes the current
 * dialog visibility to the log. Any other variant sets the shared visibility state to true. Every
 * copy that create builds gets the same MutableState, so both variants read and write one state
 * object. invoke makes a fresh copy and runs it to the end at once, because neither branch
 * suspends.
 */
package app.reader2;

import androidx.compose.runtime.MutableState;
import com.orhanobut.logger.Logger;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Variant 0 logs the dialog visibility; variant 1 shows the dialog. */
public final class ArchivePasswordDialogEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final MutableState dialogVisible;

    public ArchivePasswordDialogEffect(MutableState dialogVisible, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored. Only the variant and the shared state carry over, and any
        // variant other than 0 is normalised to 1.
        switch (variant) {
            case 0:
                return new ArchivePasswordDialogEffect(dialogVisible, continuation, 0);
            default:
                return new ArchivePasswordDialogEffect(dialogVisible, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object object2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) object2;
        // Both branches build a new instance and call invokeSuspend directly. They discard its
        // result and return Unit, which holds because neither branch ever suspends.
        switch (variant) {
            case 0: {
                ArchivePasswordDialogEffect effect = (ArchivePasswordDialogEffect) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                effect.invokeSuspend(unit);
                return unit;
            }
            default: {
                ArchivePasswordDialogEffect effect = (ArchivePasswordDialogEffect) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                effect.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (variant) {
            case 0: {
                break;
            }
            default: {
                // throwOnFailure rethrows any failure carried in $result before the state is
                // changed.
                kotlin.ResultKt.throwOnFailure($result);
                dialogVisible.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
        kotlin.ResultKt.throwOnFailure($result);
        // The state must hold a non-null Boolean, because the value is cast and unboxed for the
        // log line.
        Logger.i("[ArchivePassword] ReaderScreen dialog visible=" + ((Boolean) dialogVisible.getValue()).booleanValue());
        return Unit.INSTANCE;
    }
}
