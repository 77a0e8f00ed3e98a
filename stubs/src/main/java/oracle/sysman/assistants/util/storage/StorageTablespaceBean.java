/* Stand-in for the assistants' storage model (oracle.sysman.assistants.util.storage): a tablespace and its datafiles. */
package oracle.sysman.assistants.util.storage;

import java.util.ArrayList;
import java.util.List;

/** A tablespace setting. */
public class StorageTablespaceBean {
    private String name;
    private boolean temporary;
    private final List<StorageDatafileBean> datafiles = new ArrayList<>();

    /** The name. */
    public String getName() {
        return name;
    }

    /** Sets the name. */
    public void setName(String name) {
        this.name = name;
    }

    /** Whether it is a temporary tablespace. */
    public boolean isTemporary() {
        return temporary;
    }

    /** Sets whether it is a temporary tablespace. */
    public void setTemporary(boolean temporary) {
        this.temporary = temporary;
    }

    /** The datafiles. */
    public List<StorageDatafileBean> getDatafilesList() {
        return datafiles;
    }
}
