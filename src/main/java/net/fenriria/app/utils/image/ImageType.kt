/*
 * Pairs an image format with an animation flag; integer formats convert through Format.from.
 */
package net.fenriria.app.utils.image

data class ImageType(
    val format: Format,
    val isAnimated:Boolean
) {
    constructor(format: Int, isAnimated:Boolean) : this(
        Format.from(format),
        isAnimated
    )
}
