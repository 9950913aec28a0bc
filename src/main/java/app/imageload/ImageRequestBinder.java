/*
 * Recomposition callback that calls BookCard.b again with the seven captured arguments and the two
 * stored change masks.
 */
package app.imageload;

import com.skydoves.landscapist.ImageOptions;
import com.skydoves.landscapist.glide.GlideRequestType;

public final class ImageRequestBinder implements ij.e_2 {
  public final int changed;
  public final int changedOther;
  public final rg.e_2 transform;
  public final a2.p_2 modifier;
  public final ImageOptions options;
  public final GlideRequestType requestType;
  public final rg.e_2 loading;
  public final rg.e_2 failure;
  public final u1.d_2 content;

  public ImageRequestBinder(
          rg.e_2 transform,
          a2.p_2 modifier,
          ImageOptions options,
          GlideRequestType requestType,
          rg.e_2 loading,
          rg.e_2 failure,
          u1.d_2 content,
          int i,
          int i2) {
    this.transform = transform;
    this.modifier = modifier;
    this.options = options;
    this.requestType = requestType;
    this.loading = loading;
    this.failure = failure;
    this.content = content;
    this.changed = i;
    this.changedOther = i2;
  }

  @Override
  public final Object invoke(Object _composer, Object _changed) {
    k1.k composer = (k1.k) _composer;
    ((Integer) _changed).getClass();
    // The low bit of the first mask is forced on before K, so 6 becomes 7. changedOther is passed
    // unchanged.
    int updated = k1.q.K(this.changed | 1);
    BookCard.b(
            this.transform, this.modifier, this.options, this.requestType, this.loading, this.failure, this.content, composer, updated, this.changedOther);
    return ui.q.a;
  }
}
