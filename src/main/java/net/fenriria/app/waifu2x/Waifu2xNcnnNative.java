/*
 * Singleton bridge to a native waifu2x upscaler. getGpuSupport and upscale both call
 * loadNativeLibrary first, so the library loads on first use from any thread. getGpuSupport turns
 * the native status code into a GpuSupport value, and upscale reduces a ratio to factor 1 or 2
 * before the native call.
 */
package net.fenriria.app.waifu2x;

import android.graphics.Bitmap;

import gpu.GpuSupport;

public final class Waifu2xNcnnNative {

    public static final Waifu2xNcnnNative INSTANCE = new Waifu2xNcnnNative();
    /**
     * Volatile, so the unsynchronized first check sees a load that another thread has finished.
     */
    public static volatile boolean isLoaded;

    private final native int nativeQueryWaifu2xGpuSupport();

    private final native Bitmap nativeUpscaleFromDir(
            Bitmap x,
            String modelDirPath,
            int scale,
            int tileSize
    );

    // Double-checked locking so the native library is loaded only once.
    public final void loadNativeLibrary() {
        if (!isLoaded) {
            synchronized (this) {
                if (!isLoaded) {
                    System.loadLibrary("smbscan");
                    isLoaded = true;
                }
            }
        }
    }

    public final GpuSupport getGpuSupport() {
        loadNativeLibrary();
        // Code 2 gives VULKAN_NO_GPU, 3 gives GPU_AVAILABLE, and any other value gives
        // NO_VULKAN_IN_BUILD.
        int vulkanInBuild = nativeQueryWaifu2xGpuSupport();
        if (vulkanInBuild == 2) {
            return GpuSupport.VULKAN_NO_GPU;
        }
        if (vulkanInBuild != 3) {
            return GpuSupport.NO_VULKAN_IN_BUILD;
        }
        return GpuSupport.GPU_AVAILABLE;
    }

    public final Bitmap upscale(
            Bitmap source,
            String modelDirPath,
            double scaleRatio
    ) {
        loadNativeLibrary();
        int i = 1;
        // A ratio of 3.5 or more picks factor 2 and anything lower picks 1: 4.0 gives 2, while 3.0
        // gives 1.
        int scale = scaleRatio >= 3.5d ? 2 : 1;
        if (scale == 2) {
            i = scale;
        }
        return nativeUpscaleFromDir(source, modelDirPath, i, 0);
    }
}
