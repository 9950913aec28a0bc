/*
 * Three states; declaration order fixes their ordinals 0 to 2.
 */
package gpu

/** What the waifu2x native build reports about Vulkan: not compiled in, compiled in without a GPU, or usable. */
enum class GpuSupport {
    NO_VULKAN_IN_BUILD,
    VULKAN_NO_GPU,
    GPU_AVAILABLE,
}
