/*
 * Handles a language choice from a pin list. The chosen SettingItem and a pin list go to
 * onPinsChanged, and then pinState is set to false. The pin list is the original one, or the
 * result of m_2.q0 when the item is absent. kind selects a switch branch, but both branches run
 * the same steps.
 */
package app.translate;

import java.util.List;

import app.reader2.SettingItem;
import app.function.c_2;
import app.function.e_2;
import jj.l_2;
import k1.y0_2;
import vi.m_2;

/**
 * Adds the chosen language to the pins when it is not pinned yet, passes the pins and the language
 * to the callback and sets the state to false.
 */
public final class PinToggleCallback implements c_2 {
    public final int kind;
    public final List pins;
    public final e_2 onPinsChanged;
    public final y0_2 pinState;

    @Override
    public final Object invoke(Object item) {
        SettingItem pref = (SettingItem) item;
        switch (this.kind) {
            case 0: {
                l_2.e(pref, "pref");
                LanguagePins languagePins = LanguagePins.INSTANCE;
                List allow = this.pins;
                l_2.e(allow, "pins");
                // contains uses equals, so when the item is already in the list the original list
                // is passed on and m_2.q0 is not called.
                if (!allow.contains(pref)) {
                    allow = m_2.q0(allow, pref);
                }
                this.onPinsChanged.invoke(allow, pref);
                // pinState is written only after onPinsChanged returns, so if that callback
                // throws, the state keeps its old value.
                this.pinState.setValue(Boolean.FALSE);
                return ui.q.a;
            }
            default: {
                l_2.e(pref, "pref");
                LanguagePins languagePins = LanguagePins.INSTANCE;
                List allow = this.pins;
                l_2.e(allow, "pins");
                if (!allow.contains(pref)) {
                    allow = m_2.q0(allow, pref);
                }
                this.onPinsChanged.invoke(allow, pref);
                this.pinState.setValue(Boolean.FALSE);
                return ui.q.a;
            }
        }
    }

    public PinToggleCallback(List pins, e_2 onPinsChanged, y0_2 pinState, int kind) {
        this.kind = kind;
        this.pins = pins;
        this.onPinsChanged = onPinsChanged;
        this.pinState = pinState;
    }
}
