/*
 * Carries one lookup request for Gson. keyword is required, while author and sourceBatch may be
 * null. equals compares these three fields. hashCode and toString also fold in a fixed limit of
 * 10, which is not a field, so it never appears in the serialized form.
 */
package app.work;

import com.google.gson.annotations.SerializedName;

public final class WorkLookupRequestDto {

   // Wire name of the keyword field
   @SerializedName("a")
   public final String keyword;

   // Wire name of the author field
   @SerializedName("b")
   public final String author;

   @SerializedName("sourceBatch")
   private final String sourceBatch;

   public WorkLookupRequestDto(String keyword, String author, String sourceBatch) {
      // A null keyword throws here; author and sourceBatch are stored as given, null included.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(keyword, "keyword");
      this.keyword = keyword;
      this.author = author;
      this.sourceBatch = sourceBatch;
   }

   @Override
   public final boolean equals(Object o) {
      if (this != o) {
         if (o instanceof WorkLookupRequestDto) {
            WorkLookupRequestDto other = (WorkLookupRequestDto) o;
            if (kotlin.jvm.internal.Intrinsics.areEqual(keyword, other.keyword) && kotlin.jvm.internal.Intrinsics.areEqual(author, other.author)
                  && kotlin.jvm.internal.Intrinsics.areEqual(sourceBatch, other.sourceBatch)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Example: keyword "k" (hash 107) with null author and null sourceBatch gives 107 × 31 =
      // 3317. Then 3317 × 31 + 10 = 102837, and 102837 × 31 = 3187947, plus 0 for sourceBatch.
      int result = keyword.hashCode() * 31;
      // The fixed limit of 10 takes part in the hash
      result = ((result + (author == null ? 0 : author.hashCode())) * 31 + 10) * 31;
      return result + (sourceBatch != null ? sourceBatch.hashCode() : 0);
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("WorkLookupRequestDto(keyword=");
      sb.append(keyword);
      sb.append(", author=");
      sb.append(author);
      sb.append(", limit=");
      sb.append(10);
      sb.append(", sourceBatch=");
      sb.append(sourceBatch);
      sb.append(")");
      return sb.toString();
   }
}
