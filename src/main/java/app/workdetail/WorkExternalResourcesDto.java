/*
 * Gson-mapped container for the external resources of one work: a work id and optional title, a
 * list of resource groups, a total count, a nullable fetchedAt value, and whether the data came
 * from a cache. groups is the only public field. The rest are private with @SerializedName, and
 * fetchedAt, fromCache and totalCount have getters. The no-argument constructor sets an empty id,
 * no title, empty groups, a count of zero, no fetchedAt and fromCache false.
 */
package app.workdetail;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import com.google.gson.annotations.SerializedName;
import hashing.HashCombiner;
import logging.LogFormatter;

import java.util.List;

public final class WorkExternalResourcesDto {

    @SerializedName("fetchedAt")
    private final Long fetchedAt;

    @SerializedName("fromCache")
    private final boolean fromCache;
    public final List<WorkExternalResourceGroupDto> groups;

    @SerializedName("totalCount")
    private final int totalCount;

    @SerializedName("workId")
    private final String workId;

    @SerializedName("workTitle")
    private final String workTitle;

    public WorkExternalResourcesDto() {
        this.workId = "";
        this.workTitle = null;
        this.groups = EmptyList.INSTANCE;
        // totalCount is stored on its own and is not derived from groups; nothing in this class
        // keeps the two in step.
        this.totalCount = 0;
        this.fetchedAt = null;
        this.fromCache = false;
    }

    public final Long getFetchedAt() {
        return this.fetchedAt;
    }

    public final boolean getFromCache() {
        return this.fromCache;
    }

    public final int getTotalCount() {
        return this.totalCount;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkExternalResourcesDto)) {
            return false;
        }
        WorkExternalResourcesDto workExternalResourcesDto = (WorkExternalResourcesDto) other;
        if (!Intrinsics.areEqual(this.workId, workExternalResourcesDto.workId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.workTitle, workExternalResourcesDto.workTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groups, workExternalResourcesDto.groups)) {
            return false;
        }
        if (this.totalCount != workExternalResourcesDto.totalCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fetchedAt, workExternalResourcesDto.fetchedAt)) {
            return false;
        }
        return this.fromCache == workExternalResourcesDto.fromCache;
    }

    public final int hashCode() {
        int workIdHash = this.workId.hashCode() * 31;
        String workTitle = this.workTitle;
        // Hash order: workId, then workTitle (0 when null), then groups through
        // FormatKt.hashObject and totalCount through hashWithInt, then fetchedAt (0 when null),
        // with fromCache added last. Multiplier 31 is used throughout.
        int hash = HashCombiner.hashWithInt(this.totalCount, format.FormatKt.hashObject(this.groups, (workIdHash + (workTitle == null ? 0 : workTitle.hashCode())) * 31, 31), 31);
        Long fetchedAt = this.fetchedAt;
        return Boolean.hashCode(this.fromCache) + ((hash + (fetchedAt != null ? fetchedAt.hashCode() : 0)) * 31);
    }

    /**
     * Each field is read once into a local and appended after its label. A null workTitle is
     * passed to the LogFormatter helper, and a null fetchedAt goes through StringBuilder.append,
     * which writes it as "null".
     */
    public final String toString() {
        String workId = this.workId;
        String workTitle = this.workTitle;
        List<WorkExternalResourceGroupDto> groups = this.groups;
        int totalCount = this.totalCount;
        Long fetchedAt = this.fetchedAt;
        boolean fromCache = this.fromCache;
        StringBuilder builder = LogFormatter.startBuilder("WorkExternalResourcesDto(workId=", workId, ", workTitle=", workTitle, ", groups=");
        builder.append(groups);
        builder.append(", totalCount=");
        builder.append(totalCount);
        builder.append(", fetchedAt=");
        builder.append(fetchedAt);
        builder.append(", fromCache=");
        builder.append(fromCache);
        builder.append(")");
        return builder.toString();
    }
}
