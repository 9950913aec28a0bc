/*
 * Immutable success result that holds the loaded data, its source and the request type. Equality
 * covers all three fields, and the hash and text forms match it.
 */
package app.imageload;

import com.skydoves.landscapist.DataSource;
import com.skydoves.landscapist.glide.GlideRequestType;

import jj.l_2;

/**
 * The holder of [data], [DataSource] and [GlideRequestType].
 *
 * @property data The result of the request.
 * @property dataSource The data source from the request.
 */
public final class ImageSuccessState extends ImageResult {
  public final Object data;
  public final DataSource dataSource;
  public final GlideRequestType glideRequestType;

  public ImageSuccessState(Object obj, DataSource dataSource, GlideRequestType glideRequestType) {
    l_2.e(dataSource, "dataSource");
    l_2.e(glideRequestType, "glideRequestType");
    this.data = obj;
    this.dataSource = dataSource;
    this.glideRequestType = glideRequestType;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof ImageSuccessState)) return false;
    ImageSuccessState success = (ImageSuccessState) obj;
    // Data is compared through l_2.a; the source and the request type are compared by identity
    // with !=.
    if (!l_2.a(this.data, success.data)) return false;
    if (this.dataSource != success.dataSource) return false;
    if (this.glideRequestType != success.glideRequestType) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    Object obj = this.data;
    // The hash combines as (h(data) * 31 + h(source)) * 31 + h(type), with null data counting as
    // 0. For example, hashes 0, 5 and 7 give (0 + 5) * 31 + 7 = 162.
    return this.glideRequestType.hashCode() + ((this.dataSource.hashCode() + ((obj == null ? 0 : obj.hashCode()) * 31)) * 31);
  }

  @Override
  public final String toString() {
    Object obj = this.data;
    DataSource dataSource = this.dataSource;
    GlideRequestType glideRequestType = this.glideRequestType;
    // This produces text such as Success(data=..., dataSource=DISK, glideRequestType=...).
    StringBuilder sb = new StringBuilder("Success(data=");
    sb.append(obj);
    sb.append(", dataSource=");
    sb.append(dataSource);
    sb.append(", glideRequestType=");
    sb.append(glideRequestType);
    sb.append(")");
    return sb.toString();
  }
}
