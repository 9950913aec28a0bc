/*
 * Value object for an account profile, holding a nullable id, display name and local avatar path
 * that are compared, hashed and printed field by field.
 */
package onedrive2;

import app.ui.ComposerHelper;
import kotlin.jvm.internal.Intrinsics;
import logging.LogFormatter;

/**
 * Signed-in OneDrive account profile.
 */
public final class OneDriveAccountProfile {
    public final String id;
    public final String displayName;
    public final String localAvatarPath;

    public OneDriveAccountProfile(String id, String displayName, String localAvatarPath) {
        this.id = id;
        this.displayName = displayName;
        this.localAvatarPath = localAvatarPath;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OneDriveAccountProfile)) {
            return false;
        }
        OneDriveAccountProfile oneDriveAccountProfile = (OneDriveAccountProfile) other;
        // Compares all three fields null-safely, so two profiles with every field null are equal.
        return Intrinsics.areEqual(this.id, oneDriveAccountProfile.id) && Intrinsics.areEqual(this.displayName, oneDriveAccountProfile.displayName) && Intrinsics.areEqual(this.localAvatarPath, oneDriveAccountProfile.localAvatarPath);
    }

    @Override
    public int hashCode() {
        String id = this.id;
        // Example: with id null, displayName "a" (97) and path null, the result is (0 + 97) * 31 +
        // 0 = 3007. Each null field adds 0, which matches equals, where nulls compare equal.
        int idHash = (id == null ? 0 : id.hashCode()) * 31;
        String displayName = this.displayName;
        int nameHash = (idHash + (displayName == null ? 0 : displayName.hashCode())) * 31;
        String localAvatarPath = this.localAvatarPath;
        return nameHash + (localAvatarPath != null ? localAvatarPath.hashCode() : 0);
    }

    @Override
    public String toString() {
        String id = this.id;
        String displayName = this.displayName;
        // Labels are passed in field order, with localAvatarPath last.
        return ComposerHelper.finishToString(LogFormatter.startBuilder("OneDriveAccountProfile(id=", id, ", displayName=", displayName, ", localAvatarPath="), this.localAvatarPath, ")");
    }
}
