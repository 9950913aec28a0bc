/*
 * Writes one HubCaptcha debug line for a fetched captcha: both Base64 images are decoded for their
 * bounds only, and their sizes, text lengths, the token and the secret key's length are put into
 * one string.
 */
package net.fenriria.app.auth.hub;

import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.e_2;

import http.FloatAnimationHelper;

import logging.LogFormatter;

import app.text.StringUtils;

import ui.Failure;

public final class HubBlockCaptchaInteractorKt {
  /**
   * Public forwarder so code outside this class can reach the private logger.
   */
  public static final void access$logCaptchaGetDebug(String b64Orig, String b64Bitmap, String token,
      String secretKey) {
    logCaptchaGetDebug(b64Orig, b64Bitmap, token, secretKey);
  }

  /** 只解码图片边界，返回尺寸文本；解码失败或尺寸无效时返回 null。 */
  @Nullable
  private static final String decodeBase64ImageBounds(@NonNull String b64) {
    Object result;
    // Any throw, such as bad Base64 in Base64.decode, lands in the catch, and a result that is a
    // Failure becomes null.
    try {
      String clean = StringUtils.trim(b64).toString();
      // PNG and JPEG data-URI prefixes are stripped so only the Base64 body is decoded.
      clean = StringUtils.removePrefix(clean, "data:image/png;base64,");
      clean = StringUtils.removePrefix(clean, "data:image/jpeg;base64,");
      result = null;
      byte[] bytes = Base64.decode(clean, Base64.DEFAULT);
      BitmapFactory.Options opts = new BitmapFactory.Options();
      // Bounds-only decoding reads the header without allocating pixels; for undecodable bytes
      // outWidth stays -1, so the checks below leave result null.
      opts.inJustDecodeBounds = true;
      BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
      if (opts.outWidth > 0) {
        if (opts.outHeight > 0) {
          result = opts.outWidth + "" + opts.outHeight;
        }
      }
    } catch (Throwable failure) {
      result = e_2.k(failure);
    }
    return result instanceof Failure ? null : (String) result;
  }

  private static final void logCaptchaGetDebug(String b64Orig, String b64Bitmap, String token, String secretKey) {
    String dimOrig = decodeBase64ImageBounds(b64Orig);
    String dimBitmap = decodeBase64ImageBounds(b64Bitmap);
    int lenOrig = b64Orig.length();
    int lenBitmap = b64Bitmap.length();
    // A question mark is used when a size can't be read, so the log line still forms.
    String dimO = dimOrig != null ? dimOrig : "?";
    String dimB = dimBitmap != null ? dimBitmap : "?";
    // Only the length of secretKey reaches the log, not its value.
    int secretLen = secretKey.length();
    StringBuilder builder = FloatAnimationHelper.beginCaptchaLog(lenOrig, lenBitmap,
        "captcha/get ok origB64.len=", "", " bitmap.orig=");
    LogFormatter.appendParts(builder, dimO, "", dimB, " token=");
    Log.d(
        "HubCaptcha",
        builder
            .append(token)
            .append(" secretKey.len=")
            .append(secretLen)
            .append(" (redis key RUNNING:CAPTCHA:<token> only if aj.captcha.cache-type=redis)")
            .toString());
  }
}
