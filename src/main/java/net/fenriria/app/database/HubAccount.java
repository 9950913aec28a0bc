/*
 * Immutable account value holding a local id, a hub user id, email, nickname, avatar, an active
 * flag and an update time; equals and hashCode cover all seven fields. The five-argument
 * constructor fixes localId at 0 and isActive at true, then delegates to the seven-argument
 * constructor at the end of the class, which only stores its arguments.
 */
package net.fenriria.app.database;

import java.util.Objects;

public final class HubAccount {
    public final String avatar;
    public final String email;
    public final boolean isActive;
    public final long localId;
    public final String nickname;
    public final long hubUserId;
    public final long updatedAtEpochMs;

    public HubAccount(long hubUserId, String email, String nickname, long updatedAtEpochMs, String avatar) {
        // Parameter order differs between the two constructors: here updatedAtEpochMs comes before
        // avatar, while the full constructor takes avatar first and updatedAtEpochMs last.
        this(0L, hubUserId, email, nickname, avatar, true, updatedAtEpochMs);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HubAccount)) {
            return false;
        }
        HubAccount hubAccount = (HubAccount) obj;
        if (this.localId != hubAccount.localId) {
            return false;
        }
        if (this.hubUserId != hubAccount.hubUserId) {
            return false;
        }
        if (!Objects.equals(this.email, hubAccount.email)) {
            return false;
        }
        if (!Objects.equals(this.nickname, hubAccount.nickname)) {
            return false;
        }
        if (!Objects.equals(this.avatar, hubAccount.avatar)) {
            return false;
        }
        if (this.isActive != hubAccount.isActive) {
            return false;
        }
        if (this.updatedAtEpochMs != hubAccount.updatedAtEpochMs) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Every string here is null-guarded, so hashCode cannot throw: email, nickname and avatar
        // each add 0 when null. Example: with localId 0 and hubUserId 5, the first step gives
        // (0*31+5)*31 = 155.
        int hashcode = ((Long.hashCode(this.localId) * 31) + Long.hashCode(this.hubUserId)) * 31;
        String str = this.email;
        int hashcode2 = (hashcode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.nickname;
        int hashcode3 = (hashcode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.avatar;
        int i = 0;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return ((((hashcode3 + i) * 31) + Boolean.hashCode(this.isActive)) * 31) + Long.hashCode(this.updatedAtEpochMs);
    }

    @Override
    public final String toString() {
        // Writes all seven fields in constructor order; a null string prints as "null".
        long i = this.localId;
        long i2 = this.hubUserId;
        String str = this.email;
        String str2 = this.nickname;
        String str3 = this.avatar;
        boolean m = this.isActive;
        long i3 = this.updatedAtEpochMs;
        StringBuilder sb = new StringBuilder();
        sb.append("HubAccount(localId=").append(i).append(", hubUserId=").append(i2).append(", email=").append(str).append(", nickname=").append(str2).append(", avatar=").append(str3);
        sb.append(", isActive=").append(m).append(", updatedAtEpochMs=").append(i3).append(")");
        return sb.toString();
    }

    public HubAccount(long localId, long hubUserId, String email, String nickname, String avatar, boolean isActive, long updatedAtEpochMs) {
        this.localId = localId;
        this.hubUserId = hubUserId;
        this.email = email;
        this.nickname = nickname;
        this.avatar = avatar;
        this.isActive = isActive;
        this.updatedAtEpochMs = updatedAtEpochMs;
    }
}
