/*
 * Holds an account's id, display name, photo URL and email as four immutable strings, any of which
 * may be null, and gives the object value semantics. equals, hashCode and toString each read the
 * four fields in the same order, so two profiles with equal fields are interchangeable as map keys
 * or set members.
 */
package app.dropbox;

import strings.StringBuilders;
import app.logging.LogFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class DropboxAccountProfile {
    public final String accountId;
    public final String displayName;
    public final String profilePhotoUrl;
    public final String email;

    public DropboxAccountProfile(String accountId, String displayName, String profilePhotoUrl, String email) {
        this.accountId = accountId;
        this.displayName = displayName;
        this.profilePhotoUrl = profilePhotoUrl;
        this.email = email;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DropboxAccountProfile)) {
            return false;
        }
        DropboxAccountProfile dropboxAccountProfile = (DropboxAccountProfile) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses String.equals, so a
        // null field never matches a non-null one.
        if (!Intrinsics.areEqual(this.accountId, dropboxAccountProfile.accountId) || !Intrinsics.areEqual(this.displayName, dropboxAccountProfile.displayName) || !Intrinsics.areEqual(this.profilePhotoUrl, dropboxAccountProfile.profilePhotoUrl) || !Intrinsics.areEqual(this.email, dropboxAccountProfile.email)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String accountId = this.accountId;
        int emailHash = 0;
        // Standard 31-multiplier fold in field order, with a null field hashing to 0; with every
        // field null the result is 0, and swapping two field values generally changes the hash.
        int accountIdHash = (accountId == null ? 0 : accountId.hashCode()) * 31;
        String displayName = this.displayName;
        int displayNameHash = (accountIdHash + (displayName == null ? 0 : displayName.hashCode())) * 31;
        String profilePhotoUrl = this.profilePhotoUrl;
        int profilePhotoUrlHash = (displayNameHash + (profilePhotoUrl == null ? 0 : profilePhotoUrl.hashCode())) * 31;
        String email = this.email;
        if (email != null) {
            emailHash = email.hashCode();
        }
        return profilePhotoUrlHash + emailHash;
    }

    @Override
    public final String toString() {
        String accountId = this.accountId;
        String displayName = this.displayName;
        String profilePhotoUrl = this.profilePhotoUrl;
        String email = this.email;
        // The text is built in two helper calls from the literal labels and field values, giving
        // the form DropboxAccountProfile(accountId=..., displayName=..., profilePhotoUrl=...,
        // email=...).
        StringBuilder builder = LogFormatter.startBuilder("DropboxAccountProfile(accountId=", accountId, ", displayName=", displayName, ", profilePhotoUrl=");
        return StringBuilders.appendToString(builder, profilePhotoUrl, ", email=", email, ")");
    }
}
