/*
 * Decrypts Base64 AES text from the server. The key is built from the lower-cased app name plus
 * the platform constant and left-padded with '0' characters to 16.
 */
package com.teldatec.universe.net.network;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Base64;

import com.teldatec.universe.basic.R;
import com.teldatec.universe.basic.other.BasicCommonKiya;
import com.teldatec.universe.basic.other.ConstantKiya;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DecodeKiyaUtils {

    public static String normalKeyKiya() {
        StringBuilder kiya_normal = new StringBuilder(BasicCommonKiya.getAppContext().getString(R.string.app_name_kiya).toLowerCase() + ConstantKiya.PLATFORM_kiya);
        // Example: a 10-character name plus platform gives size 6, so six '0' characters are
        // prepended. At 16 or more characters, size is zero or negative and nothing is added.
        int size = 16 - kiya_normal.toString().length();

        for (int i = 0; i < size; i++) {
            kiya_normal = kiya_normal.insert(0, "0");
        }
        return kiya_normal.toString();
    }

    public static String doAESDecrypt(String encrypString) {
        // Null or empty input returns an empty string without building a cipher.
        if (TextUtils.isEmpty(encrypString)) {
            return "";
        }
        String key = normalKeyKiya();
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
        try {
            @SuppressLint("GetInstance")
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(cipher.doFinal(Base64.decode(encrypString, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return "";
    }
}
