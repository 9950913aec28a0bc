/*
 * Suspend lambda that takes a MutablePreferences receiver and records or clears one hardware
 * key-code setting, chosen by caseIndex as the next-key or previous-key entry. Both create and
 * invoke build a fresh instance with the same count and index and the preferences object as
 * receiver. invokeSuspend then acts on that receiver in one pass, with no suspension point.
 */
package app.reader.share;

import app.function.Function2;
import com.bumptech.glide.e_2;
import coroutineimpl.SuspendLambda;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import preferences.MutablePreferences;
import preferences.PreferenceKey;
import stdlib.Unit;

public final class CountSettingLambda extends SuspendLambda implements Function2 {
    // 0 writes the next key code, 1 the previous key code
    public final int caseIndex;
    /**
     * Boxed so that null can arrive. Only a value above zero is passed on to e; anything else
     * sends the key to d.
     */
    public final Integer count;
    /**
     * Preferences object bound by create or invoke. invokeSuspend casts it back, so it must be set
     * before the body runs.
     */
    public Object receiver;

    public CountSettingLambda(Integer count, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.count = count;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int index = this.caseIndex;
        Integer count = this.count;
        switch (index) {
            case 0:
                CountSettingLambda countSettingLambda = new CountSettingLambda(count, continuation, 0);
                countSettingLambda.receiver = value;
                return countSettingLambda;
            default:
                CountSettingLambda countSettingLambda2 = new CountSettingLambda(count, continuation, 1);
                countSettingLambda2.receiver = value;
                return countSettingLambda2;
        }
    }

    @Override // app.function.Function2
    public final Object invoke(Object value, Object completion) {
        int index = this.caseIndex;
        MutablePreferences mutablePreferences = (MutablePreferences) value;
        Continuation continuation = (Continuation) completion;
        switch (index) {
            case 0:
                CountSettingLambda countSettingLambda = new CountSettingLambda(this.count, continuation, 0);
                countSettingLambda.receiver = mutablePreferences;
                Unit unit = Unit.INSTANCE;
                countSettingLambda.invokeSuspend(unit);
                return unit;
            default:
                CountSettingLambda countSettingLambda2 = new CountSettingLambda(this.count, continuation, 1);
                countSettingLambda2.receiver = mutablePreferences;
                Unit unit2 = Unit.INSTANCE;
                countSettingLambda2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int index = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        Integer count = this.count;
        switch (index) {
            case 0:
                MutablePreferences mutablePreferences = (MutablePreferences) this.receiver;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                e_2.C(result);
                PreferenceKey preferenceKey = SettingsReader.hardwareNextKeyCodeKey;
                // Example: count 5 goes to e with the next-key key, while a count of 0, -3 or null
                // goes to d.
                if (count != null && count.intValue() > 0) {
                    mutablePreferences.e(preferenceKey, count);
                } else {
                    mutablePreferences.d(preferenceKey);
                }
                return unit;
            default:
                MutablePreferences mutablePreferences2 = (MutablePreferences) this.receiver;
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                e_2.C(result);
                PreferenceKey preferenceKey2 = SettingsReader.hardwarePrevKeyCodeKey;
                // Same rule as case 0, applied to the previous-key key.
                if (count != null && count.intValue() > 0) {
                    mutablePreferences2.e(preferenceKey2, count);
                } else {
                    mutablePreferences2.d(preferenceKey2);
                }
                return unit;
        }
    }
}
