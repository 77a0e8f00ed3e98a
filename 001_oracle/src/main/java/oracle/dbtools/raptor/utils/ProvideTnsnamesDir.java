/*
 * Lets a host name the directory it prefers for tnsnames files; TNSHelper asks it before every
 * other place it looks.
 */
package oracle.dbtools.raptor.utils;

import java.io.File;

/**
 * Source of a preferred tnsnames directory.
 */
public interface ProvideTnsnamesDir {
    /** @return the directory to search first, or null for none */
    File getTnsnamesDir();
}
