/*
 * Translates one page by taking the first matching path. It raises an error when direct mode is
 * off, uses the client pipeline when the local eraser reports a usable model, and otherwise makes
 * a single translate call. runCatching turns any throw into a failed Result, which is logged with
 * the page index.
 */
package app.garvetix

import android.util.Log
import com.facebook.imagepipeline.nativecode.b_2

internal suspend fun translatePageDirect(
  translator: GarveTixPipeline,
  pageBytes: ByteArray,
  scanlatorBaseUrl: String,
  pageIndex: Int,
  scanlatorModelId: String,
  prompt: String,
  onStage: suspend (percent: Int, label: String) -> Unit,
): Result<GarveTixPageResult> = runCatching {
  when {
    "".trim().isEmpty() ->
      error("MIT direct is disabled (mit.direct.base.url empty)")
    translator.textEraser.lamaInpainter.isAvailable() ->
      translator.translateClientPipeline(
        pageBytes = pageBytes,
        scanlatorBaseUrl = scanlatorBaseUrl,
        pageIndex = pageIndex,
        scanlatorModelId = scanlatorModelId,
        prompt = prompt,
        onStage = onStage,
      )
    else -> {
      // Only this branch reports a stage itself; the client pipeline is handed onStage and reports
      // its own.
      onStage(10, b_2.v("upload"))
      translator.translate(pageBytes, scanlatorBaseUrl, pageIndex, scanlatorModelId, prompt)
    }
  }
}.onFailure { throwable ->
  Log.e("GarveTix", "translatePageDirect failed page=$pageIndex: ${throwable.message}", throwable)
}
