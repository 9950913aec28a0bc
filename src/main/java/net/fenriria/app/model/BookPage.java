/*
 * Contract for one page of a book transfer: fixed name, index, URL and sizes, plus setters for the
 * downloaded and total counts, status and message, which change as the transfer moves on.
 * Implementations must be both Parcelable and Serializable.
 */
package net.fenriria.app.model;

import android.os.Parcelable;

import java.io.Serializable;

public interface BookPage extends Parcelable, Serializable {
   long getCompressedSize();

   long getDownloaded();

   String getFileName();

   int getIndex();

   String getMessage();

   String getSimpleName();

   long getSize();

   String getStatus();

   long getTotal();

   String getUrl();

   void setDownloaded(long downloaded);

   void setMessage(String message);

   void setStatus(String status);

   void setTotal(long total);
}
