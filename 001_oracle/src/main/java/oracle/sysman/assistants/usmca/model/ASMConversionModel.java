/*
 * The settings of a conversion of the cluster's ASM to Flex mode: how many nodes run ASM
 * ("-1" for all), the disk group that gets the password file and server parameter file when they
 * are not in one yet, the ASM listener's end points and the networks (interface name and subnet,
 * paired by index) ASM uses.
 */
package oracle.sysman.assistants.usmca.model;

/** Flex ASM conversion settings. */
public class ASMConversionModel {
    private String m_cardinality;
    private String m_diskGroup;
    private boolean m_createPasswordFile;
    private boolean m_createSPFile;
    private String[] m_asmListenerEndPoints = new String[0];
    private String[] m_asmNetworkSubnets = new String[0];
    private String[] m_ifNames = new String[0];

    /** The number of nodes running ASM ("-1": all). */
    public String getCardinality() {
        return m_cardinality;
    }

    /** Sets the number of nodes running ASM. */
    public void setCardinality(String cardinality) {
        m_cardinality = cardinality;
    }

    /** The disk group for the password and parameter files. */
    public String getDiskGroup() {
        return m_diskGroup;
    }

    /** Sets the disk group for the password and parameter files. */
    public void setDiskGroup(String diskGroup) {
        m_diskGroup = diskGroup;
    }

    /** Whether a password file is made in the disk group. */
    public boolean isCreatePasswordFile() {
        return m_createPasswordFile;
    }

    /** Sets whether a password file is made in the disk group. */
    public void setCreatePasswordFile(boolean createPasswordFile) {
        m_createPasswordFile = createPasswordFile;
    }

    /** Whether a server parameter file is made in the disk group. */
    public boolean isCreateSPFile() {
        return m_createSPFile;
    }

    /** Sets whether a server parameter file is made in the disk group. */
    public void setCreateSPFile(boolean createSPFile) {
        m_createSPFile = createSPFile;
    }

    /** The ASM listener's end points ("TCP:port"). */
    public String[] getAsmListenerEndPoints() {
        return m_asmListenerEndPoints;
    }

    /** Sets the ASM listener's end points. */
    public void setAsmListenerEndPoints(String[] endPoints) {
        m_asmListenerEndPoints = endPoints;
    }

    /** The subnets of the ASM networks. */
    public String[] getAsmNetworkSubnets() {
        return m_asmNetworkSubnets;
    }

    /** Sets the subnets of the ASM networks. */
    public void setAsmNetworkSubnets(String[] subnets) {
        m_asmNetworkSubnets = subnets;
    }

    /** The interface names of the ASM networks. */
    public String[] getIfNames() {
        return m_ifNames;
    }

    /** Sets the interface names of the ASM networks. */
    public void setIfNames(String[] ifNames) {
        m_ifNames = ifNames;
    }
}
