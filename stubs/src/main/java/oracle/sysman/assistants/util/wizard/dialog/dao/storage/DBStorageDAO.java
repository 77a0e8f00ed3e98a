/*
 * Stand-in for the assistants' storage dialog data (oracle.sysman.assistants.util.wizard.dialog.dao.storage),
 * written from its callers: the storage of the database being made, read from its host's storage
 * settings (control files, redo log groups, where datafiles go) and whether the template carries
 * its datafiles.
 */
package oracle.sysman.assistants.util.wizard.dialog.dao.storage;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.storage.DatabaseStorageAttributes;
import oracle.sysman.assistants.util.storage.RedoLogGroupBean;

/** The storage of the database a host makes. */
public class DBStorageDAO {
    private final StepContext context;
    private final boolean clone;

    /** The storage of the host's database; clone: the template carries its datafiles. */
    public DBStorageDAO(StepContext context, boolean clone) throws CloneNotSupportedException {
        this.context = context;
        this.clone = clone;
    }

    /** One line per storage object: control files, redo log groups, datafiles. */
    public List<String> getStorageItems() {
        DatabaseStorageAttributes storage = context.getDBStorageAtributes();
        List<String> items = new ArrayList<>();
        items.add("Control files: " + storage.getControlFilesForInitParam());
        for (RedoLogGroupBean g : storage.getRedoLogGroups()) {
            items.add("Redo log group " + g.getGroupId() + ": " + g.getFileSize() + " " + g.getFileUnit());
        }
        items.add(clone ? "Datafiles: restored from the template's datafile backup"
            : "Datafiles: made by the template's scripts");
        return items;
    }
}
