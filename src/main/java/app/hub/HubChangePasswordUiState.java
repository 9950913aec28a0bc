/*
 * Holds immutable form state for changing a password: the new password and its confirmation,
 * whether a submission is running, whether it finished, and an optional error message. Updates go
 * through the static copy, which takes each field either from the old state or from an argument
 * according to a bit mask. Value-based equals and hashCode make two states with the same fields
 * interchangeable. toString lists every field for logging.
 */
package app.hub;

import app.ui.ComposerHelper;
import format.FormatKt;
import http.FloatAnimationHelper;
import logging.LogFormatter;
import runtime.Intrinsics;

public final class HubChangePasswordUiState {
    /**
     * The copy rejects a null for either password; the constructor itself does not check.
     */
    public final String newPassword;
    public final String confirmPassword;
    public final boolean submitting;
    public final boolean finished;
    /**
     * Null means no error. equals and hashCode both allow for it.
     */
    public final String errorMessage;

    public HubChangePasswordUiState(String str, String str2, boolean z, boolean z2, String str3) {
        this.newPassword = str;
        this.confirmPassword = str2;
        this.submitting = z;
        this.finished = z2;
        this.errorMessage = str3;
    }

    // Bits of the mask mark which fields are taken from the old state; without bit 8 the state is marked finished
    public static HubChangePasswordUiState copy(HubChangePasswordUiState hubChangePasswordUiState, String newPassword, String confirmPassword, boolean z, String errorMessage, int i) {
        // Mask 14 (2+4+8) takes the new password and the error message from the arguments and
        // keeps the rest. Mask 31 keeps every field and returns a state equal to the old one.
        if ((i & 1) != 0) {
            newPassword = hubChangePasswordUiState.newPassword;
        }
        String str = newPassword;
        if ((i & 2) != 0) {
            confirmPassword = hubChangePasswordUiState.confirmPassword;
        }
        String str2 = confirmPassword;
        if ((i & 4) != 0) {
            z = hubChangePasswordUiState.submitting;
        }
        boolean z2 = (i & 8) != 0 ? hubChangePasswordUiState.finished : true;
        // With bit 16 clear, passing null for errorMessage removes any existing error.
        String str3 = (i & 16) != 0 ? hubChangePasswordUiState.errorMessage : errorMessage;
        hubChangePasswordUiState.getClass();
        // Throws before construction when either password is null, whether the value came from an
        // argument or from the old state.
        Intrinsics.checkNotNullParameter(str, "newPassword");
        Intrinsics.checkNotNullParameter(str2, "confirmPassword");
        return new HubChangePasswordUiState(str, str2, z, z2, str3);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HubChangePasswordUiState)) {
            return false;
        }
        HubChangePasswordUiState hubChangePasswordUiState = (HubChangePasswordUiState) other;
        // Compares all five fields. areEqual handles the nullable error message.
        if (!Intrinsics.areEqual(this.newPassword, hubChangePasswordUiState.newPassword) || !Intrinsics.areEqual(this.confirmPassword, hubChangePasswordUiState.confirmPassword) || this.submitting != hubChangePasswordUiState.submitting || this.finished != hubChangePasswordUiState.finished || !Intrinsics.areEqual(this.errorMessage, hubChangePasswordUiState.errorMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31; a null error message adds 0.
        int hash = FloatAnimationHelper.mixBoolean(FloatAnimationHelper.mixBoolean(FormatKt.mixString(this.newPassword.hashCode() * 31, 31, this.confirmPassword), 31, this.submitting), 31, this.finished);
        String str = this.errorMessage;
        return hash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        // Writes the fields in declaration order, with the error message last.
        StringBuilder builder = LogFormatter.builderOf("HubChangePasswordUiState(newPassword=", this.newPassword, ", confirmPassword=", this.confirmPassword, ", submitting=");
        builder.append(this.submitting);
        builder.append(", finished=");
        builder.append(this.finished);
        builder.append(", errorMessage=");
        return ComposerHelper.finish(builder, this.errorMessage, ")");
    }
}
