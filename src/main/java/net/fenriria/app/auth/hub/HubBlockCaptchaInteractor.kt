/*
 * Runs a two-step block-puzzle captcha against HubAuthApiService: fetchBlockPuzzle returns a
 * BlockPuzzlePayload, and verifyDrag needs that payload's token and secret key for the check call.
 * Both run the blocking execute() on Dispatchers.IO inside runCatching. An HTTP error, an empty
 * body, a repCode other than "0000" or a missing field therefore becomes a Result failure with a
 * short message.
 */
package net.fenriria.app.auth.hub

import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads a block-puzzle captcha and verifies the user's drag, yielding a `captchaVerification` token.
 */
@Singleton
class HubBlockCaptchaInteractor @Inject constructor(
    private val api: HubAuthApiService,
) {

    /**
     * The image and token fields are required; error() throws IllegalStateException, and
     * runCatching turns that into the failure.
     */
    suspend fun fetchBlockPuzzle(): Result<BlockPuzzlePayload> = withContext(Dispatchers.IO) {
        runCatching {
            val env = api.captchaGet(MOBILE, HubCaptchaGetRequestBody()).execute()
            if (!env.isSuccessful) {
                error("HTTP ${env.code()}")
            }
            val body = env.body() ?: error("Empty body")
            if (body.repCode != "0000") {
                // A blank or absent repMsg falls back to a fixed message.
                error(body.repMsg?.takeIf { it.isNotBlank() } ?: "Captcha load failed")
            }
            val data = body.repData ?: error("No captcha data")
            val orig = data.originalImageBase64 ?: error("No original image")
            val jigsaw = data.jigsawImageBase64 ?: error("No jigsaw image")
            val token = data.token ?: error("No token")
            // Only the secret key is optional: a missing one becomes an empty string instead of a
            // failure.
            val secret = data.secretKey ?: ""
            BlockPuzzlePayload(orig, jigsaw, token, secret)
        }
    }

    suspend fun verifyDrag(payload: BlockPuzzlePayload, xOffsetDp: Int): Result<String> =
        withContext(Dispatchers.IO) {
            runCatching {
                // Only the horizontal offset varies and y is always Y_FIXED, so an offset of 142
                // sends {"x":142,"y":5}.
                val point = """{"x":$xOffsetDp,"y":$Y_FIXED}"""
                val pointB64 = HubCaptchaAes.encryptEcbPkcs5ToBase64(point, payload.secretKey)
                val env = api.captchaCheck(
                    HubCaptchaCheckRequestBody(
                        pointJson = pointB64,
                        token = payload.token,
                    ),
                ).execute()
                if (!env.isSuccessful) {
                    error("HTTP ${env.code()}")
                }
                val body = env.body() ?: error("Empty body")
                if (body.repCode != "0000") {
                    val msg = body.repMsg?.takeIf { it.isNotBlank() } ?: "Verification failed"
                    // A rejection is logged with the submitted offset and the length of the
                    // encoded point before the call fails.
                    Log.w(
                        TAG,
                        "captcha/check FAIL repCode=${body.repCode} repMsg=$msg submittedXDp=$xOffsetDp" +
                            " pointJsonB64.len=${pointB64.length}",
                    )
                    error(msg)
                }
                // On success the result is the captchaVerification string; a blank value counts as
                // missing.
                body.repData?.captchaVerification?.takeIf { it.isNotBlank() }
                    ?: error("No captchaVerification")
            }
        }

    companion object {
        private const val TAG = "HubCaptcha"
        private const val MOBILE = "fenriria-android"
        private const val Y_FIXED = 5
    }
}
