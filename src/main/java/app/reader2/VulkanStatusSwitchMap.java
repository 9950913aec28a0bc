package app.reader2;

import app.upscale.VulkanStatus;

/**
 * Maps VulkanStatus ordinals to switch case numbers. Each entry is set in its own try, so a
 * missing constant leaves that slot at zero.
 */
public abstract class VulkanStatusSwitchMap {
    public static final int[] $SwitchMap$app$upscale$VulkanStatus;

    static {
        // Sized from values(), so every ordinal has a slot.
        int[] mapping = new int[VulkanStatus.values().length];
        try {
            VulkanStatus status = VulkanStatus.NO_VULKAN_IN_BUILD;
            mapping[2] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            VulkanStatus status = VulkanStatus.NO_VULKAN_IN_BUILD;
            mapping[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            VulkanStatus status = VulkanStatus.NO_VULKAN_IN_BUILD;
            mapping[0] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$upscale$VulkanStatus = mapping;
    }
}
