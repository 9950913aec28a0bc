/*
 * Holds one lookup hit as read through Gson. id and title are public fields under the wire names
 * marked on them; the other five are private and read through getters. The no-arg constructor
 * supplies the defaults. equals and hashCode cover all seven fields, and toString prints them
 * along with score and author, both always printed as null.
 */
package app.work;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public final class WorkLookupHitDto {

   // Wire name of the id field
   @SerializedName("a")
   public final String id;

   @SerializedName("externalIds")
   private final Map<String, Object> externalIds;

   // Wire name of the title field
   @SerializedName("c")
   public final String title;

   @SerializedName("titleCn")
   private final String titleCn;

   @SerializedName("coverUrl")
   private final String coverUrl;

   @SerializedName("workType")
   private final String workType;

   @SerializedName("publishedAt")
   private final String publishedAt;

   /**
    * Gson builds instances through this constructor and then writes the fields it finds in the
    * JSON. Any field absent from the payload keeps these values: empty strings for id and title,
    * an empty map, and null for the rest.
    */
   public WorkLookupHitDto() {
      id = "";
      externalIds = kotlin.collections.MapsKt.emptyMap();
      title = "";
      titleCn = null;
      coverUrl = null;
      workType = null;
      publishedAt = null;
   }

   public final String getCoverUrl() {
      return coverUrl;
   }

   public final Map getExternalIds() {
      return externalIds;
   }

   public final String getPublishedAt() {
      return publishedAt;
   }

   public final String getTitleCn() {
      return titleCn;
   }

   public final String getWorkType() {
      return workType;
   }

   @Override
   public final boolean equals(Object o) {
      // id and title are compared with equals directly, so they must be non-null. The other five
      // fields go through null-safe areEqual.
      if (this != o) {
         if (o instanceof WorkLookupHitDto) {
            WorkLookupHitDto other = (WorkLookupHitDto) o;
            if (id.equals(other.id) && kotlin.jvm.internal.Intrinsics.areEqual(externalIds, other.externalIds)
                  && title.equals(other.title) && kotlin.jvm.internal.Intrinsics.areEqual(titleCn, other.titleCn)
                  && kotlin.jvm.internal.Intrinsics.areEqual(coverUrl, other.coverUrl) && kotlin.jvm.internal.Intrinsics.areEqual(workType, other.workType)
                  && kotlin.jvm.internal.Intrinsics.areEqual(publishedAt, other.publishedAt)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Each field adds to the running sum before a multiply by 31, and nullable fields add 0 when
      // null. The 29791 after workType is 31 × 31 × 31: one factor for workType's own step and two
      // more for score and author.
      int result = id.hashCode() * 31;
      result = ((externalIds.hashCode() + result) * 31 + title.hashCode()) * 31;
      result = (result + (titleCn == null ? 0 : titleCn.hashCode())) * 31;
      result = (result + (coverUrl == null ? 0 : coverUrl.hashCode())) * 31;
      // score and author are always null and add nothing but their factors of 31
      result = (result + (workType == null ? 0 : workType.hashCode())) * 29791;
      return result + (publishedAt != null ? publishedAt.hashCode() : 0);
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("WorkLookupHitDto(id=");
      sb.append(this.id);
      sb.append(", externalIds=");
      sb.append(this.externalIds);
      sb.append(", title=");
      sb.append(this.title);
      sb.append(", titleCn=");
      sb.append(this.titleCn);
      sb.append(", coverUrl=");
      sb.append(this.coverUrl);
      sb.append(", workType=");
      sb.append(this.workType);
      sb.append(", score=");
      // score and author are not fields of this class, so these two appends always print null.
      sb.append((Object)null);
      sb.append(", author=");
      sb.append((Object)null);
      sb.append(", publishedAt=");
      sb.append(this.publishedAt);
      sb.append(")");
      return sb.toString();
   }
}
