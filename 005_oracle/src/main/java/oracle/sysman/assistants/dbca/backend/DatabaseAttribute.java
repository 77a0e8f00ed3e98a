/*
 * Names the database creation assistant gives a database's files when it makes a database like
 * a source one.
 */
package oracle.sysman.assistants.dbca.backend;

import java.io.File;

import oracle.sysman.assistants.util.attributes.CommonAttributes;

/** File names of a database. */
public final class DatabaseAttribute {
    private DatabaseAttribute() {
    }

    /**
     * The server parameter file of the new database for a source's one: with the standard layout
     * spfile{SID}.ora in the home's dbs folder (in variables), else the source's own name in that
     * folder; null for no file.
     */
    public static String getSpFile(String sourceSpFile, CommonAttributes attributes, boolean ofa) {
        if (sourceSpFile == null || sourceSpFile.trim().isEmpty()) {
            return null;
        }
        String dir = CommonAttributes.getVariableWithMarkers("ORACLE_HOME") + CommonAttributes.FILE_SEPARATOR + "dbs"
            + CommonAttributes.FILE_SEPARATOR;
        return ofa ? dir + "spfile" + CommonAttributes.getVariableWithMarkers("SID") + ".ora"
            : dir + new File(sourceSpFile.trim()).getName();
    }
}
