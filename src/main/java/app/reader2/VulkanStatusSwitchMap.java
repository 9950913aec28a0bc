/*
 * Static table with one slot per GpuSupport constant; it is filled once when the class loads.
 * Indices 2, 1 and 0 get 1, 2 and 3, and any other index stays 0.
 */
package app.reader2;

import gpu.GpuSupport;

public abstract class VulkanStatusSwitchMap {
    public static final int[] $SwitchMap$app$upscale$VulkanStatus;

    static {
        int[] mapping = new int[GpuSupport.values().length];
        // Each assignment sits in its own try block, so a NoSuchFieldError in one step does not
        // stop the others or fail class loading.
        try {
            GpuSupport status = GpuSupport.NO_VULKAN_IN_BUILD;
            mapping[2] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            GpuSupport status = GpuSupport.NO_VULKAN_IN_BUILD;
            mapping[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            GpuSupport status = GpuSupport.NO_VULKAN_IN_BUILD;
            mapping[0] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$upscale$VulkanStatus = mapping;
    }
}
