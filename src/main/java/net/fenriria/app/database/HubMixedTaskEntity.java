/*
 * Holds one immutable record of thirty values, all set once by the constructor and never changed,
 * with value-based toString, hashCode and equals that each cover every field in declaration order.
 * Only serverId and updatedAt are primitives; every other field is a reference that may hold null,
 * and the boxed Long and Integer fields let a missing id or count stay apart from zero. The three
 * Object methods have to stay in step: a field added to the constructor needs its own append, hash
 * step and comparison, or two records differing only in that field would compare equal.
 */
package net.fenriria.app.database;

import runtime.Intrinsics;

import http.FloatAnimationHelper;

import format.FormatKt;

/**
 * Declared final, so the instanceof test in equals can only match this exact class, which keeps
 * equality symmetric.
 */
public final class HubMixedTaskEntity {
    /**
     * hashCode calls kind.hashCode() without a null check, so a null kind makes hashCode throw
     * NullPointerException, while toString still prints it as "null".
     */
    public final String kind;
    /**
     * Primitive, so it can never be null and equals compares it with != instead of an object
     * comparison.
     */
    public final long serverId;
    /**
     * Boxed Long: a null userId and a userId of 0 both add 0 to the hash, so records that differ
     * only there land in the same hash bucket.
     */
    public final Long userId;
    public final String displayComicKey;
    public final String listTitle;
    public final String comicIdRef;
    public final String sourcePlatform;
    public final String sourceId;
    public final String sourceUrl;
    public final String sourceLang;
    public final String targetLang;
    public final String coverImageUrl;
    public final String batchType;
    public final String batchOriginalFilename;
    /**
     * The four task counters are boxed Integers, so an unknown count (null) stays apart from a
     * count of zero; nothing here checks how they relate to one another.
     */
    public final Integer totalTasks;
    public final Integer completedTasks;
    public final Integer failedTasks;
    public final Integer processingTasks;
    public final String batchStatus;
    public final String batchCurrentStage;
    /**
     * Stored exactly as given; any int value or null is accepted.
     */
    public final Integer overallProgress;
    public final String batchErrorMessage;
    public final String compressedUrl;
    public final String singleStatus;
    public final Integer singleProgress;
    public final String singleErrorMessage;
    public final String translatedImageUrl;
    public final String sourceImageUrl;
    /**
     * A nullable Integer, unlike the int pageIndex of PageBookmarkEntity, so a record can carry no
     * page position at all.
     */
    public final Integer pageIndex;
    /**
     * The last field folded into hashCode and the last one compared in equals.
     */
    public final long updatedAt;

    /**
     * Assigns every argument unchanged, with no null or range checks, so whatever the caller
     * passes is stored, a null kind included. Argument order matches field order, and with thirty
     * positional parameters of repeated types, swapping two String or Integer arguments still
     * compiles.
     */
    public HubMixedTaskEntity(String kind, long serverId, Long userId, String displayComicKey, String listTitle, String comicIdRef, String sourcePlatform, String sourceId, String sourceUrl, String sourceLang, String targetLang, String coverImageUrl, String batchType, String batchOriginalFilename, Integer totalTasks, Integer completedTasks, Integer failedTasks, Integer processingTasks, String batchStatus, String batchCurrentStage, Integer overallProgress, String batchErrorMessage, String compressedUrl, String singleStatus, Integer singleProgress, String singleErrorMessage, String translatedImageUrl, String sourceImageUrl, Integer pageIndex, long updatedAt) {
        this.kind = kind;
        this.serverId = serverId;
        this.userId = userId;
        this.displayComicKey = displayComicKey;
        this.listTitle = listTitle;
        this.comicIdRef = comicIdRef;
        this.sourcePlatform = sourcePlatform;
        this.sourceId = sourceId;
        this.sourceUrl = sourceUrl;
        this.sourceLang = sourceLang;
        this.targetLang = targetLang;
        this.coverImageUrl = coverImageUrl;
        this.batchType = batchType;
        this.batchOriginalFilename = batchOriginalFilename;
        this.totalTasks = totalTasks;
        this.completedTasks = completedTasks;
        this.failedTasks = failedTasks;
        this.processingTasks = processingTasks;
        this.batchStatus = batchStatus;
        this.batchCurrentStage = batchCurrentStage;
        this.overallProgress = overallProgress;
        this.batchErrorMessage = batchErrorMessage;
        this.compressedUrl = compressedUrl;
        this.singleStatus = singleStatus;
        this.singleProgress = singleProgress;
        this.singleErrorMessage = singleErrorMessage;
        this.translatedImageUrl = translatedImageUrl;
        this.sourceImageUrl = sourceImageUrl;
        this.pageIndex = pageIndex;
        this.updatedAt = updatedAt;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("HubMixedTaskEntity(kind=");
        sb.append(this.kind);
        sb.append(", serverId=");
        sb.append(this.serverId);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", displayComicKey=");
        sb.append(this.displayComicKey);
        sb.append(", listTitle=");
        sb.append(this.listTitle);
        sb.append(", comicIdRef=");
        sb.append(this.comicIdRef);
        sb.append(", sourcePlatform=");
        sb.append(this.sourcePlatform);
        sb.append(", sourceId=");
        sb.append(this.sourceId);
        sb.append(", sourceUrl=");
        sb.append(this.sourceUrl);
        sb.append(", sourceLang=");
        sb.append(this.sourceLang);
        sb.append(", targetLang=");
        sb.append(this.targetLang);
        sb.append(", coverImageUrl=");
        sb.append(this.coverImageUrl);
        sb.append(", batchType=");
        sb.append(this.batchType);
        sb.append(", batchOriginalFilename=");
        sb.append(this.batchOriginalFilename);
        sb.append(", totalTasks=");
        sb.append(this.totalTasks);
        sb.append(", completedTasks=");
        sb.append(this.completedTasks);
        sb.append(", failedTasks=");
        sb.append(this.failedTasks);
        sb.append(", processingTasks=");
        sb.append(this.processingTasks);
        sb.append(", batchStatus=");
        sb.append(this.batchStatus);
        sb.append(", batchCurrentStage=");
        sb.append(this.batchCurrentStage);
        sb.append(", overallProgress=");
        sb.append(this.overallProgress);
        sb.append(", batchErrorMessage=");
        sb.append(this.batchErrorMessage);
        sb.append(", compressedUrl=");
        sb.append(this.compressedUrl);
        sb.append(", singleStatus=");
        sb.append(this.singleStatus);
        sb.append(", singleProgress=");
        sb.append(this.singleProgress);
        sb.append(", singleErrorMessage=");
        sb.append(this.singleErrorMessage);
        sb.append(", translatedImageUrl=");
        sb.append(this.translatedImageUrl);
        sb.append(", sourceImageUrl=");
        sb.append(this.sourceImageUrl);
        sb.append(", pageIndex=");
        sb.append(this.pageIndex);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(")");
        return sb.toString();
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash starts from kind, which is the only reference field dereferenced directly, so
        // kind must be non-null before hashCode is called.
        int result2 = this.kind.hashCode();
        // serverId is folded in next; the helper receives the running value already multiplied by
        // 31.
        int result3 = FloatAnimationHelper.hashLong(result2 * 31, 31, this.serverId);
        Long l = this.userId;
        // A null userId is added inline as 0, and displayComicKey and listTitle go through the
        // shared helper instead of an inline null check.
        int result4 = FormatKt.hashString(FormatKt.hashString((result3 + (l == null ? 0 : l.hashCode())) * 31, 31, this.displayComicKey), 31, this.listTitle);
        String str = this.comicIdRef;
        int result5 = result4 + (str == null ? 0 : str.hashCode());
        String str2 = this.sourcePlatform;
        // From here on, each nullable field follows one pattern: multiply the running value by 31,
        // then add the field's hashCode, or 0 for null. Example: a running value of 2 with a null
        // sourcePlatform gives 62, and with a sourcePlatform whose hashCode is 5 it gives 67.
        int result6 = result5 * 31;
        int result7 = result6 + (str2 == null ? 0 : str2.hashCode());
        String str3 = this.sourceId;
        int result8 = result7 * 31;
        int result9 = result8 + (str3 == null ? 0 : str3.hashCode());
        String str4 = this.sourceUrl;
        int result10 = result9 * 31;
        int result11 = result10 + (str4 == null ? 0 : str4.hashCode());
        String str5 = this.sourceLang;
        int result12 = result11 * 31;
        int result13 = result12 + (str5 == null ? 0 : str5.hashCode());
        String str6 = this.targetLang;
        int result14 = result13 * 31;
        int result15 = result14 + (str6 == null ? 0 : str6.hashCode());
        String str7 = this.coverImageUrl;
        int result16 = result15 * 31;
        int result17 = result16 + (str7 == null ? 0 : str7.hashCode());
        String str8 = this.batchType;
        int result18 = result17 * 31;
        int result19 = result18 + (str8 == null ? 0 : str8.hashCode());
        String str9 = this.batchOriginalFilename;
        int result20 = result19 * 31;
        int result21 = result20 + (str9 == null ? 0 : str9.hashCode());
        // Integer.hashCode is the int value itself, so a totalTasks of 3 adds exactly 3 before the
        // next multiply by 31.
        Integer num = this.totalTasks;
        int result22 = result21 * 31;
        int result23 = result22 + (num == null ? 0 : num.hashCode());
        Integer num2 = this.completedTasks;
        int result24 = result23 * 31;
        int result25 = result24 + (num2 == null ? 0 : num2.hashCode());
        Integer num3 = this.failedTasks;
        int result26 = result25 * 31;
        int result27 = result26 + (num3 == null ? 0 : num3.hashCode());
        Integer num4 = this.processingTasks;
        int result28 = result27 * 31;
        int result29 = result28 + (num4 == null ? 0 : num4.hashCode());
        String str10 = this.batchStatus;
        int result30 = result29 * 31;
        int result31 = result30 + (str10 == null ? 0 : str10.hashCode());
        String str11 = this.batchCurrentStage;
        int result32 = result31 * 31;
        int result33 = result32 + (str11 == null ? 0 : str11.hashCode());
        Integer num5 = this.overallProgress;
        int result34 = result33 * 31;
        int result35 = result34 + (num5 == null ? 0 : num5.hashCode());
        String str12 = this.batchErrorMessage;
        int result36 = result35 * 31;
        int result37 = result36 + (str12 == null ? 0 : str12.hashCode());
        String str13 = this.compressedUrl;
        int result38 = result37 * 31;
        int result39 = result38 + (str13 == null ? 0 : str13.hashCode());
        String str14 = this.singleStatus;
        int result40 = result39 * 31;
        int result41 = result40 + (str14 == null ? 0 : str14.hashCode());
        Integer num6 = this.singleProgress;
        int result42 = result41 * 31;
        int result43 = result42 + (num6 == null ? 0 : num6.hashCode());
        String str15 = this.singleErrorMessage;
        int result44 = result43 * 31;
        int result45 = result44 + (str15 == null ? 0 : str15.hashCode());
        String str16 = this.translatedImageUrl;
        int result46 = result45 * 31;
        int result47 = result46 + (str16 == null ? 0 : str16.hashCode());
        String str17 = this.sourceImageUrl;
        int result48 = result47 * 31;
        int result49 = result48 + (str17 == null ? 0 : str17.hashCode());
        Integer num7 = this.pageIndex;
        int result50 = result49 * 31;
        // pageIndex gets the same null-as-0 step, the sum is multiplied by 31, and
        // Long.hashCode(updatedAt), which is (int)(v ^ (v >>> 32)), is added last; for updatedAt =
        // 7 that last term is simply 7.
        return Long.hashCode(this.updatedAt) + ((result50 + (num7 != null ? num7.hashCode() : 0)) * 31);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        // Identity shortcut that skips all thirty comparisons when an object is compared with
        // itself.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here rather than throwing.
        if (!(other instanceof HubMixedTaskEntity)) {
            return false;
        }
        HubMixedTaskEntity hubMixedTaskEntity = (HubMixedTaskEntity) other;
        // Fields are compared in declaration order and the method returns at the first mismatch;
        // the order changes only how soon it stops, never the result.
        if (!Intrinsics.areEqual(this.kind, hubMixedTaskEntity.kind)) {
            return false;
        }
        if (this.serverId != hubMixedTaskEntity.serverId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, hubMixedTaskEntity.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayComicKey, hubMixedTaskEntity.displayComicKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.listTitle, hubMixedTaskEntity.listTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.comicIdRef, hubMixedTaskEntity.comicIdRef)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourcePlatform, hubMixedTaskEntity.sourcePlatform)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceId, hubMixedTaskEntity.sourceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceUrl, hubMixedTaskEntity.sourceUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceLang, hubMixedTaskEntity.sourceLang)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetLang, hubMixedTaskEntity.targetLang)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coverImageUrl, hubMixedTaskEntity.coverImageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.batchType, hubMixedTaskEntity.batchType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.batchOriginalFilename, hubMixedTaskEntity.batchOriginalFilename)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalTasks, hubMixedTaskEntity.totalTasks)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.completedTasks, hubMixedTaskEntity.completedTasks)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.failedTasks, hubMixedTaskEntity.failedTasks)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.processingTasks, hubMixedTaskEntity.processingTasks)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.batchStatus, hubMixedTaskEntity.batchStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.batchCurrentStage, hubMixedTaskEntity.batchCurrentStage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overallProgress, hubMixedTaskEntity.overallProgress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.batchErrorMessage, hubMixedTaskEntity.batchErrorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.compressedUrl, hubMixedTaskEntity.compressedUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.singleStatus, hubMixedTaskEntity.singleStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.singleProgress, hubMixedTaskEntity.singleProgress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.singleErrorMessage, hubMixedTaskEntity.singleErrorMessage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.translatedImageUrl, hubMixedTaskEntity.translatedImageUrl)) {
            return false;
        }
        // The last three checks are merged: a matching sourceImageUrl leads to a combined
        // pageIndex and updatedAt test, and falling past this block means sourceImageUrl differed.
        if (Intrinsics.areEqual(this.sourceImageUrl, hubMixedTaskEntity.sourceImageUrl)) {
            return Intrinsics.areEqual(this.pageIndex, hubMixedTaskEntity.pageIndex) && this.updatedAt == hubMixedTaskEntity.updatedAt;
        }
        return false;
    }
}
