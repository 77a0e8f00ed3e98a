/*
 * Stand-in for the assistants' storage model (oracle.sysman.assistants.util.storage): a pluggable
 * database to make in a container database (or one found in a source database): its name, how it
 * is made (create type: 1 new from the seed, 2 from an archive, 3 plugged in from an archive of
 * datafiles with a metadata file), where its files go (managed files, a common folder, ASM), its
 * administrator and the files its metadata file lists.
 */
package oracle.sysman.assistants.util.storage;

import java.util.ArrayList;
import java.util.HashMap;

/** Pluggable database settings. */
public class PluggableDatabaseBean {
    /** How many pluggable databases to make. */
    public int m_iPDBCount;
    /** Their name (or name prefix when more than one). */
    public String m_pdbDBName;
    /** The work area for plugging in. */
    public String m_workArea;
    /** The administrator user of the pluggable database. */
    public String m_adminUserName;
    /** The administrator's password. */
    public String m_adminPassword;
    /** The container id (2 is the seed). */
    public int m_containerID;
    /** The folder of the metadata file. */
    public String m_metaDataFileLocation;
    /** The metadata file's name. */
    public String m_metaDataFileName;
    /** The folder of the datafile archive. */
    public String m_tarFileLocation;
    /** The datafile archive's name. */
    public String m_tarFileName;
    private int createPDBType = 1;
    private boolean asm;
    private boolean omf;
    private boolean commonDataFileLocation;
    private boolean userTableSpaceNeeded;
    private boolean createAsCloneSet;
    private final ArrayList<StorageTablespaceBean> dataFileList = new ArrayList<>();
    private final HashMap<String, String> datafileIDNameMap = new HashMap<>();
    private final HashMap<String, String> datafileNamePathMap = new HashMap<>();
    private final HashMap<String, String> tempfileIDNameMap = new HashMap<>();

    /** Settings to fill. */
    public PluggableDatabaseBean() {
    }

    /** A pluggable database found in a source database (its database id is not kept: nothing reads it). */
    public PluggableDatabaseBean(String name, int containerId, String dbId) {
        m_pdbDBName = name;
        m_containerID = containerId;
        m_iPDBCount = 1;
    }

    /** The name. */
    public String getName() {
        return m_pdbDBName;
    }

    /** How it is made (1 new, 2 archive, 3 plug-in of datafiles with metadata). */
    public int getCreatePDBType() {
        return createPDBType;
    }

    /** Sets how it is made. */
    public void setCreatePDBType(int type) {
        createPDBType = type;
    }

    /** Whether a metadata file describes the files to plug in. */
    public boolean useMetaDataFile() {
        return m_metaDataFileName != null && !m_metaDataFileName.isEmpty();
    }

    /** The administrator. */
    public String getAdminUserName() {
        return m_adminUserName;
    }

    /** The administrator's password. */
    public String getAdminUserPassword() {
        return m_adminPassword;
    }

    /** Whether its files go to ASM. */
    public boolean isASM() {
        return asm;
    }

    /** Sets whether its files go to ASM. */
    public void setIsASM(boolean asm) {
        this.asm = asm;
    }

    /** Whether its files are managed files (names chosen by the database). */
    public boolean useOMFLocation() {
        return omf;
    }

    /** Makes its files managed files. */
    public void setCreateFromOMF() {
        omf = true;
        commonDataFileLocation = false;
    }

    /** Puts its files in the container's common datafile folder. */
    public void setCreateCommonDataFileLocation() {
        commonDataFileLocation = true;
        omf = false;
    }

    /** Whether a USERS tablespace is made in it. */
    public boolean isUserTableSpaceNeeded() {
        return userTableSpaceNeeded;
    }

    /** Whether it is plugged in as a clone (new ids). */
    public boolean isCreateAsCloneSet() {
        return createAsCloneSet;
    }

    /** Sets the root folder of its files (not kept: nothing reads it). */
    public void setPDBRootLocation(String location) {
    }

    /** The tablespaces (with datafiles) the metadata file lists. */
    public ArrayList<StorageTablespaceBean> getDataFileListFromMDFile() {
        return dataFileList;
    }

    /** Datafile id to file name, from the metadata file. */
    public HashMap<String, String> getDatafileIDNameMapFromMDFile() {
        return datafileIDNameMap;
    }

    /** Datafile name to its full path in the source, from the metadata file. */
    public HashMap<String, String> getDatafileNamePathMapFromMDFile() {
        return datafileNamePathMap;
    }

    /** Tempfile id to file name, from the metadata file. */
    public HashMap<String, String> getTempfileIDNameMapFromMDFile() {
        return tempfileIDNameMap;
    }

    /** The tablespace of a name from the metadata file, or null. */
    public StorageTablespaceBean getTableSpace(String name) {
        for (StorageTablespaceBean t : dataFileList) {
            if (t.getName() != null && t.getName().equalsIgnoreCase(name)) {
                return t;
            }
        }
        return null;
    }

    /** A temporary tablespace from the metadata file, or null. */
    public StorageTablespaceBean getATempTableSpace() {
        for (StorageTablespaceBean t : dataFileList) {
            if (t.isTemporary()) {
                return t;
            }
        }
        return null;
    }
    /** Sets the tablespaces (with datafiles) its files are made from. */
    public void setDataFileListFromXMLFile(java.util.List<StorageTablespaceBean> list) {
        dataFileList.clear();
        dataFileList.addAll(list);
    }
    private boolean newAdminUser;

    /** Whether its files go to the container's common datafile folder. */
    public boolean useCommonlocation() {
        return commonDataFileLocation;
    }

    /** Whether an administrator user is made for it. */
    public boolean createNewAdminUser() {
        return newAdminUser;
    }
}
