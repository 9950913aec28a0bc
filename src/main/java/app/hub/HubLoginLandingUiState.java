/*
 * Holds six immutable values: sending and sendError for a code request, navigateToCodeForEmail for
 * a pending code route, and three fields for a third-party login. Updates go through copy$default,
 * which builds a new instance. Equality, hashing and text output all cover the six fields in
 * constructor order.
 */
package app.hub;

import http.FloatAnimationHelper;
import jj.l_2;

public final class HubLoginLandingUiState {
    public final boolean hubThirdPartyBusy;
    public final SendCodeError hubThirdPartyLoginError;
    public final boolean hubThirdPartyLoginSucceeded;
    public final String navigateToCodeForEmail;
    public final boolean sending;
    public final SendCodeError sendError;

    public HubLoginLandingUiState(boolean sending, SendCodeError sendError, String navigateToCodeForEmail, boolean hubThirdPartyBusy, SendCodeError hubThirdPartyLoginError, boolean hubThirdPartyLoginSucceeded) {
        this.sending = sending;
        this.sendError = sendError;
        this.navigateToCodeForEmail = navigateToCodeForEmail;
        this.hubThirdPartyBusy = hubThirdPartyBusy;
        this.hubThirdPartyLoginError = hubThirdPartyLoginError;
        this.hubThirdPartyLoginSucceeded = hubThirdPartyLoginSucceeded;
    }

    // Each set bit of mask keeps the corresponding value of state instead of the given one
    public static HubLoginLandingUiState copy$default(HubLoginLandingUiState state, boolean sending, SendCodeError sendError, String navigateToCodeForEmail, boolean hubThirdPartyBusy, SendCodeError hubThirdPartyLoginError, boolean hubThirdPartyLoginSucceeded, int mask) {
        // Bits 1, 2, 4, 8, 16 and 32 map to the six fields in constructor order. Mask 31 keeps the
        // first five fields and takes hubThirdPartyLoginSucceeded from the argument. Mask 59
        // (32+16+8+2+1) leaves bit 4 clear, so only navigateToCodeForEmail comes from the
        // argument. Mask 0 uses every argument.
        int bit = mask & 1;
        if (bit != 0) {
            sending = state.sending;
        }
        bit = mask & 2;
        if (bit != 0) {
            sendError = state.sendError;
        }
        bit = mask & 4;
        if (bit != 0) {
            navigateToCodeForEmail = state.navigateToCodeForEmail;
        }
        bit = mask & 8;
        if (bit != 0) {
            hubThirdPartyBusy = state.hubThirdPartyBusy;
        }
        bit = mask & 16;
        if (bit != 0) {
            hubThirdPartyLoginError = state.hubThirdPartyLoginError;
        }
        bit = mask & 32;
        if (bit != 0) {
            hubThirdPartyLoginSucceeded = state.hubThirdPartyLoginSucceeded;
        }
        // Always returns a new instance and never changes the given state.
        return new HubLoginLandingUiState(sending, sendError, navigateToCodeForEmail, hubThirdPartyBusy, hubThirdPartyLoginError, hubThirdPartyLoginSucceeded);
    }

    @Override
    public final boolean equals(Object object) {
        // Reference fields go through l_2.a and booleans through !=, in constructor order, and the
        // method returns false at the first difference.
        if (this == object) {
            return true;
        }
        if (!(object instanceof HubLoginLandingUiState)) {
            return false;
        }
        HubLoginLandingUiState other = (HubLoginLandingUiState) object;
        if (this.sending != other.sending) {
            return false;
        }
        if (!l_2.a(this.sendError, other.sendError)) {
            return false;
        }
        if (!l_2.a(this.navigateToCodeForEmail, other.navigateToCodeForEmail)) {
            return false;
        }
        if (this.hubThirdPartyBusy != other.hubThirdPartyBusy) {
            return false;
        }
        if (!l_2.a(this.hubThirdPartyLoginError, other.hubThirdPartyLoginError)) {
            return false;
        }
        return this.hubThirdPartyLoginSucceeded == other.hubThirdPartyLoginSucceeded;
    }

    @Override
    public final int hashCode() {
        int sendErrorHash;
        int navigateHash;
        // Follows a multiply-by-31 chain over the fields in constructor order, with a null
        // sendError, navigateToCodeForEmail or hubThirdPartyLoginError counting as 0.
        int hashCode = Boolean.hashCode(this.sending) * 31;
        if (this.sendError == null) {
            sendErrorHash = 0;
        } else {
            sendErrorHash = this.sendError.hashCode();
        }
        int result = (hashCode + sendErrorHash) * 31;
        if (this.navigateToCodeForEmail == null) {
            navigateHash = 0;
        } else {
            navigateHash = this.navigateToCodeForEmail.hashCode();
        }
        // The hubThirdPartyBusy step is handed to FloatAnimationHelper.combine with the running
        // value and 31; the login error hash is added to its result before the final multiply by
        // 31.
        int combined = FloatAnimationHelper.combine((result + navigateHash) * 31, 31, this.hubThirdPartyBusy);
        int loginErrorHash = 0;
        if (this.hubThirdPartyLoginError != null) {
            loginErrorHash = this.hubThirdPartyLoginError.hashCode();
        }
        // Example for the first steps: sending true gives Boolean.hashCode 1231, and times 31 that
        // is 38161; a null sendError adds 0, and the sum is multiplied by 31 again.
        return Boolean.hashCode(this.hubThirdPartyLoginSucceeded) + (combined + loginErrorHash) * 31;
    }

    @Override
    public final String toString() {
        boolean sending = this.sending;
        SendCodeError sendError = this.sendError;
        String navigateToCodeForEmail = this.navigateToCodeForEmail;
        boolean hubThirdPartyBusy = this.hubThirdPartyBusy;
        SendCodeError hubThirdPartyLoginError = this.hubThirdPartyLoginError;
        boolean hubThirdPartyLoginSucceeded = this.hubThirdPartyLoginSucceeded;
        // Null references print as the text null, since StringBuilder.append(Object) goes through
        // String.valueOf.
        StringBuilder text = new StringBuilder();
        String str = "HubLoginLandingUiState(sending=";
        text.append(str);
        text.append(sending);
        str = ", sendError=";
        text.append(str);
        text.append(sendError);
        str = ", navigateToCodeForEmail=";
        text.append(str);
        text.append(navigateToCodeForEmail);
        str = ", hubThirdPartyBusy=";
        text.append(str);
        text.append(hubThirdPartyBusy);
        str = ", hubThirdPartyLoginError=";
        text.append(str);
        text.append(hubThirdPartyLoginError);
        str = ", hubThirdPartyLoginSucceeded=";
        text.append(str);
        text.append(hubThirdPartyLoginSucceeded);
        str = ")";
        text.append(str);
        return text.toString();
    }
}
