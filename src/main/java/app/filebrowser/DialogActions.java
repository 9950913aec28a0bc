/*
 * Runs one of several dialog button actions against a ReaderViewModel, chosen by the kind given at
 * construction. Kinds 0 and 2 hand the typed password and a boolean flag to an
 * ArchivePasswordSubmitter built for the host. Kind 1 and any value above 3 set the first state to
 * false and the second to true, then reload the host. Kind 3 sets the states the same way but
 * marks the host dismissed instead of reloading.
 */
package app.filebrowser;

import app.reader2.ArchivePasswordSubmitter;
import reader.ReaderViewModel;

public final class DialogActions implements ij.a_2 {
    public final int kind;
    public final ReaderViewModel host;
    public final k1.y0_2 passwordState;
    public final k1.y0_2 showPassword;

    public DialogActions(ReaderViewModel host, k1.y0_2 passwordState, k1.y0_2 showPassword, int kind) {
        this.kind = kind;
        this.host = host;
        this.passwordState = passwordState;
        this.showPassword = showPassword;
    }

    @Override
    public final Object invoke() {
        // For kinds 0 and 2, passwordState must hold a String and showPassword a Boolean, since
        // both are cast on read. For the other kinds, both fields hold Booleans that are
        // overwritten.
        switch (this.kind) {
            case 0:
                ReaderViewModel host = this.host;
                k1.o2_2 captchaResultC = this.passwordState;
                k1.o2_2 captchaResultC2 = this.showPassword;
                String newPassword = (String) captchaResultC.getValue();
                boolean cacheArchive = (Boolean) captchaResultC2.getValue();
                jj.l_2.e(newPassword, "password");
                h6.a_2 a_2VarG = androidx.lifecycle.u0_2.g(host);
                // The submitter receives the host, the password, the flag and a null last
                // argument, and is passed to uj.b0_2.v with a value derived from the host and with
                // bk.d_2.c.
                uj.b0_2.v(a_2VarG, bk.d_2.c, new ArchivePasswordSubmitter(host, newPassword, cacheArchive, null), 2);
                break;
            case 1:
                ReaderViewModel host2 = this.host;
                k1.y0_2 showPassword = this.passwordState;
                k1.y0_2 passwordState = this.showPassword;
                showPassword.setValue(Boolean.FALSE);
                passwordState.setValue(Boolean.TRUE);
                host2.reload();
                break;
            case 2:
                ReaderViewModel host3 = this.host;
                k1.o2_2 captchaResultC3 = this.passwordState;
                k1.o2_2 captchaResultC4 = this.showPassword;
                String rarPassword = (String) captchaResultC3.getValue();
                boolean cachePassword = (Boolean) captchaResultC4.getValue();
                jj.l_2.e(rarPassword, "password");
                h6.a_2 a_2VarG2 = androidx.lifecycle.u0_2.g(host3);
                uj.b0_2.v(a_2VarG2, bk.d_2.c, new ArchivePasswordSubmitter(host3, rarPassword, cachePassword, null), 2);
                break;
            case 3:
                ReaderViewModel host4 = this.host;
                k1.y0_2 passwordState2 = this.passwordState;
                k1.y0_2 passwordState3 = this.showPassword;
                passwordState2.setValue(Boolean.FALSE);
                Boolean rtl = Boolean.TRUE;
                passwordState3.setValue(rtl);
                // Kind 3 records the dismissal in two places: the dismissed field is set to true,
                // and TRUE is also passed to dismissedFlow.j.
                host4.dismissed = true;
                xj.u0_2 mutableStateFlow = host4.dismissedFlow;
                mutableStateFlow.j(null, rtl);
                break;
            default:
                ReaderViewModel host5 = this.host;
                k1.y0_2 showPassword2 = this.passwordState;
                k1.y0_2 passwordState4 = this.showPassword;
                showPassword2.setValue(Boolean.FALSE);
                passwordState4.setValue(Boolean.TRUE);
                host5.reload();
                break;
        }
        return ui.q.a;
    }
}
