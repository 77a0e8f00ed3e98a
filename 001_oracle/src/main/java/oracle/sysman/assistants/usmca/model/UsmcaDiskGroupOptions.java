/*
 * One disk group as the storage assistant makes or shows it: name, redundancy, disks, attributes, sizes, templates and the database home volume to put on it.
 */
package oracle.sysman.assistants.usmca.model;

/** One disk group as the storage assistant makes or shows it: name, redundancy, disks, attributes, sizes, templates and the database home volume to put on it. */
public class UsmcaDiskGroupOptions {
    private String m_diskGroupName;
    private String m_redundancy = "NORMAL";
    private java.util.ArrayList<UsmcaDiskModel> m_diskList = new java.util.ArrayList<UsmcaDiskModel>();
    private int m_allocationUnitSize;
    private String m_aSMCompatibility;
    private boolean m_aSMCompatibilityModified;
    private String m_dBCompatibility;
    private boolean m_dBCompatibilityModified;
    private String m_aDVMCompatibility;
    private boolean m_aDVMCompatibilityModified;
    private String m_diskRepairTime;
    private boolean m_diskRepairTimeModified;
    private String m_labelPrefix;
    private boolean m_createLabel;
    private boolean m_autoLabel;
    private java.util.ArrayList m_templates = new java.util.ArrayList();
    private String m_state;
    private int m_totalSize;
    private int m_freeSize;
    private int m_instanceCount;
    private String m_dBHomeName;
    private String m_dBHomeMountPoint;
    private double m_dBHomeSize;
    private String m_dBHomeOwner;
    private String m_dBHomeGroup;
    private boolean m_registerDBHome;

    /** The DiskGroupName. */
    public String getDiskGroupName() {
        return m_diskGroupName;
    }

    /** Sets the DiskGroupName. */
    public void setDiskGroupName(String value) {
        m_diskGroupName = value;
    }

    /** Sets the DiskGroupNumber (not kept: nothing reads it). */
    public void setDiskGroupNumber(int value) {
    }

    /** The Redundancy. */
    public String getRedundancy() {
        return m_redundancy;
    }

    /** Sets the Redundancy. */
    public void setRedundancy(String value) {
        m_redundancy = value;
    }

    /** The DiskList. */
    public java.util.ArrayList<UsmcaDiskModel> getDiskList() {
        return m_diskList;
    }

    /** Sets the DiskList. */
    public void setDiskList(java.util.ArrayList<UsmcaDiskModel> value) {
        m_diskList = value;
    }

    /** The AllocationUnitSize. */
    public int getAllocationUnitSize() {
        return m_allocationUnitSize;
    }

    /** Sets the AllocationUnitSize. */
    public void setAllocationUnitSize(int value) {
        m_allocationUnitSize = value;
    }

    /** The ASMCompatibility. */
    public String getASMCompatibility() {
        return m_aSMCompatibility;
    }

    /** Sets the ASMCompatibility. */
    public void setASMCompatibility(String value) {
        m_aSMCompatibility = value;
    }

    /** The ASMCompatibilityModified. */
    public boolean isASMCompatibilityModified() {
        return m_aSMCompatibilityModified;
    }

    /** Sets the ASMCompatibilityModified. */
    public void setASMCompatibilityModified(boolean value) {
        m_aSMCompatibilityModified = value;
    }

    /** The DBCompatibility. */
    public String getDBCompatibility() {
        return m_dBCompatibility;
    }

    /** Sets the DBCompatibility. */
    public void setDBCompatibility(String value) {
        m_dBCompatibility = value;
    }

    /** The DBCompatibilityModified. */
    public boolean isDBCompatibilityModified() {
        return m_dBCompatibilityModified;
    }

    /** Sets the DBCompatibilityModified. */
    public void setDBCompatibilityModified(boolean value) {
        m_dBCompatibilityModified = value;
    }

    /** The ADVMCompatibility. */
    public String getADVMCompatibility() {
        return m_aDVMCompatibility;
    }

    /** Sets the ADVMCompatibility. */
    public void setADVMCompatibility(String value) {
        m_aDVMCompatibility = value;
    }

    /** The ADVMCompatibilityModified. */
    public boolean isADVMCompatibilityModified() {
        return m_aDVMCompatibilityModified;
    }

    /** Sets the ADVMCompatibilityModified. */
    public void setADVMCompatibilityModified(boolean value) {
        m_aDVMCompatibilityModified = value;
    }

    /** The DiskRepairTime. */
    public String getDiskRepairTime() {
        return m_diskRepairTime;
    }

    /** Sets the DiskRepairTime. */
    public void setDiskRepairTime(String value) {
        m_diskRepairTime = value;
    }

    /** The DiskRepairTimeModified. */
    public boolean isDiskRepairTimeModified() {
        return m_diskRepairTimeModified;
    }

    /** The LabelPrefix. */
    public String getLabelPrefix() {
        return m_labelPrefix;
    }

    /** Sets the LabelPrefix. */
    public void setLabelPrefix(String value) {
        m_labelPrefix = value;
    }

    /** The CreateLabel. */
    public boolean isCreateLabel() {
        return m_createLabel;
    }

    /** Sets the CreateLabel. */
    public void setCreateLabel(boolean value) {
        m_createLabel = value;
    }

    /** The AutoLabel. */
    public boolean isAutoLabel() {
        return m_autoLabel;
    }

    /** The Templates. */
    public java.util.ArrayList getTemplates() {
        return m_templates;
    }

    /** The State. */
    public String getState() {
        return m_state;
    }

    /** Sets the State. */
    public void setState(String value) {
        m_state = value;
    }

    /** The TotalSize. */
    public int getTotalSize() {
        return m_totalSize;
    }

    /** Sets the TotalSize. */
    public void setTotalSize(int value) {
        m_totalSize = value;
    }

    /** The FreeSize. */
    public int getFreeSize() {
        return m_freeSize;
    }

    /** Sets the FreeSize. */
    public void setFreeSize(int value) {
        m_freeSize = value;
    }

    /** Sets the UsableFileSize (not kept: nothing reads it). */
    public void setUsableFileSize(int value) {
    }

    /** The InstanceCount. */
    public int getInstanceCount() {
        return m_instanceCount;
    }

    /** The DBHomeName. */
    public String getDBHomeName() {
        return m_dBHomeName;
    }

    /** The DBHomeMountPoint. */
    public String getDBHomeMountPoint() {
        return m_dBHomeMountPoint;
    }

    /** The DBHomeSize. */
    public double getDBHomeSize() {
        return m_dBHomeSize;
    }

    /** The DBHomeOwner. */
    public String getDBHomeOwner() {
        return m_dBHomeOwner;
    }

    /** The DBHomeGroup. */
    public String getDBHomeGroup() {
        return m_dBHomeGroup;
    }

    /** The RegisterDBHome. */
    public boolean isRegisterDBHome() {
        return m_registerDBHome;
    }

    private java.util.ArrayList<String> m_instanceList;

    /** Sets the local state (not kept: nothing reads it). */
    public void setLocalMounted(String value) {
    }

    /** Adds an ASM instance the disk group is in; the instance count follows the list. */
    public void addInstance(String instance) {
        if (m_instanceList == null) {
            m_instanceList = new java.util.ArrayList<String>();
        }
        m_instanceList.add(instance);
        m_instanceCount = m_instanceList.size();
    }

    /** Replaces the sizes (MB), the redundancy type and the state. */
    public void update(int totalSize, int freeSize, int usableFileSize, String redundancy, String state) {
        setTotalSize(totalSize);
        setFreeSize(freeSize);
        setUsableFileSize(usableFileSize);
        setRedundancy(redundancy);
        setState(state);
    }
}
