/*
 * Holds one immutable snapshot of the login-code screen: the purpose and email it was opened for,
 * the typed code, a countdown, busy flags, an error and two navigation requests. Every change
 * builds a new instance, usually through copy, whose bit mask picks which fields keep their
 * current values, while purpose and email always carry over. equals, hashCode and toString all
 * cover the same eleven fields. LoginNavigationEffect reads the two navigation fields and resets
 * them with copy after navigating.
 */
package app.hub;

import app.ui.ComposerHelper;
import checks.Checks;
import format.FormatKt;
import http.FloatAnimationHelper;
import logging.LogFormatter;

public final class HubLoginCodeUiState {
    public final String code;
    public final int countdownSec;
    public final String email;
    /**
     * May be null. equals compares it through Checks.areEqual, and hashCode adds 0 for it when it
     * is null.
     */
    public final HubLoginError error;
    public final boolean emailChangeSucceeded;
    public final boolean loggingIn;
    public final boolean loginSucceeded;
    /**
     * When true, LoginNavigationEffect kind 1 navigates to the onboarding route and then sets this
     * back to false.
     */
    public final boolean navigateToOnboarding;
    /**
     * When not null, LoginNavigationEffect kind 0 trims and URL-encodes this value into the
     * change-password route, then resets it to null and code to an empty string.
     */
    public final String navigateToChangePasswordWithCode;
    public final String purpose;
    public final boolean sendingResend;

    public HubLoginCodeUiState(String purpose, String email, String code, int countdownSec, boolean sendingResend, boolean loggingIn, HubLoginError error, boolean loginSucceeded, boolean navigateToOnboarding, boolean emailChangeSucceeded, String navigateToChangePasswordWithCode) {
        // Only email goes through Checks.requireNotNull, and this happens before any field is
        // assigned. No other argument is checked here.
        Checks.requireNotNull(email, "email");
        this.purpose = purpose;
        this.email = email;
        this.code = code;
        this.countdownSec = countdownSec;
        this.sendingResend = sendingResend;
        this.loggingIn = loggingIn;
        this.error = error;
        this.loginSucceeded = loginSucceeded;
        this.navigateToOnboarding = navigateToOnboarding;
        this.emailChangeSucceeded = emailChangeSucceeded;
        this.navigateToChangePasswordWithCode = navigateToChangePasswordWithCode;
    }

    // Each set bit in mask keeps the current value of the matching field instead of the given one.
    public static HubLoginCodeUiState copy(HubLoginCodeUiState state, String code, int countdownSec, boolean sendingResend, boolean loggingIn, HubLoginError error, boolean loginSucceeded, boolean navigateToOnboarding, boolean emailChangeSucceeded, String navigateToChangePasswordWithCode, int mask) {
        // purpose and email come from state in every case, so mask bits 1 and 2 have no effect.
        String purpose = state.purpose;
        String email = state.email;
        // Example: mask 1019 is binary 1111111011, which sets every bit from 1 to 0x200 except 4.
        // Only code and navigateToChangePasswordWithCode take the given values, so
        // LoginNavigationEffect can pass an empty string and null for them.
        String newCode = (mask & 4) != 0 ? state.code : code;
        int newCountdownSec = (mask & 8) != 0 ? state.countdownSec : countdownSec;
        boolean newSendingResend = (mask & 0x10) != 0 ? state.sendingResend : sendingResend;
        boolean newLoggingIn = (mask & 0x20) != 0 ? state.loggingIn : loggingIn;
        HubLoginError newError = (mask & 0x40) != 0 ? state.error : error;
        boolean newLoginSucceeded = (mask & 0x80) != 0 ? state.loginSucceeded : loginSucceeded;
        // Example: mask 1791 is 0x6FF, which leaves only bit 0x100 clear. navigateToOnboarding
        // takes the given false, and every other argument, including a null code, is ignored.
        boolean newNavigateToOnboarding = (mask & 0x100) != 0 ? state.navigateToOnboarding : navigateToOnboarding;
        boolean newEmailChangeSucceeded = (mask & 0x200) != 0 ? state.emailChangeSucceeded : emailChangeSucceeded;
        String newNavigateToChangePasswordWithCode = (mask & 0x400) != 0 ? state.navigateToChangePasswordWithCode : navigateToChangePasswordWithCode;
        // Even when every field is kept, the result is a new object that is equal to state but not
        // identical to it.
        return new HubLoginCodeUiState(purpose, email, newCode, newCountdownSec, newSendingResend, newLoggingIn, newError, newLoginSucceeded, newNavigateToOnboarding, newEmailChangeSucceeded, newNavigateToChangePasswordWithCode);
    }

    /**
     * Fields are compared in constructor order, reference fields through Checks.areEqual and
     * primitives with !=. The method returns false at the first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HubLoginCodeUiState)) {
            return false;
        }
        HubLoginCodeUiState hubLoginCodeUiState = (HubLoginCodeUiState) obj;
        if (!Checks.areEqual(this.purpose, hubLoginCodeUiState.purpose)) {
            return false;
        }
        if (!Checks.areEqual(this.email, hubLoginCodeUiState.email)) {
            return false;
        }
        if (!Checks.areEqual(this.code, hubLoginCodeUiState.code)) {
            return false;
        }
        if (this.countdownSec != hubLoginCodeUiState.countdownSec) {
            return false;
        }
        if (this.sendingResend != hubLoginCodeUiState.sendingResend) {
            return false;
        }
        if (this.loggingIn != hubLoginCodeUiState.loggingIn) {
            return false;
        }
        if (!Checks.areEqual(this.error, hubLoginCodeUiState.error)) {
            return false;
        }
        if (this.loginSucceeded != hubLoginCodeUiState.loginSucceeded) {
            return false;
        }
        if (this.navigateToOnboarding != hubLoginCodeUiState.navigateToOnboarding) {
            return false;
        }
        if (this.emailChangeSucceeded != hubLoginCodeUiState.emailChangeSucceeded) {
            return false;
        }
        if (!Checks.areEqual(this.navigateToChangePasswordWithCode, hubLoginCodeUiState.navigateToChangePasswordWithCode)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the same fields that equals compares, in the same order, with 31 passed to each
     * folding step. The nullable error and navigateToChangePasswordWithCode add 0 when they are
     * null.
     */
    @Override
    public final int hashCode() {
        int result = FormatKt.hashString(FormatKt.hashString(this.purpose.hashCode() * 31, 31, this.email), 31, this.code);
        int result2 = FloatAnimationHelper.hashBoolean(FloatAnimationHelper.hashBoolean(FormatKt.hashInt(this.countdownSec, result, 31), 31, this.sendingResend), 31, this.loggingIn);
        HubLoginError loginError = this.error;
        int result3 = FloatAnimationHelper.hashBoolean(FloatAnimationHelper.hashBoolean(FloatAnimationHelper.hashBoolean((result2 + (loginError == null ? 0 : loginError.hashCode())) * 31, 31, this.loginSucceeded), 31, this.navigateToOnboarding), 31, this.emailChangeSucceeded);
        String str = this.navigateToChangePasswordWithCode;
        return result3 + (str != null ? str.hashCode() : 0);
    }

    /**
     * Writes every field with its name in constructor order, between the class name with an
     * opening parenthesis and a closing parenthesis. The code value is included as it is.
     */
    @Override
    public final String toString() {
        StringBuilder sb = LogFormatter.builder("HubLoginCodeUiState(purpose=", this.purpose, ", email=", this.email, ", code=");
        sb.append(this.code);
        sb.append(", countdownSec=");
        sb.append(this.countdownSec);
        sb.append(", sendingResend=");
        sb.append(this.sendingResend);
        sb.append(", loggingIn=");
        sb.append(this.loggingIn);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", loginSucceeded=");
        sb.append(this.loginSucceeded);
        sb.append(", navigateToOnboarding=");
        sb.append(this.navigateToOnboarding);
        sb.append(", emailChangeSucceeded=");
        sb.append(this.emailChangeSucceeded);
        sb.append(", navigateToChangePasswordWithCode=");
        return ComposerHelper.finish(sb, this.navigateToChangePasswordWithCode, ")");
    }
}
