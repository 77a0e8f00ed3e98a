/* Stand-in for the assistants' storage model (oracle.sysman.assistants.util.storage): a database's storage settings. */
package oracle.sysman.assistants.util.storage;

/** Storage settings of the database being made. */
public class DatabaseStorageAttributes {
    private final CloneDatabaseBean cloneDatabaseBean = new CloneDatabaseBean();
    private PluggableDatabaseBean pluggableDatabaseBean = new PluggableDatabaseBean();
    /** The pluggable databases of the database (found in a source or to make). */
    public java.util.ArrayList<PluggableDatabaseBean> m_pdbBeanList = new java.util.ArrayList<>();
    private ControlFileBean controlFileBean = new ControlFileBean();
    private final java.util.List<RedoLogGroupBean> redoLogGroups = new java.util.ArrayList<>();
    private final java.util.Map<Integer, java.util.ArrayList<StorageTablespaceBean>> tablespaces = new java.util.HashMap<>();
    private String datafileDestination = "{ORACLE_BASE}" + java.io.File.separator + "oradata";
    private String diskGroup = "+DATA";

    /** Forgets the files read before (redo groups, control files, pluggable databases, tablespaces). */
    public void initialize() {
        controlFileBean = new ControlFileBean();
        redoLogGroups.clear();
        m_pdbBeanList.clear();
        tablespaces.clear();
    }

    /** The control file settings. */
    public ControlFileBean getControlFileAttribute() {
        return controlFileBean;
    }

    /** Sets the control file settings. */
    public void setControlFileAttribute(ControlFileBean bean) {
        controlFileBean = bean;
    }

    /** The control_files parameter value: each copy quoted, comma-separated. */
    public String getControlFilesForInitParam() {
        StringBuilder sb = new StringBuilder("(");
        for (ControlFile f : controlFileBean.getcontrolFiles()) {
            if (sb.length() > 1) {
                sb.append(", ");
            }
            sb.append('"').append(f.getFullName()).append('"');
        }
        return sb.append(')').toString();
    }

    /** Adds a redo log group. */
    public void addRedoLogGroup(RedoLogGroupBean group) {
        redoLogGroups.add(group);
    }

    /** The redo log groups. */
    public java.util.List<RedoLogGroupBean> getRedoLogGroups() {
        return redoLogGroups;
    }

    /** Sets the pluggable database settings in use. */
    public void setPluggableDatabaseBean(PluggableDatabaseBean bean) {
        pluggableDatabaseBean = bean;
    }

    /** The tablespaces of a container (empty when none are known). */
    public java.util.ArrayList<StorageTablespaceBean> getTableSpaceList(int containerId) {
        return tablespaces.computeIfAbsent(containerId, k -> new java.util.ArrayList<>());
    }

    /**
     * Puts every file of the database in one location: storageType 1 is ASM (paths[0] a disk
     * group, "+DATA" gives "+DATA/{DB_UNIQUE_NAME}/"), otherwise paths[0] is a folder. Control
     * files, redo log members and datafiles move there; the control file settings record whether
     * the files are managed (omf) and on ASM.
     */
    public void updateStorageAttributes(int storageType, boolean omf, String[] paths) {
        String folder = paths[0].trim();
        String sep = storageType == 1 ? "/" : java.io.File.separator;
        if (storageType == 1) {
            diskGroup = folder.startsWith("+") ? folder : "+" + folder;
            folder = diskGroup;
            if (folder.indexOf('/') < 0) {
                folder = folder + "/{DB_UNIQUE_NAME}";
            }
        } else {
            datafileDestination = folder;
        }
        if (!folder.endsWith(sep)) {
            folder = folder + sep;
        }
        controlFileBean.OMFMode = omf;
        controlFileBean.OSMMode = storageType == 1;
        for (ControlFile f : controlFileBean.getcontrolFiles()) {
            f.setPath(folder);
        }
        for (RedoLogGroupBean g : redoLogGroups) {
            for (RedoFile f : g.getRedoMembers()) {
                f.setPath(folder);
            }
        }
        for (java.util.ArrayList<StorageTablespaceBean> list : tablespaces.values()) {
            for (StorageTablespaceBean t : list) {
                for (StorageDatafileBean d : t.getDatafilesList()) {
                    d.setPath(folder);
                }
            }
        }
    }

    /** The names of the database's own tablespaces (a non-container database's, container 0, or the root's, 1). */
    public String[] getTablespaceNames() {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int id = 0; id <= 1; id++) {
            for (StorageTablespaceBean t : getTableSpaceList(id)) {
                names.add(t.getName());
            }
        }
        return names.toArray(new String[0]);
    }

    /** The database's own tablespace of a name (case ignored), or null. */
    public StorageTablespaceBean getTablespace(String name) {
        for (int id = 0; id <= 1; id++) {
            for (StorageTablespaceBean t : getTableSpaceList(id)) {
                if (t.getName().equalsIgnoreCase(name)) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Sets the folder datafiles go to by default. */
    public void setDatafileDestination(String folder) {
        datafileDestination = folder;
    }

    /** The folder datafiles go to by default, variables replaced (the same for a template's database). */
    public String getDefaultDatafilePath(oracle.sysman.assistants.util.step.StepContext host, boolean forTemplate)
            throws oracle.sysman.assistants.util.attributes.VariableNotFoundException,
            oracle.sysman.assistants.util.attributes.VariableFormatException {
        return host.getCommonAttributes().replaceVariables(datafileDestination);
    }

    /** The disk group datafiles go to by default on ASM. */
    public String getDefaultDiskGroup(oracle.sysman.assistants.util.step.StepContext host, boolean forTemplate)
            throws oracle.sysman.assistants.util.attributes.VariableNotFoundException,
            oracle.sysman.assistants.util.attributes.VariableFormatException {
        return host.getCommonAttributes().replaceVariables(diskGroup);
    }

    /** The pluggable database settings. */
    public PluggableDatabaseBean getPluggableDatabaseBean() {
        return pluggableDatabaseBean;
    }

    /** The datafile backup settings. */
    public CloneDatabaseBean getCloneDatabaseBean() {
        return cloneDatabaseBean;
    }
    private final java.util.Map<String, String> optionTablespaces = new java.util.HashMap<>();

    /** Sets the tablespace an option's objects go to. */
    public void setOptionTablespace(oracle.sysman.assistants.util.step.StepID option, String tablespace) {
        optionTablespaces.put(option.toString(), tablespace);
    }

}
