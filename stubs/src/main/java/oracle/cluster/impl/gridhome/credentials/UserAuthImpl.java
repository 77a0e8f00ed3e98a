/*
 * Stand-in for the cluster software's user authentication (oracle.cluster.impl.gridhome.credentials):
 * a two-step challenge. startAuthResponse hands out a random key for a user; completeAuthResponse
 * accepts that user's operation once, when it brings the same key back. Keys live in this process.
 */
package oracle.cluster.impl.gridhome.credentials;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/** Hands out and checks one-time authentication keys. */
public class UserAuthImpl
{
    private static final Map<String, String> s_keys = new HashMap<>();
    private static final SecureRandom s_random = new SecureRandom();

    /** A new key for the user, replacing any key not yet used. */
    public UserAuthElem startAuthResponse(String user)
    {
        byte[] b = new byte[16];
        s_random.nextBytes(b);
        StringBuilder key = new StringBuilder();
        for (byte x : b)
            key.append(String.format("%02x", x));
        synchronized (s_keys)
        {
            s_keys.put(user, key.toString());
        }
        return new UserAuthElem(user, key.toString());
    }

    /** Whether the element brings the key handed out to its user; a key serves once. */
    public boolean completeAuthResponse(UserAuthElem elem)
    {
        synchronized (s_keys)
        {
            String key = s_keys.get(elem.getUser());
            if (key == null || !key.equals(elem.getAuthKey()))
                return false;
            s_keys.remove(elem.getUser());
            return true;
        }
    }
}
