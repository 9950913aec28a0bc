/*
 * Gson-mapped record of one store purchase link: store id, store name and product URL come from
 * annotated JSON keys, and price comes from its field name. The no-args constructor supplies
 * defaults, and equals, hashCode and toString cover all four fields.
 */
package app.workdetail;

import com.google.gson.annotations.SerializedName;


import kotlin.jvm.internal.Intrinsics;

import logging.LogFormatter;

import format.FormatKt;

public final class WorkPurchaseLinkDto {
   public final String price;
   @SerializedName("productUrl")
   private final String productUrl;
   @SerializedName("storeId")
   private final String storeId;
   @SerializedName("storeName")
   private final String storeName;

   /**
    * Each mask test is against the constant 0x1f, so the outcome never varies: bits 1, 2 and 4 are
    * set, giving "" for the three strings, and bit 8 is set, giving null for price. Gson uses a
    * no-args constructor when one exists, so keys missing from the JSON keep these defaults.
    */
   public WorkPurchaseLinkDto() {
      String storeId = (0x1f & 1) != 0 ? "" : null;
      String storeName = (0x1f & 2) != 0 ? "" : null;
      String productUrl = (0x1f & 4) != 0 ? "" : null;
      String price = (0x1f & 8) != 0 ? null : "¥660";
      this.storeId = storeId;
      this.storeName = storeName;
      this.productUrl = productUrl;
      this.price = price;
   }

   public final String getProductUrl() {
      return this.productUrl;
   }

   public final String getStoreId() {
      return this.storeId;
   }

   public final String getStoreName() {
      return this.storeName;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WorkPurchaseLinkDto)) {
         return false;
      } else {
         WorkPurchaseLinkDto link = (WorkPurchaseLinkDto)other;
         // The fields are compared in the order storeId, storeName, productUrl, price, each
         // null-safely through areEqual, and the first mismatch returns false.
         if (!Intrinsics.areEqual(this.storeId, link.storeId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.storeName, link.storeName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.productUrl, link.productUrl)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.price, link.price);
         }
      }
   }

   @Override
   public int hashCode() {
      // storeId.hashCode() is called directly, so a null storeId throws here; price is the only
      // field with a null guard.
      int baseHash = FormatKt.combine(FormatKt.combine(this.storeId.hashCode() * 31, 31, this.storeName), 31, this.productUrl);
      int priceHash = 0;
      String price = this.price;
      if (price != null) {
         priceHash = price.hashCode();
      }

      // A null price adds 0, so with the default null price the result is baseHash times 31.
      return (baseHash + priceHash) * 31;
   }

   @Override
   public String toString() {
      String storeId = this.storeId;
      String storeName = this.storeName;
      String productUrl = this.productUrl;
      // price is printed as the last field, followed by a fixed currency=null text.
      return strings.StringBuilders.appendFour(LogFormatter.builderOf("WorkPurchaseLinkDto(storeId=", storeId, ", storeName=", storeName, ", productUrl="), productUrl, ", price=", this.price, ", currency=null)");
   }
}
