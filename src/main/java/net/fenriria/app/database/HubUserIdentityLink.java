/*
 * Holds one immutable link record of eight values, with value-based toString, hashCode and equals
 * over every field. The constructor passes provider, providerSubject and status to a not-null
 * check before it assigns anything, so unionKey is the only reference field left open to null.
 * Adding a field means updating all three Object methods together.
 */
package net.fenriria.app.database;

import runtime.Intrinsics;

import http.FloatAnimationHelper;

import format.FormatKt;

public final class HubUserIdentityLink {
    public final long localId;
    public final long hubLocalId;
    public final String provider;
    public final String providerSubject;
    public final String unionKey;
    public final String status;
    public final long linkedAtEpochMs;
    public final long updatedAtEpochMs;

    /**
     * The checks come before the assignments, so a call that fails a check never produces a partly
     * built object.
     */
    public HubUserIdentityLink(long localId, long hubLocalId, String provider, String providerSubject, String unionKey, String status, long linkedAtEpochMs, long updatedAtEpochMs) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(providerSubject, "providerSubject");
        Intrinsics.checkNotNullParameter(status, "status");
        this.localId = localId;
        this.hubLocalId = hubLocalId;
        this.provider = provider;
        this.providerSubject = providerSubject;
        this.unionKey = unionKey;
        this.status = status;
        this.linkedAtEpochMs = linkedAtEpochMs;
        this.updatedAtEpochMs = updatedAtEpochMs;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("HubUserIdentityLink(localId=");
        sb.append(this.localId);
        sb.append(", hubLocalId=");
        sb.append(this.hubLocalId);
        sb.append(", provider=");
        sb.append(this.provider);
        sb.append(", providerSubject=");
        sb.append(this.providerSubject);
        sb.append(", unionKey=");
        sb.append(this.unionKey);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", linkedAtEpochMs=");
        sb.append(this.linkedAtEpochMs);
        sb.append(", updatedAtEpochMs=");
        sb.append(this.updatedAtEpochMs);
        sb.append(")");
        return sb.toString();
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash begins with the two long ids and then passes the running value through the
        // shared helpers for provider and providerSubject.
        int result = Long.hashCode(this.localId);
        int result5 = FloatAnimationHelper.hashLong(result * 31, 31, this.hubLocalId);
        String str = this.unionKey;
        // unionKey is the only field null-checked inline, adding 0 when null; the sum is
        // multiplied by 31 before status is folded in by the helper.
        int result6 = FormatKt.hashString((FormatKt.hashString(FormatKt.hashString(result5, 31, this.provider), 31, this.providerSubject) + (str == null ? 0 : str.hashCode())) * 31, 31, this.status);
        // linkedAtEpochMs goes through the helper, and Long.hashCode(updatedAtEpochMs) is added
        // last with no further multiply.
        return Long.hashCode(this.updatedAtEpochMs) + FloatAnimationHelper.hashLong(result6, 31, this.linkedAtEpochMs);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HubUserIdentityLink)) {
            return false;
        }
        HubUserIdentityLink hubUserIdentityLink = (HubUserIdentityLink) other;
        // The cheap primitive comparisons of both ids run before any String comparison; each check
        // returns at the first mismatch.
        if (this.localId != hubUserIdentityLink.localId) {
            return false;
        }
        if (this.hubLocalId != hubUserIdentityLink.hubLocalId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.provider, hubUserIdentityLink.provider)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.providerSubject, hubUserIdentityLink.providerSubject)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unionKey, hubUserIdentityLink.unionKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, hubUserIdentityLink.status)) {
            return false;
        }
        if (this.linkedAtEpochMs != hubUserIdentityLink.linkedAtEpochMs) {
            return false;
        }
        // Both timestamps count toward equality, so the same link stored at two different times
        // does not compare equal.
        return this.updatedAtEpochMs == hubUserIdentityLink.updatedAtEpochMs;
    }
}
