package net.fenriria.app.anime4k;

import android.graphics.Bitmap;

/**
 * CPU 侧 Anime4K 超分的 native 入口。
 */
public final class Anime4kNative {

  public static final Anime4kNative INSTANCE = new Anime4kNative();

  public static volatile boolean nativeLibraryLoaded;

  private final native Bitmap nativeUpscaleCpu(Bitmap src, double scale);

  /**
   * @param src ARGB_8888 或其它 Config 的位图；非 ARGB_8888 会尝试转为 ARGB_8888。
   * @param scale 最终目标倍率。
   * @return 超分结果；失败返回 null。
   */
  public final Bitmap upscale(Bitmap src, double scale) {
    // 首次调用时加载 native 库
    if (!nativeLibraryLoaded) {
      // The volatile flag lets later calls skip the lock. The second check stops two first callers
      // from both loading the library.
      synchronized (this) {
        if (!nativeLibraryLoaded) {
          System.loadLibrary("smbscan");
          nativeLibraryLoaded = true;
        }
      }
    }
    Bitmap argb;
    if (src.getConfig() == Bitmap.Config.ARGB_8888 && !src.isRecycled()) {
      argb = src;
    } else {
      // A recycled or non-ARGB_8888 source is copied first. If the copy fails, the call ends with
      // null before native code runs.
      argb = src.copy(Bitmap.Config.ARGB_8888, false);
      if (argb == null) {
        return null;
      }
    }
    try {
      return nativeUpscaleCpu(argb, scale);
    } finally {
      // Only the temporary copy is recycled here. The caller's bitmap is never recycled, even if
      // the native call throws.
      if (argb != src && !argb.isRecycled()) {
        argb.recycle();
      }
    }
  }
}
