/*
 * Turns the UTF-8 bytes of the plain text into AES ciphertext, keyed by the UTF-8 bytes of the key
 * string, and encodes it as one Base64 line.
 */
package net.fenriria.app.auth.hub;

import android.util.Base64;

import androidx.annotation.NonNull;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/** AES/ECB + PKCS5 加密，结果为无换行 Base64；明文或密钥为空时原样返回明文。 */
public final class HubCaptchaAes {
  public static final HubCaptchaAes INSTANCE = new HubCaptchaAes();

  private HubCaptchaAes() {
  }

  @NonNull
  public String encryptEcbPkcs5ToBase64(@NonNull String plainText, @NonNull String keyUtf8)
      throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
          IllegalBlockSizeException, NoSuchPaddingException {
    if (plainText.isEmpty() || keyUtf8.isEmpty()) {
      return plainText;
    }
    // The key must come to 16, 24 or 32 UTF-8 bytes or init throws InvalidKeyException; 16 ASCII
    // characters give AES-128.
    byte[] keyBytes = keyUtf8.getBytes(StandardCharsets.UTF_8);
    Cipher cipher;
    try {
      // If the PKCS5 name is unavailable the PKCS7 name is tried; for AES's 16-byte blocks both
      // pad the same way.
      cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
    } catch (Throwable e) {
      cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
    }
    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
    // Padding rounds up to whole blocks: 5 plaintext bytes give 16 ciphertext bytes, which Base64
    // writes as 24 characters.
    byte[] out = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
    return Base64.encodeToString(out, Base64.NO_WRAP);
  }
}
