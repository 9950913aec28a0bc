/*
 * Immutable snapshot of a login form. It holds the entered email and password; progress, error and
 * success for the password login and for a third-party login; and an email waiting for navigation
 * to a verification screen. Instances are replaced rather than changed: copy builds a new one from
 * an old one plus a bitmask, and HubThirdPartyLoginViewModel publishes it through a state flow
 * that is updated with compare-and-set loops. equals and hashCode cover the same nine fields, so
 * two states with the same contents count as equal.
 */
package app.hub;

public final class HubLoginPasswordUiState {
    public final String email;
    public final String password;
    public final boolean loggingIn;
    public final SessionAware error;
    /**
     * copy has no argument for this field, so a copy can only keep it or set it to true; only the
     * constructor can produce false.
     */
    public final boolean loginSucceeded;
    /**
     * A non-null value means a navigation is pending. HubLoginCodeCoroutine mode 0 consumes it and
     * resets it to null.
     */
    public final String navigateToVerifyEmail;
    public final boolean hubThirdPartyBusy;
    public final SessionAware hubThirdPartyLoginError;
    /**
     * HubLoginCodeCoroutine's non-zero mode reacts to true here by calling onLoginSucceeded, then
     * resets the flag to false.
     */
    public final boolean hubThirdPartyLoginSucceeded;

    public HubLoginPasswordUiState(String email, String password, boolean loggingIn, SessionAware error, boolean loginSucceeded,
            String navigateToVerifyEmail, boolean hubThirdPartyBusy, SessionAware hubThirdPartyLoginError,
            boolean hubThirdPartyLoginSucceeded) {
        this.email = email;
        this.password = password;
        this.loggingIn = loggingIn;
        this.error = error;
        this.loginSucceeded = loginSucceeded;
        this.navigateToVerifyEmail = navigateToVerifyEmail;
        this.hubThirdPartyBusy = hubThirdPartyBusy;
        this.hubThirdPartyLoginError = hubThirdPartyLoginError;
        this.hubThirdPartyLoginSucceeded = hubThirdPartyLoginSucceeded;
    }

    // Each set bit of mask keeps the matching field of state (in declaration order); a cleared bit takes the
    // argument, or true for loginSucceeded.
    public static HubLoginPasswordUiState copy(HubLoginPasswordUiState state, String email, String password, boolean loggingIn,
            SessionAware error, String navigateToVerifyEmail, boolean hubThirdPartyBusy, SessionAware hubThirdPartyLoginError,
            boolean hubThirdPartyLoginSucceeded, int mask) {
        // Worked example: mask 479 (0x1DF) has every bit set except 0x20, so only
        // navigateToVerifyEmail is taken from its argument. Mask 255 lets only
        // hubThirdPartyLoginSucceeded come from its argument.
        String newEmail = (mask & 1) != 0 ? state.email : email;
        String newPassword = (mask & 2) != 0 ? state.password : password;
        boolean newLoggingIn = (mask & 4) != 0 ? state.loggingIn : loggingIn;
        SessionAware newError = (mask & 8) != 0 ? state.error : error;
        boolean newLoginSucceeded = (mask & 0x10) != 0 ? state.loginSucceeded : true;
        String newNavigateToVerifyEmail = (mask & 0x20) != 0 ? state.navigateToVerifyEmail : navigateToVerifyEmail;
        boolean newHubThirdPartyBusy = (mask & 0x40) != 0 ? state.hubThirdPartyBusy : hubThirdPartyBusy;
        SessionAware newHubThirdPartyLoginError = (mask & 0x80) != 0 ? state.hubThirdPartyLoginError : hubThirdPartyLoginError;
        boolean newHubThirdPartyLoginSucceeded = (mask & 0x100) != 0 ? state.hubThirdPartyLoginSucceeded : hubThirdPartyLoginSucceeded;
        // This touches state even when mask 0 means no field of state was read.
        state.getClass();
        // The check applies to the merged email and password, not the arguments, so a null
        // argument is acceptable when its mask bit keeps the old value.
        jj.l_2.e(newEmail, "email");
        jj.l_2.e(newPassword, "password");
        return new HubLoginPasswordUiState(newEmail, newPassword, newLoggingIn, newError, newLoginSucceeded,
                newNavigateToVerifyEmail, newHubThirdPartyBusy, newHubThirdPartyLoginError, newHubThirdPartyLoginSucceeded);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HubLoginPasswordUiState)) {
            return false;
        }
        HubLoginPasswordUiState other = (HubLoginPasswordUiState) o;
        // Fields are compared in declaration order, stopping at the first difference. The five
        // object fields use jj.l_2.a and the four booleans use ==.
        if (!jj.l_2.a(email, other.email)) {
            return false;
        }
        if (!jj.l_2.a(password, other.password)) {
            return false;
        }
        if (loggingIn != other.loggingIn) {
            return false;
        }
        if (!jj.l_2.a(error, other.error)) {
            return false;
        }
        if (loginSucceeded != other.loginSucceeded) {
            return false;
        }
        if (!jj.l_2.a(navigateToVerifyEmail, other.navigateToVerifyEmail)) {
            return false;
        }
        if (hubThirdPartyBusy != other.hubThirdPartyBusy) {
            return false;
        }
        if (!jj.l_2.a(hubThirdPartyLoginError, other.hubThirdPartyLoginError)) {
            return false;
        }
        return hubThirdPartyLoginSucceeded == other.hubThirdPartyLoginSucceeded;
    }

    @Override
    public final int hashCode() {
        // Starts from email's hash times 31 and folds in each following field with a factor of 31.
        // A null error, navigateToVerifyEmail or hubThirdPartyLoginError contributes 0.
        int hash = p8.a_2.e(v9.a_2.b(email.hashCode() * 31, 31, password), 31, loggingIn);
        SessionAware error = this.error;
        int hash2 = p8.a_2.e((hash + (error == null ? 0 : error.hashCode())) * 31, 31, this.loginSucceeded);
        String navigateToVerifyEmail = this.navigateToVerifyEmail;
        int hash3 = p8.a_2.e((hash2 + (navigateToVerifyEmail == null ? 0 : navigateToVerifyEmail.hashCode())) * 31, 31, hubThirdPartyBusy);
        SessionAware hubThirdPartyLoginError = this.hubThirdPartyLoginError;
        int hash4 = (hash3 + (hubThirdPartyLoginError != null ? hubThirdPartyLoginError.hashCode() : 0)) * 31;
        // The last field is added without a further multiply by 31.
        return Boolean.hashCode(this.hubThirdPartyLoginSucceeded) + hash4;
    }

    @Override
    public final String toString() {
        return a1.d_2.o(")",
                i4.b_2.p("HubLoginPasswordUiState(email=", email, ", password=", password, ", loggingIn=").append(loggingIn)
                .append(", error=").append(error).append(", loginSucceeded=").append(loginSucceeded).append(", navigateToVerifyEmail=")
                .append(navigateToVerifyEmail).append(", hubThirdPartyBusy=").append(hubThirdPartyBusy).append(", hubThirdPartyLoginError=").append(hubThirdPartyLoginError)
                .append(", hubThirdPartyLoginSucceeded="), hubThirdPartyLoginSucceeded);
    }
}
