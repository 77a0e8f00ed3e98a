/* Stand-in for the maker's security checksum helper (oracle.security.misc): keyed MD5 over the JDK's HmacMD5. */
package oracle.security.misc;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Checksums. */
public final class Checksum {
    private Checksum() {
    }

    /** The MD5 digest of the data keyed with the key (HMAC-MD5). */
    public static byte[] MD5(byte[] data, byte[] key) throws Exception {
        Mac mac = Mac.getInstance("HmacMD5");
        mac.init(new SecretKeySpec(key, "HmacMD5"));
        return mac.doFinal(data);
    }
}
