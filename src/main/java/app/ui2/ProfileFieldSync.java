/*
 * Copies one field of a hub user profile into a mutable state, but only while a boolean state
 * holds true. Kind 0 copies the nickname and any other kind copies the email, writing an empty
 * string for null. invoke makes a fresh instance through create with the given continuation, runs
 * its body at once and returns Unit. The profile and both states are shared by reference with
 * every copy that create makes.
 */
package app.ui2;

import app.core.Unit;
import app.coroutine.Continuation;
import app.coroutines.CoroutineScope;
import app.dispatch2.SuspendLambda;
import app.function.Function2;
import app.inject.MutableState;
import app.inject.State;
import app.suspend.CoroutineSingletons;

import net.fenriria.app.auth.hub.HubUserProfile;

public final class ProfileFieldSync extends SuspendLambda implements Function2 {
    /**
     * Selects the copied field: 0 means nickname, and every other value means email.
     */
    public final int kind;
    public final HubUserProfile profile;
    public final MutableState flag;
    public final MutableState target;

    public ProfileFieldSync(HubUserProfile profile, MutableState flag, MutableState target, Continuation continuation, int kind) {
        this.kind = kind;
        this.profile = profile;
        this.flag = flag;
        this.target = target;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new ProfileFieldSync(profile, flag, target, continuation, 0);
            default:
                return new ProfileFieldSync(profile, flag, target, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        switch (kind) {
            case 0: {
                ProfileFieldSync sync = (ProfileFieldSync) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                sync.invokeSuspend(unit);
                return unit;
            }
            default: {
                ProfileFieldSync sync = (ProfileFieldSync) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                sync.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        String emptyText = "";
        HubUserProfile profile = this.profile;
        MutableState target = this.target;
        State flag = this.flag;
        switch (kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.C(result);
                float spacing = AccountGroups.spacing;
                // flag must hold a non-null Boolean, because unboxing null throws. While it is
                // false, target keeps its current value.
                if ((Boolean) flag.getValue()) {
                    String nickname = profile.getNickname();
                    // A null nickname is written as the empty string, so target never receives
                    // null from this branch; the email branch below does the same.
                    target.setValue(nickname != null ? nickname : emptyText);
                }
                return unit;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.e_2.C(result);
                float spacing = AccountGroups.spacing;
                if ((Boolean) flag.getValue()) {
                    String email = profile.getEmail();
                    target.setValue(email != null ? email : emptyText);
                }
                return unit;
            }
        }
    }
}
