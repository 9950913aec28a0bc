/*
 * ViewModel holding theme state alongside a SettingsReader. It starts a flow with a new
 * AppThemeState and launches CoroutineStateMachine with id 5 on the scope from u0_2.g(this) as
 * soon as it is built.
 */
package app.inject;

import androidx.lifecycle.z0_2;

import app.theme.AppThemeState;

import app.epub.CoroutineStateMachine;

import app.reader.share.SettingsReader;

import xj.u0_2;

public final class HubSessionViewModel2 extends z0_2 {
    public final SettingsReader repository;
    public final u0_2 stateFlow;
    public final u0_2 publicState;

    public HubSessionViewModel2(SettingsReader settingsReader) {
        this.repository = settingsReader;
        u0_2 create = xj.l0_2.c(new AppThemeState());
        this.stateFlow = create;
        // publicState and stateFlow are the same object, so both names see the same values.
        this.publicState = create;
        uj.b0_2.v(androidx.lifecycle.u0_2.g(this), null, new CoroutineStateMachine(this, null, 5), 3);
    }
}
