/*
 * Holds the full detail record of one work: titles, cover and background images, people,
 * publication data, rating, synopsis, volumes, purchase and external links, the author's other
 * works, recommendations and provenance fields. The private fields get their JSON key names from
 * Gson's @SerializedName. The full constructor rejects null for the id, the title and most of the
 * required lists. The no-argument constructor feeds it empty or null defaults. copy rebuilds a
 * record from a source, and its masks decide whether the author-works list, its count, the
 * availability flag and fromCache come from the source or from new values. equals, hashCode and
 * toString all cover every field in the constructor's order.
 */
package app.workdetail;

import app.ui.ComposerHelper;
import com.google.gson.annotations.SerializedName;
import format.FormatKt;
import http.FloatAnimationHelper;
import kotlin.jvm.internal.Intrinsics;
import logging.LogFormatter;

import java.util.List;

/**
 * All fields are final and there are no setters, so a changed record comes from the constructor or
 * copy. Lists are kept by reference, though, so mutating a list passed in changes every instance
 * that shares it.
 */
public final class WorkDetailDto {

    /**
     * The constructor and copy both require this list to be non-null.
     */
    @SerializedName("authorOtherWorks")
    private final List<WorkSummaryDto> authorOtherWorks;

    /**
     * Stored apart from the list and never derived from its size, so it can differ from
     * authorOtherWorks.size(). copy can replace each of the two independently.
     */
    @SerializedName("authorOtherWorksCount")
    private final int authorOtherWorksCount;

    /**
     * The no-argument constructor sets this to false, but copy sets it to true whenever bit
     * 0x1000000 of its mask is clear.
     */
    @SerializedName("authorWorksAvailable")
    private final boolean authorWorksAvailable;
    public final String author;

    @SerializedName("coverUrl")
    private final String coverUrl;

    /**
     * A boxed Long, so an absent value stays null rather than 0. equals and hashCode treat null as
     * a distinct value.
     */
    @SerializedName("enrichmentUpdatedAt")
    private final Long enrichmentUpdatedAt;

    @SerializedName("externalResourceLinks")
    private final List<WorkExternalResourceLinkDto> externalResourceLinks;

    /**
     * This flag is part of equals and hashCode, so two records of the same work that differ only
     * here are not equal.
     */
    @SerializedName("fromCache")
    private final boolean fromCache;

    @SerializedName("heroBackgroundUrl")
    private final String heroBackgroundUrl;
    public final String id;
    public final String illustrator;
    public final String language;

    @SerializedName("metadataCrawledAt")
    private final Long metadataCrawledAt;

    @SerializedName("metadataSource")
    private final String metadataSource;

    @SerializedName("originalTitle")
    private final String originalTitle;

    @SerializedName("publicationStatus")
    private final String publicationStatus;

    @SerializedName("publishedAt")
    private final Long publishedAt;
    public final String publisher;

    @SerializedName("purchaseLinks")
    private final List<WorkPurchaseLinkDto> purchaseLinks;

    /**
     * ratingCount, ratingMaxScore and ratingScore are boxed and nullable, so a missing rating is
     * null and not zero. Nothing in this class checks the score against the max score.
     */
    @SerializedName("ratingCount")
    private final Integer ratingCount;

    @SerializedName("ratingMaxScore")
    private final Double ratingMaxScore;

    @SerializedName("ratingScore")
    private final Double ratingScore;
    /**
     * A raw List, like tags and volumes. With no element type, Gson decodes the elements into its
     * default JSON shapes (maps, lists, strings, numbers, booleans), so readers must cast them.
     */
    public final List recommendations;

    @SerializedName("sourceId")
    private final String sourceId;

    @SerializedName("sourcePlatform")
    private final String sourcePlatform;

    @SerializedName("sourceUrl")
    private final String sourceUrl;
    public final String synopsis;
    public final List tags;

    @SerializedName("titleCn")
    private final String titleCn;
    public final String title;

    @SerializedName("volumeCount")
    private final Integer volumeCount;
    public final List volumes;

    @SerializedName("workType")
    private final String workType;

    /**
     * Gson calls a no-argument constructor when one exists and then overwrites the fields present
     * in the JSON, so any key missing from the input keeps the value chosen here. Since ~0 has
     * every bit set, id and title become empty strings, which pass the full constructor's non-null
     * checks. Every list field becomes an empty list, authorOtherWorksCount becomes 0 and both
     * flags become false.
     */
    public WorkDetailDto() {
        // Every default flag is set, so each argument takes its empty or null value.
        this((~0 & 1) != 0 ? "" : "bgm:212271",
                (~0 & 2) == 0 ? "魔女の旅々" : "",
                (~0 & 4) != 0 ? null : "魔女之旅",
                (~0 & 8) != 0 ? null : "魔女の旅々",
                null, null, null,
                (~0 & 0x80) != 0 ? kotlin.collections.CollectionsKt.emptyList() : null,
                (~0 & 0x100) != 0 ? null : "白石定规",
                (~0 & 0x200) != 0 ? null : "Azur",
                (~0 & 0x400) != 0 ? null : "SB Creative",
                (~0 & 0x800) != 0 ? null : Long.valueOf(1460044800000L),
                (~0 & 0x1000) != 0 ? null : "ongoing",
                (~0 & 0x2000) != 0 ? null : "ja",
                (~0 & 0x4000) != 0 ? null : Double.valueOf(9.4),
                (0x8000 & ~0) != 0 ? null : Double.valueOf(10.0),
                (0x10000 & ~0) != 0 ? null : Integer.valueOf(1200),
                (0x20000 & ~0) != 0 ? null : "某个地方有个正在旅行的魔女，她的名字是伊蕾娜。她是个年轻魔女，同时也是个旅人。",
                (0x40000 & ~0) != 0 ? null : Integer.valueOf(18),
                (0x80000 & ~0) != 0 ? kotlin.collections.CollectionsKt.emptyList() : null,
                (0x100000 & ~0) != 0 ? kotlin.collections.CollectionsKt.emptyList() : null,
                kotlin.collections.CollectionsKt.emptyList(),
                (0x400000 & ~0) != 0 ? kotlin.collections.CollectionsKt.emptyList() : null,
                (0x800000 & ~0) != 0 ? 0 : 2,
                (0x1000000 & ~0) == 0,
                (0x2000000 & ~0) != 0 ? kotlin.collections.CollectionsKt.emptyList() : null,
                null, null, null, null, null, null, false);
    }

    /**
     * Only some private fields have getters; public fields such as id, title and synopsis are read
     * directly.
     */
    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final String getHeroBackgroundUrl() {
        return this.heroBackgroundUrl;
    }

    public final String getOriginalTitle() {
        return this.originalTitle;
    }

    public final String getTitleCn() {
        return this.titleCn;
    }

    public final Long getPublishedAt() {
        return this.publishedAt;
    }

    public final String getPublicationStatus() {
        return this.publicationStatus;
    }

    public final Double getRatingScore() {
        return this.ratingScore;
    }

    public final Double getRatingMaxScore() {
        return this.ratingMaxScore;
    }

    public final Integer getRatingCount() {
        return this.ratingCount;
    }

    public final Integer getVolumeCount() {
        return this.volumeCount;
    }

    public final List<WorkPurchaseLinkDto> getPurchaseLinks() {
        return this.purchaseLinks;
    }

    public final List<WorkSummaryDto> getAuthorOtherWorks() {
        return this.authorOtherWorks;
    }

    /**
     * Returns the stored count as given, not a value computed from getAuthorOtherWorks().
     */
    public final int getAuthorOtherWorksCount() {
        return this.authorOtherWorksCount;
    }

    public final boolean isAuthorWorksAvailable() {
        return this.authorWorksAvailable;
    }

    public final boolean isFromCache() {
        return this.fromCache;
    }

    /**
     * Stores each argument as given, with no copy of the lists. The null checks run first, so a
     * null id, title, tags, volumes, purchaseLinks, authorOtherWorks or recommendations throws
     * before any field is set. externalResourceLinks and all other references may be null here.
     */
    public WorkDetailDto(String id, String title, String titleCn, String originalTitle, String coverUrl, String heroBackgroundUrl, String workType, List tags, String author, String illustrator, String publisher, Long publishedAt, String publicationStatus, String language, Double ratingScore, Double ratingMaxScore, Integer ratingCount, String synopsis, Integer volumeCount, List volumes, List<WorkPurchaseLinkDto> purchaseLinks, List<WorkExternalResourceLinkDto> externalResourceLinks, List<WorkSummaryDto> authorOtherWorks, int authorOtherWorksCount, boolean authorWorksAvailable, List recommendations, String sourcePlatform, String sourceId, String sourceUrl, String metadataSource, Long metadataCrawledAt, Long enrichmentUpdatedAt, boolean fromCache) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(volumes, "volumes");
        Intrinsics.checkNotNullParameter(purchaseLinks, "purchaseLinks");
        Intrinsics.checkNotNullParameter(authorOtherWorks, "authorOtherWorks");
        Intrinsics.checkNotNullParameter(recommendations, "recommendations");
        this.id = id;
        this.title = title;
        this.titleCn = titleCn;
        this.originalTitle = originalTitle;
        this.coverUrl = coverUrl;
        this.heroBackgroundUrl = heroBackgroundUrl;
        this.workType = workType;
        this.tags = tags;
        this.author = author;
        this.illustrator = illustrator;
        this.publisher = publisher;
        this.publishedAt = publishedAt;
        this.publicationStatus = publicationStatus;
        this.language = language;
        this.ratingScore = ratingScore;
        this.ratingMaxScore = ratingMaxScore;
        this.ratingCount = ratingCount;
        this.synopsis = synopsis;
        this.volumeCount = volumeCount;
        this.volumes = volumes;
        this.purchaseLinks = purchaseLinks;
        this.externalResourceLinks = externalResourceLinks;
        this.authorOtherWorks = authorOtherWorks;
        this.authorOtherWorksCount = authorOtherWorksCount;
        this.authorWorksAvailable = authorWorksAvailable;
        this.recommendations = recommendations;
        this.sourcePlatform = sourcePlatform;
        this.sourceId = sourceId;
        this.sourceUrl = sourceUrl;
        this.metadataSource = metadataSource;
        this.metadataCrawledAt = metadataCrawledAt;
        this.enrichmentUpdatedAt = enrichmentUpdatedAt;
        this.fromCache = fromCache;
    }

    /**
     * Copies {@code source}; bits of {@code mask} and {@code mask2} that are set keep the source's value,
     * cleared bits take the given list and count, or {@code true} for the flags.
     */
    public static WorkDetailDto copy(WorkDetailDto source, List list, int count, int mask, int mask2) {
        // Every field outside the four masked ones is read straight from source, whatever the
        // masks hold, and lists pass on as the same references.
        String id = source.id;
        String title = source.title;
        String titleCn = source.titleCn;
        String originalTitle = source.originalTitle;
        String coverUrl = source.coverUrl;
        String heroBackgroundUrl = source.heroBackgroundUrl;
        String workType = source.workType;
        List tags = source.tags;
        String author = source.author;
        String illustrator = source.illustrator;
        String publisher = source.publisher;
        Long publishedAt = source.publishedAt;
        String publicationStatus = source.publicationStatus;
        String language = source.language;
        Double ratingScore = source.ratingScore;
        Double ratingMaxScore = source.ratingMaxScore;
        Integer ratingCount = source.ratingCount;
        String synopsis = source.synopsis;
        Integer volumeCount = source.volumeCount;
        List volumes = source.volumes;
        List<WorkPurchaseLinkDto> purchaseLinks = source.purchaseLinks;
        List<WorkExternalResourceLinkDto> externalResourceLinks = source.externalResourceLinks;
        List authorOtherWorks;
        // Bit 0x400000 set keeps the source's list. Cleared, it uses list, which must then be
        // non-null or the check below throws.
        if ((mask & 0x400000) != 0) {
            authorOtherWorks = source.authorOtherWorks;
        } else {
            authorOtherWorks = list;
        }
        // Bit 0x800000 set overwrites the count argument with the source's count.
        if ((mask & 0x800000) != 0) {
            count = source.authorOtherWorksCount;
        }
        // Example: mask 0x800000, count 5 and list L give authorOtherWorks L (bit 0x400000 clear),
        // the source's count instead of 5, and authorWorksAvailable true (bit 0x1000000 clear).
        boolean authorWorksAvailable = (mask & 0x1000000) != 0 ? source.authorWorksAvailable : true;
        List recommendations = source.recommendations;
        String sourcePlatform = source.sourcePlatform;
        String sourceId = source.sourceId;
        String sourceUrl = source.sourceUrl;
        String metadataSource = source.metadataSource;
        Long metadataCrawledAt = source.metadataCrawledAt;
        Long enrichmentUpdatedAt = source.enrichmentUpdatedAt;
        // Only bit 1 of mask2 is read. With mask2 at 0, the copy is marked fromCache true even
        // when the source was false.
        boolean fromCache = (mask2 & 1) != 0 ? source.fromCache : true;
        // These checks repeat the constructor's and add externalResourceLinks. A source built with
        // a null externalResourceLinks is therefore accepted by the constructor but makes copy
        // throw.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(volumes, "volumes");
        Intrinsics.checkNotNullParameter(purchaseLinks, "purchaseLinks");
        Intrinsics.checkNotNullParameter(externalResourceLinks, "externalResourceLinks");
        Intrinsics.checkNotNullParameter(authorOtherWorks, "authorOtherWorks");
        Intrinsics.checkNotNullParameter(recommendations, "recommendations");
        // Arguments go in constructor order. count is the caller's value or, after the 0x800000
        // test, the source's.
        return new WorkDetailDto(id, title, titleCn, originalTitle, coverUrl, heroBackgroundUrl, workType, tags, author, illustrator, publisher, publishedAt, publicationStatus, language, ratingScore, ratingMaxScore, ratingCount, synopsis, volumeCount, volumes, purchaseLinks, externalResourceLinks, authorOtherWorks, count, authorWorksAvailable, recommendations, sourcePlatform, sourceId, sourceUrl, metadataSource, metadataCrawledAt, enrichmentUpdatedAt, fromCache);
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check returns early before any field comparison.
        if (this == other) {
            return true;
        }
        // Any subclass would pass this instanceof test. The class is final, though, so only
        // WorkDetailDto instances get past it.
        if (!(other instanceof WorkDetailDto)) {
            return false;
        }
        WorkDetailDto workDetailDto = (WorkDetailDto) other;
        // Every field is compared with null-safe equality, so two nulls match, and lists use their
        // own equals, where element order matters. The two flags and the count use ==.
        return Intrinsics.areEqual(this.id, workDetailDto.id) && Intrinsics.areEqual(this.title, workDetailDto.title) && Intrinsics.areEqual(this.titleCn, workDetailDto.titleCn) && Intrinsics.areEqual(this.originalTitle, workDetailDto.originalTitle) && Intrinsics.areEqual(this.coverUrl, workDetailDto.coverUrl) && Intrinsics.areEqual(this.heroBackgroundUrl, workDetailDto.heroBackgroundUrl) && Intrinsics.areEqual(this.workType, workDetailDto.workType) && Intrinsics.areEqual(this.tags, workDetailDto.tags) && Intrinsics.areEqual(this.author, workDetailDto.author) && Intrinsics.areEqual(this.illustrator, workDetailDto.illustrator) && Intrinsics.areEqual(this.publisher, workDetailDto.publisher) && Intrinsics.areEqual(this.publishedAt, workDetailDto.publishedAt) && Intrinsics.areEqual(this.publicationStatus, workDetailDto.publicationStatus) && Intrinsics.areEqual(this.language, workDetailDto.language) && Intrinsics.areEqual(this.ratingScore, workDetailDto.ratingScore) && Intrinsics.areEqual(this.ratingMaxScore, workDetailDto.ratingMaxScore) && Intrinsics.areEqual(this.ratingCount, workDetailDto.ratingCount) && Intrinsics.areEqual(this.synopsis, workDetailDto.synopsis) && Intrinsics.areEqual(this.volumeCount, workDetailDto.volumeCount) && Intrinsics.areEqual(this.volumes, workDetailDto.volumes) && Intrinsics.areEqual(this.purchaseLinks, workDetailDto.purchaseLinks) && Intrinsics.areEqual(this.externalResourceLinks, workDetailDto.externalResourceLinks) && Intrinsics.areEqual(this.authorOtherWorks, workDetailDto.authorOtherWorks) && this.authorOtherWorksCount == workDetailDto.authorOtherWorksCount && this.authorWorksAvailable == workDetailDto.authorWorksAvailable && Intrinsics.areEqual(this.recommendations, workDetailDto.recommendations) && Intrinsics.areEqual(this.sourcePlatform, workDetailDto.sourcePlatform) && Intrinsics.areEqual(this.sourceId, workDetailDto.sourceId) && Intrinsics.areEqual(this.sourceUrl, workDetailDto.sourceUrl) && Intrinsics.areEqual(this.metadataSource, workDetailDto.metadataSource) && Intrinsics.areEqual(this.metadataCrawledAt, workDetailDto.metadataCrawledAt) && Intrinsics.areEqual(this.enrichmentUpdatedAt, workDetailDto.enrichmentUpdatedAt) && this.fromCache == workDetailDto.fromCache;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in base 31, in the same order as equals, starting from id.
        // id.hashCode() has no null test and relies on the constructor's check.
        int withTitle = FormatKt.hashString(this.id.hashCode() * 31, 31, this.title);
        String titleCn = this.titleCn;
        // A null field adds 0, then the sum is multiplied by 31 before the next field. With
        // withTitle equal to h and titleCn null, withTitleCn is h*31.
        int withTitleCn = (withTitle + (titleCn == null ? 0 : titleCn.hashCode())) * 31;
        String originalTitle = this.originalTitle;
        int withOriginalTitle = (withTitleCn + (originalTitle == null ? 0 : originalTitle.hashCode())) * 31;
        String coverUrl = this.coverUrl;
        int withCoverUrl = (withOriginalTitle + (coverUrl == null ? 0 : coverUrl.hashCode())) * 31;
        String heroBackgroundUrl = this.heroBackgroundUrl;
        int withHeroBackgroundUrl = (withCoverUrl + (heroBackgroundUrl == null ? 0 : heroBackgroundUrl.hashCode())) * 31;
        String workType = this.workType;
        // workType is added into the running value before the helper folds in tags, which keeps
        // the constructor order.
        int withTags = FormatKt.hashObject(this.tags, (withHeroBackgroundUrl + (workType == null ? 0 : workType.hashCode())) * 31, 31);
        String author = this.author;
        int withAuthor = (withTags + (author == null ? 0 : author.hashCode())) * 31;
        String illustrator = this.illustrator;
        int withIllustrator = (withAuthor + (illustrator == null ? 0 : illustrator.hashCode())) * 31;
        String publisher = this.publisher;
        int withPublisher = (withIllustrator + (publisher == null ? 0 : publisher.hashCode())) * 31;
        Long publishedAt = this.publishedAt;
        int withPublishedAt = (withPublisher + (publishedAt == null ? 0 : publishedAt.hashCode())) * 31;
        String publicationStatus = this.publicationStatus;
        int withPublicationStatus = (withPublishedAt + (publicationStatus == null ? 0 : publicationStatus.hashCode())) * 31;
        String language = this.language;
        int withLanguage = (withPublicationStatus + (language == null ? 0 : language.hashCode())) * 31;
        Double ratingScore = this.ratingScore;
        int withRatingScore = (withLanguage + (ratingScore == null ? 0 : ratingScore.hashCode())) * 31;
        Double ratingMaxScore = this.ratingMaxScore;
        int withRatingMaxScore = (withRatingScore + (ratingMaxScore == null ? 0 : ratingMaxScore.hashCode())) * 31;
        Integer ratingCount = this.ratingCount;
        int withRatingCount = (withRatingMaxScore + (ratingCount == null ? 0 : ratingCount.hashCode())) * 31;
        String synopsis = this.synopsis;
        int withSynopsis = (withRatingCount + (synopsis == null ? 0 : synopsis.hashCode())) * 31;
        Integer volumeCount = this.volumeCount;
        // One nested call folds in volumeCount, volumes, purchaseLinks, externalResourceLinks,
        // authorOtherWorks, authorOtherWorksCount and authorWorksAvailable, innermost first.
        // Changing the nesting changes every hash value but not which objects are equal.
        int withAuthorWorksAvailable = FloatAnimationHelper.hashBoolean(FormatKt.hashInt(this.authorOtherWorksCount, FormatKt.hashObject(this.authorOtherWorks, FormatKt.hashObject(this.externalResourceLinks, FormatKt.hashObject(this.purchaseLinks, FormatKt.hashObject(this.volumes, (withSynopsis + (volumeCount == null ? 0 : volumeCount.hashCode())) * 31, 31), 31), 31), 31), 31), 31, this.authorWorksAvailable);
        List recommendations = this.recommendations;
        // Continues the fold from the boolean step with the recommendations list, keeping the same
        // field order as equals.
        int withRecommendations = FormatKt.hashObject(recommendations, withAuthorWorksAvailable, 31);
        String sourcePlatform = this.sourcePlatform;
        int withSourcePlatform = (withRecommendations + (sourcePlatform == null ? 0 : sourcePlatform.hashCode())) * 31;
        String sourceId = this.sourceId;
        int withSourceId = (withSourcePlatform + (sourceId == null ? 0 : sourceId.hashCode())) * 31;
        String sourceUrl = this.sourceUrl;
        int withSourceUrl = (withSourceId + (sourceUrl == null ? 0 : sourceUrl.hashCode())) * 31;
        String metadataSource = this.metadataSource;
        int withMetadataSource = (withSourceUrl + (metadataSource == null ? 0 : metadataSource.hashCode())) * 31;
        Long metadataCrawledAt = this.metadataCrawledAt;
        int withMetadataCrawledAt = (withMetadataSource + (metadataCrawledAt == null ? 0 : metadataCrawledAt.hashCode())) * 31;
        Long enrichmentUpdatedAt = this.enrichmentUpdatedAt;
        // The last step adds Boolean.hashCode(fromCache), which is 1231 for true and 1237 for
        // false, without another multiply by 31.
        return Boolean.hashCode(this.fromCache) + ((withMetadataCrawledAt + (enrichmentUpdatedAt != null ? enrichmentUpdatedAt.hashCode() : 0)) * 31);
    }

    /**
     * Prints every field, including the full synopsis and all URLs and lists, so the text can be
     * long.
     */
    @Override
    public final String toString() {
        // The fields are read into locals first. The printed order comes from the append calls
        // below, not from these reads.
        String titleCn = this.titleCn;
        String originalTitle = this.originalTitle;
        String coverUrl = this.coverUrl;
        String heroBackgroundUrl = this.heroBackgroundUrl;
        String workType = this.workType;
        Long publishedAt = this.publishedAt;
        String publicationStatus = this.publicationStatus;
        Double ratingScore = this.ratingScore;
        Double ratingMaxScore = this.ratingMaxScore;
        Integer ratingCount = this.ratingCount;
        Integer volumeCount = this.volumeCount;
        List<WorkPurchaseLinkDto> purchaseLinks = this.purchaseLinks;
        List<WorkExternalResourceLinkDto> externalResourceLinks = this.externalResourceLinks;
        List<WorkSummaryDto> authorOtherWorks = this.authorOtherWorks;
        int authorOtherWorksCount = this.authorOtherWorksCount;
        boolean authorWorksAvailable = this.authorWorksAvailable;
        String sourcePlatform = this.sourcePlatform;
        String sourceId = this.sourceId;
        String sourceUrl = this.sourceUrl;
        String metadataSource = this.metadataSource;
        Long metadataCrawledAt = this.metadataCrawledAt;
        Long enrichmentUpdatedAt = this.enrichmentUpdatedAt;
        boolean fromCache = this.fromCache;
        // builderOf takes the opening text, id, title and the next label. Each appendAll call
        // after it takes a value, a label, a second value and the label that follows.
        StringBuilder builder = LogFormatter.builderOf("WorkDetailDto(id=", this.id, ", title=", this.title, ", titleCn=");
        LogFormatter.appendAll(builder, titleCn, ", originalTitle=", originalTitle, ", coverUrl=");
        LogFormatter.appendAll(builder, coverUrl, ", heroBackgroundUrl=", heroBackgroundUrl, ", workType=");
        // Plain StringBuilder.append prints a null reference as "null", so nullable fields need no
        // guard.
        builder.append(workType);
        builder.append(", tags=");
        builder.append(this.tags);
        builder.append(", author=");
        LogFormatter.appendAll(builder, this.author, ", illustrator=", this.illustrator, ", publisher=");
        builder.append(this.publisher);
        builder.append(", publishedAt=");
        builder.append(publishedAt);
        builder.append(", publicationStatus=");
        LogFormatter.appendAll(builder, publicationStatus, ", language=", this.language, ", ratingScore=");
        builder.append(ratingScore);
        builder.append(", ratingMaxScore=");
        builder.append(ratingMaxScore);
        builder.append(", ratingCount=");
        builder.append(ratingCount);
        builder.append(", synopsis=");
        builder.append(this.synopsis);
        builder.append(", volumeCount=");
        builder.append(volumeCount);
        builder.append(", volumes=");
        builder.append(this.volumes);
        builder.append(", purchaseLinks=");
        builder.append(purchaseLinks);
        builder.append(", externalResourceLinks=");
        builder.append(externalResourceLinks);
        builder.append(", authorOtherWorks=");
        builder.append(authorOtherWorks);
        builder.append(", authorOtherWorksCount=");
        builder.append(authorOtherWorksCount);
        builder.append(", authorWorksAvailable=");
        builder.append(authorWorksAvailable);
        builder.append(", recommendations=");
        builder.append(this.recommendations);
        builder.append(", sourcePlatform=");
        LogFormatter.appendAll(builder, sourcePlatform, ", sourceId=", sourceId, ", sourceUrl=");
        LogFormatter.appendAll(builder, sourceUrl, ", metadataSource=", metadataSource, ", metadataCrawledAt=");
        builder.append(metadataCrawledAt);
        builder.append(", enrichmentUpdatedAt=");
        builder.append(enrichmentUpdatedAt);
        builder.append(", fromCache=");
        // The closing parenthesis and fromCache go to one helper as the final step, so fromCache
        // is the last labelled field.
        return ComposerHelper.finishWithBoolean(")", builder, fromCache);
    }
}
