package net.fenriria.app.auth.hub

/** One block-puzzle captcha from captcha/get: both images (base64), its token and the key for the drag point. */
data class BlockPuzzlePayload(
    val originalImageBase64: String,
    val jigsawImageBase64: String,
    val token: String,
    val secretKey: String,
)
