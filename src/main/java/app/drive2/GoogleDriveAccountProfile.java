/*
 * Immutable value holding an account's id, display name, email and local avatar path, each of
 * which may be null. equals, hashCode and toString all read the four fields in the same order, so
 * two profiles whose fields are all equal compare equal and hash alike.
 */
package app.drive2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Google 云盘账户资料；所有字段均可为 null。
 */
public final class GoogleDriveAccountProfile {
    public final String id;
    public final String displayName;
    public final String email;
    public final String localAvatarPath;

    /**
     * No field goes through Intrinsics.checkNotNullParameter, which fits all four being nullable.
     */
    public GoogleDriveAccountProfile(String id, String displayName, String email, String localAvatarPath) {
        this.id = id;
        this.displayName = displayName;
        this.email = email;
        this.localAvatarPath = localAvatarPath;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GoogleDriveAccountProfile)) return false;
        GoogleDriveAccountProfile profile = (GoogleDriveAccountProfile) o;
        // Intrinsics.areEqual treats two nulls as equal, so profiles with a null id on both sides
        // still match at this step.
        if (!Intrinsics.areEqual(this.id, profile.id)) return false;
        if (!Intrinsics.areEqual(this.displayName, profile.displayName)) return false;
        if (!Intrinsics.areEqual(this.email, profile.email)) return false;
        return Intrinsics.areEqual(this.localAvatarPath, profile.localAvatarPath);
    }

    @Override
    public final int hashCode() {
        String id = this.id;
        // Hash is a 31-based fold in which a null field counts as 0. For a profile with only email
        // "a" set (hash 97): 0, then 0, then (0 + 97) * 31 = 3007, then 3007 + 0 = 3007.
        int hash = (id == null ? 0 : id.hashCode()) * 31;
        String displayName = this.displayName;
        hash = (hash + (displayName == null ? 0 : displayName.hashCode())) * 31;
        String email = this.email;
        hash = (hash + (email == null ? 0 : email.hashCode())) * 31;
        String localAvatarPath = this.localAvatarPath;
        return hash + (localAvatarPath != null ? localAvatarPath.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GoogleDriveAccountProfile(id=");
        sb.append(this.id);
        sb.append(", displayName=");
        sb.append(this.displayName);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", localAvatarPath=");
        sb.append(this.localAvatarPath);
        sb.append(")");
        return sb.toString();
    }
}
