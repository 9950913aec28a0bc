// Stand-in for a class of the Xiaomi SDK (com.xiaomi.ecosys), which the Maven registry doesn't serve and the partial copy in src/main/java/com/xiaomi lacks: called members only.
package com.xiaomi.ecosys.base.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AESEncryption {
    private AESEncryption() {
    }

    public static byte[] encryptAesEcb(String plain, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
    }
}
