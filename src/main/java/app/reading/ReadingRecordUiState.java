/*
 * Holds the immutable state of the reading record screen: loading, overview stats, recent items,
 * and flags for the clear confirmation and cloud sync. New states come from copy or the mask
 * constructor. Equality, hashing and toString cover all six fields, so two states with equal
 * fields compare equal.
 */
package app.reading;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import format.FormatKt;
import http.FloatAnimationHelper;
import app.reading2.ReadingOverviewStats;

import java.util.List;

public final class ReadingRecordUiState {
    public final boolean cloudSynced;
    public final boolean cloudSyncing;
    public final boolean clearConfirmVisible;
    public final boolean loading;
    public final ReadingOverviewStats overview;
    public final List recent;

    public ReadingRecordUiState(boolean loading, ReadingOverviewStats overview, List recent, boolean clearConfirmVisible, boolean cloudSynced, boolean cloudSyncing) {
        this.loading = loading;
        this.overview = overview;
        this.recent = recent;
        this.clearConfirmVisible = clearConfirmVisible;
        this.cloudSynced = cloudSynced;
        this.cloudSyncing = cloudSyncing;
    }

    // A set bit in the mask keeps the current value of that property.
    public static ReadingRecordUiState copy(ReadingRecordUiState readingRecordUiState, boolean clearConfirmVisible, int mask) {
        // Bit 1 keeps loading, bit 8 keeps clearConfirmVisible and bit 32 keeps cloudSyncing. A
        // clear bit forces loading to true, takes clearConfirmVisible from the parameter, and
        // resets cloudSyncing to false. Overview, recent and cloudSynced are carried over whatever
        // the mask. With mask 55, bit 8 is clear, so only clearConfirmVisible takes the parameter.
        boolean loading = (mask & 1) != 0 ? readingRecordUiState.loading : true;
        ReadingOverviewStats readingOverviewStats = readingRecordUiState.overview;
        List recent = readingRecordUiState.recent;
        boolean newClearConfirmVisible = (mask & 8) != 0 ? readingRecordUiState.clearConfirmVisible : clearConfirmVisible;
        boolean cloudSynced = readingRecordUiState.cloudSynced;
        boolean cloudSyncing = (mask & 32) != 0 ? readingRecordUiState.cloudSyncing : false;
        return new ReadingRecordUiState(loading, readingOverviewStats, recent, newClearConfirmVisible, cloudSynced, cloudSyncing);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadingRecordUiState)) {
            return false;
        }
        ReadingRecordUiState readingRecordUiState = (ReadingRecordUiState) obj;
        return this.loading == readingRecordUiState.loading && Intrinsics.areEqual(this.overview, readingRecordUiState.overview) && Intrinsics.areEqual(this.recent, readingRecordUiState.recent) && this.clearConfirmVisible == readingRecordUiState.clearConfirmVisible && this.cloudSynced == readingRecordUiState.cloudSynced && this.cloudSyncing == readingRecordUiState.cloudSyncing;
    }

    @Override
    public final int hashCode() {
        // Combines the same six fields that equals compares, using a factor of 31, with a null
        // overview contributing 0, so equal states hash alike.
        int hashCode = Boolean.hashCode(this.loading) * 31;
        ReadingOverviewStats readingOverviewStats = this.overview;
        int hash = (hashCode + (readingOverviewStats == null ? 0 : readingOverviewStats.hashCode())) * 31;
        int combined = FloatAnimationHelper.hashBoolean(FloatAnimationHelper.hashBoolean(FormatKt.hashObject(this.recent, hash, 31), 31, this.clearConfirmVisible), 31, this.cloudSynced);
        return Boolean.hashCode(this.cloudSyncing) + combined;
    }

    @Override
    public final String toString() {
        return "ReadingRecordUiState(loading=" + this.loading + ", overview=" + this.overview + ", recent=" + this.recent
                + ", clearConfirmVisible=" + this.clearConfirmVisible + ", cloudSynced=" + this.cloudSynced
                + ", cloudSyncing=" + this.cloudSyncing + ")";
    }

    // Bits of the mask select the default for each property.
    public ReadingRecordUiState(ReadingOverviewStats overview, List recent, boolean cloudSynced, boolean cloudSyncing, int mask) {
        // Here bit 1 sets loading rather than keeping it. Bits 2 and 4 replace overview with null
        // and recent with EmptyList, bits 16 and 32 clear the cloud flags, and clearConfirmVisible
        // always starts false. Mask 63 yields a loading state with no data.
        this((mask & 1) != 0, (mask & 2) != 0 ? null : overview, (mask & 4) != 0 ? EmptyList.INSTANCE : recent, false,
                (mask & 16) != 0 ? false : cloudSynced, (mask & 32) != 0 ? false : cloudSyncing);
    }
}
