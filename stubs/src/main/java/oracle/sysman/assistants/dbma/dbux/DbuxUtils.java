/*
 * Stand-in for the upgrade checks' helpers (oracle.sysman.assistants.dbma.dbux): the pre-upgrade
 * tool's findings. The tool itself cannot run here; its output folder is named by the setting
 * dbma.preupgrade.dir (no setting: the tool was not run, and there are no findings). A failure
 * is an Exception whose cause's message names it: PREUPG_OUTPUT_DIR_NOT_EXIST,
 * PREUPG_XML_NOT_EXIST, LOAD_IO_EXCEPTION or LOAD_SAX_EXCEPTION.
 */
package oracle.sysman.assistants.dbma.dbux;

import java.io.File;
import java.io.IOException;

import oracle.sysman.assistants.dbma.backend.preupgrade.PreUpgradeLoader;
import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

/** Helpers of the upgrade checks. */
public final class DbuxUtils {
    private DbuxUtils() {
    }

    /** The findings for the database of the engine, or null when the tool was not run. */
    public static PreUpgradeLoader getPreUpgradeLoader(SQLEngine sqlEngine) throws SQLFatalErrorException, Exception {
        String dir = System.getProperty("dbma.preupgrade.dir");
        if (dir == null) {
            return null;
        }
        File out = new File(dir);
        if (!out.isDirectory()) {
            throw new Exception("The pre-upgrade output folder " + dir + " does not exist",
                new Exception("PREUPG_OUTPUT_DIR_NOT_EXIST"));
        }
        File xml = new File(out, "upgrade.xml");
        if (!xml.isFile()) {
            throw new Exception("The pre-upgrade tool wrote no " + xml, new Exception("PREUPG_XML_NOT_EXIST"));
        }
        try {
            return new PreUpgradeLoader(xml);
        } catch (IOException e) {
            throw new Exception(e.getMessage(), new Exception("LOAD_IO_EXCEPTION"));
        } catch (org.xml.sax.SAXException e) {
            throw new Exception(e.getMessage(), new Exception("LOAD_SAX_EXCEPTION"));
        }
    }
}
