/*
 * Receives load outcomes for one request. Failures go to the loader callback. A ready resource
 * becomes an ImageLoadState.Success that is passed to qh.a_2.E with the producer scope, after
 * which j0(null) is called on that scope.
 */
package app.imageload;

import androidx.fragment.app.b0_2;

import com.skydoves.landscapist.DataSource;
import com.skydoves.landscapist.ImageLoadState;

import r8.w_2;

import wj.r_2;
import wj.s;

/**
 * Glide request listener that sends the load result to [producer].
 */
public final class ImageLoadCallback implements h9.f_2 {
  public final s producer;
  public final p5.h_2 loader;

  public ImageLoadCallback(s producerScope, p5.h_2 globalRequestListener) {
    jj.l_2.e(producerScope, "producerScope");
    this.producer = producerScope;
    this.loader = globalRequestListener;
  }

  @Override
  public final void b(w_2 exception, i9.b_2 target) {
    jj.l_2.e(target, "target");
    this.loader.invoke(exception);
  }

  @Override
  public final boolean c(Object resource, Object model, int i) {
    jj.l_2.e(model, "model");
    i4.b_2.s(i, "dataSource");
    DataSource dataSource;
    // The ordinal from e4.k.b picks the source: 1 is NETWORK, 4 is MEMORY, and 0, 2 and 3 are
    // DISK. Any other value throws b0_2.
    switch (e4.k.b(i)) {
      case 0:
        dataSource = DataSource.DISK;
        break;
      case 1:
        dataSource = DataSource.NETWORK;
        break;
      case 2:
        dataSource = DataSource.DISK;
        break;
      case 3:
        dataSource = DataSource.DISK;
        break;
      case 4:
        dataSource = DataSource.MEMORY;
        break;
      default:
        throw new b0_2();
    }
    // The loaded resource is passed on unchanged, together with the mapped source.
    ImageLoadState.Success success = new ImageLoadState.Success(resource, dataSource);
    s scope = this.producer;
    qh.a_2.E(scope, success);
    ((r_2) scope).j0(null);
    return true;
  }
}
