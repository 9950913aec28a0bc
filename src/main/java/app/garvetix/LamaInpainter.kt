/*
 * Erases masked regions of a square page tile. It uses ONNX Runtime with a model from a configured
 * path or one copied from bundled assets into filesDir, and falls back to a native ncnn backend
 * when local model paths exist. resolveModelPath and getOrLoadSession each cache their result in a
 * volatile field behind double-checked locking, so every erase call shares one path and one
 * session. erase turns the bitmaps into planar float tensors, runs the session and rebuilds a
 * bitmap. applyMask then composites the inpainted pixels back onto the original under the mask.
 */
package app.garvetix

import ai.onnxruntime.OnnxTensor
import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtSession
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import java.io.File
import java.nio.FloatBuffer
import net.fenriria.app.ui.reader.translate.mit.AotNcnnNative

internal class LamaInpainter(
  private val context: Context,
) {
  /**
   * Volatile so the unlocked fast path in getOrLoadSession sees a session written inside the
   * synchronized block.
   */
  @Volatile private var session: OrtSession? = null
  @Volatile private var modelPath: String? = null
  private val environment = lazy { OrtEnvironment.getEnvironment() }

  /**
   * A true result may come with the side effect of copying the asset to disk, because
   * resolveModelPath writes the model file on its first call.
   */
  fun isAvailable(): Boolean {
    if (hasLocalModelPath()) return true
    // Also allow assets-based model (copied to filesDir on first use)
    return resolveModelPath() != null
  }

  private fun resolveModelPath(): String? {
    // Unlocked fast path that reuses the cached path only while the file still exists, so a
    // deleted file forces resolution again.
    modelPath?.let { path ->
      if (File(path).isFile) return path
    }
    synchronized(this) {
      // Checked again under the lock because another thread may have resolved the path between the
      // fast check and entering the monitor.
      modelPath?.takeIf { File(it).isFile }?.let { return it }
      val configured = "".trim()
      if (configured.isNotEmpty()) {
        val configuredFile = File(configured)
        if (configuredFile.isFile) {
          modelPath = configuredFile.absolutePath
          return configuredFile.absolutePath
        }
        // A configured but missing file only logs a warning and falls through to the bundled
        // asset.
        Log.w("LamaOnnx", "LAMA_ONNX_PATH set but missing: $configured — trying bundled asset")
      }

      val outDir = File(context.filesDir, "manga_translate").apply { mkdirs() }
      val cached = File(outDir, BUNDLED_ONNX_NAME)
      // A zero-length cached file counts as absent and is overwritten by a fresh copy.
      if (cached.isFile && cached.length() > 0L) {
        modelPath = cached.absolutePath
        return cached.absolutePath
      }
      val copied = runCatching {
        context.assets.open("$BUNDLED_ONNX_ASSET_DIR/$BUNDLED_ONNX_NAME").use { input ->
          cached.outputStream().use { output -> input.copyTo(output) }
        }
        Log.i("LamaOnnx", "Copied ONNX asset to ${cached.absolutePath} (${cached.length()} bytes)")
      }.onFailure { exception ->
        Log.e(
          "LamaOnnx",
          "Failed to copy ONNX from assets/$BUNDLED_ONNX_ASSET_DIR/$BUNDLED_ONNX_NAME: ${exception.message}",
          exception
        )
      }
      if (copied.isFailure) {
        // Deleting a partly written file stops it from passing the non-empty check on the next
        // call.
        cached.delete()
        return null
      }
      modelPath = cached.absolutePath
      return cached.absolutePath
    }
  }

  fun erase(
    sourcePadded: Bitmap,
    maskPadded: Bitmap,
  ): Bitmap {
    // ORT is tried first, with no catch around it, so an ORT exception propagates and the ncnn
    // fallback below is never reached.
    if (resolveModelPath() != null) {
      val ort = getOrLoadSession()
      val size = sourcePadded.width
      // Both bitmaps must be square and the same size; the message says 384, but any matching
      // square size passes.
      check(sourcePadded.height == size && maskPadded.width == size && maskPadded.height == size) {
        "expected square 384, got ${sourcePadded.width}x${sourcePadded.height}"
      }
      // Planar CHW layout: all red values, then all green, then all blue, each block size*size
      // long, which matches the [1,3,size,size] shape below.
      val imageData = FloatBuffer.allocate(3 * size * size)
      val maskData = FloatBuffer.allocate(size * size)
      val imagePixels = IntArray(size * size)
      val maskPixels = IntArray(size * size)
      sourcePadded.getPixels(imagePixels, 0, size, 0, 0, size, size)
      maskPadded.getPixels(maskPixels, 0, size, 0, 0, size, size)
      for (index in imagePixels.indices) {
        val pixel = imagePixels[index]
        // For pixel 0xFF804020 at index 0, red 0x80/255≈0.502 goes to 0, green 0x40/255≈0.251 to
        // size*size, and blue 0x20/255≈0.125 to 2*size*size.
        imageData.put(index, ((pixel shr 16) and 0xFF) / 255f)
        imageData.put(index + size * size, ((pixel shr 8) and 0xFF) / 255f)
        imageData.put(index + size * size * 2, (pixel and 0xFF) / 255f)
        val maskPixel = maskPixels[index]
        // Mask pixels with alpha below 16 use the mean of R, G and B, while others read red only.
        // Alpha 0 with RGB 200,100,60 gives 120, so 0f; opaque red 200 gives 1f.
        val maskLuma =
          if (((maskPixel shr 24) and 0xFF) < 16) {
            (((maskPixel shr 16) and 0xFF) + ((maskPixel shr 8) and 0xFF) + (maskPixel and 0xFF)) / 3
          } else {
            (maskPixel shr 16) and 0xFF
          }
        maskData.put(index, if (maskLuma >= 128) 1f else 0f)
      }
      // Ensures the tensors are built from index 0 of each buffer.
      imageData.rewind()
      maskData.rewind()
      val dims1 = longArrayOf(1, 3, size.toLong(), size.toLong())
      val dims2 = longArrayOf(1, 1, size.toLong(), size.toLong())
      val start = System.nanoTime()
      val imageTensor = OnnxTensor.createTensor(environment.value, imageData, dims1)
      // Nested use blocks close the output, the mask tensor and then the image tensor even if run
      // throws; the bitmap is built before they close.
      return imageTensor.use { image ->
        val maskTensor = OnnxTensor.createTensor(environment.value, maskData, dims2)
        maskTensor.use { mask ->
          ort.run(mapOf("image" to image, "mask" to mask)).use { output ->
            @Suppress("UNCHECKED_CAST")
            val raw = output[0].value as Array<Array<Array<FloatArray>>>
            val elapsedMs = (System.nanoTime() - start) / 1_000_000.0
            Log.i("LamaOnnx", "ORT erase ok in ${String.format("%.0f", elapsedMs)}ms")
            tensorToBitmap(raw[0], size)
          }
        }
      }
    }

    // Reached only when no ORT model resolves; the native backend needs both configured local
    // paths.
    if (hasLocalModelPath()) {
      val size = sourcePadded.width
      check(sourcePadded.height == size && maskPadded.width == size && maskPadded.height == size) {
        "expected square 384, got ${sourcePadded.width}x${sourcePadded.height}"
      }
      // Native erase is given ARGB_8888 bitmaps; other configs are copied, and only those copies
      // are recycled in finally, leaving the caller's bitmaps intact.
      val argbImage =
        if (sourcePadded.config == Bitmap.Config.ARGB_8888) {
          sourcePadded
        } else {
          sourcePadded.copy(Bitmap.Config.ARGB_8888, false)
        }
      val argbMask =
        if (maskPadded.config == Bitmap.Config.ARGB_8888) {
          maskPadded
        } else {
          maskPadded.copy(Bitmap.Config.ARGB_8888, false)
        }
      val erased =
        try {
          val hasGpu = AotNcnnNative.gpuSupport()
          val start = System.nanoTime()
          val out =
            AotNcnnNative.erase(
              argbImage,
              argbMask,
              "".trim(),
              "".trim()
            )
          val elapsedMs = (System.nanoTime() - start) / 1_000_000.0
          if (out != null) {
            Log.i(
              "LamaOnnx",
              "ncnn erase ok in ${String.format("%.0f", elapsedMs)}ms gpu=$hasGpu preferVk=false"
            )
          } else {
            Log.e("LamaOnnx", "ncnn erase returned null after ${String.format("%.0f", elapsedMs)}ms gpu=$hasGpu")
          }
          out
        } catch (throwable: Throwable) {
          Log.e("LamaOnnx", "ncnn erase exception: ${throwable.message}", throwable)
          null
        } finally {
          if (argbImage !== sourcePadded) argbImage.recycle()
          if (argbMask !== maskPadded) argbMask.recycle()
        }
      if (erased != null) return erased
    }
    // Thrown when neither backend yields a bitmap, so callers must be ready for
    // IllegalStateException.
    throw IllegalStateException("AOT erase: no usable ncnn/ORT backend")
  }

  private fun getOrLoadSession(): OrtSession {
    // Unlocked fast path; the synchronized block below checks again before building a session.
    session?.let { return it }
    return synchronized(this) {
      session?.let { return@synchronized it }
      val path = resolveModelPath()
        ?: throw IllegalStateException(
          "ONNX model unavailable (no BuildConfig path and asset copy failed)"
        )
      val file = File(path)
      check(file.isFile) { "ONNX model not found: $path" }
      val processors = Runtime.getRuntime().availableProcessors()
      // Intra-op threads are clamped to 2..4: 8 cores give 4, 1 core gives 2.
      val threads = processors.coerceIn(2, 4)
      val options = OrtSession.SessionOptions().apply {
        setIntraOpNumThreads(threads)
        setInterOpNumThreads(1)
        setOptimizationLevel(OrtSession.SessionOptions.OptLevel.ALL_OPT)
      }
      environment.value
        .createSession(path, options)
        .also { created ->
          session = created
          Log.i(
            "LamaOnnx",
            "Loaded ONNX ${file.length()} bytes size=384 threads=$threads path=$path"
          )
        }
    }
  }

  private fun tensorToBitmap(
    tensor: Array<Array<FloatArray>>,
    size: Int,
  ): Bitmap {
    val pixels = IntArray(size * size)
    for (y in 0 until size) {
      for (x in 0 until size) {
        // Each channel is clamped to [0,1], scaled and truncated: 1.2 becomes 255, -0.1 becomes 0,
        // and 0.5 becomes 127.
        val red = (tensor[0][y][x].coerceIn(0f, 1f) * 255).toInt()
        val green = (tensor[1][y][x].coerceIn(0f, 1f) * 255).toInt()
        val blue = (tensor[2][y][x].coerceIn(0f, 1f) * 255).toInt()
        pixels[y * size + x] = Color.rgb(red, green, blue)
      }
    }
    // The result is fully opaque because Color.rgb sets alpha to 255.
    return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
  }

  // Both configured model paths must be non-empty and point to existing files
  private fun hasLocalModelPath(): Boolean =
    "".trim().isNotEmpty() &&
      "".trim().isNotEmpty() &&
      File("".trim()).isFile &&
      File("".trim()).isFile

  private companion object {
    private const val BUNDLED_ONNX_ASSET_DIR = "manga_translate"
    private const val BUNDLED_ONNX_NAME = "aot_384.onnx"

    /**
     * Copies image and, wherever the mask's red is at least 128, takes the inpainted RGB with
     * alpha forced to 255; other pixels keep the original. inpainted is read using image's width
     * and height, so it must be at least that large.
     */
    fun applyMask(
      image: Bitmap,
      inpainted: Bitmap,
      mask: Bitmap,
    ): Bitmap {
      val width = image.width
      val height = image.height
      val resizedMask =
        if (mask.width == width && mask.height == height) {
          mask
        } else {
          // Filtered scaling can leave intermediate reds along mask edges, which the 128 threshold
          // then splits.
          Bitmap.createScaledBitmap(mask, width, height, true)
        }
      val result = image.copy(Bitmap.Config.ARGB_8888, true)
      val len = width * height
      val originalPixels = IntArray(len)
      val inpaintedPixels = IntArray(len)
      val maskPixels = IntArray(len)
      result.getPixels(originalPixels, 0, width, 0, 0, width, height)
      inpainted.getPixels(inpaintedPixels, 0, width, 0, 0, width, height)
      resizedMask.getPixels(maskPixels, 0, width, 0, 0, width, height)
      for (index in 0 until len) {
        if (((maskPixels[index] shr 16) and 0xFF) >= 128) {
          // Inpainted 0x00112233 becomes 0xFF112233.
          originalPixels[index] = (0xFF shl 24) or (inpaintedPixels[index] and 0x00FFFFFF)
        }
      }
      result.setPixels(originalPixels, 0, width, 0, 0, width, height)
      // Only a scaled copy is recycled; the caller's mask is left untouched.
      if (resizedMask !== mask) resizedMask.recycle()
      return result
    }
  }
}
