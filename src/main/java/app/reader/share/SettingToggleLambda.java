/*
 * Suspend lambda that passes one boolean, enabled, to a MutablePreferences receiver under one of
 * ten setting keys, chosen by caseIndex. Callers get a runnable instance through create or invoke.
 * Both copy enabled and the index into a fresh object bound to the receiver. invokeSuspend then
 * picks the key by index, finishes in a single pass without suspending and returns Unit. Index 9
 * doubles as the fallback for any unrecognised index.
 */
package app.reader.share;

import app.function.Function2;
import com.bumptech.glide.e_2;
import coroutineimpl.SuspendLambda;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import preferences.MutablePreferences;
import stdlib.Unit;

public final class SettingToggleLambda extends SuspendLambda implements Function2 {
    // Selects which boolean setting this lambda writes
    public final int caseIndex;
    /**
     * The value handed to e. It is the same whatever the case; only the key changes with
     * caseIndex.
     */
    public final boolean enabled;
    /**
     * MutablePreferences bound by create or invoke. It stays null on an instance built directly
     * with the constructor, so calling invokeSuspend on such an instance throws when it reaches e.
     */
    public Object receiver;

    /**
     * caseIndex picks the key: 0 autoFolderCoverKey, 1 translateContinuousOnPageTurnKey, 2
     * translatePreferTranslatedKey, 3 autoDualPageWideKey, 4 dualPageEnabledKey, 5
     * dualSpreadShiftedKey, 6 hardwarePageTurnKey, 7 immersiveEnabledKey, 8 useBiometricKey, 9
     * viewerNavigationDisplayKey.
     */
    public SettingToggleLambda(boolean enabled, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int index = this.caseIndex;
        boolean enabled = this.enabled;
        // The branches differ only in their index literal. Each literal must match its case label
        // so the index survives create.
        switch (index) {
            case 0:
                SettingToggleLambda settingToggleLambda = new SettingToggleLambda(enabled, continuation, 0);
                settingToggleLambda.receiver = value;
                return settingToggleLambda;
            case 1:
                SettingToggleLambda settingToggleLambda2 = new SettingToggleLambda(enabled, continuation, 1);
                settingToggleLambda2.receiver = value;
                return settingToggleLambda2;
            case 2:
                SettingToggleLambda settingToggleLambda3 = new SettingToggleLambda(enabled, continuation, 2);
                settingToggleLambda3.receiver = value;
                return settingToggleLambda3;
            case 3:
                SettingToggleLambda settingToggleLambda4 = new SettingToggleLambda(enabled, continuation, 3);
                settingToggleLambda4.receiver = value;
                return settingToggleLambda4;
            case 4:
                SettingToggleLambda settingToggleLambda5 = new SettingToggleLambda(enabled, continuation, 4);
                settingToggleLambda5.receiver = value;
                return settingToggleLambda5;
            case 5:
                SettingToggleLambda settingToggleLambda6 = new SettingToggleLambda(enabled, continuation, 5);
                settingToggleLambda6.receiver = value;
                return settingToggleLambda6;
            case 6:
                SettingToggleLambda settingToggleLambda7 = new SettingToggleLambda(enabled, continuation, 6);
                settingToggleLambda7.receiver = value;
                return settingToggleLambda7;
            case 7:
                SettingToggleLambda settingToggleLambda8 = new SettingToggleLambda(enabled, continuation, 7);
                settingToggleLambda8.receiver = value;
                return settingToggleLambda8;
            case 8:
                SettingToggleLambda settingToggleLambda9 = new SettingToggleLambda(enabled, continuation, 8);
                settingToggleLambda9.receiver = value;
                return settingToggleLambda9;
            // Index 9, and any value outside 0 to 8 such as 12 or -1, lands here and becomes 9, so
            // an instance made by create always has an index from 0 to 9.
            default:
                SettingToggleLambda settingToggleLambda10 = new SettingToggleLambda(enabled, continuation, 9);
                settingToggleLambda10.receiver = value;
                return settingToggleLambda10;
        }
    }

    @Override // app.function.Function2
    public final Object invoke(Object value, Object completion) {
        int index = this.caseIndex;
        // An argument that is not a MutablePreferences throws ClassCastException here, before any
        // key is touched.
        MutablePreferences mutablePreferences = (MutablePreferences) value;
        Continuation continuation = (Continuation) completion;
        switch (index) {
            case 0:
                SettingToggleLambda settingToggleLambda = new SettingToggleLambda(this.enabled, continuation, 0);
                settingToggleLambda.receiver = mutablePreferences;
                Unit unit = Unit.INSTANCE;
                // invokeSuspend's return value is dropped. invoke always reports Unit, which is
                // also what every case of invokeSuspend returns.
                settingToggleLambda.invokeSuspend(unit);
                return unit;
            case 1:
                SettingToggleLambda settingToggleLambda2 = new SettingToggleLambda(this.enabled, continuation, 1);
                settingToggleLambda2.receiver = mutablePreferences;
                Unit unit2 = Unit.INSTANCE;
                settingToggleLambda2.invokeSuspend(unit2);
                return unit2;
            case 2:
                SettingToggleLambda settingToggleLambda3 = new SettingToggleLambda(this.enabled, continuation, 2);
                settingToggleLambda3.receiver = mutablePreferences;
                Unit unit3 = Unit.INSTANCE;
                settingToggleLambda3.invokeSuspend(unit3);
                return unit3;
            case 3:
                SettingToggleLambda settingToggleLambda4 = new SettingToggleLambda(this.enabled, continuation, 3);
                settingToggleLambda4.receiver = mutablePreferences;
                Unit unit4 = Unit.INSTANCE;
                settingToggleLambda4.invokeSuspend(unit4);
                return unit4;
            case 4:
                SettingToggleLambda settingToggleLambda5 = new SettingToggleLambda(this.enabled, continuation, 4);
                settingToggleLambda5.receiver = mutablePreferences;
                Unit unit5 = Unit.INSTANCE;
                settingToggleLambda5.invokeSuspend(unit5);
                return unit5;
            case 5:
                SettingToggleLambda settingToggleLambda6 = new SettingToggleLambda(this.enabled, continuation, 5);
                settingToggleLambda6.receiver = mutablePreferences;
                Unit unit6 = Unit.INSTANCE;
                settingToggleLambda6.invokeSuspend(unit6);
                return unit6;
            case 6:
                SettingToggleLambda settingToggleLambda7 = new SettingToggleLambda(this.enabled, continuation, 6);
                settingToggleLambda7.receiver = mutablePreferences;
                Unit unit7 = Unit.INSTANCE;
                settingToggleLambda7.invokeSuspend(unit7);
                return unit7;
            case 7:
                SettingToggleLambda settingToggleLambda8 = new SettingToggleLambda(this.enabled, continuation, 7);
                settingToggleLambda8.receiver = mutablePreferences;
                Unit unit8 = Unit.INSTANCE;
                settingToggleLambda8.invokeSuspend(unit8);
                return unit8;
            case 8:
                SettingToggleLambda settingToggleLambda9 = new SettingToggleLambda(this.enabled, continuation, 8);
                settingToggleLambda9.receiver = mutablePreferences;
                Unit unit9 = Unit.INSTANCE;
                settingToggleLambda9.invokeSuspend(unit9);
                return unit9;
            // As in create, any index outside 0 to 8 maps to 9.
            default:
                SettingToggleLambda settingToggleLambda10 = new SettingToggleLambda(this.enabled, continuation, 9);
                settingToggleLambda10.receiver = mutablePreferences;
                Unit unit10 = Unit.INSTANCE;
                settingToggleLambda10.invokeSuspend(unit10);
                return unit10;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int index = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        boolean enabled = this.enabled;
        // Example: new SettingToggleLambda(true, c, 5), run with a preferences object, hands true
        // and dualSpreadShiftedKey to e. The same call with index 42 would use
        // viewerNavigationDisplayKey.
        switch (index) {
            // Only position ties an index to a key, so the order of these cases must match the
            // numbers that callers pass.
            case 0:
                MutablePreferences mutablePreferences = (MutablePreferences) this.receiver;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                e_2.C(result);
                mutablePreferences.e(SettingsReader.autoFolderCoverKey, enabled);
                return unit;
            case 1:
                MutablePreferences mutablePreferences2 = (MutablePreferences) this.receiver;
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                e_2.C(result);
                mutablePreferences2.e(SettingsReader.translateContinuousOnPageTurnKey, enabled);
                return unit;
            case 2:
                MutablePreferences mutablePreferences3 = (MutablePreferences) this.receiver;
                CoroutineSingletons suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                e_2.C(result);
                mutablePreferences3.e(SettingsReader.translatePreferTranslatedKey, enabled);
                return unit;
            case 3:
                MutablePreferences mutablePreferences4 = (MutablePreferences) this.receiver;
                CoroutineSingletons suspended4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                e_2.C(result);
                mutablePreferences4.e(SettingsReader.autoDualPageWideKey, enabled);
                return unit;
            case 4:
                MutablePreferences mutablePreferences5 = (MutablePreferences) this.receiver;
                CoroutineSingletons suspended5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                e_2.C(result);
                // Each case passes exactly one key, so index 4 passes only dualPageEnabledKey and
                // does not touch autoDualPageWideKey.
                mutablePreferences5.e(SettingsReader.dualPageEnabledKey, enabled);
                return unit;
            case 5:
                MutablePreferences mutablePreferences6 = (MutablePreferences) this.receiver;
                CoroutineSingletons suspended6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                e_2.C(result);
                mutablePreferences6.e(SettingsReader.dualSpreadShiftedKey, enabled);
                return unit;
            case 6:
                MutablePreferences mutablePreferences7 = (MutablePreferences) this.receiver;
                CoroutineSingletons suspended7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                e_2.C(result);
                // Index 6 passes only the boolean hardwarePageTurnKey. The numeric hardware key
                // codes are handled by CountSettingLambda, not here.
                mutablePreferences7.e(SettingsReader.hardwarePageTurnKey, enabled);
                return unit;
            case 7:
                MutablePreferences mutablePreferences8 = (MutablePreferences) this.receiver;
                CoroutineSingletons suspended8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                e_2.C(result);
                mutablePreferences8.e(SettingsReader.immersiveEnabledKey, enabled);
                return unit;
            case 8:
                MutablePreferences mutablePreferences9 = (MutablePreferences) this.receiver;
                CoroutineSingletons suspended9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                e_2.C(result);
                mutablePreferences9.e(SettingsReader.useBiometricKey, enabled);
                return unit;
            // The default also serves index 9 itself. Adding an eleventh key therefore needs a new
            // case before this one, plus matching branches in create and invoke.
            default:
                MutablePreferences mutablePreferences10 = (MutablePreferences) this.receiver;
                CoroutineSingletons suspended10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                e_2.C(result);
                mutablePreferences10.e(SettingsReader.viewerNavigationDisplayKey, enabled);
                return unit;
        }
    }
}
