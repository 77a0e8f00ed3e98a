/*
 * Encrypts the passwords the loader's property files hold. A password written in plain form
 * ("!secret") is encrypted on first read with goingOut and written back as "@<text>"; comingIn
 * turns that text back into the password. AES with a random IV; the key is derived from the
 * setting dataloading.passwordKey (system property or environment variable DATALOADING_PASSWORD_KEY),
 * so files written on one host read back on another with the same setting.
 */
package oracle.dbtools.cloud.dataloading;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reversible encryption of stored passwords.
 */
public class Passwords {
  private static final String KEY_PROPERTY = "dataloading.passwordKey";
  private static final String KEY_ENV = "DATALOADING_PASSWORD_KEY";
  private static final String DEFAULT_KEY = "oracle.dbtools.cloud.dataloading";
  private static final int IV_LEN = 16;

  private Passwords() {
  }

  private static SecretKeySpec key() throws GeneralSecurityException {
    String phrase = System.getProperty(KEY_PROPERTY, System.getenv(KEY_ENV));
    if (phrase == null || phrase.isEmpty()) {
      phrase = DEFAULT_KEY;
    }
    byte[] digest = MessageDigest.getInstance("SHA-256").digest(phrase.getBytes(StandardCharsets.UTF_8));
    return new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
  }

  /**
   * Encrypts a plain password for storing.
   * @return base64 text of IV and cipher text
   */
  public static String goingOut(String plain) {
    try {
      byte[] iv = new byte[IV_LEN];
      new SecureRandom().nextBytes(iv);
      Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
      c.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
      byte[] ct = c.doFinal(plain.getBytes(StandardCharsets.UTF_8));
      byte[] all = new byte[iv.length + ct.length];
      System.arraycopy(iv, 0, all, 0, iv.length);
      System.arraycopy(ct, 0, all, iv.length, ct.length);
      return Base64.getEncoder().encodeToString(all);
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException("Cannot encrypt password", e);
    }
  }

  /**
   * Decrypts a stored password written by goingOut.
   */
  public static String comingIn(String stored) {
    try {
      byte[] all = Base64.getDecoder().decode(stored.trim());
      Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
      c.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(all, 0, IV_LEN));
      return new String(c.doFinal(all, IV_LEN, all.length - IV_LEN), StandardCharsets.UTF_8);
    } catch (GeneralSecurityException | IllegalArgumentException e) {
      throw new IllegalStateException("Cannot decrypt stored password", e);
    }
  }
}
