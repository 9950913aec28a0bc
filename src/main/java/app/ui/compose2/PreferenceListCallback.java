/*
 * Function1 adapter that feeds a captured Function2 from a captured list. With switching_field 0
 * it receives an index and passes the list element at that index plus the index. With any other
 * value it receives a SettingItem and passes the whole list plus that item.
 */
package app.ui.compose2;

import app.reader2.SettingItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class PreferenceListCallback implements Function1 {
    public final Function2 callback;
    public final List prefs;
    public final int switching_field;

    public PreferenceListCallback(int switching_field, Function2 callback, List prefs) {
        this.switching_field = switching_field;
        this.callback = callback;
        this.prefs = prefs;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                Integer index = (Integer) obj;
                // A null Integer fails on unboxing, and an index outside prefs makes get throw, in
                // both cases before callback runs.
                int intValue = index;
                this.callback.invoke(this.prefs.get(intValue), index);
                return Unit.INSTANCE;
            case 1:
                SettingItem settingItem = (SettingItem) obj;
                // A null SettingItem throws here, with "pref" named as the parameter.
                Intrinsics.checkNotNullParameter(settingItem, "pref");
                this.callback.invoke(this.prefs, settingItem);
                return Unit.INSTANCE;
            default:
                SettingItem settingItem2 = (SettingItem) obj;
                Intrinsics.checkNotNullParameter(settingItem2, "pref");
                this.callback.invoke(this.prefs, settingItem2);
                return Unit.INSTANCE;
        }
    }
}
