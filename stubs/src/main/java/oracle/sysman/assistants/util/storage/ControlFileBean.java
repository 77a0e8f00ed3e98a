/*
 * Stand-in for the assistants' storage model (oracle.sysman.assistants.util.storage): the control
 * file copies and the limits the control file is made with. getMaxInfo reads the limits of a
 * running database (v$controlfile_record_section) as l_mdatf, l_minst, l_mlogh, l_mlogf, l_mlogm.
 */
package oracle.sysman.assistants.util.storage;

import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/** Control file settings. */
public class ControlFileBean {
    /** Most datafiles. */
    public Short maxDatafiles = 100;
    /** Most instances. */
    public Short maxInstances = 8;
    /** Most log history entries. */
    public Short maxLogHistory = 1;
    /** Most log files. */
    public Short maxLogfiles = 16;
    /** Most members per log group. */
    public Short maxLogMembers = 3;
    /** Whether the copies are managed files (their names are given by the database). */
    public boolean OMFMode;
    /** Whether the copies are on ASM. */
    public boolean OSMMode;
    private final ArrayList<ControlFile> files = new ArrayList<>();

    /** Adds a copy. */
    public void addControlfile(ControlFile file) {
        files.add(file);
    }

    /** The copies. */
    public ArrayList<ControlFile> getcontrolFiles() {
        return files;
    }

    /**
     * The limits of the database a session is on, by key (empty when the database does not show
     * its control file's record sections).
     */
    public static HashMap getMaxInfo(StepSQLInterface engine) throws InterruptedException {
        HashMap r = new HashMap();
        String[][] keys = {{"l_mdatf", "DATAFILE"}, {"l_minst", "REDO THREAD"}, {"l_mlogh", "LOG HISTORY"},
            {"l_mlogf", "REDO LOG"}, {"l_mlogm", "REDO LOG MEMBER"}};
        try {
            for (String[] k : keys) {
                String[] rows = engine.executeQuery(
                    "select records_total from v$controlfile_record_section where type='" + k[1] + "'");
                if (rows.length == 0) {
                    return new HashMap();
                }
                r.put(k[0], rows[0]);
            }
        } catch (SQLFatalErrorException e) {
            return new HashMap();
        }
        return r;
    }
}
