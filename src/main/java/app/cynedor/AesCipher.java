/*
 * Decrypts AES data with a key taken from a URL-safe Base64 string, which ConfigPrefs supplies as
 * the app id. decryptBase64 Base64-decodes its input and passes it to decrypt, which builds the
 * key and a cipher and runs a single doFinal. A key the cipher rejects is reported to the
 * ConfigManager error listener and reaches the caller as a BadPaddingException.
 */
package app.cynedor;

import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {
  /**
   * The decoded bytes must have a valid AES key length (16, 24 or 32 bytes), or cipher
   * initialization fails in createCipher.
   */
  public static SecretKeySpec buildKey(final String key) {
    final byte[] keyBytes = Base64.decode(key, Base64.URL_SAFE);
    return new SecretKeySpec(keyBytes, "AES");
  }

  /**
   * Returns null for a rejected key. Other failures, such as an unavailable algorithm, are
   * rethrown unchecked through sneakyThrow.
   */
  public static Cipher createCipher(final boolean encrypt, final SecretKeySpec keySpec) {
    Cipher ciphers = null;
    try {
      ciphers = Cipher.getInstance("AES/ECB/PKCS5Padding");
      ciphers.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, keySpec);
    } catch (InvalidKeyException e) {
      Log.e("RxCipher", "Invalid key");
      if (ConfigManager.getInstance() != null && ConfigManager.getInstance().getErrorListener() != null)
        ConfigManager.getInstance().getErrorListener().onError(e);
      return null;
    } catch (Exception e) {
      throw sneakyThrow(e);
    }
    return ciphers;
  }

  public static byte[] decryptBase64(String cryptedKey, String appId)
      throws UnsupportedEncodingException, BadPaddingException, IllegalBlockSizeException {
    final byte[] decoded = Base64.decode(cryptedKey.getBytes("UTF-8"), Base64.URL_SAFE);
    return decrypt(decoded, appId);
  }

  public static byte[] decrypt(byte[] encryptedData, String appId)
      throws BadPaddingException, IllegalBlockSizeException {
    final SecretKeySpec keySpec = buildKey(appId);
    Cipher ciphers = createCipher(false, keySpec);
    // Turns the null from createCipher into a checked exception that callers already handle.
    if (ciphers == null) {
      throw new BadPaddingException("Invalid key");
    }
    return ciphers.doFinal(encryptedData);
  }

  // rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure removes the cast, so the original exception is thrown unchanged and the method never
    // returns.
    throw (T) thrown;
  }
}
