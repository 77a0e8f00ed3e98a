/* Windows home-user look-ups for the installer: the owner of a home and of an Oracle base. */
package oracle.install.library.util;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** Windows account checks on homes and bases. */
public class WinHelper {
    /** The user owning the home folder. */
    public static String getOracleHomeUser(String oracleHome) throws InstallException {
        return owner(Paths.get(oracleHome));
    }

    /**
     * Whether the user owns the Oracle base; a base not yet made is owned by whoever makes it,
     * so it passes unless a home already stands on it.
     */
    public boolean userOwnsSpecifiedBase(String userName, String oracleBase, boolean homeExists)
            throws InstallException {
        if (oracleBase == null) {
            return !homeExists;
        }
        Path base = Paths.get(oracleBase);
        if (!Files.exists(base)) {
            return !homeExists;
        }
        String owner = owner(base);
        return owner.equalsIgnoreCase(userName) || owner.toLowerCase().endsWith("\\" + userName.toLowerCase());
    }

    private static String owner(Path path) throws InstallException {
        try {
            return Files.getOwner(path).getName();
        } catch (IOException e) {
            throw new InstallException("cannot read owner of " + path, e);
        }
    }
}
